package com.zentezo.hy.basic.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import java.io.Serializable

/**
 * A Serializable wrapper around one LiveGiftSceneInfo. Its equals, hashCode and toString are
 * hand-written with tracer calls but match the data class defaults: models are equal exactly when
 * their liveGiftSceneInfo values are equal, and the hash comes from that single field. Each return
 * path closes the tracer first.
 */
data class LiveGiftSceneInfoModel(
    val liveGiftSceneInfo: LiveGiftSceneInfo,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        MethodTracer.i(46001)
        if (this === other) {
            MethodTracer.o(46001)
            return true
        }
        if (other !is LiveGiftSceneInfoModel) {
            MethodTracer.o(46001)
            return false
        }
        if (liveGiftSceneInfo != other.liveGiftSceneInfo) {
            MethodTracer.o(46001)
            return false
        }
        MethodTracer.o(46001)
        return true
    }

    override fun hashCode(): Int {
        MethodTracer.i(46000)
        val result = liveGiftSceneInfo.hashCode()
        MethodTracer.o(46000)
        return result
    }

    override fun toString(): String {
        MethodTracer.i(45999)
        val toString = "LiveGiftSceneInfoModel(liveGiftSceneInfo=$liveGiftSceneInfo)"
        MethodTracer.o(45999)
        return toString
    }
}
