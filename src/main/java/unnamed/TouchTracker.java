package unnamed;

/** When the user last touched the screen. */
public final class TouchTracker {
    private static final TouchTracker INSTANCE = new TouchTracker();
    private long lastTouchTime;

    public static TouchTracker getInstance() {
        return INSTANCE;
    }

    public void setLastTouchTime(long time) {
        lastTouchTime = time;
    }

}
