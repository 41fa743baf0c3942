/*
 * Carries two string lists that Gson serializes under the keys reqResp and push, and prints itself
 * as that JSON.
 */
package com.zentezo.itnet.dispatchcenter.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.Serializable

class Data : Serializable {

    /**
     * These constant values differ from the JSON key reqResp used by the matching field.
     */
    companion object {
        const val REQ_RESP = "req-resp"
        const val PUSH = "push"
    }

    @field:SerializedName(value = "reqResp")
    var reqResp: MutableList<String> = ArrayList()

    @field:SerializedName(value = "push")
    var push: MutableList<String> = ArrayList()

    override fun toString(): String {
        MethodTracer.enter(1024)
        val toJson = Gson().toJson(this)
        MethodTracer.exit(1024)
        return toJson
    }

}
