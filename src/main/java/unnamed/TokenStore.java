package unnamed;

/**
 * The token of a token login (the tourist's touristToken), kept in the login preferences until an
 * account login or a logout clears it.
 */
public final class TokenStore {
    private static final TokenStore INSTANCE = new TokenStore();
    private static final String PREF = "business.common.pref";
    private static final String KEY_TOKEN = "user.token";

    private TokenStore() {
    }

    public static TokenStore getInstance() {
        return INSTANCE;
    }

    /** "" when no token login is active. */
    public String getToken() {
        return PreferenceStore.get(PREF, KEY_TOKEN, "");
    }

    public void saveToken(String token) {
        PreferenceStore.put(PREF, KEY_TOKEN, token, true);
    }

    public void clear() {
        PreferenceStore.put(PREF, KEY_TOKEN, null, true);
    }
}
