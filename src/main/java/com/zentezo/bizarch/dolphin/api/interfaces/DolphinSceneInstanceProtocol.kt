package com.zentezo.bizarch.dolphin.api.interfaces

import com.zentezo.bizarch.dolphin.api.net.DolphinHeaderProvider

/**
 * A scene instance the SDK creates for a business ID: it is loaded after registration, gets the
 * host's header provider, and is destroyed on unregister.
 */
interface DolphinSceneInstanceProtocol {

    fun configure(headerProvider: DolphinHeaderProvider)

    fun didLoad(bizID: String)

    fun didDestroy()

    fun getDelegate(): DolphinSceneInstanceDelegate?

    /** Set by the SDK when it creates the instance, so the instance can ask whether its business is active and RTC usable. */
    fun setDelegate(delegate: DolphinSceneInstanceDelegate?)
}
