package unnamed;

/**
 * 检测 libcore.io.Memory 是否存在，以及是否运行在 Robolectric 测试环境中。
 */
public abstract class PlatformDetector {

    /**
     * Both checks run once, at class load. loadClass turns any Throwable into null, so a missing
     * class never breaks initialisation.
     */
    public static final Class libcoreMemoryClass = loadClass("libcore.io.Memory");
    public static final boolean robolectricPresent = loadClass("org.robolectric.Robolectric") != null;


    /**
     * Load the given class or return null if its not present.
     */
    public static Class<?> loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 获取 libcore.io.Memory 类（可能为 null）
     *
     * @return libcore.io.Memory 类或 null
     */
    public static Class getLibcoreMemoryClass() {
        return libcoreMemoryClass;
    }

    /**
     * 判断 libcore.io.Memory 是否可用
     *
     * <p>此方法通过检查 libcoreMemoryClass 是否存在，并且不处于 Robolectric 环境来判断。</p>
     *
     * @return true 表示 libcore 可用，否则为 false
     */
    public static boolean isLibcoreMemoryAvailable() {
        // Under Robolectric this is false even when libcore.io.Memory loads.
        return libcoreMemoryClass != null && !robolectricPresent;
    }
}
