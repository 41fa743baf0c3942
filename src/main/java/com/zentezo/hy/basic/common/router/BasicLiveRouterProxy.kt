package com.zentezo.hy.basic.common.router

import com.zentezo.hy.basic.effect.router.BasicILiveRouterEffectContract
import com.zentezo.hy.base.common.router.BasicAbstractRouterProxy
import java.lang.reflect.Proxy

class BasicLiveRouterProxy : BasicAbstractRouterProxy() {

    companion object {
        private const val effect_contract_impl_path = "com.zentezo.hy.live.component.roomGift.effectGift.router.LiveRouterEffectImpl"
    }

    val effect by lazy {
        // A blank path skips reflection and goes straight to the proxy.
        val clazz = effect_contract_impl_path.ifBlank { null }
        if (clazz != null) {
            // Fall back to the proxy below when the implementation cannot be created
            kotlin.runCatching {
                // return@lazy makes this instance the lazy value; a missing class, no usable
                // no-arg constructor or a wrong type falls through.
                return@lazy Class.forName(clazz).newInstance() as BasicILiveRouterEffectContract
            }
        }
        // Every call on this fallback does nothing and returns null.
        Proxy.newProxyInstance(
            BasicILiveRouterEffectContract::class.java.classLoader,
            arrayOf<Class<*>>(BasicILiveRouterEffectContract::class.java),
            { _, _, _ -> null },
        ) as BasicILiveRouterEffectContract
    }
}
