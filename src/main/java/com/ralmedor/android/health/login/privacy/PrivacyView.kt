package com.ralmedor.android.health.login.privacy

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.ralmedor.android.health.login.LoginUtils
import unnamed.AgreementUrls
import unnamed.PreferenceStore

/**
 * The login pages' agreement: a checkbox and the links to the user agreement and the privacy
 * policy (opened in the in-app browser). It starts checked once a login has saved the consent
 * (LoginUtils.savePrivacyChecked); the pages refuse to log in while it is unchecked.
 */
class PrivacyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val checkBox = CheckBox(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        checkBox.isChecked = PreferenceStore.get("health.account.login", "key_login_privacy_checked", false)
        addView(checkBox)
        addView(TextView(context).apply {
            textSize = 12f
            setTextColor(Color.parseColor("#9195AA"))
            text = SpannableStringBuilder("我已阅读并同意")
                .appendLink("《用户协议》", "用户协议", AgreementUrls.userAgreement())
                .append("和")
                .appendLink("《隐私政策》", "隐私政策", AgreementUrls.privacyPolicy())
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        })
    }

    fun isChecked(): Boolean = checkBox.isChecked

    private fun SpannableStringBuilder.appendLink(label: String, title: String, url: String): SpannableStringBuilder {
        val start = length
        append(label)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoginUtils.openWebPage(widget.context, url, title)
            }
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(ForegroundColorSpan(Color.parseColor("#3C7BFC")), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
