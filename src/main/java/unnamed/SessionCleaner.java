package unnamed;

/** What a logout leaves behind besides the user and the cookies: the token login's token. */
public final class SessionCleaner {
    private SessionCleaner() {
    }

    public static void clear() {
        TokenStore.getInstance().clear();
    }
}
