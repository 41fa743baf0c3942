package com.dorvinia.cylavik.common.base.utils;

import com.zentezo.hy.basic.utils.image.BasicImageUtils;

import app.download.MediaUtils;

/**
 * Image helpers under their common name: the work is done by BasicImageUtils and MediaUtils.
 */
public class ImageUtils {

    /** The Base64 image decoded and, when larger than sizeLimit, re-encoded to fit it. */
    public static byte[] compressToBytes(String base64Image, int sizeLimit) {
        return BasicImageUtils.compressBase64Image(base64Image, sizeLimit);
    }

    /** The image bytes compressed over threshold, as Base64. */
    public static String saveImage(String base64Image, byte[] bytes, int threshold) {
        return BasicImageUtils.compressToBase64(base64Image, bytes, threshold);
    }

    public static byte[] readBytes(String path) {
        return MediaUtils.readFileBytes(path);
    }
}
