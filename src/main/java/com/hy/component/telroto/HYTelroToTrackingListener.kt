package com.hy.component.telroto

/**
 * Receives the controller's tracking reports; NO_OP ignores them.
 */
interface HYTelroToTrackingListener {

    companion object {
        val NO_OP: HYTelroToTrackingListener = object : HYTelroToTrackingListener {}
    }
}
