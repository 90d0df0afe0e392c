/*
 * Returns true when the brand equals Hanvon ignoring case, or when the package manager reports the
 * android.software.eink feature.
 */
package com.vallenix.android.util

import android.os.Build
import com.blankj.utilcode.util.Utils

class EInkScreenCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return "Hanvon".equals(Build.BRAND, true)
                || Utils.getApp().packageManager.hasSystemFeature("android.software.eink")
    }
}
