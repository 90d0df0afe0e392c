/*
 * Bridges page JavaScript to the native share dialog under the name "Share". The page calls share
 * with a JSON string, which is parsed into ShareInfoWithShareType and handed to shareCallback on
 * the UI thread. The default callback opens WebShareFragment on the current activity with the
 * page's share types remapped to app codes. When the chosen share ends, it sends "0", "1" or "2"
 * back to a global function named by the page, waiting for the activity to resume first if needed.
 */
package com.vallenix.android.module.share.webinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.common.browser.Browser;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.webview.JsMethodManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import androidx.core.util.Consumer;
import unnamed.ForwardingShareListener;
import com.vallenix.android.json.JsonMapper;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ShareApi;
import unnamed.ShareAction;
import unnamed.ShareDialog;
import unnamed.ShareFlowController;
import org.apache.commons.lang3.StringUtils;
import unnamed.ArrayUtils2;
import unnamed.EventLogger;

/**
 * 分享功能的 jsbridge
 */
public class ShareWebInterface extends JsMethodManager.JsMethodHandler {

    public static final String NAME = "Share";

    private final Consumer shareCallback;

    /**
     * Default callback: it does nothing when there is no current activity, and otherwise builds
     * and shows the dialog on that activity's UI thread.
     */
    public ShareWebInterface(WebView webView) {
        this(webView, data -> {
            ShareInfoWithShareType info = (ShareInfoWithShareType) data;
            Bundle bundle = new Bundle();
            bundle.putSerializable(ShareInfo.class.getName(), info);
            FbActivity activity = Browser.getCurrentActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> new WebShareFragment(activity, activity.getDialogManager(), result -> {
                // A result is only sent back when the page supplied both callBackId and
                // callFunName.
                if (StringUtils.isNotEmpty(info.callBackId) && StringUtils.isNotEmpty(info.callFunName)) {
                    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        invokeWebViewCallback(webView, info, (String) result);
                    } else {
                        // The activity is not yet resumed, so wait for the next onResume; the
                        // observer removes itself first so the page callback fires once.
                        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                            @Override
                            public void onResume(LifecycleOwner owner) {
                                activity.getLifecycle().removeObserver(this);
                                invokeWebViewCallback(webView, info, (String) result);
                            }
                        });
                    }
                }
            }, shareType -> ShareHelper.createShareParams(info, (Integer) shareType), getShareTypes(info)).show());
        });
    }

    /**
     * Runs 500 ms later on the UI thread; with callFunName "onShare", callBackId "7" and result
     * "0" it loads javascript:window.onShare("7","0").
     */
    private static void invokeWebViewCallback(WebView webView, ShareInfoWithShareType shareInfo, String result) {
        ThreadUtils.runOnUiThreadDelayed(() -> webView.loadUrl(String.format("javascript:window.%s(\"%s\",\"%s\")", shareInfo.callFunName, shareInfo.callBackId, result)), 500);
    }

    /**
     * Prefers the page's mapped types; otherwise it uses a fixed default, where enableCircle puts
     * code 5 first in place of code 3.
     */
    private static int[] getShareTypes(ShareInfoWithShareType shareInfo) {
        if (shareInfo != null && ArrayUtils2.isNotEmpty(shareInfo.getShareTypes())) {
            return shareInfo.getShareTypes();
        }
        if (shareInfo != null && shareInfo.isEnableCircle()) {
            return new int[] {5, 0, 1, 2, 4};
        } else {
            return new int[] {0, 1, 2, 3, 4};
        }
    }

    /**
     * Lets callers supply their own handler, which receives the parsed ShareInfoWithShareType.
     */
    public ShareWebInterface(WebView webView, Consumer shareCallback) {
        super(webView);
        this.shareCallback = shareCallback;
    }

    @Override
    public String getJsClassName() {
        return NAME;
    }

    @JavascriptInterface
    public void share(String data) {
        // A null or empty payload is ignored.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        ShareInfoWithShareType info = JsonMapper.fromJson(data, ShareInfoWithShareType.class);
        // Android calls JavascriptInterface methods on a background thread, so the callback is
        // posted to the UI thread.
        ThreadUtils.runOnUiThread(() -> shareCallback.accept(info));
    }

    /**
     * web 分享的实体 , Web 分享的 shareType 与 APP 的分享 type 映射需要转化.
     */
    public static class ShareInfoWithShareType extends ShareInfo implements Serializable {

        /**
         * Web codes match app codes except 4 and 5, which swap, and -1, which becomes 100; for
         * example, web [4, 5, -1] gives app [5, 4, 100].
         */
        private static final Map<Integer, Integer> webShareTypeToAppShareType = new HashMap<Integer, Integer>() {{
            put(0, 0);
            put(1, 1);
            put(2, 2);
            put(3, 3);
            put(4, 5);
            put(5, 4);
            put(6, 6);
            put(-1, 100);
        }};

        private int[] shareTypes;
        private boolean enableCircle;

        /**
         * Null or empty input is returned unchanged; codes missing from the map are dropped and
         * order is kept, so [1, 9, 4] gives [1, 5].
         */
        public int[] getShareTypes() {
            if (ArrayUtils2.isEmpty(shareTypes)) {
                return shareTypes;
            }
            List<Integer> mappedShareTypes = new LinkedList<>();
            for (int i = 0; i < shareTypes.length; i++) {
                if (webShareTypeToAppShareType.containsKey(shareTypes[i])) {
                    mappedShareTypes.add(webShareTypeToAppShareType.get(shareTypes[i]));
                }
            }
            // This local array shadows the field, which stays in web codes, so repeated calls
            // remap from the same input.
            int[] shareTypes = new int[mappedShareTypes.size()];
            int j = 0;
            for (int i : mappedShareTypes) {
                shareTypes[j ++] = i;
            }
            // If every code was dropped and enableCircle is set, the circle defaults replace the
            // empty result.
            if (ArrayUtils2.isEmpty(mappedShareTypes) && isEnableCircle()) {
                shareTypes =  new int[] {5, 0, 1, 2, 4};
            }
            return shareTypes;
        }

        public boolean isEnableCircle() {
            return enableCircle;
        }

        /**
         * web 传入的 callback 函数 name.
         */
        public String callBackId;

        /**
         * web 的全局 jsbridge 回调函数 name.
         */
        public String callFunName;
    }

    /**
     * Share dialog whose per-type listeners also report a status string to shareCallback: "0" for
     * success, "1" for failure and "2" for cancel.
     */
    public static class WebShareFragment extends ShareDialog {
        public final Consumer shareCallback;

        public WebShareFragment(Activity activity,
                                DialogManager dialogManager,
                                Consumer shareCallback,
                                ShareFlowController shareFlowController, int[] shareTypes) {
            super(activity, dialogManager, shareFlowController, shareTypes);
            this.shareCallback = shareCallback;
        }

        @Override
        public ShareAction.ShareListener createShareCallback(int shareType) {
            // Each override calls the wrapped listener first and only then reports the status.
            return new ForwardingShareListener(super.createShareCallback(shareType)) {
                @Override
                public void onShareFailed(ShareInfo shareInfo, Throwable throwable) {
                    super.onShareFailed(shareInfo, throwable);
                    shareCallback.accept("1");
                }

                @Override
                public void onShareCancelled(ShareInfo shareInfo) {
                    super.onShareCancelled(shareInfo);
                    shareCallback.accept("2");
                }

                @Override
                public void onShareSucceeded(ShareInfo shareInfo, Object data) {
                    super.onShareSucceeded(shareInfo, data);
                    // Statistics need non-empty issue notes and an Intent result carrying
                    // "userInputText" and "userAddImagesNum", the latter read as 0 when absent.
                    if (!StringUtils.isEmpty(shareInfo.getIssueNotes()) && data instanceof Intent) {
                        Intent intent = (Intent) data;
                        recordShareStatistics(shareInfo, intent.getStringExtra("userInputText"), intent.getIntExtra("userAddImagesNum", 0));
                    }
                    shareCallback.accept("0");
                }

                // Sends two independent reports: an event log when statistics params exist, and a
                // server report when issue notes are non-empty.
                public final void recordShareStatistics(ShareInfo info, String inputText, int addImagesNum) {
                    if(info.getStatisticsParams() != null){
                        EventLogger.getInstance()
                                .putString("ke_course", info.getStatisticsParams().getKeCourse())
                                .putNumber("primelecture_id", info.getStatisticsParams().getPrimeletureId())
                                .putString("primelecture_title", info.getStatisticsParams().getPrimeletureTitle())
                                .putString("repot_sharename", info.getStatisticsParams().getRepotSharename())
                                .putNumber("share_number", addImagesNum)
                                .log("fb_primelecture_graduatereport_share");
                    }
                    if (!StringUtils.isEmpty(info.getIssueNotes())) {
                        Map<String, String> params = new HashMap<>();
                        params.put("sharePicCount", String.valueOf(addImagesNum));
                        // shareTextCount is the input length minus the preset text length, so 25
                        // typed chars with a 10-char preset gives 15; empty input gives 0, and no
                        // preset gives the full input length.
                        if (TextUtils.isEmpty(inputText)) {
                            params.put("shareTextCount", String.valueOf(0));
                        } else if (TextUtils.isEmpty(info.getText())) {
                            params.put("shareTextCount", String.valueOf(inputText.length()));
                        } else {
                            params.put("shareTextCount", String.valueOf(inputText.length() - info.getText().length()));
                        }
                        params.put("userLectureId", String.valueOf(info.getUserLectureId()));
                        // The toast appears only when the report's response data arrives through
                        // onData2.
                        ShareApi.getInstance().reportShare(params).subscribe(new BaseRspObserver<Boolean>() {
                            @Override
                            public void onData2(Boolean data) {
                                ToastUtils.showShort("分享成功");
                            }
                        });
                    }
                }
            };
        }
    }
}
