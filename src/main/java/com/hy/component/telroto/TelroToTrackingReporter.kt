package com.hy.component.telroto

/**
 * Holds the listener the controller's tracking reports go to.
 */
internal class TelroToTrackingReporter(
    val listener: HYTelroToTrackingListener
)
