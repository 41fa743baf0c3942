/*
 * A single lazily created shared instance exposes the effect contract, which is taken from its
 * router proxy on first access.
 */
package com.zentezo.hy.basic.common.router

import kotlin.jvm.JvmStatic

class BasicLiveRouterProvider {
    companion object {
        private val instance by lazy { BasicLiveRouterProvider() }

        @JvmStatic
        fun get() = instance
    }

    private val proxy = BasicLiveRouterProxy()

    val effectContract by lazy { proxy.effect }

}
