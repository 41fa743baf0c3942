/*
 * Base for protobuf tasks that turns mRequest into bytes in req2Buf and merges reply bytes into
 * mResponse in buf2Resp. Subclasses can hook in through onPostDecode and onPostEncode. A setter
 * registered with lazySetParam is applied to the request builder once, just before encoding, and
 * then cleared. Failures in both directions are logged and turned into return values (-1 or
 * EMPTY_BUF) rather than thrown.
 */
package com.dorvinia.cylavik.itnet.remote

import android.os.RemoteException
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite
import com.zentezo.component.itnet.base.utils.LogUtils
import io.reactivex.functions.Consumer

abstract class PBTaskWrapper(
    mRequest: MessageLite.Builder,
    mResponse: MessageLite.Builder
) : AbstractTaskWrapper() {

    companion object {
        const val TAG = "PBTaskWrapper"
        /**
         * Milliseconds, used when properties has no "timeout" entry.
         */
        const val DEFAULT_REQ_TIMEOUT = 60000L
    }

    var mRequest: MessageLite.Builder = mRequest
    var mResponse: MessageLite.Builder = mResponse
    var mLazySetter: Consumer<MessageLite.Builder>? = null

    /**
     * Returns onPostDecode's result (0 by default) on success, or -1 if the merge or the hook
     * throws. The log shows the whole buffer size, not length.
     */
    override fun buf2Resp(taskId: Int, buffer: ByteArray?, offset: Int, length: Int): Int {
        try {
            LogUtils.info(TAG, "PTW.buf2Resp: taskId=$taskId;cmdId=$op, length=${buffer?.size}")
            // mergeFrom adds to the builder's current contents, so repeated fields append rather
            // than being replaced.
            mResponse.mergeFrom(buffer, offset, length)
            return onPostDecode(mResponse)
        } catch (e: java.lang.Exception) {
            LogUtils.warn(TAG, "PTW.buf2Resp Error!", e)
        }
        return -1
    }

    /**
     * 子类实现这个方法来实现一些序列化完成之后的一些行为
     *
     * @param response 序列化的结果
     */
    open fun onPostDecode(response: MessageLite.Builder): Int {
        return 0
    }

    @Throws(RemoteException::class)
    override fun req2Buf(taskId: Int): ByteArray {
        var bytes: ByteArray
        try {
            onPreEncode(mRequest)
            // build() throws if required fields are unset, which makes req2Buf return EMPTY_BUF.
            val request: MessageLite = mRequest.build()
            val length = request.serializedSize
            // The array is sized to exactly serializedSize, which writeTo then fills.
            bytes = ByteArray(length)
            request.writeTo(CodedOutputStream.newInstance(bytes))
            LogUtils.info(TAG, "PTW.req2Buf: taskId=$taskId;cmdId=$op, length=$length")
        } catch (e: Exception) {
            LogUtils.warn(TAG, "PTW.req2Buf Error!", e)
            return EMPTY_BUF
        }
        try {
            // A failing onPostEncode is only logged, and the encoded bytes are still returned.
            onPostEncode(bytes)
        } catch (e: Exception) {
            LogUtils.warn(TAG, "PTW.req2Buf Error!", e)
        }
        return bytes
    }

    /**
     * Returns this so the call can be chained.
     */
    fun lazySetParam(lazySetter: Consumer<MessageLite.Builder>): PBTaskWrapper {
        mLazySetter = lazySetter
        return this
    }

    fun onPreEncode(req: MessageLite.Builder) {
        val lazySetter = mLazySetter
        // The setter is cleared before it runs, so it applies at most once even if req2Buf is
        // called again. If it throws, encoding goes on with the builder as it is.
        mLazySetter = null
        if (lazySetter != null) {
            try {
                lazySetter.accept(req)
            } catch (e: Exception) {
                LogUtils.info(TAG, "set param failed")
            }
        }
    }

    open fun onPostEncode(bs: ByteArray?) {}
}
