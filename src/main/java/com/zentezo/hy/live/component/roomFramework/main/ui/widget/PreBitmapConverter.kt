package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.graphics.Bitmap
import com.zentezo.hy.basic.common.util.BasicBitmapUtil

internal object PreBitmapConverter : (Bitmap) -> Bitmap {
  override fun invoke(preBitmap: Bitmap): Bitmap {

    // Passes 2 and ARGB_8888 to resampleBitmap to get a smaller bitmap.
    return BasicBitmapUtil.resampleBitmap(preBitmap, 2, Bitmap.Config.ARGB_8888)
  }
}
