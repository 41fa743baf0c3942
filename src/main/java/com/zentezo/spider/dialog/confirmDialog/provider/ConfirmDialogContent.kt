/*
 * Builds the body of a confirm dialog: an optional image card, a message text and an optional
 * input field. Callers set every option through the nested builder, and getView then inflates the
 * layout and applies them. Visibility, height, text style and the word limit are set at once.
 * Image sizing and automatic text alignment wait for the first global layout pass, because they
 * need the measured width and the line count. getExtData reads the input back through contentView,
 * so the input text stays null until getView has run.
 */
package com.zentezo.spider.dialog.confirmDialog.provider

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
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

class ConfirmDialogContent : SpiderDialogIContent {

    /**
     * Kept from getView so getExtData can find the edit text later; null before inflation.
     */
    private var contentView: View? = null

    private var contentText: CharSequence? = null

    /**
     * The message section shows only when this is true and contentText is non-empty.
     */
    private var showContent: Boolean = true

    private var showInput: Boolean = false

    private var inputContent: CharSequence? = null

    private var maxLength: Int = 0

    private var inputFilter: SpiderDialogInputFilter? = null

    /**
     * Only values above 0 replace the content root's layout height, used as raw pixels.
     */
    private var contentHeight: Int = 0

    /**
     * 0 means automatic alignment done by alignText after layout; any other value is applied as is
     * and alignText leaves it alone.
     */
    private var textGravity: Int = 0

    /**
     * 0 means no image: the card is hidden and resizeImage returns early.
     */
    private var imageResId: Int = 0

    /**
     * Fallback image height when the drawable's bounds cannot be read.
     */
    private val defaultImageHeight = SpiderDialogUtil.intDpToPx(120)

    /**
     * Default style; the builder can replace it, null included.
     */
    private var textStyle: SpiderDialogTextStyleBean? = SpiderDialogTextStyleBeanBuilder()
        .withColor(SpiderDialogUtil.getColor(R.color.standard_black_60))
        .withSize(14f)
        .withGravity(Gravity.CENTER)
        .build()

