/*
 * Keeps an integer version in PreferenceStore under file "version.data" and key "version", with -1
 * as the default when nothing is stored.
 */
package unnamed;

public final class VersionStore {
    public static final VersionStore INSTANCE = new VersionStore();

    public final int readVersion() {
        // The stored value is read as a Number and narrowed with intValue.
        return ((Number) PreferenceStore.get("version.data", "version", -1)).intValue();
    }

    public final int readVersionOrReset() {
        int version = readVersion();
        // Any negative stored value is rewritten as -1, so callers see either -1 or a version of
        // at least 0.
        if (version >= 0) {
            return version;
        }
        saveVersion(-1);
        return -1;
    }

    public final void saveVersion(int version) {
        PreferenceStore.put("version.data", "version", version);
    }

    public final void resetVersionIfInvalid() {
        int version = readVersionOrReset();
        if (version != -1) {
            // Steps from the stored version up to the current one; no step has work yet.
            for (int i = version; i < -1; i++) {}
            if (version < -1) {
                saveVersion(-1);
            }
        }
    }
}
