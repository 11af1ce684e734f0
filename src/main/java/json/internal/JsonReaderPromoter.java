package json.internal;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Lets a reader return the next object name as though it were a value.
 */
public final class JsonReaderPromoter extends JsonReaderInternalAccess {

    @Override
    public void promoteNameToValue(JsonReader reader) throws IOException {
        // Tree readers have their own promotion, so their peek codes are never touched here.
        if (reader instanceof JsonTreeReader) {
            JsonTreeReader treeReader = (JsonTreeReader) reader;
            treeReader.promoteNameToValue();
            return;
        }
        int peekedValue = reader.peeked;
        // A zero peek code makes doPeek fill it in before the check.
        if (peekedValue == 0) {
            peekedValue = reader.doPeek();
        }
        // Only these three peek codes are accepted, each swapped for its paired code.
        if (peekedValue == 13) {
            reader.peeked = 9;
        }
        else if (peekedValue == 12) {
            reader.peeked = 8;
        }
        else if (peekedValue == 14) {
            reader.peeked = 10;
        }
        else {
            // Any other token fails and reports the reader's location.
            throw new IllegalStateException("Expected a name but was " + reader.peek() + reader.locationString());
        }
    }
}
