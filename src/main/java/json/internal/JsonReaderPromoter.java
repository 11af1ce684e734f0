/*
 * Gson internal hook that turns a pending object member name in a JsonReader into a string value,
 * so the name can be read with value methods. Tree readers do this themselves. For a stream
 * reader, the non-public peeked state is read by reflection, filled by doPeek when it is 0, and
 * rewritten from a name code to the matching value code. Any other state raises an error naming
 * the actual token and the reader's location.
 */
package json.internal;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class JsonReaderPromoter extends JsonReaderInternalAccess {

    @Override
    public void promoteNameToValue(JsonReader reader) throws IOException {
        if (reader instanceof JsonTreeReader) {
            ((JsonTreeReader) reader).promoteNameToValue();
            return;
        }
        int peekedValue = (Integer) member(reader, "peeked", null);
        // A peeked value of 0 makes doPeek run, and its return value becomes the state checked
        // below.
        if (peekedValue == 0) {
            peekedValue = (Integer) member(reader, "doPeek", null);
        }
        // Each name code maps to exactly one value code: 13 to 9, 12 to 8 and 14 to 10.
        if (peekedValue == 13) {
            member(reader, "peeked", 9);
        }
        else if (peekedValue == 12) {
            member(reader, "peeked", 8);
        }
        else if (peekedValue == 14) {
            member(reader, "peeked", 10);
        }
        else {
            throw new IllegalStateException("Expected a name but was " + reader.peek() + member(reader, "locationString", null));
        }
    }

    /**
     * JsonReader's peeked, doPeek() and locationString() are package-private, so they are reached
     * by reflection: the field is read (and first set when value is given), a method is called.
     */
    private static Object member(JsonReader reader, String name, Integer value) throws IOException {
        try {
            if (!name.equals("peeked")) {
                Method method = JsonReader.class.getDeclaredMethod(name);
                method.setAccessible(true);
                return method.invoke(reader);
            }
            Field field = JsonReader.class.getDeclaredField(name);
            field.setAccessible(true);
            if (value != null) field.setInt(reader, value);
            return field.getInt(reader);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the invoked method is rethrown unwrapped, as IOException
            // if it is one and otherwise cast to RuntimeException.
            if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
