package unnamed;

/**
 * The account that is logged in as reports see it: user id (0 after logout), nickname and account
 * id (the phone, or "TOURIST_uid" / "USER_type_uid"); kept in the login preferences so that it
 * outlives the process.
 */
public final class AccountTracker {
    private static final String PREF = "business.common.pref";
    private static final String KEY_USER_ID = "account.user_id";
    private static final String KEY_USER_NICK = "account.user_nick";
    private static final String KEY_ACCOUNT_ID = "account.account_id";

    private AccountTracker() {
    }

    public static void updateUserId(long userId) {
        PreferenceStore.put(PREF, KEY_USER_ID, userId, true);
    }

    public static void updateUserNick(String nick) {
        PreferenceStore.put(PREF, KEY_USER_NICK, nick, true);
    }

    public static void updateAccountId(String accountId) {
        PreferenceStore.put(PREF, KEY_ACCOUNT_ID, accountId, true);
    }

    public static long currentUserId() {
        return PreferenceStore.get(PREF, KEY_USER_ID, 0L);
    }
}
