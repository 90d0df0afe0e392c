/*
 * Shows text in a TextView, but first runs non-empty plain String values through
 * CompanyTextUtils.format; all other text is passed through unchanged.
 */
package com.vallenix.android.common.company

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.CompanyTextUtils

/**
 * TextView that passes plain String text through CompanyTextUtils.format before showing it.
 */
class CompanyDiffTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The String check leaves styled text alone, so a SpannableString or StringBuilder is
        // shown without formatting.
        if (!text.isNullOrEmpty() && text is String) {
            val formatText = CompanyTextUtils.format(text)
            super.setText(formatText, type)
        } else {
            super.setText(text, type)
        }
    }
}
