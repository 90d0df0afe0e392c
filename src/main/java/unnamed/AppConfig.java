package unnamed;

/** A value the app supplies when it is asked for (e.g. Browser.extraParams: the query added to the app's pages). */
public interface AppConfig {
    Object get();
}
