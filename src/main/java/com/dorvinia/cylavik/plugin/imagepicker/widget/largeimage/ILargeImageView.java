package com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.dorvinia.cylavik.plugin.imagepicker.widget.largeimage.factory.BitmapDecoderFactory;

/**
 * 大图显示接口
 */

public interface ILargeImageView {

    /**
     * 加载图片
     *
     * @param resID id
     */
    void setImage(@DrawableRes int resID);

    /**
     * 加载图片
     *
     * @param bitmap 位图
     */
    void setImage(Bitmap bitmap);

    /**
     * 加载图片参数修改
     *
     * @param bitmapDecoderFactory bitmap工厂
     */
    void setImage(BitmapDecoderFactory bitmapDecoderFactory);

    /**
     * 加载图片参数修改
     *
     * @param bitmapDecoderFactory bitmap工厂
     * @param previewDrawable      预览
     */
    void setImage(BitmapDecoderFactory bitmapDecoderFactory, Drawable previewDrawable);

    /**
     * 加载图片参数修改
     *
     * @param previewDrawable Drawable
     */
    void setImage(Drawable previewDrawable);

    /**
     * 加载图片参数修改
     *
     * @param drawable 可以显示的Drawabl（图片）
     */
    void setImageDrawable(Drawable drawable);

    /**
     * 加载是否成功
     *
     * @return boolean, true为加载成功
     */
    boolean hasLoad();

    /**
     * 获取图片宽
     *
     * @return int 宽
     */
    int getImageWidth();

    /**
     * 获取图片高
     *
     * @return int 高
     */
    int getImageHeight();

    /**
     * 获取图片缩放比例
     *
     * @return float 缩放比例
     */
    float getScale();

    /**
     * 设置图片缩放比例
     *
     * @param scale 缩放比例
     */
    void setScale(float scale);

    /**
     * 图片加载监听
     *
     * @param l 监听
     */
    void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener l);

    /**
     * 获取图片显示监听
     *
     * @return OnImageLoadListener 监听
     */
    BlockImageLoader.OnImageLoadListener getOnImageLoadListener();
}
