/*
 * Resolves a channel ID for the given channel name, asking the Toutiao or Kuaishou channel class
 * for it or falling back to the supplied default. A non-empty result is cached on this instance
 * and passed to callback.onSuccess.
 */
package channel

import android.content.Context
import android.text.TextUtils
import app.channel.KuaishouChannel
import app.channel.ToutiaoChannel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zalnera.channelsdk.inter.IChannelCallback

/**
 * <p>description: ${渠道识别类}</p>
 */
class ChannelResolver(private val channelName: String, private val callback: IChannelCallback) {

    private var channelId: String? = ""

    fun getChannelId(context: Context, defChannelId: String): String? {
        MethodTracer.i(51943)
        // The cache only counts when non-empty, so a null or empty result is resolved again on the
        // next call, and onSuccess can fire again.
        if (!TextUtils.isEmpty(channelId)) {
            MethodTracer.o(51943)
            return channelId
        }
        // Any channel name other than "toutiao" or "kuaishou" keeps defChannelId.
        var temoId: String? = defChannelId
        when (channelName) {
            "toutiao" -> {
                temoId = ToutiaoChannel(callback).getChannelId(context)
            }
            "kuaishou" -> {
                temoId = KuaishouChannel(callback).getChannelId(context)
            }
        }
        channelId = temoId
        channelId?.let {
            callback.onSuccess(channelName, it)
        }
        MethodTracer.o(51943)
        return channelId
    }

}
