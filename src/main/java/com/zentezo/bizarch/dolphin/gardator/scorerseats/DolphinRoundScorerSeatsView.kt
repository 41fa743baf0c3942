/*
 * Shows a row of three scorer seat slots over a background image, with a join or leave action
 * button and a swinging guide bubble, all driven by a bound view model's observable fields.
 * bindScorerViewModel drops any previous model, registers one shared callback on five observables,
 * and renders once. refreshContent works out the button mode from the role and the occupied-seat
 * count, then updates the background, seats, button and bubble in that order. The bubble's swing
 * animation and the extra bottom padding it needs are added together by startGuideBubbleAnimation
 * and removed together by stopGuideBubbleAnimation. The nested drawables paint a pill bubble with
 * an upward arrow and a bordered circle, and the outline provider gives views an oval outline.
 */
package com.zentezo.bizarch.dolphin.gardator.scorerseats

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.SizeF
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable

import app.dolphin.hostconfig.HostBusinessConfig
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.config.DolphinUIHostBusinessType
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.databinding.ViewDolphinRoundScorerSeatsBinding
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorSeatRole
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import style.DolphinBackgroundStyle as BackgroundStyle
import ui.style.ViewStyler

class DolphinRoundScorerSeatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    /**
     * Inflates the generated layout into this view, so the child views are direct content of this
     * ConstraintLayout.
     */
    private val binding = ViewDolphinRoundScorerSeatsBinding.inflate(LayoutInflater.from(context), this)
    private var viewModel: DolphinRoundScorerSeatsViewModel? = null

    /**
     * Non-null only between startGuideBubbleAnimation and stopGuideBubbleAnimation.
     */
    private var guideAnimator: ObjectAnimator? = null
    /**
     * Makes sure the swing padding is added once when the animation starts and removed once when
     * it stops.
     */
    private var paddingApplied = false

    /**
     * Called from each seat's click listener with the item that seat shows, which can be a
     * placeholder with a null avatar.
     */
    var onScorerSeatItemClick: ((DolphinRoundScorerSeatItemViewModel) -> Unit)? = null
    var onJoinJudgeClick: (() -> Unit)? = null
    var onLeaveJudgeClick: (() -> Unit)? = null

    /**
     * Holds the last image resources applied, so a refresh with the same resource skips reloading
     * it.
     */
    private var bgImageRes: DolphinImageRes? = null
    private var btnImageRes: DolphinImageRes? = null

    /**
     * Width in dp of the short background; adjustForHostBusiness can raise it to 175.
     */
    private var defaultWidth = 123f

    /**
     * One shared instance, so unbindViewModel can remove exactly the callback that was added. The
     * post defers each refresh to the view's message queue, so it runs on the UI thread after the
     * change that fired it.
     */
    private val refreshObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { refreshFromObserver() }
        }
    }

    /**
     * Casts the model, so any other IDolphinViewModel type throws ClassCastException.
     */
    override fun bindViewModel(viewModel: IDolphinViewModel) {
        bindScorerViewModel(viewModel as DolphinRoundScorerSeatsViewModel)
    }

    init {
        // Lets the bubble draw outside the bounds while it swings.
        setClipChildren(false)
        setClipToPadding(false)
    }

    /**
     * Only ever raises the width to 175; nothing resets it to 123, so the wider width stays for
     * the life of this instance.
     */
    fun adjustForHostBusiness() {
        val hostBusiness = HostBusinessConfig.getHostBusinessType()
        if (hostBusiness == DolphinUIHostBusinessType.heiye) {
            defaultWidth = 175f
        }
    }

    fun bindScorerViewModel(newViewModel: DolphinRoundScorerSeatsViewModel) {
        // Unbinding first removes the callbacks from the old model before the new one is stored.
        unbindViewModel()
        DLog.logInfo(TAG, DLog.formatMessage(message = "bind scorer seats viewModel"))

        // Runs before any of the model's image or style fields are read below.
        newViewModel.onLoadImages(context)

        viewModel = newViewModel
        adjustForHostBusiness()

        // Rebuilt on each bind, so the bubble uses the new model's style. On a screen with density
        // 2, the arrow is 32x16 px.
        binding.tvGuideBubble.background = BubbleDrawable(
            style = newViewModel.guideBubbleBackground,
            cornerRadius = 50f.dpToPx(),
            arrowWidth = 16f.dpToPx(),
            arrowHeight = 8f.dpToPx(),
        )

        newViewModel.seats.addOnPropertyChangedCallback(refreshObserver)
        newViewModel.role.addOnPropertyChangedCallback(refreshObserver)
        newViewModel.inviteVisible.addOnPropertyChangedCallback(refreshObserver)
        newViewModel.hint.addOnPropertyChangedCallback(refreshObserver)
        newViewModel.subtitle.addOnPropertyChangedCallback(refreshObserver)

        // Callbacks fire only on later changes, so the first render is done here.
        refreshContent()
    }

    /**
     * Converts dp to px with the current display metrics; for example, 24f becomes 48f when the
     * density is 2.0.
     */
    fun Float.dpToPx(): Float {
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
    }

    private fun refreshFromObserver() {
        refreshContent()
    }

    /**
     * Returns early when no model is bound. Example: AUDIENCE with 2 occupied seats shows a join
     * button labelled with hint, or the default join string if hint is null. AUDIENCE with 3
     * occupied seats shows no button. SCORER always shows leave.
     */
    fun refreshContent() {
        val vm = viewModel ?: return

        val seats = vm.seats.get() ?: emptyList<DolphinRoundScorerSeatItemViewModel>()
        val role = vm.role.get()

        val occupiedSeats = seats.count { it.isOccupied }
        // Three or more occupied seats count as full, matching the three slots drawn.
        val isSeatsFull = occupiedSeats >= 3

        val isJoinButton = role == DolphinGardaTorSeatRole.AUDIENCE && !isSeatsFull
        val isLeaveButton = role == DolphinGardaTorSeatRole.SCORER
        val showActionBtn = isJoinButton || isLeaveButton

        // When no button is shown, the text still comes from the subtitle branch, but the button
        // is GONE.
        val actionBtnText = if (isJoinButton) {
            vm.hint.get() ?: context.getString(R.string.gardator_scorer_seats_join)
        } else {
            vm.subtitle.get() ?: context.getString(R.string.gardator_scorer_seats_leave)
        }

        // A null inviteVisible counts as hidden.
        val showGuideBubble = vm.inviteVisible.get() ?: false

        updateBackgroundImage(showActionBtn)
        renderSeats(seats)
        updateActionButton(showActionBtn, actionBtnText, isJoinButton, vm)
        updateGuideBubble(showGuideBubble, vm)
    }

    /**
     * Rebuilds all three children on every refresh. Missing seats become empty placeholders, and
     * items past the third are ignored.
     */
    private fun renderSeats(seats: List<DolphinRoundScorerSeatItemViewModel>) {
        val vm = viewModel ?: return
        binding.llSeatsContainer.removeAllViews()

        // The model's maskColor and shadowColor are passed with resource colors as fallbacks.
        val emptyBorderColor = ViewStyler.valueOrFallback(
            vm.maskColor,
            ContextCompat.getColor(context, R.color.gardator_scorer_empty_seat_border)
        )
        val emptyBackgroundColor = ViewStyler.valueOrFallback(
            vm.shadowColor,
            ContextCompat.getColor(context, R.color.gardator_scorer_empty_seat_bg)
        )
        val borderWidthPx = 1f.dpToPx()

        for (index in 0 until 3) {
            val seat = seats.getOrNull(index) ?: DolphinRoundScorerSeatItemViewModel(avatarURL = null)

            val seatView = DolphinRoundScorerSeatItemView(
                context,
                borderColor = emptyBorderColor,
                bgColor = emptyBackgroundColor,
                avatarBorderStyle = vm.avatarBorder,
                addIconImageRes = vm.emptyPlus,
                borderWidthPx = borderWidthPx
            )

            // Each seat is a 24dp square, and seats after the first get a 2dp left margin, so the
            // row spans 3*24 + 2*2 = 76dp.
            val size = (24f.dpToPx()).toInt()
            val params = FrameLayout.LayoutParams(size, size).apply {
                if (index > 0) {
                    leftMargin = 2f.dpToPx().toInt()
                }
            }

            seatView.applyViewModel(seat)
            // Each listener captures its own seat item, so a placeholder slot passes that
            // placeholder to onScorerSeatItemClick.
            seatView.setOnClickListener { view ->
                CobraClickReport.startTrace(view)
                onScorerSeatItemClick?.invoke(seat)
                CobraClickReport.reportSafely(0)
            }
            binding.llSeatsContainer.addView(seatView, params)
        }
    }

    /**
     * The long image is 175dp wide and the short one is defaultWidth wide, both 72dp high. The
     * work runs only when the resource or the current width differs from the target.
     */
    fun updateBackgroundImage(useLongBackground: Boolean) {
        val vm = viewModel ?: return
        val imageRes = if (useLongBackground) vm.longBackground else vm.shortBackground
        val targetWidthDp = if (useLongBackground) 175f else defaultWidth

        if (imageRes != bgImageRes || binding.ivBgImage.layoutParams?.width != targetWidthDp.dpToPx().toInt()) {
            bgImageRes = imageRes
            ViewStyler.applyImageResource(binding.ivBgImage, imageRes)

            // 同步更新布局宽高
            val layoutParams = binding.ivBgImage.layoutParams
            layoutParams.width = targetWidthDp.dpToPx().toInt()
            layoutParams.height = 72f.dpToPx().toInt()
            binding.ivBgImage.layoutParams = layoutParams
        }
    }

    /**
     * The text is set even while the button is hidden. The listener is replaced on every refresh
     * so it captures the current isJoinButton, and it is cleared when the button is hidden.
     */
    fun updateActionButton(showActionBtn: Boolean, actionBtnText: String, isJoinButton: Boolean, vm: DolphinRoundScorerSeatsViewModel) {
        binding.tvActionBtn.visibility = if (showActionBtn) VISIBLE else GONE
        binding.tvActionBtn.text = actionBtnText

        if (showActionBtn) {
            val imageRes = vm.actionBackground
            // Compares against the cached resource, so the drawable is loaded only when the
            // model's actionBackground changes.
            if (imageRes != btnImageRes) {
                btnImageRes = imageRes
                ContextCompat.getDrawable(context, imageRes.drawableRes)?.let { binding.tvActionBtn.background = it }
            }
            
            ViewStyler.applyTextStyle(binding.tvActionBtn, vm.actionButtonText)

            binding.tvActionBtn.setOnClickListener { view ->
                CobraClickReport.startTrace(view)
                if (isJoinButton) onJoinJudgeClick?.invoke() else onLeaveJudgeClick?.invoke()
                CobraClickReport.reportSafely(0)
            }
        } else {
            binding.tvActionBtn.setOnClickListener(null)
        }
    }

    fun updateGuideBubble(showGuideBubble: Boolean, vm: DolphinRoundScorerSeatsViewModel) {
        // Uses the model's text, or the default guide string when it is null.
        val guideText = vm.text ?: context.getString(R.string.gardator_scorer_seats_guide)
        if (showGuideBubble) {
            val wasVisible = binding.tvGuideBubble.visibility == VISIBLE
            binding.tvGuideBubble.visibility = VISIBLE
            binding.tvGuideBubble.text = guideText

            ViewStyler.applyTextStyle(binding.tvGuideBubble, vm.guideBubbleText)

            val horizontalPadding = 14f.dpToPx().toInt()
            val bottomPadding = 8f.dpToPx().toInt()
            // Top padding is 16dp: the 8dp bottom padding plus 8dp to clear the arrow that
            // BubbleDrawable reserves at the top.
            val topPadding = bottomPadding + 8f.dpToPx().toInt()

            // Padding is reapplied only when it differs, which avoids a relayout on every refresh.
            if (binding.tvGuideBubble.paddingLeft != horizontalPadding ||
                binding.tvGuideBubble.paddingTop != topPadding ||
                binding.tvGuideBubble.paddingRight != horizontalPadding ||
                binding.tvGuideBubble.paddingBottom != bottomPadding
            ) {
                binding.tvGuideBubble.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
            }

            // Starts the swing when the bubble has just become visible or no animator is running;
            // startGuideBubbleAnimation itself returns early if one is running.
            if (!wasVisible || guideAnimator?.isRunning != true) {
                startGuideBubbleAnimation()
            }
        } else {
            stopGuideBubbleAnimation()
            binding.tvGuideBubble.visibility = GONE
        }
    }

    /**
     * After detaching, the view stays unbound and blank until bindScorerViewModel is called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopGuideBubbleAnimation()
        unbindViewModel()
    }

    /**
     * Moves the bubble down 10dp and back, 1000ms each way, with no end. The view's bottom padding
     * grows by the same 10dp so the lowest point stays inside it, and a hardware layer is used
     * while it moves.
     */
    fun startGuideBubbleAnimation() {
        if (guideAnimator?.isRunning == true) return
        val guideBubbleSwingHeightPx = 10f.dpToPx()
        val guideBubbleView = binding.tvGuideBubble
        if (!paddingApplied) {
            setPadding(paddingLeft, paddingTop, paddingRight, guideBubbleSwingHeightPx.toInt())
            paddingApplied = true
        }
        guideBubbleView.setLayerType(LAYER_TYPE_HARDWARE, null)
        guideAnimator = ObjectAnimator.ofFloat(guideBubbleView, View.TRANSLATION_Y, 0f, guideBubbleSwingHeightPx).apply {
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 1000
            start()
        }
    }

    /**
     * Can be called when nothing is running. It resets the translation, the layer type and the
     * added padding, so a hidden bubble leaves no offset behind.
     */
    fun stopGuideBubbleAnimation() {
        guideAnimator?.cancel()
        guideAnimator = null
        binding.tvGuideBubble.translationY = 0f
        binding.tvGuideBubble.setLayerType(LAYER_TYPE_NONE, null)
        if (paddingApplied) {
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
            paddingApplied = false
        }
    }

    /**
     * Clearing viewModel makes later refreshContent calls, including posted ones, return early.
     */
    override fun unbindViewModel() {
        DLog.logInfo(TAG, DLog.formatMessage(message = "unbind scorer seats viewModel"))
        viewModel?.let {
            it.seats.removeOnPropertyChangedCallback(refreshObserver)
            it.role.removeOnPropertyChangedCallback(refreshObserver)
            it.inviteVisible.removeOnPropertyChangedCallback(refreshObserver)
            it.hint.removeOnPropertyChangedCallback(refreshObserver)
            it.subtitle.removeOnPropertyChangedCallback(refreshObserver)
        }
        stopGuideBubbleAnimation()
        viewModel = null
    }

    /**
     * Paints a pill-shaped body below a strip arrowHeight tall, with a curved arrow at the top
     * center. The fill paint is restyled from style whenever the bounds change.
     */
    class BubbleDrawable(
        private val style: BackgroundStyle,
        private val cornerRadius: Float,
        private val arrowWidth: Float,
        private val arrowHeight: Float,
    ) : Drawable() {

        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()
        private val rect = RectF()
        private val arcRect = RectF()

        override fun draw(canvas: Canvas) {
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()
            // Draws nothing when there is no room for a body below the arrow strip.
            if (width <= 0f || height <= arrowHeight) return

            rect.set(0f, arrowHeight, width, height)
            // Caps the radius at half the body height: a 40px body with a 50dp radius uses r =
            // 20px, which gives round ends.
            val r = cornerRadius.coerceAtMost(rect.height() / 2f)
            val cx = width / 2f
            val arrowCenterX = cx
            val arrowLeft = arrowCenterX - arrowWidth / 2f
            val arrowRight = arrowLeft + arrowWidth
            // With an 8dp arrowHeight, the tip points sit 5dp above the body and the curve's
            // control point 7dp above, so the curve peaks (5 + 2*7 + 5)/4 = 6dp above the body.
            val tipY = rect.top - arrowHeight * 0.625f
            val neckY = rect.top - arrowHeight * 0.875f

            // Traced clockwise: the top edge with the arrow, the right end arc, the bottom edge,
            // then the left end arc.
            path.reset()
            path.moveTo(rect.left + r, rect.top)
            path.lineTo(arrowLeft, rect.top)
            // With a 16dp arrowWidth, the sides rise to about 5.73dp and 10.27dp from arrowLeft.
            path.lineTo(arrowLeft + arrowWidth * 0.35833335f, tipY)
            path.quadTo(arrowCenterX, neckY, arrowLeft + arrowWidth * 0.64166665f, tipY)
            path.lineTo(arrowRight, rect.top)
            path.lineTo(rect.right - r, rect.top)
            // Each end arc spans the full body height and 2r of width, so when r is less than half
            // the height the ends are half-ellipses.
            arcRect.set(rect.right - r * 2f, rect.top, rect.right, rect.bottom)
            path.arcTo(arcRect, -90f, 180f)
            path.lineTo(rect.left + r, rect.bottom)
            arcRect.set(rect.left, rect.top, rect.left + r * 2f, rect.bottom)
            path.arcTo(arcRect, 90f, 180f)
            path.close()
            canvas.drawPath(path, fillPaint)
        }

        override fun setAlpha(alpha: Int) {
            fillPaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            fillPaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        /**
         * The paint style is given the new size, so it follows each resize.
         */
        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            ViewStyler.applyPaintStyle(fillPaint, SizeF(bounds.width().toFloat(), bounds.height().toFloat()), style)
        }
    }

    /**
     * Fills a circle and strokes its border, inset by half the stroke width so the stroke stays
     * inside the bounds. The radius comes from the width only: for 24px bounds and a 1px stroke,
     * the radius is 11.5px.
     */
    class CircleBorderDrawable(
        private val strokeColor: Int,
        private val fillColor: Int,
        private val strokeWidth: Float,
    ) : Drawable() {

        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = fillColor
        }

        private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = strokeColor
            this.strokeWidth = this@CircleBorderDrawable.strokeWidth
        }

        override fun draw(canvas: Canvas) {
            val inset = strokeWidth / 2f
            val rect = RectF(inset, inset, bounds.width() - inset, bounds.height() - inset)
            val radius = rect.width() / 2f
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, fillPaint)
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, strokePaint)
        }

        override fun setAlpha(alpha: Int) {
            fillPaint.alpha = alpha
            strokePaint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            fillPaint.colorFilter = colorFilter
            strokePaint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    object OvalOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Uses the view's current width and height, so the oval matches the view at the time
            // the outline is requested.
            outline.setOval(0, 0, view.width, view.height)
        }
    }

    companion object {
        private const val TAG = "DolphinRoundScorerSeatsView"
    }
}
