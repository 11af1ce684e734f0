/*
 * Tests JsonReaderPromoter through Gson's JsonReaderInternalAccess. The promoter makes the pending
 * object name readable as a string value, both on a streaming JsonReader and on a JsonTreeReader
 * built from a parsed tree. It refuses when the next token is a value, and its message gives the
 * position and path.
 */
package json.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class JsonReaderPromoterTest {
    private final JsonReaderInternalAccess promoter = new JsonReaderPromoter();

    @Test
    public void turnsQuotedUnquotedAndNumericNamesIntoValues() throws IOException {
        JsonReader reader = new JsonReader(new StringReader("{\"a\":1,b:2,'3':3}"));
        // Lenient mode is needed for the unquoted name b and the single-quoted name '3'.
        reader.setLenient(true);
        reader.beginObject();
        assertEquals(JsonToken.NAME, reader.peek());
        promoter.promoteNameToValue(reader);
        assertEquals("a", reader.nextString());
        reader.nextInt();
        // nextInt consumed a's value, so the next token is the name b.
        promoter.promoteNameToValue(reader);
        assertEquals("b", reader.nextString());
        reader.nextInt();
        promoter.promoteNameToValue(reader);
        // A promoted name reads like a quoted string, which nextInt parses, so '3' gives the int
        // 3.
        assertEquals(3, reader.nextInt());

        // JsonTreeReader walks parsed elements rather than text, so it goes through its own
        // promotion path.
        JsonTreeReader tree = new JsonTreeReader(JsonParser.parseString("{\"c\":1}"));
        tree.beginObject();
        promoter.promoteNameToValue(tree);
        assertEquals("c", tree.nextString());
    }

    @Test
    public void refusesAValue() throws IOException {
        JsonReader reader = new JsonReader(new StringReader("{\"a\":1}"));
        reader.beginObject();
        // After nextName, the next token is the value 1, a NUMBER.
        reader.nextName();
        String message = assertThrows(IllegalStateException.class, () -> promoter.promoteNameToValue(reader)).getMessage();
        // The column is matched as \d+, so only the token, the line and the path $.a are pinned.
        assertTrue(message, message.matches("Expected a name but was NUMBER at line 1 column \\d+ path \\$\\.a"));
    }
}
