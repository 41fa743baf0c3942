/*
 * Carries a module's settings: a tag, an optional Context and four optional callbacks whose shapes
 * come from the type aliases above. Instances come only from Creator.create(), because the
 * constructor is private. Every field starts empty or null, and the caller fills the fields in
 * afterwards.
 */
package com.zentezo.black.widow.config.module

import android.content.Context
import com.zentezo.black.widow.common.network.model.BWPrompt
import com.zentezo.black.widow.config.request.BWIDLHeaderInnerRequest
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

typealias OnInit = () -> BWIDLHeaderInnerRequest
typealias OnError = (BWPrompt) -> Unit
typealias OnRequest = (String, Map<String, Any?>, Boolean) -> Unit
typealias OnResult = (String?, String?) -> Unit

class ModuleConfig private constructor() {

    /**
     * Only tag has a traced setter; the other fields are plain properties.
     */
    var tag = ""
        set(value) {
            MethodTracer.i(93061)
            field = value
            MethodTracer.o(93061)
        }
    var context: Context? = null
    var onInit: OnInit? = null
    var onRequest: OnRequest? = null
    var onResult: OnResult? = null
    var onError: OnError? = null

    class Creator {
        fun create(): ModuleConfig {
            MethodTracer.i(93060)
            val moduleConfig = ModuleConfig()
            MethodTracer.o(93060)
            return moduleConfig
        }
    }
}
