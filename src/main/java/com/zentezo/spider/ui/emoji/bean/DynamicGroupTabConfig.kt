/*
 * Carries a group tab's styling from JSON: background and border colors kept as raw strings, empty
 * when absent, and a border width.
 */
package com.zentezo.spider.ui.emoji.bean

import com.google.gson.annotations.SerializedName
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class DynamicGroupTabConfig {

    @SerializedName("backgroundColor")
    var backgroundColor: String = ""
        set(value) {
            MethodTracer.i(44363)
            field = value
            MethodTracer.o(44363)
        }

    @SerializedName("borderColor")
    var borderColor: String = ""
        set(value) {
            MethodTracer.i(44364)
            field = value
            MethodTracer.o(44364)
        }

    /**
     * Stays 1.0 when the JSON omits borderWidth.
     */
    @SerializedName("borderWidth")
    var borderWidth: Double = 1.0

}
