package com.zentezo.zalnera.livebusiness.kotlin.livehome.fragments

import android.graphics.Bitmap
import android.view.View
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.math.roundToInt

/**
 * # 圆形头像加载监听器
 *
 * ## 功能说明
 * 在图片加载完成后为 CircleImageView 设置圆形边框。
 *
 * ## 监听回调
 * - onResourceReady(): 资源加载完成，设置圆形边框
 * - onException(): 加载异常，无操作
 *
 * ## 边框计算
 * - 基于设备密度计算边框宽度
 * - 边框宽度 = 4dp，转换为像素值
 *
 * @param circleImageView 要设置边框的圆形图片 View
 *
 * @see ImageLoadingListener 图片加载监听接口
 * @see CircleImageView 圆形图片视图
 */
class CircleBorderListener(
    private val circleImageView: CircleImageView
) : ImageLoadingListener {

    /**
     * **资源加载完成回调**
     *
     * ## 功能说明
     * 在图片加载完成后，根据设备像素密度设置圆形边框宽度。
     *
     * ## 边框计算
     * - 基于设备 density 计算边框宽度
     * - 边框宽度 = 4dp，转换为像素值
     * - 使用 roundToInt() 四舍五入取整
     *
     * @param imageUrl 图片加载 URL（未使用）
     * @param view View 对象（未使用）
     * @param bitmap 加载完成的 Bitmap（未使用）
     */
    override fun onResourceReady(imageUrl: String?, view: View?, bitmap: Bitmap?) {
        val resources = circleImageView.resources
        // Border width is 4dp converted to pixels and rounded to the nearest pixel, e.g. density
        // 2.75 gives 11.0, so 11 px, and density 1.5 gives 6 px. The loaded bitmap is not read, so
        // every successful load sets the same border.
        circleImageView.borderWidth = (4 * resources.displayMetrics.density).roundToInt()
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
