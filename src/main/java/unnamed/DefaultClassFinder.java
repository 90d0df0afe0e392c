/*
 * Both class lookups reduce their argument to a JVM class name and share loadKotlinClass, which
 * loads the class through the stored class loader and wraps it with ReflectKotlinClass.
 * getPackageResource opens a stream through the ResourceLoader only for package names that pass
 * the startsWith check, using a path built by PathUtils. findKotlinClass and loadKotlinClass
 * report a missing name, class or wrapper as null rather than throwing.
 */
package unnamed;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.builtins.e;

/** Finds Kotlin classes and built-ins resources through a class loader. */
public final class DefaultClassFinder implements ClassFinder {
    public final ClassLoader classLoader;
    public final ResourceLoader resourceLoader;

    public DefaultClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.resourceLoader = new ResourceLoader();
    }

    @Override
    public ClassFinder.ClassFinderResult findKotlinClass(JavaClass javaClass, JvmMetadataVersion jvmMetadataVersion) {
        // A class with no qualified name, or whose name converts to a null string, yields null
        // without touching the class loader.
        FqName fqName = javaClass.getFqName();
        if (fqName != null) {
            String className = fqName.asString();
            if (className != null) {
                return this.loadKotlinClass(className);
            }
        }
        return null;
    }

    @Override
    public ClassFinder.ClassFinderResult findKotlinClassById(ClassId classId, JvmMetadataVersion jvmMetadataVersion) {
        String className = ClassIdConverter.toJvmName(classId);
        return this.loadKotlinClass(className);
    }

    @Override
    public InputStream getPackageResource(FqName packageFqName) {
        InputStream stream;
        // Packages that fail the prefix check get null at once, so no resource path is built for
        // them.
        if (!packageFqName.startsWith(e.u)) {
            stream = null;
        } else {
            ResourceLoader loader = this.resourceLoader;
            PathUtils pathUtils = PathUtils.INSTANCE;
            String path = pathUtils.resourcePathFor(packageFqName);
            stream = loader.loadResource(path);
        }

        return stream;
    }

    /**
     * The two null checks make a name the loader can't resolve and a class ReflectKotlinClass
     * won't wrap give the same null result.
     */
    public final ClassFinder.ClassFinderResult loadKotlinClass(String className) {
        Class<?> klass = ClassLoadingUtilsKt.loadClassOrNull(this.classLoader, className);
        if (klass != null) {
            ReflectKotlinClass kotlinClass = ReflectKotlinClass.Companion.create(klass);
            if (kotlinClass != null) {
                return new ClassFinder.ClassFinderResult.KotlinClass(kotlinClass, null, 2, null);
            }
        }

        return null;
    }
}
