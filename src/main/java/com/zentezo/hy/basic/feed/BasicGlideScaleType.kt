/*
 * Maps an ImageView scale type onto Glide's optional transformations for request options,
 * returning the same options object. The ImageView overload reads the view's scaleType and
 * delegates.
 */
package com.zentezo.hy.basic.feed

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.request.BaseRequestOptions
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

fun <T : BaseRequestOptions<T>> T.applyTransform(imageView: ImageView): T {
    MethodTracer.i(46729)
    val temp = applyTransform(imageView.scaleType)
    MethodTracer.o(46729)
    return temp
}
/**
 * The lint check is suppressed because the results of the transform calls are ignored and only
 * this is returned.
 */
@SuppressLint("CheckResult")
fun <T : BaseRequestOptions<T>> T.applyTransform(scaleType: ImageView.ScaleType?):T {
    MethodTracer.i(46730)
    // Options come back unchanged when scaleType is null, a transformation is already set or
    // transformations are not allowed.
    if (scaleType == null || this.isTransformationSet() || !this.isTransformationAllowed())
    {
        MethodTracer.o(46730)
        return this
    }

    // 按 ImageView 的 scaleType 选择对应的变换，始终返回当前对象
    when(scaleType) {
        ImageView.ScaleType.CENTER_CROP -> this.optionalCenterCrop()
        ImageView.ScaleType.CENTER_INSIDE -> this.optionalCenterInside()
        ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END -> this.optionalFitCenter()
        ImageView.ScaleType.FIT_XY -> this.optionalCenterInside()
        // CENTER and MATRIX mark the options as untransformed; any other scale type leaves them as
        // they were.
        ImageView.ScaleType.CENTER, ImageView.ScaleType.MATRIX -> this.dontTransform()
        else -> {}
    }
    MethodTracer.o(46730)
    return this
}
