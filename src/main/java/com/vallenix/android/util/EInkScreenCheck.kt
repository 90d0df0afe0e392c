package com.vallenix.android.util

import android.os.Build
import com.blankj.utilcode.util.g
import unnamed.StringUtils3

class EInkScreenCheck : () -> Boolean {
    override fun invoke(): Boolean {
        // The brand match ignores case. Either the brand or the system feature makes this true.
        return StringUtils3.equals(Build.BRAND, "Hanvon", true)
                || g.a().packageManager.hasSystemFeature("android.software.eink")
    }
}
