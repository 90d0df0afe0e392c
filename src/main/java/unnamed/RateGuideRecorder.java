package unnamed;

/**
 * How users answer the rate guide: how often they shared, cancelled and answered it at all. Records
 * count in memory; persist adds them to the "rate_guide" preferences.
 */
public final class RateGuideRecorder {
    static final String SP = "rate_guide";
    static int shares;
    static int cancels;
    static int handled;

    public static void recordShare() {
        shares++;
    }

    public static void recordCancel() {
        cancels++;
    }

    public static void recordHandled() {
        handled++;
    }

    public static synchronized void persist() {
        add("share", shares);
        add("cancel", cancels);
        add("handled", handled);
        shares = cancels = handled = 0;
    }

    static void add(String key, int count) {
        PreferenceStore.INSTANCE.put(SP, key, PreferenceStore.INSTANCE.get(SP, key, 0) + count, false);
    }
}
