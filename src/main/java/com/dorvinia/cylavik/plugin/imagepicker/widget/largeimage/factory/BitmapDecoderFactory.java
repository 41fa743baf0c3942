package com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

/**
 * Supplies a BitmapRegionDecoder for block loading and the image size; made() may throw
 * IOException.
 */
public interface BitmapDecoderFactory {

    /**
     * 加载图片
     *
     * @return BitmapRegionDecoder
     * @throws IOException IOException
     */
    BitmapRegionDecoder made() throws IOException;

    /**
     * 获取图像信息
     *
     * @return 图像的size
     */
    int[] getImageInfo();
}
