package unnamed;

/**
 * The tourist session: its token (TokenStore) is what tourist/login renews and tourist/bindPhone
 * turns into an account.
 */
public final class TouristUtil {
    private static final TouristUtil INSTANCE = new TouristUtil();

    private TouristUtil() {
    }

    public static TouristUtil getInstance() {
        return INSTANCE;
    }

    public String getTouristToken() {
        return TokenStore.getInstance().getToken();
    }

    /** A tourist is logged in, so the session is renewed with the stored token. */
    public boolean isNeedTouristLogin() {
        return Utils.isTourist();
    }
}
