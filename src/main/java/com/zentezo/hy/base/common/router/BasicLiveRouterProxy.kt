/*
 * Creates the live-router effect by reflection on first access; if loading fails, it falls back to
 * a contract proxy whose every method returns null.
 */
package com.zentezo.hy.base.common.router

import com.zentezo.hy.basic.effect.router.BasicILiveRouterEffectContract
import java.lang.reflect.Proxy

class BasicLiveRouterProxy : BasicAbstractRouterProxy() {

    private val effectLazy = lazy {
        return@lazy runCatching {
            val path: String? = "com.zentezo.hy.live.component.roomGift.effect.router.LiveRouterEffectImpl".takeIf { it.isNotBlank() }
            requireNotNull(path)
            // runCatching catches any failure here, such as a missing class, no usable no-arg
            // constructor or a failed cast.
            Class.forName(path).newInstance() as BasicILiveRouterEffectContract
        }.getOrElse {
            // Fallback when the implementation class cannot be loaded
            Proxy.newProxyInstance(BasicILiveRouterEffectContract::class.java.classLoader, arrayOf(BasicILiveRouterEffectContract::class.java)) { _, _, _ -> null } as BasicILiveRouterEffectContract
        }

    }

    val effect get() = effectLazy.value

}
