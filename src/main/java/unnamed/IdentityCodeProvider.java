package unnamed;

import com.ralmedor.android.health.common.user.User;

/**
 * Who is using the app: the id of the logged-in user (a tourist counts), read from the user that the
 * login stores (UserLogic, "business.common.pref"/"login.user"); 0 when nobody is logged in.
 */
public final class IdentityCodeProvider {
    private static final IdentityCodeProvider instance = new IdentityCodeProvider();

    private IdentityCodeProvider() {
    }

    public static IdentityCodeProvider getInstance() {
        return instance;
    }

    public long getUserId() {
        User user = PreferenceStore.getObject("business.common.pref", "login.user", User.class);
        return user == null ? 0L : user.getUserId();
    }

    public boolean isLogin() {
        return getUserId() > 0;
    }
}
