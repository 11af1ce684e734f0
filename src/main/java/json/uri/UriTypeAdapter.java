/*
 * Gson adapter that writes a URI as its ASCII string form and reads it back, turning JSON null
 * into a null URI.
 */
package json.uri;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public final class UriTypeAdapter extends TypeAdapter<URI> {
    @Override
    public void write(JsonWriter out, URI value) throws IOException {
        out.value(value == null ? null : value.toASCIIString());
    }

    @Override
    public URI read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            String nextString = reader.nextString();
            // The literal string "null" also reads as null; other text goes to the URI
            // constructor, so "a b" fails because of the space.
            return !"null".equals(nextString) ? new URI(nextString) : null;
        } catch (URISyntaxException e) {
            // Syntax errors surface as a JsonIOException that wraps the URISyntaxException.
            throw new JsonIOException(e);
        }
    }
}
