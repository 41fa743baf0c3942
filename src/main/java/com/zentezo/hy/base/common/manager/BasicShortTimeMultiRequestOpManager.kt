/*
 * Holds one process-wide manager, created on the first getInstance call, that lazily builds and
 * hands out two separate throttle processors, each constructed once with its own fixed pair of
 * arguments. Every body is wrapped in MethodTracer enter and exit calls with a distinct id, and
 * exit runs through also after the value is ready.
 */
package com.zentezo.hy.base.common.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.throttle.ActionThrottle as BasicShortTimeMultiRequestOpProcessor

class BasicShortTimeMultiRequestOpManager private constructor() {
    companion object{
        /**
         * Delegated properties always get a JVM getter, which would clash with the public
         * getInstance below, so it is renamed.
         */
        @get:JvmName("instanceLazy")
        private val instance by lazy {
            // Kotlin lazy defaults to synchronized initialization, so concurrent first calls still
            // build only one manager.
            MethodTracer.enter(42282)
            BasicShortTimeMultiRequestOpManager()
            .also { MethodTracer.exit(42282) }
        }

        @JvmStatic
        fun getInstance(): BasicShortTimeMultiRequestOpManager {
            MethodTracer.enter(68294)
            return instance
                .also { MethodTracer.exit(68294) }
        }
    }

    /**
     * The first read creates the processor; later reads return that same object.
     */
    val homeAnimResourceProcessor: BasicShortTimeMultiRequestOpProcessor
        get() {
            MethodTracer.enter(66943)
            return homeAnimResourceProcessorLazy.value
                .also { MethodTracer.exit(66943) }
        }
    val liveAvatarWidgetResourceProcessor: BasicShortTimeMultiRequestOpProcessor
        get() {
            MethodTracer.enter(66944)
            return liveAvatarWidgetResourceProcessorLazy.value
                .also { MethodTracer.exit(66944) }
        }

    private val homeAnimResourceProcessorLazy =
        lazy {
            MethodTracer.enter(84110)
            BasicShortTimeMultiRequestOpProcessor(180, 240)
            .also { MethodTracer.exit(84110) }
        }
    private val liveAvatarWidgetResourceProcessorLazy =
        lazy {
            MethodTracer.enter(93883)
            BasicShortTimeMultiRequestOpProcessor(400, 450)
            .also { MethodTracer.exit(93883) }
        }
}
