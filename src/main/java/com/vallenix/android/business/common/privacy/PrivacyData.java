/*
 * Holds a privacy rule's ID, template ID, popup text and callback URL, and exposes the popup text
 * only when the template ID is the privacy template.
 */
package com.vallenix.android.business.common.privacy;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

public class PrivacyData extends BaseData {
    private static final String TEMPLATE_PRIVACY = "privacy";

    public static class Data extends BaseData {
        public String text;

        private Data() {}
    }

    private long ruleId;
    private String templateId;
    private Data popupInfo;
    private String popupCallbackUrl;

    public String getPopupCallbackUrl() {
        return popupCallbackUrl;
    }

    public long getRuleId() {
        return ruleId;
    }

    /**
     * Returns null unless templateId equals "privacy" and popupInfo exists; TextUtils.equals
     * treats a null templateId as no match.
     */
    public String getUpdateText() {
        String data = null;
        if (TextUtils.equals(templateId, TEMPLATE_PRIVACY) && popupInfo != null) {
            data = popupInfo.text;
        }
        return data;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }
}
