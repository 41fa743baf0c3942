/*
 * Builds a trigger message that names a function and carries a params map. Params can be set one
 * key at a time with put, or replaced from a JSON string with putParams, and paramsAsJsonString
 * serializes them back out. The success and failed factories run the caller's block first and put
 * the status last, so the status survives any params the block replaced.
 */
package com.zentezo.component.cashier.jsbridge.bean

import androidx.annotation.Keep
import com.zentezo.component.cashier.utils.gson
import com.zentezo.component.cashier.utils.logE

@Keep
class JsbTriggerDetail(functionName: String) {

    private var detail: HashMap<String, Any> = hashMapOf<String, Any>().apply {
        put("__msg_type", MSG_TYPE_TRIGGER)
        put("name", functionName)
        put("__params", HashMap<String, Any?>())
    }

    /**
     * The constructor always stores the name, so the empty fallback applies only if "name" is not
     * a String.
     */
    val functionName: String
        get() = detail["name"] as? String ?: ""

    val paramsAsJsonString: String
        get() = gson.toJson((detail["__params"] as? HashMap<Any, Any>))

    fun put(key: String, param: Any): JsbTriggerDetail {
        // Gson parses into a HashMap in putParams, so a put after putParams still passes this
        // check and writes into the parsed map.
        if (detail["__params"] !is HashMap<*, *>) {
            detail["__params"] = HashMap<String, Any?>()
        }
        try {
            (detail["__params"] as HashMap<String, Any>)[key] = param
        } catch (e: Exception) {
            logE(e)
        }
        return this
    }

    fun putParams(value: String?) {
        // A null string leaves the params untouched, and malformed JSON is only logged.
        value ?: return
        try {
            // A null parse result fails the non-null check and leaves the params unchanged
            detail["__params"] = gson.fromJson(value, HashMap::class.java)
        } catch (e: Exception) {
            logE(e)
        }
    }

    fun putStatus(status: JsbStatus): JsbTriggerDetail {
        return put("status", status.value)
    }

    companion object {
        /**
         * Puts only the status, with no params block.
         */
        fun createStatusInstance(
            name: String,
            status: JsbStatus,
        ) = JsbTriggerDetail(name).putStatus(status)

        fun failed(
            name: String,
            putParamBlock: (JsbTriggerDetail) -> Unit,
        ): JsbTriggerDetail {
            // Status is put after putParamBlock, so a putParams call inside the block keeps
            // it.
            return JsbTriggerDetail(name).apply(putParamBlock).putStatus(JsbStatus.FAILED)
        }

        fun success(
            name: String,
            putParamBlock: (JsbTriggerDetail) -> Unit,
        ): JsbTriggerDetail {
            return JsbTriggerDetail(name).apply(putParamBlock).putStatus(JsbStatus.SUCCESS)
        }
    }
}
