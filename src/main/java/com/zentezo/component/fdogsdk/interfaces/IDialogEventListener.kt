package com.zentezo.component.fdogsdk.interfaces

/**
 * Events of the FDog update dialog.
 */
interface IDialogEventListener {

    fun onShow()

    fun onDismiss()

    fun onUpdate()

    fun onCancel()
}
