/*
 * Singleton function object; each invoke call builds and returns a fresh NativeLoadService, typed
 * as Any.
 */
package com.zentezo.dorvinia.svga

import com.zentezo.dorvinia.svga.serviceimpl.NativeLoadService

private object SVGALoadServiceFactory : Function0<Any> {

    private fun createService(): NativeLoadService {
        return NativeLoadService()
    }

    override fun invoke(): Any {
        return createService()
    }


}
