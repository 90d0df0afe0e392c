/*
 * Help screen whose scan entry button is visible only when the route parameter showEnterView is
 * true. Tapping it opens the scan route with the help entry shown.
 */
package com.vallenix.android.module.scan.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.scan.databinding.ScanHelpActivityBinding
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import unnamed.Router

@Route(value = ["/scan/help"])
class ScanHelpActivity : BaseActivity() {

    @RequestParam
    private var showEnterView = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ScanHelpActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // QRCodeScanActivity opens this screen with showEnterView=false, so that entry is hidden
        // there.
        binding.scanEnter.visibility = if (showEnterView) View.VISIBLE else View.GONE
        binding.scanEnter.setOnClickListener {
            onScanEnterClick(it)
        }
    }

    /**
     * 启动扫描页面，并且扫描帮助入口需要显示
     */
    private fun onScanEnterClick(view: View) {
        // The scan screen opened here shows its help button, and that button opens this screen
        // with the entry hidden.
        Router.getInstance().openUri(this, "/scan?showScanHelpEntry=true")
    }
}
