/*
 * Shows prompts carried inside protocol responses. checkPromptField looks through the data
 * object's fields by reflection, passes each non-null Prompt value to PromptUtil, and swallows any
 * reflection failure. parse logs a response, runs the same check and returns the response
 * unchanged, so calls can chain.
 */
package com.zentezo.hy.common.idl

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.common.protocol.Prompt
import app.text.JsonUtils2

/*
* 检测 prtocol 内 的 Prompt ，并提示
* */
internal fun <T : Any> T.checkPromptField(){
    runCatching {
        // declaredFields lists only the class's own fields, so a Prompt held in a superclass is
        // not shown.
        val fields = this::class.java.declaredFields
        for (field in fields) {
            if (field.type == Prompt::class.java) {
                // This lets get read private fields.
                field.isAccessible = true
                (field.get(this) as? Prompt)?.let { PromptUtil.getInstance().showPromptFromProto(it) }
            }
        }
    }
}

fun <T : Any> ITResponse<T>.parse(): ITResponse<T>{
    runCatching {
        CommonIDLLogUtil.getLogProvider().logDebugLazy("CommonIDLMethodCallback", "onSuccess") {
            "fetch idl ${data?.javaClass?.simpleName.orEmpty()} info: " +
                    "rCode = $code, data = ${JsonUtils2.toJson(data)}"
        }
        data?.checkPromptField()
    }
    return this
}
