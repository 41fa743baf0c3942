/*
 * Chooses the downsampling factor for decoding a source image toward a target size, according to
 * the view's scale type.
 */
package image.loader;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.view.BasicViewScaleType;

import app.size.ImageSize;

public abstract class SampleSizeCalculator {
    public SampleSizeCalculator() {
    }

    /**
     * Both target dimensions must be nonzero, because the whole-number ratios are computed first.
     * Results below 1 become 1, and other scale types give 1.
     */
    public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, BasicViewScaleType viewScaleType, boolean powerOf2Scale) {
        MethodTracer.i(51267);
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();
        int widthScale = srcWidth / targetWidth;
        int heightScale = srcHeight / targetHeight;
        int scale = 1;
        switch (viewScaleType) {
            case FIT_INSIDE:
                // For 1000x800 into 300x300, halving once gives 500x400, and the next halving
                // gives 250x200 with both sides below target, so the result is 2. Without powers
                // of two, max(3, 2) gives 3.
                if (powerOf2Scale) {
                    while (true) {
                        if (srcWidth / 2 < targetWidth && srcHeight / 2 < targetHeight) {
                            break;
                        }

                        srcWidth /= 2;
                        srcHeight /= 2;
                        scale *= 2;
                    }
                } else {
                    scale = Math.max(widthScale, heightScale);
                }
                break;
            case CROP:
                // Stops as soon as either halved side drops below target. For 1000x800 into
                // 300x300 this gives 2, and min(3, 2) also gives 2.
                if (powerOf2Scale) {
                    while (true) {
                        srcWidth /= 2;
                        if (srcWidth < targetWidth) {
                            break;
                        }

                        srcHeight /= 2;
                        if (srcHeight < targetHeight) {
                            break;
                        }

                        scale *= 2;
                    }
                } else {
                    scale = Math.min(widthScale, heightScale);
                }
                break;
            default:
                scale = 1;
                break;
        }

        if (scale < 1) {
            scale = 1;
        }

        MethodTracer.o(51267);
        return scale;
    }
}
