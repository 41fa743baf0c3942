package com.dorvinia.lizhi.miletro.views.listener

/**
 * Hears that the signing pages were closed.
 */
interface OnLZSCloseListener {
    fun onLZSClose()
}
