/*
 * Moves connection status reports onto the thread of a given Looper. statusCallback,
 * statusFailCallback and statusOkCallback each pack their arguments into a ConnectParameter and
 * post it to mHandler. handleMessage then unpacks it into the matching abstract on...Callback,
 * which a subclass implements. Each message type uses the three slots of ConnectParameter
 * differently, so packing and unpacking must stay in step.
 */
package com.dorvinia.cylavik.itnet.network

import android.os.Handler
import android.os.Looper
import android.os.Message

abstract class ConnectMgr(mLooper: Looper) {
    companion object {
        const val STATUS_SUCCESS = 1
        const val TCP_APPDNS_STATUS_SUCCESS = 10

        const val STATUS_OK = 0
        const val STATUS_CANCELLED_ENGINE = 2
        const val STATUS_INIT_FAIL = 3
        /**
         * 域名解析失败
         */
        const val STATUS_UNKNOWN_HOSTNAME = 4
        const val STATUS_WRITE_ERROR = 5
        const val STATUS_READ_ERROR = 6
        const val STATUS_HTTP_RESPONSECODE_ERROR = 7
        /**
         * http头解析
         */
        const val STATUS_HTTP_HEAD_ERROR = 8
        /**
         * 服务端返回错误
         */
        const val STATUS_SERVER_BUSY = 9

        /**
         * 回调到Task的类型
         */
        private const val CALLBACK_STATUS = 0
        private const val CALLBACK_OK_STATUS = 1
        private const val CALLBACK_FAIL_STATUS = 2
    }

    /**
     * 运行该handler的looper
     */
    var mLooper: Looper = mLooper

    /**
     * The handler is bound to the constructor's looper, so callbacks run on that thread whichever
     * thread called the status methods; assigning mLooper later does not move the handler.
     * Messages with any other what value are ignored.
     */
    var mHandler: Handler = object : Handler(mLooper) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                CALLBACK_OK_STATUS -> {
                    val param = message.obj as ConnectParameter
                    // The msg string stored in param1 is not passed on; only the bytes and the
                    // extra reach the subclass.
                    onStatusOkCallback(param.param2 as ByteArray?, param.param3)
                }
                CALLBACK_FAIL_STATUS -> {
                    val param = message.obj as ConnectParameter
                    // Fail messages carry statusId in param1, the payload in param2 and the error
                    // text in param3; here they are reordered into (err, statusId, param).
                    onStatusFailCallback(param.param3 as String?, param.param1 as Int?, param.param2)
                }
                CALLBACK_STATUS -> {
                    val param = message.obj as ConnectParameter
                    // The !! throws NullPointerException if param1 is null; statusCallback always
                    // stores a non-null Int there.
                    onStatusCallback((param.param1 as Int?)!!, param.param2, param.param3)
                }
                else -> {
                }
            }
        }
    }

    var mNetStatWatch: NetStatWatch? = null

    fun setNetWatchDog(mNetStatWatch: NetStatWatch?) {
        this.mNetStatWatch = mNetStatWatch
    }

    fun statusCallback(status: Int, msg: Any?, extra: Any?) {
        val param = ConnectParameter()
        param.param1 = status
        param.param2 = msg
        param.param3 = extra
        mHandler.obtainMessage(CALLBACK_STATUS, param).sendToTarget()
    }


    fun statusFailCallback(err: String?, statusId: Int?, param: Any?) {
        val parameter = ConnectParameter()
        parameter.param1 = statusId
        parameter.param2 = param
        parameter.param3 = err
        mHandler.obtainMessage(CALLBACK_FAIL_STATUS, parameter).sendToTarget()
    }

    fun statusOkCallback(msg: String?, msgdata: ByteArray?, extra: Any?) {
        val param = ConnectParameter()
        param.param1 = msg
        param.param2 = msgdata
        param.param3 = extra
        mHandler.obtainMessage(CALLBACK_OK_STATUS, param).sendToTarget()
    }

    abstract fun onStatusOkCallback(msgData: ByteArray?, extra: Any?)
    abstract fun onStatusFailCallback(err: String?, statusId: Int?, param: Any?)
    abstract fun onStatusCallback(err: Int, msg: Any?, extra: Any?)

    /**
     * Untyped holder whose slot meanings depend on which post method filled it.
     */
    class ConnectParameter {
        internal var param1: Any? = null
        internal var param2: Any? = null
        internal var param3: Any? = null
    }
}
