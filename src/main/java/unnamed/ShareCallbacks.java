package unnamed;

/** The app's QQ id and the listener of the QQ share in progress, which TencentShareActivity reports to. */
public final class ShareCallbacks {

    /** The app's QQ id. */
    public static String appId;

    private static TencentListener listener;

    public static String getAppId() {
        return appId;
    }

    public static void setListener(TencentListener tencentListener) {
        listener = tencentListener;
    }

    /** The pending listener; clear: it is taken, so a later share never gets this outcome. */
    public static TencentListener getListener(boolean clear) {
        TencentListener result = listener;
        if (clear) {
            listener = null;
        }
        return result;
    }
}
