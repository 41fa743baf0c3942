/*
 * Gives one lazily built provider whose effect comes from its own proxy; the effect is fetched
 * once on first read and then reused.
 */
package com.zentezo.hy.base.common.router

import kotlin.jvm.JvmStatic

class BasicLiveRouterProvider private constructor() {

    companion object {

        private val instanceLazy = lazy { BasicLiveRouterProvider() }

        @JvmStatic
        fun getInstance(): BasicLiveRouterProvider = instanceLazy.value

    }


    private val proxy = BasicLiveRouterProxy()

    private val effectLazy = lazy { proxy.effect }

    val effect get() = effectLazy.value

}
