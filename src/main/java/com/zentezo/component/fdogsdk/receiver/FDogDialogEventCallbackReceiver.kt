/*
 * Fans out the update dialog's show, dismiss, update and cancel events to each added listener; the
 * copy-on-write set lets listeners be added while an event is being delivered, and adding the same
 * listener twice keeps one entry.
 */
package com.zentezo.component.fdogsdk.receiver

import com.zentezo.component.fdogsdk.interfaces.IDialogEventListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes the update dialog's events on to every listener added.
 */
object FDogDialogEventCallbackReceiver {
    private val listeners: MutableSet<IDialogEventListener> = CopyOnWriteArraySet()

    fun addDialogEventListener(listener: IDialogEventListener) {
        listeners.add(listener)
    }

    fun onShow() = listeners.forEach { it.onShow() }

    fun onDismiss() = listeners.forEach { it.onDismiss() }

    fun onUpdate() = listeners.forEach { it.onUpdate() }

    fun onCancel() = listeners.forEach { it.onCancel() }
}
