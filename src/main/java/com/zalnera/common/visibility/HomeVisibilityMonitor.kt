package com.zalnera.common.visibility

/**
 * Whether the home page is on screen: resumed and shown to the user.
 */
object HomeVisibilityMonitor {

    private var resumed = false
    private var visibleToUser = false

    fun onResume() {
        resumed = true
    }

    fun onPause() {
        resumed = false
    }

    fun onVisibleToUser(isVisible: Boolean) {
        visibleToUser = isVisible
    }
}
