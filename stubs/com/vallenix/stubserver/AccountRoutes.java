/*
 * Registers the /user/ handlers on a StubServer, and each one reads the Call and changes the
 * shared StubState. Code login, password login, tourist phone binding and new-phone binding all
 * end in loggedIn, which starts the session and returns userId, account and accountType 1. Bad
 * input ends in a Failure that carries a StubState code.
 */
package com.vallenix.stubserver;

import com.vallenix.stubserver.StubServer.Call;
import com.vallenix.stubserver.StubServer.Failure;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.StringCipher;

/**
 * Stand-in for the app's API server: the account paths under /user/ (LoginApi, UserService, the
 * privacy and destroy calls). Accounts (and passwords) arrive encrypted with StringCipher.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.api("POST", "/user/sendEncryptPhoneCode", false, AccountRoutes::sendCode);
        s.api("POST", "/user/login", false, AccountRoutes::login);
        s.api("POST", "/user/tourist/login", false, AccountRoutes::touristLogin);
        s.api("POST", "/user/tourist/bindPhone", false, AccountRoutes::bindTouristPhone);
        s.api("POST", "/user/bindNewPhone", false, AccountRoutes::bindNewPhone);
        s.api("GET", "/user/getBaseUserInfo", true, AccountRoutes::userInfo);
        s.api("POST", "/user/logout", false, AccountRoutes::logout);
        s.api("POST", "/user/destroy", true, AccountRoutes::destroy);
        s.api("POST", "/user/privacy/agree", false, AccountRoutes::privacyAgree);
    }

    /** CodeBody {account (encrypted), type} -> a masked phone; the code goes to the log and sentCode. */
    private static Object sendCode(Call c) {
        String phone = phone(decrypt(c.bodyMap().get("account")));
        c.state().issueCode(phone);
        // Masks digits four to seven, so 13812345678 gives 138****5678. phone() has already
        // required eleven digits, so these substrings stay in range.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** VerifyBody {account, token, type}: type 1 code, 7 password -> LoginInfo. */
    private static Object login(Call c) {
        Map<String, Object> body = c.bodyMap();
        Object type = body.get("type");
        StubState.User user;
        // Only a Long 1 or 7 matches, since Long.equals is false for an Integer of the same value.
        if (Long.valueOf(1).equals(type)) {
            user = c.state().userForPhone(checkCode(c, body));
        } else if (Long.valueOf(7).equals(type)) {
            user = c.state().byPhone(decrypt(body.get("account")));
            String password = decrypt(body.get("token"));
            if (user == null || user.password == null || !user.password.equals(password)) {
                throw new Failure(StubState.BAD_PASSWORD, "账号或密码错误");
            }
        } else {
            throw new Failure(StubState.BAD_LOGIN_TYPE, "不支持的登录方式");
        }
        return loggedIn(c, user);
    }

    /** touristToken (empty for a new tourist) -> TouristInfo {uid, touristToken}. */
    private static Object touristLogin(Call c) {
        StubState.User user = c.state().byTouristToken(c.query("touristToken"));
        if (user == null) {
            user = c.state().newTourist();
        }
        c.startSession(user);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", user.id);
        info.put("touristToken", user.touristToken);
        return info;
    }

    /** The tourist takes the phone (code login); a phone with an account gets the tourist's data. */
    private static Object bindTouristPhone(Call c) {
        StubState.User tourist = c.state().byTouristToken(c.query("touristToken"));
        if (tourist == null) {
            throw new Failure(StubState.BAD_TOKEN, "游客信息已失效");
        }
        String phone = checkCode(c, c.bodyMap());
        StubState.User account = c.state().byPhone(phone);
        if (account == null) {
            c.state().bindPhone(tourist, phone);
            account = tourist;
        } else {
            c.state().mergeTourist(tourist, account);
        }
        return loggedIn(c, account);
    }

    /** The account of oldToken moves to the new phone (code login). */
    private static Object bindNewPhone(Call c) {
        StubState.User user = c.state().sessionUser(c.query("oldToken"));
        if (user == null) {
            throw new Failure(StubState.BAD_TOKEN, "登录已过期，请重新登录");
        }
        String phone = checkCode(c, c.bodyMap());
        if (c.state().byPhone(phone) != null) {
            throw new Failure(StubState.PHONE_TAKEN, "该手机号已绑定其他账号");
        }
        c.state().changePhone(user, phone);
        return loggedIn(c, user);
    }

    /** -> UserInfo. */
    private static Object userInfo(Call c) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", c.user.id);
        info.put("nickname", c.user.nickname());
        info.put("changingNickName", "");
        info.put("avatar", "");
        info.put("changingAvatar", "");
        return info;
    }

    private static Object logout(Call c) {
        c.state().endSession(c.token);
        c.clearSession();
        return true;
    }

    private static Object destroy(Call c) {
        c.state().remove(c.user);
        c.clearSession();
        return true;
    }

    /** agree=true|false; a logged-in user who revokes is logged out. */
    private static Object privacyAgree(Call c) {
        String agree = c.query("agree");
        if (!"true".equals(agree) && !"false".equals(agree)) {
            throw new Failure(StubState.BAD_REQUEST, "参数错误: agree");
        }
        if (c.user != null) {
            c.user.privacyAgreed = Boolean.parseBoolean(agree);
            if (!c.user.privacyAgreed) {
                c.state().endSessions(c.user);
                c.clearSession();
            }
        }
        return Boolean.parseBoolean(agree);
    }

    private static Object loggedIn(Call c, StubState.User user) {
        c.startSession(user);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", user.id);
        info.put("account", user.phone);
        info.put("accountType", 1);
        return info;
    }

    /** The phone of a code VerifyBody whose token is the code sent to it. */
    private static String checkCode(Call c, Map<String, Object> body) {
        String phone = phone(decrypt(body.get("account")));
        if (!Long.valueOf(1).equals(body.get("type"))) {
            throw new Failure(StubState.BAD_LOGIN_TYPE, "不支持的登录方式");
        }
        if (!c.state().useCode(phone, String.valueOf(body.get("token")))) {
            throw new Failure(StubState.BAD_CODE, "验证码错误或已过期");
        }
        return phone;
    }

    private static String phone(String account) {
        if (!account.matches("^1[3-9]\\d{9}$")) {
            throw new Failure(StubState.BAD_PHONE, "请输入正确的手机号");
        }
        return account;
    }

    private static String decrypt(Object value) {
        try {
            return StringCipher.decrypt((String) value);
        } catch (RuntimeException e) {
            throw new Failure(StubState.BAD_REQUEST, "账号信息无法解密");
        }
    }
}
