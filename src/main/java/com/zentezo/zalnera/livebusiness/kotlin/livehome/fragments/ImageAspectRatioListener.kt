package com.zentezo.zalnera.livebusiness.kotlin.livehome.fragments

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener

/**
 * # 图片宽高比适配监听器
 *
 * ## 功能说明
 * 根据加载完成的 Bitmap 宽高比，动态调整 ImageView 的宽度以保持图片原始宽高比。
 * 在图片加载完成后，根据图片的宽高比计算 ImageView 的宽度，避免图片变形。
 *
 * ## 工作流程
 * 1. 图片加载完成
 * 2. 获取 Bitmap 宽高
 * 3. 计算宽高比
 * 4. 根据宽高比和 ImageView 高度计算新宽度
 * 5. 更新 ImageView 的 LayoutParams
 * 6. 请求重新布局
 *
 * @param imageView 需要调整宽高比的 ImageView
 *
 * @see ImageLoadingListener 图片加载监听接口
 */
class ImageAspectRatioListener(
    private val imageView: ImageView
) : ImageLoadingListener {

    /**
     * **资源加载完成回调**
     *
     * ## 功能说明
     * 在图片加载完成后，计算并设置新的ImageView宽度。
     *
     * ## 宽度计算公式
     * - 图片宽高比 = 图片宽度 / 图片高度
     * - ImageView新宽度 = ImageView高度 * 图片宽高比
     *
     * @param imageUrl 图片加载 URL（未使用）
     * @param view View 对象（未使用）
     * @param bitmap 加载完成的 Bitmap
     */
    override fun onResourceReady(imageUrl: String?, view: View?, bitmap: Bitmap?) {
        // The new width depends on the view's current height, so the view must already be laid
        // out. For example, a 300x150 bitmap (ratio 2.0) in a view 120 px high gives width 240.
        // The result is truncated, not rounded. A null bitmap leaves the layout unchanged.
        bitmap?.let {
            // 计算图片宽高比
            val imageRatio = it.width.toFloat() / it.height
            // 根据 ImageView 高度和图片宽高比计算新宽度
            val imageWidth = imageView.height * imageRatio
            // 更新 ImageView 的宽度
            imageView.layoutParams.width = imageWidth.toInt()
            // 请求重新布局
            imageView.requestLayout()
        }
    }

    /**
     * **异常处理回调**
     *
     * ## 功能说明
     * 图片加载失败时执行的回调方法。当前实现为空，无特殊处理逻辑。
     *
     * @param imageUrl 图片加载 URL
     * @param view View 对象
     * @param exception 异常信息
     *
     * @see ImageLoadingListener.onException 异常处理回调
     */
    override fun onException(imageUrl: String?, view: View?, exception: Exception?) = Unit
}
