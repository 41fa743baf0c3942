/*
 * A vertical, horizontally centred placeholder for empty data that inflates its child views
 * straight into itself. At construction it reads the content text, button visibility and button
 * text from XML attributes. Callers then change the text, the button's icon and colour and its
 * click action through setters. loadImage shows a remote image at a fixed width, with the height
 * scaled to keep the source's aspect ratio.
 */
package com.zentezo.hy.common.placeholder.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.withStyledAttributes
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.spider.view.core.ext.dp
import com.zentezo.spider.view.core.ext.quickVisible
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonPlaceholderViewEmptyDataBinding

/**
 * 异常占位 空数据
 */
class CommonPlaceholderEmptyDataView constructor(
    context: Context,
    attrs: AttributeSet,
) : LinearLayoutCompat(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated children directly to this layout.
     */
    private val binding = CommonPlaceholderViewEmptyDataBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Fixed display width for the loaded image; loadImage derives the height from it.
     */
    private var imageWidth = 105.dp

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL

        context.withStyledAttributes(
            attrs, R.styleable.CommonPlaceholderEmptyDataView,
        ) {
            setContent(getString(R.styleable.CommonPlaceholderEmptyDataView_common_placeholder_content))
            // With the attribute absent the button defaults to visible.
            setButtonVisible(getBoolean(R.styleable.CommonPlaceholderEmptyDataView_common_placeholder_button_visible, true))
            setButtonText(getString(R.styleable.CommonPlaceholderEmptyDataView_common_placeholder_button_text))
        }
    }

    /**
     * 加载图片
     */
    fun loadImage(url: String) {

        binding.ivPlaceHolderIcon.let { imageView ->
            CommSvgaResEasyUtil.loadImage(
                context, imageView, url, object : CommSvgaResEasyUtil.ILoadCallback {
                    override fun onResult(success: Boolean, originWidth: Int, originHeight: Int) {
                        // The zero checks guard the division below; on failure or a zero size the
                        // layout params stay unchanged.
                        if (success && originWidth != 0 && originHeight != 0) {
                            val layoutParams = imageView.layoutParams
                            layoutParams.width = imageWidth
                            // Example: for a 200×100 source the height is 105dp × 100 / 200, about
                            // 52dp, with integer division truncating.
                            layoutParams.height = imageWidth * originHeight / originWidth
                            imageView.layoutParams = layoutParams
                        }
                    }
                })
        }
    }

    fun setIconVisible(show: Boolean) {
        // This toggles the same view that setButtonIcon and setButtonIconColor change, not the
        // image loaded by loadImage.
        binding.iconPlaceHolder.quickVisible(show)
    }

    fun setButtonClickListener(block: () -> Unit) {
        binding.llPlaceHolderButton.click {
            block()
        }
    }

    /**
     * 设置按钮上的图标
     */
    fun setButtonIcon(icon: String?) {
        // The icon is shown as the view's text, so setButtonIconColor colours it through the text
        // colour.
        binding.iconPlaceHolder.text = icon
    }

    fun setButtonIconColor(@ColorInt color: Int) {
        binding.iconPlaceHolder.setTextColor(color)
    }

    fun setButtonText(buttonText: String?) {
        binding.tvPlaceHolderButton.text = buttonText
    }

    /**
     * 设置按钮是否可见
     */
    fun setButtonVisible(visible: Boolean) {
        binding.llPlaceHolderButton.quickVisible(visible)
    }

    /**
     * 设置提示文案
     */
    fun setContent(content: String?) {
        binding.tvPlaceHolderContent.text = content
    }

    companion object
}
