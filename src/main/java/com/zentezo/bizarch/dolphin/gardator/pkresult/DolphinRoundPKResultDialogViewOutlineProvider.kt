package com.zentezo.bizarch.dolphin.gardator.pkresult

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the PK result dialog's round close button to the circle its background draws.
 */
class DolphinRoundPKResultDialogViewOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setOval(0, 0, view.width, view.height)
    }
}
