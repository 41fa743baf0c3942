/*
 * Computes the size at which an image is loaded for cropping so that its shorter side does not
 * exceed a configured limit. It keeps the aspect ratio and returns the original size when the
 * image is already small enough. It returns null when there is no positive limit or the image
 * dimensions cannot be read or are not positive.
 */
package com.dorvinia.cylavik.plugin.imagepicker.helper;

import android.util.Pair;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.middleware.imagepicker.model.CropImageSizeStrategy;
import com.zxy.tiny.core.b_2;

import app.size.ImageSize;

public class LimitCropImageSizeStrategy implements CropImageSizeStrategy {
    private static final String TAG = "LimitCropImageSizeStrategy";

    private int shortSideMaxSize;

    public LimitCropImageSizeStrategy(int shortSideMaxSize) {
        this.shortSideMaxSize = shortSideMaxSize;
    }

    @Override
    public ImageSize calculateLoadSize(String imagePath) {

        MethodTracer.i(95438);
        Logz.tag(TAG).i("calculateLoadSize shortSideMaxSize=" + shortSideMaxSize);
        // A zero or negative limit means no size is imposed, and null is returned.
        if (shortSideMaxSize <= 0) {
            MethodTracer.o(95438);
            return null;
        }

        // The pair is read as width first, then height. A null pair ends the calculation with
        // null.
        Pair<Integer, Integer> size = b_2.b(imagePath);
        if (size == null) {
            Logz.tag(TAG).e("calculateLoadSize size == null");
            MethodTracer.o(95438);
            return null;
        }

        int originWidth = size.first;
        int originHeight = size.second;
        if (originWidth > 0 && originHeight > 0) {

            // With a limit of 1080, a 800x1200 image has a short side of 800, so it is returned
            // unchanged as 800x1200.
            if (Math.min(originWidth, originHeight) <= shortSideMaxSize) {
                // 原图短边小于限制值, 无需缩放
                Logz.tag(TAG).i("calculateLoadSize Math.min(originWidth, originHeight) <= shortSideMaxSize, size=" +  Math.min(originWidth, originHeight));
                ImageSize imageSize = new ImageSize(size.first, size.second);
                MethodTracer.o(95438);
                return imageSize;
            } else {

                // A square image takes the else branch, where height is the short side. For
                // example, 2000x2000 with a limit of 1080 gives 1080x1080.
                if (originWidth < originHeight) {
                    // Portrait example with a limit of 1080: a 3000x4000 image gives factor 0.36
                    // and 1080x1440. The long side is truncated by the int cast.
                    float factor = (float)shortSideMaxSize / originWidth;
                    Logz.tag(TAG).e("calculateLoadSize originWidth < originHeight factor = " + factor);
                    ImageSize imageSize = new ImageSize(shortSideMaxSize, (int)(originHeight * factor));
                    MethodTracer.o(95438);
                    return imageSize;
                } else {
                    // Landscape example with a limit of 1080: a 4000x3000 image gives factor 0.36
                    // and 1440x1080.
                    float factor = (float)shortSideMaxSize / originHeight;
                    Logz.tag(TAG).e("calculateLoadSize originWidth > originHeight factor = " + factor);
                    ImageSize imageSize = new ImageSize((int)(originWidth * factor), shortSideMaxSize);
                    MethodTracer.o(95438);
                    return imageSize;
                }
            }

        } else {
            Logz.tag(TAG).e("calculateLoadSize size <= 0");
            MethodTracer.o(95438);
            return null;
        }
    }
}
