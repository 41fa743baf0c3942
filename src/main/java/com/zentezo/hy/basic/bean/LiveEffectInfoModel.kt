package com.zentezo.hy.basic.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.Serializable

/**
 * A Serializable wrapper around one LiveEffectInfo. Its equals, hashCode and toString are written
 * out by hand with tracer calls around them, but they behave like the data class defaults: two
 * models are equal exactly when their effectInfo values are equal. Every early return closes the
 * tracer before leaving.
 */
data class LiveEffectInfoModel(
    val effectInfo: LiveEffectInfo,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        MethodTracer.i(45991)
        if (this === other) {
            MethodTracer.o(45991)
            return true
        }
        if (other !is LiveEffectInfoModel) {
            MethodTracer.o(45991)
            return false
        }
        if (effectInfo != other.effectInfo) {
            MethodTracer.o(45991)
            return false
        }
        MethodTracer.o(45991)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(45990)
        // Uses only effectInfo's hash, which stays consistent with equals above.
        val result = effectInfo.hashCode()
        MethodTracer.o(45990)
        return result
    }

    override fun toString(): String {
        MethodTracer.i(45989)
        val toString = "LiveEffectInfoModel(effectInfo=$effectInfo)"
        MethodTracer.o(45989)
        return toString
    }
}
