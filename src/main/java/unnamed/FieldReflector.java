/*
 * Reads or writes a static field declared directly on the given class, not an inherited one. Each
 * call looks the field up, lifts its access check and uses a null receiver.
 */
package unnamed;

import java.lang.reflect.Field;

/** Reads and writes a class's static field by name, whatever its visibility. */
public final class FieldReflector {
    private FieldReflector() {
    }

    public static Object getStaticField(Class<?> clazz, String name) throws ReflectiveOperationException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        // The null receiver works only for a static field; an instance field makes Field.get throw
        // NullPointerException.
        return field.get(null);
    }

    public static void setStaticField(Class<?> clazz, String name, Object value) throws ReflectiveOperationException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
