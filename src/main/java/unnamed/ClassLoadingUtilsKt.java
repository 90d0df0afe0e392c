/*
 * Looks up a class by name through the given loader without running its static initializers, and
 * returns null instead of throwing when the class is not found.
 */
package unnamed;

public abstract class ClassLoadingUtilsKt {
    public static final Class loadClassOrNull(ClassLoader classLoader, String fqName) {
        Intrinsics.checkNotNullParameter(classLoader, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        try {
            return Class.forName(fqName, false, classLoader);
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }
}
