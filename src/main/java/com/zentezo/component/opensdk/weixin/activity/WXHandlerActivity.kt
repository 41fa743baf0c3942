/*
 * Receives callbacks from the WeChat app and relays them as broadcasts to the app's own
 * WXCallBackReceiver. onCreate builds an IWXAPI from WeiXinThirdManager.appId and passes it the
 * launching intent, and the API then calls onReq or onResp on this activity. Those two methods
 * copy the request or response fields into intent extras, send the intent to the receiver class in
 * this package, and finish the activity.
 */
package com.zentezo.component.opensdk.weixin.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zentezo.component.opensdk.weixin.WeiXinThirdManager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMusicVideoObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 *@Description 微信Activity
 */
open class WXHandlerActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * Within this class, TAG is used only for the error logs, and it can be reassigned at runtime.
     */
    companion object {
        var TAG: String = "WXHandlerActivity"
            get() {
                MethodTracer.i(89650)
                val s = field
                MethodTracer.o(89650)
                return s
            }
            set(value) {
                MethodTracer.i(89651)
                field = value
                MethodTracer.o(89651)
            }
    }

    /**
     * Stays null until onCreate runs; later uses go through safe calls.
     */
    private var api: IWXAPI? = null

    override fun onBackPressed() {
        MethodTracer.i(89658)
        super.onBackPressed()
        // The back press is reported after the default handling has run.
        CobraClickReport.reportOnBackPressed()
        MethodTracer.o(89658)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(89652)
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, WeiXinThirdManager.appId, false)
        try {
            val intent = intent
            // A false or null result means the intent was not handled, so the activity closes
            // without sending anything.
            if (api?.handleIntent(intent, this) != true) {
                Log.e(TAG, "handle Intent error: intent not come from wx or other error")
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception thrown while handling the intent also closes the activity.
            finish()
        }
        MethodTracer.o(89652)
    }

    override fun onNewIntent(intent: Intent?) {
        MethodTracer.i(89653)
        super.onNewIntent(intent)
        // setIntent comes first so that getIntent returns the new intent from here on. Unlike in
        // onCreate, the handleIntent result is ignored.
        setIntent(intent)
        api?.handleIntent(intent, this)
        MethodTracer.o(89653)
    }

    /**
     * 将微信请求转发为广播，然后调用 finish()
     */
    override fun onReq(resp: BaseReq?) {
        MethodTracer.i(89655)
        if (resp == null) {
            finish()
            // MethodTracer.o is called before the early return so the matching i call on this path
            // still gets its pair.
            MethodTracer.o(89655)
            return
        }
        val intent = Intent()
        try {
            intent.action = "com.zentezo.component.opensdk.weixin.callback.onReq"
            intent.putExtra("transaction", resp.transaction)
            intent.putExtra("type", resp.type)
            // Message extras are added only for a show-message request, and identification is
            // added only when the request's media is a WXMusicVideoObject.
            if (resp.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && resp is ShowMessageFromWX.Req) {
                val messageExt = resp.message.messageExt
                intent.putExtra("messageExt", messageExt)

                val mediaObject = resp.message.mediaObject
                if (mediaObject is WXMusicVideoObject) {
                    val identification = mediaObject.identification
                    intent.putExtra("identification", identification)
                }
            }
            // The explicit component makes the broadcast go only to this receiver class in the
            // app's own package.
            intent.component = ComponentName(applicationContext.packageName, "com.zentezo.component.opensdk.weixin.receiver.WXCallBackReceiver")
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        } finally {
            // Because the broadcast is sent in finally, it goes out even when building it threw.
            // In that case it carries only the action, extras and component set before the
            // exception.
            applicationContext.sendBroadcast(intent)
        }
        finish()
        MethodTracer.o(89655)
    }

    override fun onResp(resp: BaseResp?) {
        MethodTracer.i(89654)
        if (resp == null) {
            finish()
            MethodTracer.o(89654)
            return
        }
        val intent = Intent()
        try {
            intent.action = "com.zentezo.component.opensdk.weixin.callback.onResp"
            intent.putExtra("transaction", resp.transaction)
            intent.putExtra("errCode", resp.errCode)
            intent.putExtra("errStr", resp.errStr)
            intent.putExtra("type", resp.type)
            // Auth responses add the code, lang, state, url and country, and mini program
            // responses add extMsg. Other response types carry only the common extras set above.
            when (resp) {
                is SendAuth.Resp -> {
                    intent.putExtra("code", resp.code)
                    intent.putExtra("lang", resp.lang)
                    intent.putExtra("state", resp.state)
                    intent.putExtra("url", resp.url)
                    intent.putExtra("country", resp.country)
                }
                is WXLaunchMiniProgram.Resp -> {   // 小程序回调
                    val extMsg = resp.extMsg
                    intent.putExtra("extMsg", extMsg)
                }
            }
            intent.component = ComponentName(applicationContext.packageName, "com.zentezo.component.opensdk.weixin.receiver.WXCallBackReceiver")
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        } finally {
            applicationContext.sendBroadcast(intent)
        }
        // The activity finishes once the broadcast has been sent, so each response is relayed at
        // most once per launch.
        finish()
        MethodTracer.o(89654)
    }
}
