/*
 * Builds a callback message as a map holding a message type, an optional callback id and a nested
 * params map. Callers fill the params with chained put calls or replace them wholesale, and the
 * errorMsg and status getters read string values back out of them. The companion factories always
 * put the status first, then run the init block, then the callback block, all before returning.
 * paramsAsJsonString serializes only the params map with gson.
 */
package com.zentezo.component.cashier.jsbridge.bean

import androidx.annotation.Keep
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logE

@Keep
class JsbCallbackDetail private constructor() {

    /**
     * "__params" starts as an empty map so that the getters and put work on a new instance;
     * "__callback_id" is present only after setCallbackId runs.
     */
    private val detail: HashMap<String, Any?> = hashMapOf<String, Any?>().apply {
        put("__msg_type", MSG_TYPE_CALLBACK)
        put("__params", HashMap<String, Any?>())
    }

    /**
     * Yields null for non-string values.
     */
    private fun getParams(key: String) = (detail["__params"] as? HashMap<String, Any?>)?.get(key) as? String

    val errorMsg: String?
        get() = getParams("errorMsg")

    /**
     * If "__params" is not a HashMap, the safe cast yields null and gson serializes that null.
     */
    val paramsAsJsonString: String
        get() = gson.toJson((detail["__params"] as? HashMap<Any, Any>))

    val status: String?
        get() = getParams("status")

    fun put(key: String, param: Any): JsbCallbackDetail {
        // Puts a fresh map back if "__params" holds something else, so the cast below has a map to
        // write into.
        if (detail["__params"] !is Map<*, *>) {
            detail["__params"] = HashMap<String, Any?>()
        }
        try {
            (detail["__params"] as HashMap<String, Any?>)[key] = param
        } catch (e: Exception) {
            // A failing cast is only logged, and the method still returns this, so a chain of
            // calls keeps going.
            logE(e)
        }
        return this
    }

    fun putErrorMsg(errorMsg: String): JsbCallbackDetail {
        return put("errorMsg", errorMsg)
    }

    fun putStatus(status: JsbStatus): JsbCallbackDetail {
        return put("status", status.value)
    }

    /**
     * Stores a copy of the given map, dropping any status or errorMsg put earlier.
     */
    fun replaceParams(map: Map<String, Any>): JsbCallbackDetail {
        detail["__params"] = HashMap<String, Any?>(map)
        return this
    }

    fun setCallbackId(callbackId: String) {
        detail["__callback_id"] = callbackId
    }

    companion object {
        fun createStatusInstance(
            status: JsbStatus,
            initBlock: ((JsbCallbackDetail) -> Unit)? = null,
            callbackBlock: ((JsbCallbackDetail) -> Unit)? = null
        ): JsbCallbackDetail {
            // The order is putStatus, then initBlock, then callbackBlock. A replaceParams call
            // inside initBlock therefore drops the status that was just put.
            return JsbCallbackDetail().putStatus(status).also { ins ->
                initBlock?.also { it(ins) }
            }.also { ins ->
                callbackBlock?.also { it(ins) }
            }
        }

        fun failed(
            callbackBlock: (JsbCallbackDetail) -> Unit,
            errorMsg: String,
            initBlock: ((JsbCallbackDetail) -> Unit)? = null,
        ): JsbCallbackDetail {
            // The errorMsg is put just before the caller's callbackBlock runs, so that block sees
            // both FAILED and the message even if initBlock replaced the params.
            return JsbCallbackDetail.createStatusInstance(
                JsbStatus.FAILED,
                initBlock = initBlock,
                callbackBlock = {
                    it.putErrorMsg(errorMsg)
                    callbackBlock(it)
                })
        }

        fun success(
            callbackBlock: (JsbCallbackDetail) -> Unit,
            initBlock: ((JsbCallbackDetail) -> Unit)? = null,
        ): JsbCallbackDetail {
            // This works the same as failed, but puts SUCCESS and adds no error message.
            return JsbCallbackDetail.createStatusInstance(
                JsbStatus.SUCCESS,
                initBlock = initBlock,
                callbackBlock = callbackBlock
            )
        }
    }
}
