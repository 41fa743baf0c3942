/*
 * Builds a centered dialog card in code and fills it from a bound view model: a full-size
 * background image, a two-line tips text built from colored spans, and a bottom row with a
 * fixed-width cancel button and a stretching confirm button. The constructor creates every view
 * once, and bindViewModel stores the model and calls refreshUi, which pushes images, text and
 * styles into those views through ViewStyler. Taps on the two buttons are forwarded to the
 * onCancelClick and onConfirmClick callbacks. Unbinding, including on detach from the window,
 * clears the model, so refreshUi does nothing until a model is bound again.
 */
package com.zentezo.bizarch.dolphin.gardator.scorerdialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.utils.image.DolphinImageLoadOptions as ImageLoadOptions
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.R

import app.text3.Sextuple
import app.text3.TypefaceSpan2

import style.Fill
import style.DolphinTextStyle as TextStyle2

import ui.style.ViewStyler

class DolphinRoundScorerDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<DolphinRoundScorerDialogViewModel> {

    // Width in dp of the design the layout sizes refer to
    private val designWidth = 375f

    /**
     * Holds the bound model, or null while unbound; refreshUi reads it and stops early when it is
     * null.
     */
    private var viewModel: DolphinRoundScorerDialogViewModel? = null

    private val container: FrameLayout
    private val backgroundImage: ImageView
    private val tipsText: DolphinTextView
    private val bottomLayout: LinearLayout
    private val cancelButton: FrameLayout
    private val cancelText: DolphinTextView

    private val confirmButton: FrameLayout
    private val confirmMask: View
    private val confirmIcon: ImageView
    private val coinIcon: ImageView
    /**
     * Assigned inside createContentViews, which the constructor calls, so it is set before any
     * bind method can hide or show it.
     */
    private lateinit var valueQuantityStackView: LinearLayout
    private val confirmTitle: DolphinTextView
    private val coinText: DolphinTextView

    /**
     * Read when a tap happens, so these callbacks can be assigned or replaced at any time after
     * construction; a null callback makes the tap do nothing.
     */
    var onCancelClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // A clickable root consumes touches on the transparent area around the card, so they do
        // not reach views behind the dialog.
        isClickable = true
        isFocusable = true
        container = FrameLayout(context).apply {
            // With a 1080 px wide screen at density 3, the card width of 315 becomes 315 × 0.96 ×
            // 3 = 907 px.
            layoutParams = LayoutParams(scaleToScreen(315f), scaleToScreen(410f)).apply {
                gravity = Gravity.CENTER
            }
        }
        addView(container)

