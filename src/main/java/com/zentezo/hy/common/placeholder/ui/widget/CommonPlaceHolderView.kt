/*
 * Full-screen empty-state view that stacks an image, a content text and an optional button (icon
 * plus text) vertically, centred horizontally. The constructor inflates the layout, then reads the
 * XML attributes to set the initial content, button visibility and button text. After that,
 * callers change these parts through the setters. The image is loaded from a URL, and once its
 * real size is known it is resized to a fixed width while keeping its aspect ratio.
 */
package com.zentezo.hy.common.placeholder.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.annotation.ColorInt
import androidx.appcompat.widget.LinearLayoutCompat

import com.zentezo.hy.basic.ext.onClick
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewPlaceHolderBinding

import com.zentezo.hy.basic.ext.dpToPxInt
import com.zentezo.hy.basic.ext.visibleOrGone

/**
 * 名称：通用全屏缺省态占位视图
 */
class CommonPlaceHolderView : LinearLayoutCompat {

    companion object {}

    private val binding: CommonViewPlaceHolderBinding

    /**
     * Fixed display width for the loaded image: 105 dp, converted to pixels when the view is
     * constructed.
     */
    private var imageWidth = dpToPxInt(105)

    /**
     * Only the XML constructor is defined, so creating this view needs an AttributeSet.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // binding must be assigned before the setter calls below, because each of them goes
        // through it.
        binding = CommonViewPlaceHolderBinding.inflate(LayoutInflater.from(context), this)
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.CommonPlaceHolderView, 0, 0).apply {
            setContent(getString(R.styleable.CommonPlaceHolderView_common_place_holder_content))
            // The button shows by default when the attribute is absent; a missing string attribute
            // passes null, which leaves that text empty.
            setButtonVisible(getBoolean(R.styleable.CommonPlaceHolderView_common_place_holder_button_visible, true))
            setButtonText(getString(R.styleable.CommonPlaceHolderView_common_place_holder_button_text))
            // Returns the TypedArray after every attribute has been read; no reads may follow this
            // call.
            recycle()
        }
    }

    fun loadImage(url: String?) {
        val imageView = binding.placeHolderImage
        CommSvgaResEasyUtil.loadImage(context, imageView, url, object : CommSvgaResEasyUtil.ILoadCallback {
            override fun onResult(isSuccess: Boolean, width: Int, height: Int) {
                // On failure or a zero-size result, the image keeps its current layout params; the
                // zero checks also prevent division by zero.
                if (isSuccess && width != 0 && height != 0) {
                    // 按固定宽度等比缩放图片高度
                    val layoutParams = imageView.layoutParams
                    layoutParams.width = imageWidth
                    // With imageWidth 315 px and a 400x300 image, the height is 315*300/400 = 236
                    // px, because integer division truncates.
                    layoutParams.height = imageWidth * height / width
                    imageView.layoutParams = layoutParams
                }
            }
        })
    }

    fun setButtonIconVisible(isVisible: Boolean) {
        binding.placeHolderIcon.visibleOrGone(isVisible)
    }

    fun setButtonClickListener(block: () -> Unit) {
        // The listener sits on the layout that holds both the icon and the text.
        binding.buttonLayout.onClick {
            block.invoke()
        }
    }

    fun setButtonIcon(iconCode: String?) {
        // The icon is a text view, so the icon is set as a code string and tinted with
        // setButtonIconColor.
        binding.placeHolderIcon.text = iconCode
    }

    fun setButtonIconColor(@ColorInt color: Int) {
        binding.placeHolderIcon.setTextColor(color)
    }

    fun setButtonText(buttonText: String?) {
        binding.buttonText.text = buttonText
    }

    fun setButtonVisible(isVisible: Boolean) {
        binding.buttonLayout.visibleOrGone(isVisible)
    }

    fun setContent(content: String?) {
        binding.contentText.text = content
    }
}
