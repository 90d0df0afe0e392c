/*
 * Stand-in for the carrier one-tap login SDK (com.mobile.auth.gatewayauth, served by no registry).
 * One-tap login asks the carrier's gateway, over the cellular network, for a token for the phone's
 * own number. This host has no carrier gateway: getLoginToken makes the SDK's environment checks
 * and ends in onTokenFailed with the SDK's code for what is missing (600007 no SIM card, 600008
 * cellular data off, 600009 no carrier answers), on the main thread. The authorisation page (the
 * app's layout and UI config, kept here) is therefore never shown.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private volatile TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** The app's SDK secret, passed on as given. */
    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Drops the views added to the SDK's own page; this stand-in takes none. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /** Asks for the token within timeoutMs; the answer goes to the listener. */
    public void getLoginToken(Context context, int timeoutMs) {
        TokenRet ret = checkEnvironment(context);
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenFailed(ret.toJsonString());
            }
        });
    }

    /** Closes the authorisation page; none is open here. */
    public void quitLoginPage() {
    }

    /** Hides the page's loading state; no page is open here. */
    public void hideLoginLoading() {
    }

    private static TokenRet checkEnvironment(Context context) {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return new TokenRet("600007", "未检测到sim卡", null);
        }
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = connectivity == null ? null
                : connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return new TokenRet("600008", "蜂窝网络未开启", null);
        }
        return new TokenRet("600009", "无法判断运营商", null);
    }
}
