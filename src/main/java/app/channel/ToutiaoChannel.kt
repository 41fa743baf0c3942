/*
 * Gets the toutiao channel id and SDK version from ChannelInfo. Failures are turned into empty
 * strings, and a failed id read is also reported to the callback with code 1.
 */
package app.channel

import android.content.Context
import channel.BaseChannel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zalnera.channelsdk.inter.IChannelCallback
import toutiaosdk.ChannelInfo

class ToutiaoChannel(private val callback: IChannelCallback) : BaseChannel(callback) {
    override fun getChannelName(): String = "toutiao"

    fun getSdkVersion(): String {
        MethodTracer.i(51945)
        // The return inside runCatching leaves the function, so the fallback below runs only when
        // getVersion throws.
        runCatching {
            val version = ChannelInfo.getVersion()
            MethodTracer.o(51945)
            return version
        }
        MethodTracer.o(51945)
        return ""
    }

    override fun getChannelId(context: Context): String {
        MethodTracer.i(51944)
        return try {
            val channel = ChannelInfo.getChannel(context)
            MethodTracer.o(51944)
            channel
        } catch (e: Exception) {
            // The version passed here comes from getSdkVersion, so it is "" if the version lookup
            // also fails.
            callback.onError(getChannelName(), e.toString(), 1, getSdkVersion())
            MethodTracer.o(51944)
            ""
        }
    }

}
