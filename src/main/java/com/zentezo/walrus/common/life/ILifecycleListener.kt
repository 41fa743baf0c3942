package com.zentezo.walrus.common.life

/**
 * Lifecycle events of the host page, forwarded by the lifecycle fragment to each registered
 * listener.
 */
interface ILifecycleListener {
    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onDetach()
}
