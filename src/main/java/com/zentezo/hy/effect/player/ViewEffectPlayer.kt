/*
 * Keeps all of the inherited player behaviour but takes its snapshot from animWrapper, returning
 * null if drawing fails.
 */
package com.zentezo.hy.effect.player

import android.content.Context
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap

class ViewEffectPlayer(
    context: Context
) : WalrusEffectPlayer(context) {

    override fun currentBitmap(): Bitmap? {
        return kotlin.runCatching { animWrapper.drawToBitmap() }.getOrNull()
    }
}
