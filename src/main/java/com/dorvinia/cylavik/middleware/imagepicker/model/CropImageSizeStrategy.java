/*
 * Serializable strategy that maps a string argument to an ImageSize.
 */
package com.dorvinia.cylavik.middleware.imagepicker.model;

import java.io.Serializable;

import app.size.ImageSize;

/**
 * 裁剪图片的时候，计算图片大小的类
 */
public interface CropImageSizeStrategy extends Serializable {

    ImageSize calculateLoadSize(String mContext);
}
