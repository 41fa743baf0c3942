/*
 * Acts as a reusable Bitmap-to-Bitmap function that passes each bitmap to BitmapScaler.scaleBitmap
 * with half its width.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.graphics.Bitmap
import image.loader.BitmapScaler

internal object PreBitmapRounder : (Bitmap) -> Bitmap {
    override fun invoke(preBitmap: Bitmap): Bitmap {
        // Float division keeps odd widths exact: a 101-pixel-wide bitmap passes 50.5F, not 50F.
        return BitmapScaler.scaleBitmap(preBitmap, preBitmap.width / 2F)
    }
}
