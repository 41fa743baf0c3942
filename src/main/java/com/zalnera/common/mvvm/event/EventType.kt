package com.zalnera.common.mvvm.event

/**
 * Kinds of ModelMessageEvent.
 */
object EventType {
    // The codes are not given in the tree: they are numbered in the order BaseViewModel gives them.
    val showLoading = 0
    val showToast = 1
    val hideLoading = 2
}
