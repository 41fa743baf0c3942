/*
 * Fluent image-load request in which load, placeholder and the shape or crop options each return
 * the builder for chaining, and into ends the chain with an ImageView target.
 */
package com.zentezo.hy.basic.router.provider.host;

import android.widget.ImageView;

/**
 * 自定义辅助类方法，新增逻辑请在扩展此接口
 */
public interface ILiveImageLoaderBuilderService {


    ILiveImageLoaderBuilderService load(String url);

    ILiveImageLoaderBuilderService placeholder(int resid);

    void into(ImageView imageView);

    ILiveImageLoaderBuilderService roundCorner(int corner);

    /**
     * 圆形绘制
     */
    ILiveImageLoaderBuilderService circle();

    ILiveImageLoaderBuilderService centerCrop();
}
