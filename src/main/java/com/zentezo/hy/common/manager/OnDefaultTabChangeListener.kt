/*
 * Single no-argument callback for reacting to a default tab change.
 */
package com.zentezo.hy.common.manager

interface OnDefaultTabChangeListener {
    fun defaultTabChanged()
}