    override fun getView(context: Context, parent: ViewGroup): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.spider_dialog_confirm_dialog_content, parent, false)
        contentView = view
        val ivImage = view.findViewById<ImageView>(R.id.ivImage)
        val imageCardView = view.findViewById<View>(R.id.cardView)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val contentViewRoot = view.findViewById<ViewGroup>(R.id.contentViewRoot)
        val etContent = view.findViewById<SpiderDialogContentEditText>(R.id.etContentEditText)
        etContent.visibility = if (showInput) View.VISIBLE else View.GONE
        // Hidden when the text is null or empty, or when showContent is false; for example,
        // "Delete?" with showContent false stays hidden.
        contentViewRoot.visibility =
            if (!TextUtils.isEmpty(contentText) && showContent) View.VISIBLE else View.GONE
        imageCardView.visibility = if (imageResId != 0) View.VISIBLE else View.GONE
        applyContentHeight(contentViewRoot)

        tvContent.text = contentText
        tvContent.setTextStyle(textStyle)
        // Lets clickable spans inside contentText react to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        // Only a non-empty preset is copied into the field, so the field keeps its own default
        // otherwise.
        if (!TextUtils.isEmpty(inputContent)) {
            etContent.setContent(inputContent)
        }

        // Runs after setTextStyle, so an explicit gravity wins over the style's gravity.
        if (textGravity != 0) {
            tvContent.gravity = textGravity
        }

        val lp = etContent.layoutParams
        // With the message hidden, the input loses its top margin, so it is not pushed down by
        // empty space.
        if (contentViewRoot.visibility == View.GONE && lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = 0
        }
        etContent.applyWordLimit(maxLength, inputFilter)

        // 等待view渲染完成
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the work runs once; resizeImage sets new layout params, which
                // starts another layout pass and would call this again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                resizeImage(ivImage)
                alignText(tvContent)
            }
        })
        return view
    }

    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        super.getDialogTitle(title)
    }

    override fun getDialogFooter(footer: SpiderDialogIFooter?) {
        super.getDialogFooter(footer)
    }

    /**
     * Before getView, content is null while showInputEt still reports the builder flag.
     */
    override fun getExtData(): SpiderDialogExtData {
        val extData = SpiderDialogExtData()
        val editText =
            contentView?.findViewById<SpiderDialogContentEditText>(R.id.etContentEditText)
        extData.content = editText?.getContent()
        extData.showInputEt = showInput
        return extData
    }

    private fun applyContentHeight(view: ViewGroup) {
        if (contentHeight > 0) {
            val lp = view.layoutParams
            lp.height = contentHeight
            view.layoutParams = lp
        }
    }

    /**
     * inJustDecodeBounds fills only outWidth and outHeight without allocating pixels, so reading
     * the size is cheap. The real image is set after the height is fixed.
     */
    private fun resizeImage(imageView: ImageView) {
        if (imageResId == 0) return
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(imageView.resources, imageResId, options)
        var imageHeight = defaultImageHeight
        try {
            // Keeps the image's aspect ratio at the view's measured width. For example, a 600x300
            // image in a 300px wide view gets a height of 150px. defaultImageHeight is kept when
            // the bounds cannot be read.
            if (options.outWidth > 0 && options.outHeight > 0) {
                imageHeight =
                    (options.outHeight.toFloat() / options.outWidth * imageView.measuredWidth).toInt()
            }
        } catch (e: Throwable) {
        }
        // With no layout params, the height is left unchanged, but the image is still set.
        imageView.layoutParams?.apply {
            height = imageHeight
            imageView.layoutParams = this
        }
        imageView.setImageResource(imageResId)
    }

    /**
     * lineCount is only valid after layout, which is why this runs from the layout listener; for
     * example, a two-line message becomes START and a one-line message CENTER.
     */
    private fun alignText(tvContent: TextView) {
        if (textGravity != 0) return
        if (tvContent.lineCount > 1) {
            tvContent.gravity = Gravity.START
        } else {
            tvContent.gravity = Gravity.CENTER
        }
    }

    /**
     * Every setter writes into one shared instance and build returns it. Repeated build calls give
     * the same object, and setter calls after build still change it, though not a view that is
     * already inflated.
     */
    class ConfirmDialogContentBuilder {

        private val content: ConfirmDialogContent = ConfirmDialogContent()

        fun setContentHeight(contentHeight: Int) : ConfirmDialogContentBuilder {
            content.contentHeight = contentHeight
            return this
        }

        fun setContentText(contentText: CharSequence?) : ConfirmDialogContentBuilder {
            content.contentText = contentText
            return this
        }

        fun setShowContent(showContent: Boolean) : ConfirmDialogContentBuilder {
            content.showContent = showContent
            return this
        }

        fun setMaxLength(maxLength: Int) : ConfirmDialogContentBuilder {
            content.maxLength = maxLength
            return this
        }

        fun setTextStyle(textStyle: SpiderDialogTextStyleBean?) : ConfirmDialogContentBuilder {
            content.textStyle = textStyle
            return this
        }

        fun setShowInput(showInput: Boolean) : ConfirmDialogContentBuilder {
            content.showInput = showInput
            return this
        }

        fun setInputContent(inputContent: CharSequence?) : ConfirmDialogContentBuilder {
            content.inputContent = inputContent
            return this
        }

        fun setTextGravity(gravity: Int) : ConfirmDialogContentBuilder {
            content.textGravity = gravity
            return this
        }

        fun setImageResId(imageResId: Int) : ConfirmDialogContentBuilder {
            content.imageResId = imageResId
            return this
        }

        fun setInputFilter(inputFilter: SpiderDialogInputFilter?) : ConfirmDialogContentBuilder {
            content.inputFilter = inputFilter
            return this
        }

        fun build(): ConfirmDialogContent {

            return content
        }
    }
}
