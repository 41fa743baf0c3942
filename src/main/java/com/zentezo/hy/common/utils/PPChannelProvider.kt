/*
 * Resolves the app's channel ID through a lazily built ChannelResolver and reports each resolution
 * result as an analytics event. getChannelId stamps startTime before delegating, and the resolver
 * callbacks read it to report elapsed milliseconds, so the timing always refers to the most recent
 * call. Success and error both go through postChannelEvent and differ only in the fields they
 * fill.
 */
package com.zentezo.hy.common.utils

import android.content.Context
import app.common.AppInfo
import channel.ChannelResolver
import com.zalnera.channelsdk.inter.IChannelCallback
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent

object PPChannelProvider {
    private var startTime: Long = 0

    /**
     * Built on the first getChannelId call, using AppInfo.channelID as read at that moment.
     */
    private val CHANNEL_SERVICE by lazy {
        ChannelResolver(AppInfo.channelID, object : IChannelCallback {
            override fun onError(
                channelName: String,
                msg: String,
                code: Int,
                sdkVersionName: String
            ) {
                // Errors report an empty channel ID and the numeric code as text, while success
                // reports code "0" and an empty SDK version.
                postChannelEvent(
                    channelName,
                    "",
                    code.toString(),
                    msg,
                    (System.currentTimeMillis() - startTime).toString(),
                    sdkVersionName
                )

            }

            override fun onSuccess(channelName: String, channelId: String) {
                postChannelEvent(
                    channelName,
                    channelId,
                    "0",
                    "success",
                    (System.currentTimeMillis() - startTime).toString(),
                    ""
                )
            }
        })
    }

    fun getChannelId(context: Context): String {
        Logz.tag("PPChannelProvider").i("getChannelId by context=%s", context)
        startTime = System.currentTimeMillis()
        // The !! throws NullPointerException if the resolver returns null.
        return CHANNEL_SERVICE.getChannelId(context, AppInfo.channelID)!!
    }

    private fun postChannelEvent(
        channelName: String,
        channelId: String,
        code: String,
        msg: String,
        getTime: String,
        sdkVersionName: String
    ) {
        // runCatching swallows any exception from posting or logging, so reporting never throws
        // back into the resolver callback.
        runCatching {
            val eventParams = mutableMapOf<String, String>()
            eventParams["channelName"] = channelName
            eventParams["channelId"] = channelId
            eventParams["code"] = code
            eventParams["msg"] = msg
            eventParams["getTime"] = getTime
            eventParams["sdkVersionName"] = sdkVersionName
            RDSAgent.postEvent("EVENT_SUPPORT_GET_CHANNEL_ID", eventParams, true)
            Logz.tag("PPChannelProvider")
                .i("channelName :%s，code=%s，msg=%s", channelName, code, msg)
        }
    }
}
