/*
 * Keeps one lazily created, process-wide manager that exposes six tracer objects. Each tracer is
 * typed by its contract interface and is built from its matching implementation only on first
 * access. Callers get the manager through get() and then read the property for the stage they
 * need; the tracers share no state here.
 */
package com.zentezo.hy.basic.effect.manager

import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceCheckEffectConfigContract
import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceCheckEffectResourceContract
import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceDownloadEffectContract
import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceEffectPlayContract
import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceFetchEffectConfigContract
import com.zentezo.hy.basic.effect.tracer.contract.BasicITracerReceiverEffectContract
import com.zentezo.hy.basic.effect.tracer.impl.BasicTraceCheckEffectConfigImpl
import com.zentezo.hy.basic.effect.tracer.impl.BasicTraceCheckEffectResourceImpl
import com.zentezo.hy.basic.effect.tracer.impl.BasicTraceDownloadEffectImpl
import com.zentezo.hy.basic.effect.tracer.impl.BasicTraceEffectPlayImpl
import com.zentezo.hy.basic.effect.tracer.impl.BasicTraceFetchEffectConfigImpl
import com.zentezo.hy.basic.effect.tracer.impl.BasicTracerReceiverEffectImpl

/**
 * 特效 Tracer 管理类，懒加载各个 tracer 实现
 */
class BasicTraceEffectManager private constructor() {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first callers of get() still
         * get one manager, built once.
         */
        private val instance: BasicTraceEffectManager by lazy {
            BasicTraceEffectManager()
        }

        /**
         * JvmStatic lets Java call BasicTraceEffectManager.get() directly instead of going through
         * Companion.
         */
        @JvmStatic
        fun get(): BasicTraceEffectManager {
            return instance
        }
    }

    /**
     * Each tracer below is created on its first read and then reused by this manager. Callers see
     * only the contract type, so replacing an implementation means changing just its initializer.
     */
    val receiverEffect: BasicITracerReceiverEffectContract by lazy { BasicTracerReceiverEffectImpl() }
    val checkEffectResource: BasicITraceCheckEffectResourceContract by lazy { BasicTraceCheckEffectResourceImpl() }
    val checkEffectConfig: BasicITraceCheckEffectConfigContract by lazy { BasicTraceCheckEffectConfigImpl() }
    val fetchEffectConfig: BasicITraceFetchEffectConfigContract by lazy { BasicTraceFetchEffectConfigImpl() }
    val downloadEffect: BasicITraceDownloadEffectContract by lazy { BasicTraceDownloadEffectImpl() }
    val playEffect: BasicITraceEffectPlayContract by lazy { BasicTraceEffectPlayImpl() }
}
