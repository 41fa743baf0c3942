/*
 * Builds the body of an alert dialog from an optional image card, a text block and an optional
 * input field. The builder writes straight into one instance, and getView reads those fields once
 * when it inflates the view. getView keeps the inflated root so getExtData can later read back the
 * typed text. It also registers a one-shot layout listener that, once sizes are known, scales the
 * image to its aspect ratio and picks the text gravity.
 */
package com.zentezo.spider.dialog.alertDialog.provider

import android.content.Context
import android.graphics.BitmapFactory
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.spider.dialog.R
import com.zentezo.spider.dialog.common.base.SpiderDialogInputFilter
import com.zentezo.spider.dialog.common.bean.SpiderDialogExtData
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.ui.widget.SpiderDialogContentEditText
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.common.util.setTextStyle

/**
 * Only the nested builder can create an instance, through the private constructor.
 */
internal class SpiderDialogAlertContent private constructor() : SpiderDialogIContent {
    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        super.getDialogTitle(title)
    }

    override fun getDialogFooter(footer: SpiderDialogIFooter?) {
        super.getDialogFooter(footer)
    }

    override fun getExtData(): SpiderDialogExtData {
        // rootView is null until getView has run, so a call before that returns null content while
        // showInputEt still carries the configured flag.
        val et = rootView?.findViewById<SpiderDialogContentEditText>(R.id.etContentEditText)

        return SpiderDialogExtData().apply {
            content = et?.getContent()
            showInputEt = showInput
        }
    }

    private var rootView: View? = null
    private var contentText: CharSequence? = null
    /**
     * Lets the text block be hidden even when contentText is set.
     */
    private var contentVisible: Boolean = true
    private var contentStyle = SpiderDialogTextStyleBeanBuilder().apply {
        withColor(SpiderDialogUtil.getColor(R.color.standard_black_60))
        withSize(14f)
        withGravity(Gravity.CENTER)
    }.build()
    /**
     * Zero means no image: the card stays hidden and applyImageSize returns early.
     */
    private var imageResId: Int = 0
    private var editContent: CharSequence? = null
    private var maxLength: Int = 0
    private var inputFilter: SpiderDialogInputFilter? = null
    private var showInput: Boolean = false
    /**
     * Applied to the text block's height only when greater than zero; otherwise the layout's own
     * height stands.
     */
    private var groupHeight: Int = 0
    /**
     * Zero means unset, leaving adjustTextGravity to choose CENTER or START after layout.
     */
    private var textGravity: Int = 0
    /**
     * 120 dp in pixels, used when the image's own bounds cannot be read.
     */
    private val defaultImageHeight = SpiderDialogUtil.intDpToPx(120)

    override fun getView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.spider_dialog_alert_dialog_content,
            parent,
            false
        )
        rootView = view
        val iv = view.findViewById<ImageView>(R.id.ivImage)
        val cardView = view.findViewById<View>(R.id.cardView)
        val tv = view.findViewById<TextView>(R.id.tvContent)
        val group = view.findViewById<ViewGroup>(R.id.contentViewRoot)
        val et = view.findViewById<SpiderDialogContentEditText>(R.id.etContentEditText)
        et.visibility = if (showInput) View.VISIBLE else View.GONE
        // Needs both non-empty text and contentVisible, so text set together with
        // setContentVisible(false) still hides the block.
        group.visibility = if (!contentText.isNullOrEmpty() && contentVisible) View.VISIBLE else View.GONE
        cardView.visibility = if (imageResId != 0) View.VISIBLE else View.GONE
        group.adjustGroupHeight()
        tv.text = contentText
        tv.setTextStyle(contentStyle)
        // Lets clickable spans inside contentText react to taps.
        tv.movementMethod = LinkMovementMethod.getInstance()
        if (!editContent.isNullOrEmpty()) {
            et.setContent(editContent)
        }
        // An explicit gravity is applied now, and adjustTextGravity then returns early, so it is
        // not overridden after layout.
        if (textGravity != 0) {
            tv.gravity = textGravity
        }
        // With the text block gone, the input field's top margin is cleared so no empty space sits
        // above it.
        if (group.visibility == View.GONE) {
            (et.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                topMargin = 0
            }
        }

        // Passes maxLength (0 unless set) and inputFilter (null unless set) on to the edit text.
        et.applyWordLimit(maxLength, inputFilter)

        // Image height and line count depend on measured sizes, which exist only after a layout
        // pass, so this work is deferred to the listener.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            SpiderDialogAlertContentLayoutListener(
                view,
                iv,
                tv,
                this
            )
        )
        return view
    }

    private fun ViewGroup.adjustGroupHeight() {
        if (groupHeight > 0) {
            val tvLayoutParams = layoutParams
            tvLayoutParams.height = groupHeight
            layoutParams = tvLayoutParams
        }
    }

    private class SpiderDialogAlertContentLayoutListener(
        private val view: View,
        private val imageView: ImageView,
        private val textView: TextView,
        private val content: SpiderDialogAlertContent
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so the work runs once; otherwise later layouts, including the one
            // caused by changing the image height, would fire it again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            content.applyImageSize(imageView)
            content.adjustTextGravity(textView)
        }

    }

    /**
     * 未指定对齐方式时：单行文字居中，多行文字靠起始边对齐
     */
    private fun adjustTextGravity(textView: TextView) {
        if (textGravity != 0) {
            return
        }
        // lineCount is only meaningful after layout, which is why this runs from the listener.
        if (textView.lineCount > 1) {
            textView.gravity = Gravity.START
        } else {
            textView.gravity = Gravity.CENTER
        }
    }

    /**
     * 按图片宽高比计算高度，计算失败时使用默认高度
     */
    private fun applyImageSize(imageView: ImageView) {
        if (imageResId == 0) {
            return
        }
        // With inJustDecodeBounds the decode fills outWidth and outHeight without allocating the
        // bitmap.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeResource(imageView.resources, imageResId, options)
        var newHeight = defaultImageHeight
        kotlin.runCatching {
            // Example: a 600x300 px image in a view measured 900 px wide gets 300 / 600 * 900 =
            // 450 px; if the bounds are not positive, as when the resource cannot be decoded as a
            // bitmap, the default height is kept.
            if (options.outWidth > 0 && options.outHeight > 0) {
                newHeight = (options.outHeight.toFloat() / options.outWidth * imageView.measuredWidth).toInt()
            }
        }
        // Params are reassigned so the view picks up the new height; null params skip the resize.
        imageView.layoutParams?.run {
            height = newHeight
            imageView.layoutParams = this
        }
        imageView.setImageResource(imageResId)
    }

    /**
     * Every setter writes into the same instance that build returns, so setters called after build
     * still change the built content.
     */
    class SpiderDialogAlertContentBuilder {
        private val content: SpiderDialogAlertContent = SpiderDialogAlertContent()

        fun setContentText(text: CharSequence) : SpiderDialogAlertContentBuilder {
            content.contentText = text
            return this
        }

        fun setContentVisible(isVisible: Boolean) : SpiderDialogAlertContentBuilder {
            content.contentVisible = isVisible
            return this
        }

        fun setTextGravity(gravity: Int) : SpiderDialogAlertContentBuilder {
            content.textGravity = gravity
            return this
        }

        fun setContentStyle(style: SpiderDialogTextStyleBean) : SpiderDialogAlertContentBuilder {
            this.content.contentStyle = style
            return this
        }

        fun setImageResId(imageResId: Int) : SpiderDialogAlertContentBuilder {
            this.content.imageResId = imageResId
            return this
        }

        fun setEditContent(content: CharSequence) : SpiderDialogAlertContentBuilder {
            this.content.editContent = content
            return this
        }

        fun setInputFilter(filter: SpiderDialogInputFilter) : SpiderDialogAlertContentBuilder {
            this.content.inputFilter = filter
            return this
        }

        fun setMaxLength(length: Int) : SpiderDialogAlertContentBuilder {
            this.content.maxLength = length
            return this
        }

        fun setShowInput(boolean: Boolean) : SpiderDialogAlertContentBuilder {
            this.content.showInput = boolean
            return this
        }

        fun build(): SpiderDialogAlertContent {
            return this.content
        }
    }
}