        backgroundImage = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_XY
            isClickable = false
        }
        container.addView(backgroundImage)

        tipsText = DolphinTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(scaleToScreen(232f), scaleToScreen(44f)).apply {
                gravity = Gravity.START or Gravity.TOP
                marginStart = scaleToScreen(42f)
                topMargin = scaleToScreen(106f)
            }
            gravity = Gravity.START
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            // Extra line spacing uses plain dp, not the screen-width scale used for the view
            // sizes.
            setLineSpacing(dpToPx(3f), 1f)
        }
        container.addView(tipsText)

        bottomLayout = LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scaleToScreen(50f)).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                marginStart = scaleToScreen(24f)
                marginEnd = scaleToScreen(24f)
                bottomMargin = scaleToScreen(35f)
            }
            orientation = LinearLayout.HORIZONTAL
        }
        container.addView(bottomLayout)

        val (cancelLayout, cancelTextView) = createCancelButton(context)
        cancelButton = cancelLayout
        cancelText = cancelTextView

        // The destructured names must follow the order of the Sextuple built at the end of
        // createContentViews: layout, mask, icon, coin, title, coin text.
        val (confirmLayout, overlayView, iconView, coinView, confirmTitleView, coinTextView) = createContentViews(context)
        confirmButton = confirmLayout
        confirmMask = overlayView
        confirmIcon = iconView
        coinIcon = coinView
        confirmTitle = confirmTitleView
        coinText = coinTextView

        // The cancel button has a fixed scaled width, while the confirm button gets width 0 with
        // weight 1, so it takes all the width left after the cancel button and the 12-unit margin.
        bottomLayout.addView(cancelButton, LinearLayout.LayoutParams(scaleToScreen(92f), ViewGroup.LayoutParams.MATCH_PARENT))
        bottomLayout.addView(
            confirmButton,
            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
                marginStart = scaleToScreen(12f)
            }
        )
    }

    override fun bindViewModel(viewModel: DolphinRoundScorerDialogViewModel) {
        // Unbinding first drops any earlier model before the new one is stored.
        unbindViewModel()
        // The model receives the context before refreshUi reads any of its values.
        viewModel.applyContext(context)
        this.viewModel = viewModel
        prepareViews()
        refreshUi()
    }

    override fun unbindViewModel() {
        viewModel = null
    }

    private fun prepareViews() {
    }

    // Converts a dp value of the design to pixels, scaled to the current screen width
    fun scaleToScreen(dp: Float): Int {
        val widthDp = resources.displayMetrics.widthPixels / resources.displayMetrics.density
        val scale = if (widthDp > 0) widthDp / designWidth else 1f
        return (dp * scale * resources.displayMetrics.density).toInt()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the model on detach stops the view from holding it after it leaves the window.
        unbindViewModel()
    }

    private fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )

    fun spToPx(sp: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp,
        resources.displayMetrics
    ).toInt()

    /**
     * Records the length before and after appending, so each span covers only the newly added
     * text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added later at either edge outside the span. The
     * typeface span is added only when a typeface is given.
     */
    fun SpannableStringBuilder.appendSpan(
        text: String,
        color: Int,
        textSizeSp: Int,
        typeface: Typeface? = null
    ) {
        val start = length
        append(text)
        val end = length
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // AbsoluteSizeSpan is given pixels here, so the sp size is converted first; 14 sp at a
        // scaled density of 3 becomes 42 px.
        setSpan(AbsoluteSizeSpan(spToPx(textSizeSp.toFloat())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        typeface?.let {
            setSpan(TypefaceSpan2(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The tap listener sits on the container, so a tap anywhere on the button, including on its
     * label, calls onCancelClick.
     */
    fun createCancelButton(ctx: Context): Pair<FrameLayout, DolphinTextView> {
        val layout = FrameLayout(ctx).apply {
            isClickable = true
            isFocusable = true
            setOnClickListener { onCancelClick?.invoke() }
        }
        val text = DolphinTextView(ctx).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            setText(context.getString(R.string.gardator_scorer_dialog_cancel))
            gravity = Gravity.CENTER
        }
        layout.addView(text)
        return layout to text
    }

    /**
     * Builds the confirm button as a mask view behind a horizontal row holding the gift icon and a
     * column. The column holds the title above a coin-and-quantity row. Only the outer layout is
     * clickable; the inner views have isClickable false, so taps reach the layout's listener.
     */
    fun createContentViews(ctx: Context): Sextuple<FrameLayout, View, ImageView, ImageView, DolphinTextView, DolphinTextView> {
        val layout = FrameLayout(ctx).apply {
            isClickable = true
            isFocusable = true
            setOnClickListener { onConfirmClick?.invoke() }
        }
        val mask = createMaskView(ctx)
        layout.addView(mask)

        val contentLayout = LinearLayout(ctx).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
            // Padding uses plain dp, while the icon sizes below use scaled values.
            setPadding(dpToPx(20f).toInt(), dpToPx(7f).toInt(), dpToPx(10f).toInt(), dpToPx(7f).toInt())
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            isClickable = false
        }

        val icon = ImageView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                scaleToScreen(36f),
                scaleToScreen(36f)
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        contentLayout.addView(icon)

        val textContainer = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = dpToPx(4f).toInt()
                topMargin = dpToPx(1f).toInt()
                bottomMargin = dpToPx(1f).toInt()
            }
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            isClickable = false
        }
        val title = DolphinTextView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setText(context.getString(R.string.gardator_scorer_dialog_confirm_title))
        }
        textContainer.addView(title)

        val valQ = LinearLayout(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            isClickable = false
        }
        // Keeps the coin row so bindQuantity can hide or show the icon and the quantity text
        // together.
        valueQuantityStackView = valQ
        val coin = ImageView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                scaleToScreen(14f),
                scaleToScreen(14f)
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        valQ.addView(coin)

        val coinDesc = DolphinTextView(ctx).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = dpToPx(2f).toInt()
            }
        }
        valQ.addView(coinDesc)
        textContainer.addView(valQ)

        contentLayout.addView(textContainer)
        layout.addView(contentLayout)

        return Sextuple(layout, mask, icon, coin, title, coinDesc)
    }

    /**
     * Fills its parent and is added first, so it is drawn beneath the content row and receives the
     * confirm background image.
     */
    fun createMaskView(ctx: Context): View = View(ctx).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isClickable = false
    }

    /**
     * Returns without changes when no model is bound; otherwise it restyles every part of the
     * dialog from the current model, so calling it again after the model changes refreshes
     * everything.
     */
    fun refreshUi() {
        val model = viewModel ?: return
        ViewStyler.applyImageRes(
            backgroundImage,
            model.backgroundRes,
            ImageLoadOptions(enableCrossFade = true)
        )
        bindGiftTips(model.title, model.hintStyle)
        ViewStyler.applyImageRes(cancelButton, model.cancelBackgroundRes)
        bindConfirmIcon(model)
        bindOverlayAndQuantityIcon(model)
        bindQuantity(model)
        bindButtonTexts(model)
    }

    /**
     * Joins seven segments into one spanned text. Every fixed segment uses 14 sp, and each gets
     * one of two fixed colors.
     */
    fun bindGiftTips(giftName: String, giftNameStyle: TextStyle2) {
        val builder = SpannableStringBuilder()
        val ctx = context
        builder.appendSpan(ctx.getString(R.string.gardator_scorer_dialog_tips_prefix), 0xCCFFFFFF.toInt(), 14)
        builder.appendSpan(ctx.getString(R.string.gardator_scorer_dialog_tips_gift_to), 0xFFDC75FF.toInt(), 14)
        builder.appendSpan(ctx.getString(R.string.gardator_scorer_dialog_tips_gift_quote), 0xCCFFFFFF.toInt(), 14)
        // A color is taken only from a Fill.Solid style; any other fill, or no color, falls back
        // to the same color as the plain tips segments.
        val color = (giftNameStyle.color as? Fill.Solid)?.color?.resolvedColor ?: 0xCCFFFFFF.toInt()
        // A missing size falls back to 14 sp, and a missing font leaves the default typeface.
        builder.appendSpan(giftName, color, giftNameStyle.sizeSp ?: 14, giftNameStyle.font?.resolvedTypeface)
        builder.appendSpan(ctx.getString(R.string.gardator_scorer_dialog_tips_middle), 0xCCFFFFFF.toInt(), 14)
        builder.appendSpan(ctx.getString(R.string.gardator_scorer_dialog_tips_privilege), 0xFFDC75FF.toInt(), 14)
        builder.appendSpan(ctx.getString(R.string.gardator_scorer_dialog_tips_suffix), 0xCCFFFFFF.toInt(), 14)
        // SPANNABLE keeps the spans attached to the text set on the view.
        tipsText.setText(builder, TextView.BufferType.SPANNABLE)
    }

    fun bindConfirmIcon(vm: DolphinRoundScorerDialogViewModel) {
        ViewStyler.applyImageResource(confirmIcon, vm.giftIconRes)
    }

    fun bindOverlayAndQuantityIcon(vm: DolphinRoundScorerDialogViewModel) {
        ViewStyler.applyImageRes(confirmMask, vm.confirmBackgroundRes)
        ViewStyler.applyImageResource(coinIcon, vm.coinIconRes)
    }

    fun bindQuantity(vm: DolphinRoundScorerDialogViewModel) {
        // isBlank treats an empty or whitespace-only subtitle as missing. GONE removes the whole
        // coin row from the layout, and returning early leaves the previous text and style in
        // coinText.
        if (vm.subtitle.isBlank()) {
            valueQuantityStackView.visibility = View.GONE
            return
        }
        valueQuantityStackView.visibility = View.VISIBLE
        coinText.text = vm.subtitle
        ViewStyler.applyTextStyle(coinText, vm.primaryStyle)
    }

    fun bindButtonTexts(vm: DolphinRoundScorerDialogViewModel) {
        // Only text styles are applied here; the label strings were set once when the buttons were
        // created.
        ViewStyler.applyTextStyle(cancelText, vm.whiteStyle)
        ViewStyler.applyTextStyle(confirmTitle, vm.secondaryStyle)
    }

    companion object
}
