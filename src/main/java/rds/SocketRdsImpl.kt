/*
 * Turns websocket lifecycle callbacks into statistics. Start and closing are only logged. Open,
 * close and failure each report a connection result through ConnectRds, using the code and text
 * that callback has. Each received push is posted with its delivery delay. A null context makes
 * open, close and failure report nothing.
 */
package rds

import com.zentezo.component.itnet.base.utils.LogUtils
import com.zentezo.component.net.websocket.impl.SocketContext
import com.zentezo.component.net.websocket.model.PushData
import com.dorvinia.socket.network.util.RDStatUtils
import com.dorvinia.socket.network.util.TAGUtils
import okhttp3.Response

/**
 * 长连接事件的统计上报：建连结果、断开与推送到达
 */
class SocketRdsImpl {
    private val tag = TAGUtils.TAG_WEBSOCKET + ":SocketRds"

    fun onStart(context: SocketContext?) {
        LogUtils.debug(tag, "onStart() $context")
    }

    fun onOpen(context: SocketContext?, response: Response?) {
        context ?: return
        // Open reports the context's connCode, not an HTTP status, with the response message as
        // text.
        report(context, context.connCode, response?.message)
    }

    fun onClosing(context: SocketContext?, code: Int, reason: String?) {
        LogUtils.debug(tag, "onClosing() code=$code, reason=$reason, $context")
    }

    fun onClosed(context: SocketContext?, code: Int, reason: String?) {
        context ?: return
        report(context, code, reason)
    }

    fun onFailure(context: SocketContext?, t: Throwable?, response: Response?) {
        context ?: return
        // Without a response the code is -1, which separates a failure before any HTTP reply from
        // one the server answered.
        report(context, response?.code ?: -1, t?.message)
    }

    /**
     * timeDelay 为设备注册时测得的网络时延，pushDelay 为推送时间戳到收到时的耗时
     */
    fun onPushMsg(context: SocketContext?, pushMsg: PushData?) {
        val data = pushMsg?.data ?: return
        // For example, a push stamped 1000 and received at 1250 gives 250. A zero or negative
        // stamp gives 0 instead of the whole clock value.
        val pushDelay = if (data.timestamp > 0) System.currentTimeMillis() - data.timestamp else 0L
        RDStatUtils.postPushMsg(
            context?.appId ?: "",
            data.deviceId,
            data.alias,
            data.seq ?: "",
            data.payloadId,
            context?.delayTime ?: 0L,
            data.topic,
            pushDelay
        )
    }

    /**
     * A null transaction id or URL becomes an empty string, because reportConnect takes non-null
     * Strings.
     */
    private fun report(context: SocketContext, code: Int, msg: String?) {
        ConnectRds.reportConnect(
            context.appId,
            context.deviceId,
            context.transactionId ?: "",
            context.url ?: "",
            context.connStatus,
            code,
            msg,
            context.isReConnect,
            context.connCost
        )
    }
}
