package com.zentezo.spider.ui.previewImage.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 单个预览图片的 view：预览页每一页的根 view，图片由 SpiderPreviewImageItemProvider 加载进来
 */
public class SpiderPreviewImagePhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
