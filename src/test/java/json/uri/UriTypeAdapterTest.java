/*
 * Writing gives the percent-encoded UTF-8 form, so é becomes %C3%A9. JSON null and the string
 * "null" both read back as null. A string with a space is not a valid URI and fails as
 * JsonIOException.
 */
package json.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.net.URI;

import org.junit.Test;

public class UriTypeAdapterTest {
    @Test
    public void writesAndReadsUrisAndNullsAndRejectsABadUri() throws IOException {
        UriTypeAdapter adapter = new UriTypeAdapter();
        assertEquals("\"https://h/%C3%A9\"", adapter.toJson(URI.create("https://h/\u00e9")));
        assertEquals("null", adapter.toJson(null));
        assertEquals(URI.create("https://h/a?b=1"), adapter.fromJson("\"https://h/a?b=1\""));
        assertNull(adapter.fromJson("null"));
        assertNull(adapter.fromJson("\"null\""));
        assertThrows(JsonIOException.class, () -> adapter.fromJson("\"a b\""));
    }
}
