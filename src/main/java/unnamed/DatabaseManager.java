package unnamed;

/** Local database set-up at start. The app keeps its data on the server and in preferences, so there is none to open. */
public final class DatabaseManager {
    private DatabaseManager() {
    }

    public static void init() {
    }
}
