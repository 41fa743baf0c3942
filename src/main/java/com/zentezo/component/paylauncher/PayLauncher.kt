package com.zentezo.component.paylauncher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zentezo.component.paylauncher.bean.PreventOrder
import com.zentezo.component.paylauncher.constants.PayChannel
import com.zentezo.component.paylauncher.request.PayRequest
import com.zentezo.component.paylauncher.request.PreOrderRequest
import com.zentezo.component.paylauncher.request.result.HttpResult
import com.zentezo.component.paylauncher.util.PayLauncherLog

/**
 * Entry of the pay launcher: what the cashier registers (app, payment app and device ids,
 * channel), and the opening of payment apps from the schemes of a payment page.
 */
object PayLauncher : PayRequest {

    private const val TAG = "PayLauncher"

    /** The scheme was a payment app's and the app was started. */
    const val LAUNCH_SUCCESS = 0

    /** Not a payment app's scheme; the caller handles the url itself. */
    const val LAUNCH_NOT_HANDLED = 1

    /** A payment app's scheme whose app could not be started (not installed). */
    const val LAUNCH_FAILED = 2

    private val paySchemes = arrayOf("weixin://", "alipays:", "alipay", "upwrp://")

    /**
     * What the requests of the launcher send; payAppId is appId unless the init block sets it.
     */
    object Register {
        var appId: String = ""
        var payAppId: String = ""
        var deviceId: String = ""
        var channel: String = ""
    }

    fun initAndRegister(
        context: Context,
        appId: String?,
        deviceId: String,
        channel: String?,
        block: Register.() -> Unit = {}
    ) {
        Register.appId = appId ?: ""
        Register.payAppId = appId ?: ""
        Register.deviceId = deviceId
        Register.channel = channel ?: ""
        Register.block()
    }

    /**
     * Starts the payment app a url of a payment page names. A context that is no activity starts
     * it in a new task.
     */
    fun launch(context: Context, url: String): Int {
        if (paySchemes.none { url.startsWith(it) }) {
            return LAUNCH_NOT_HANDLED
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            LAUNCH_SUCCESS
        } catch (e: ActivityNotFoundException) {
            PayLauncherLog.w(TAG, "no app for $url")
            LAUNCH_FAILED
        }
    }

    private val preOrderRequest = PreOrderRequest()

    /** Creates the trade server's order for the goods; the channel's code goes as "channel". */
    override suspend fun preOrder(
        payChannel: PayChannel,
        goodsId: String,
        quantity: Int,
        param: String,
        token: String,
        planId: String?,
        payAppId: String,
        dataPoint: String,
        deviceId: String,
        source: String,
        extra: String
    ): HttpResult<PreventOrder> = preOrderRequest.preOrder(
        payChannel.channel, goodsId, quantity, param, token, planId, payAppId, dataPoint, deviceId,
        source, extra
    )

    override fun preOrder(
        payChannel: PayChannel,
        goodsId: String,
        quantity: Int,
        param: String,
        token: String,
        planId: String?,
        listener: PreOrderRequest.PreOrderListener?,
        payAppId: String,
        dataPoint: String,
        deviceId: String,
        source: String,
        extra: String
    ) = preOrderRequest.preOrder(
        payChannel.channel, goodsId, quantity, param, token, planId, listener, payAppId, dataPoint,
        deviceId, source, extra
    )
}
