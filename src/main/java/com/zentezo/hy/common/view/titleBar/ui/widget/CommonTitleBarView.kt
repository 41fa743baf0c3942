/*
 * Builds a title bar by inflating the header layout into this ConstraintLayout and reading its
 * first title, back icon, right button and right icon-font settings from XML attributes. Each
 * setter returns the view itself through apply, so calls can be chained after construction to
 * override what the XML set. The back icon gets a default handler that calls onBackPressed on the
 * hosting Activity when the context is one and passes its isNext check. Back clicks run through
 * clickWithTrace, while the right button and icon-font use the click extension.
 */
package com.zentezo.hy.common.view.titleBar.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.click
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.view.core.ext.quickVisible
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewHeaderBinding

class CommonTitleBarView constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated in the field initializer with this view as parent, so the child views exist before
     * init reads the attributes and calls the setters on them.
     */
    private val binding = CommonViewHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Defaults when an attribute is absent: back icon visible, right button disabled, right
        // icon-font hidden, right button background transparent; a missing title or button text
        // comes back null and clears the text. The typed array is recycled right after these
        // setters run.
        context.obtainStyledAttributes(
            attrs, R.styleable.CommonTitleBarView, 0, 0
        ).apply {
            setTitle(getString(R.styleable.CommonTitleBarView_common_title_bar_title))

            setBackIconVisible(getBoolean(R.styleable.CommonTitleBarView_common_title_bar_back_icon_visible, true))
            setRightButtonEnabled(getBoolean(R.styleable.CommonTitleBarView_common_title_bar_right_button_visible, false))
            setRightButtonText(getString(R.styleable.CommonTitleBarView_common_title_bar_right_button_text))
            setRightButtonBackground(getResourceId(R.styleable.CommonTitleBarView_common_title_bar_right_button_background, R.color.transparent))
            setRightIconFontVisible(getBoolean(R.styleable.CommonTitleBarView_common_title_bar_right_icon_font_visible, false))
        }.recycle()

        // Set after the attributes are applied; a later setBackClickListener call replaces this
        // handler, since setOnClickListener keeps only one listener.
        setBackClickListener {
            // A context that is not an Activity makes the cast give null, so the default back
            // click then does nothing.
            val activity = context as? Activity
            if (activity != null && activity.isNext()) {
                activity.onBackPressed()
            }
        }
    }

    fun setTitle(content: String?) = apply {
        binding.tvTitle.text = content
    }

    fun setBackIconVisible(visible: Boolean) = apply {
        binding.iftvBack.quickVisible(visible)
    }

    fun setRightButtonEnabled(enabled: Boolean) = apply {
        binding.tvRightButton.isEnabled = enabled
    }

    fun setRightButtonText(content: String?) = apply {
        binding.tvRightButton.text = content
    }

    fun setRightButtonBackground(@DrawableRes resId: Int) = apply {
        binding.tvRightButton.setBackgroundResource(resId)
    }

    fun setRightIconFontVisible(visible: Boolean) = apply {
        binding.iftvRightMore.quickVisible(visible)
    }

    /**
     * Each call replaces the previous back handler and routes the click through clickWithTrace, so
     * trace reporting brackets the block.
     */
    fun setBackClickListener(block: () -> Unit) = apply {
        binding.iftvBack.setOnClickListener {
            clickWithTrace(block, it)
        }
    }

    /**
     * Unlike the back handler, this one and the icon-font handler go through the click extension,
     * not clickWithTrace.
     */
    fun setRightButtonClickListener(block: () -> Unit) = apply {
        binding.tvRightButton.click {
            block.invoke()
        }
    }

    fun setRightIconFontClickListener(block: () -> Unit) = apply {
        binding.iftvRightMore.click {
            block.invoke()
        }
    }

    /**
     * 点击事件监听拦截 做上报处理
     */
    private fun clickWithTrace(block: (() -> Unit) , view: View) {
        // Order matters: the trace starts on the clicked view before the block runs, and the
        // report is sent after the block returns; if the block throws, neither reportSafely nor
        // MethodTracer.o runs.
        MethodTracer.i(44317)
        CobraClickReport.startTrace(view)
        block.invoke()
        CobraClickReport.reportSafely(0)
        MethodTracer.o(44317)
    }
}
