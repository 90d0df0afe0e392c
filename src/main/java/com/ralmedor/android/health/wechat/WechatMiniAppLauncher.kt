/*
 * The three fields are the route's query parameters, marked @RequestParam. onCreate either hands
 * the launch request to WeChat or shows the toast, and finishes the activity in both cases.
 */
package com.ralmedor.android.health.wechat

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route

/**
 * Route /wechat/miniapp?appId=..&userName=..&path=..: opens a WeChat mini program through the WeChat open SDK
 * and closes; without WeChat installed it says so.
 */
@Route(value = ["/wechat/miniapp"])
class WechatMiniAppLauncher : BaseActivity() {

    @RequestParam
    var appId: String? = null

    @RequestParam
    var userName: String? = null

    @RequestParam
    var path: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, appId)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("未安装微信")
        } else {
            // The same appId is registered before sendReq. The request targets the released build
            // of the mini program, not a trial or development build.
            api.registerApp(appId)
            val req = WXLaunchMiniProgram.Req()
            req.userName = userName
            req.path = path
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }
        finish()
    }
}
