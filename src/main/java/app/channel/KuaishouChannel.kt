/*
 * Gets the kuaishou channel id from ChannelReader for the BaseChannel flow. If the read throws,
 * the error is reported to the callback with code 1 and the fixed version "1.0.0", and an empty id
 * is returned.
 */
package app.channel

import android.content.Context
import channel.BaseChannel
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zalnera.channelsdk.inter.IChannelCallback
import kuaishousdk.ChannelReader

class KuaishouChannel(private val callback: IChannelCallback) : BaseChannel(callback) {
    override fun getChannelName(): String = "kuaishou"

    fun getSdkVersion(): String {
        return "1.0.0"
    }

    override fun getChannelId(context: Context): String {
        MethodTracer.i(51946)
        // Each path calls MethodTracer.o before returning, so it pairs with the i call above.
        return try {
            val channel = ChannelReader.getChannel(context)
            MethodTracer.o(51946)
            channel
        } catch (e: Exception) {
            callback.onError(getChannelName(), e.toString(), 1, getSdkVersion())
            MethodTracer.o(51946)
            ""
        }
    }

}
