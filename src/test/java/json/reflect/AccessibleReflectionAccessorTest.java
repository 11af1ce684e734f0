/*
 * Checks that makeAccessible opens JsonPrimitive's private value field, so that Field.get reads
 * "x" instead of throwing IllegalAccessException.
 */
package json.reflect;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;

import org.junit.Test;

public class AccessibleReflectionAccessorTest {
    @Test
    public void opensAPrivateField() throws Exception {
        Field value = JsonPrimitive.class.getDeclaredField("value");
        new AccessibleReflectionAccessor().makeAccessible(value);
        assertEquals("x", value.get(new JsonPrimitive("x")));
    }
}
