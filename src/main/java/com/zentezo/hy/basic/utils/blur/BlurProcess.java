/*
 * Contract for producing a blurred bitmap from a source bitmap and a radius.
 */
package com.zentezo.hy.basic.utils.blur;

import android.graphics.Bitmap;

/**
 * 过程
 */
interface BlurProcess {

    Bitmap blur(Bitmap bitmap, float radius);
}
