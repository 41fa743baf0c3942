/*
 * Turns server result codes into GeeTest verification steps and reports each step to a
 * GeeTestAuthHandleListener. On 204 handleCode shows the GeeTest challenge and keeps its response.
 * On 420 it counts a retry and asks for the SMS code to be sent again with that kept response. The
 * result of canRetry is passed as the needEncrypt flag. The delegate is made on first use, and
 * release calls its onRelease.
 */
package com.zentezo.hy.login.geestAuth

import com.dorvinia.cylavik.lzlogan.Logz
import login.geetest.GeeTestAuthDelegate

/** 处理gesst 二次验证的逻辑
 */
class GesstAuthHelper {

    private var geeTestResponse: String? = null
    private val tag = "GesstAuthHelper"
    private val geeTestAuthDelegate by lazy { GeeTestAuthDelegate() }
    /**
     * Public and writable, but inside this class only a 420 code raises it.
     */
    var retryCount = 0
    private val maxRetryCount = 2

    init {
        Logz.tag(tag).i("GesstAuthHelper init")
    }

    fun getGeeTestResponse(): String? {
        return geeTestResponse
    }

    fun getGeeTestAuth(): GeeTestAuthDelegate {
        return geeTestAuthDelegate
    }

    /**
     * True while retryCount is 0 or 1; after two 420 codes it turns false.
     */
    fun canRetry(): Boolean {
        return retryCount < maxRetryCount
    }

    fun release() {
        getGeeTestAuth()?.onRelease()
    }

    /**
     * Returns true for 204 or 420 after notifying the listener; any other code returns false with
     * no listener call.
     */
    fun handleCode(code: Int, listener: GeeTestAuthHandleListener): Boolean {
        Logz.tag(tag).i("onHandleCode invoke")
        when (code) {
            204 -> {
                Logz.tag(tag).i("命中 204 ")
                listener?.onShowGeeTestDialog()
                getGeeTestAuth()?.showGeeTest(
                    { isSuccess, responseCode ->
                        if (isSuccess) {
                            // Kept in the field so that a later 420 resends this same response.
                            geeTestResponse = responseCode
                            Logz.tag(tag).i("GeeTest success, onAgainSendMsgCode isNeedEncrypt: ${canRetry()}")
                            listener?.onAgainSendMsgCode(canRetry(), geeTestResponse)
                        } else {
                            Logz.tag(tag).i("GeeTest failed")
                            listener?.onTipShow(responseCode)
                        }
                    },
                    { tip ->
                        Logz.tag(tag).i("GeeTest failed : $tip")
                        listener?.onTipShow(tip)
                    })
                return true
            }
            420 -> {
                Logz.tag(tag).i("命中 420 ")
                // Counted before canRetry is read, so the first 420 already reports true and the
                // second reports false.
                retryCount++
                Logz.tag(tag).i("onAgainSendMsgCode, isNeedEncrypt: ${canRetry()}")
                listener?.onAgainSendMsgCode(canRetry(), geeTestResponse)
                return true
            }
            else -> {
                return false
            }
        }
    }

    interface GeeTestAuthHandleListener {
        fun onShowGeeTestDialog()
        fun onTipShow(tip: String?)
        fun onAgainSendMsgCode(needEncrypt: Boolean, geestResponseCode: String?)
    }

}
