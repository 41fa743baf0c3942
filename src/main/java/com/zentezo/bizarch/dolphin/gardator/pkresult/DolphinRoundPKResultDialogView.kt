/*
 * Builds a fixed-size PK result dialog entirely in code: a result background image, two
 * overlapping rows of up to four team avatars, two user cards, a circular close button and a
 * countdown label. attachViewModel registers observers on the view model's observable fields, and
 * each change posts refreshAll. refreshAll restyles the titles, picks the background for the
 * result, repositions the avatar rows for a draw or a win, and fills both cards. The countdown
 * runs on a CountDownTimer; when it ends, or when the close button is tapped, closeDialog stops
 * the timer and calls onCloseClick. unbindViewModel, which also runs on detach, cancels the timer
 * and removes every observer.
 */
package com.zentezo.bizarch.dolphin.gardator.pkresult

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SizeF
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinColor
import com.zentezo.bizarch.dolphin.commonui.style.toDColorRes
import com.zentezo.bizarch.dolphin.commonui.utils.image.DolphinImageLoadOptions as ImageLoadOptions
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.R
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinRoundUIPKResult
import kotlin.math.abs
import style.DolphinBackgroundStyle as BackgroundStyle
import style.Fill
import style.DolphinTextStyle as TextStyle
import ui.style.ViewStyler

/**
 * PK 结果弹窗完整 View 容器，包含背景、左右卡片、倒计时与关闭按钮。
 */
class DolphinRoundPKResultDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    /**
     * Null while unbound; refreshAll, startCountdown and the countdown observer all return early
     * in that state, so nothing is drawn from stale data.
     */
    private var viewModel: DolphinRoundPKResultDialogViewModel? = null
    private val backgroundTop: ImageView
    private val teamAContainer: FrameLayout
    /**
     * Always exactly four views, created hidden; layoutAvatars indexes 0..3 directly and relies on
     * this size.
     */
    private val teamAAvatars: List<BorderedCircleImageView>
    private val teamBContainer: FrameLayout
    private val teamBAvatars: List<BorderedCircleImageView>
    private val leftCard: FrameLayout
    private val leftCardBackground: ImageView
    private val leftAvatar: BorderedCircleImageView
    private val leftNickname: DolphinTextView
    private val leftPlaceholderView: DolphinTextView
    private val leftPlaceholderLabel: DolphinTextView
    private val leftEmptyAvatar: ImageView
    private val rightCard: FrameLayout
    private val rightCardBackground: ImageView
    private val rightAvatar: BorderedCircleImageView
    private val rightNickname: DolphinTextView
    private val rightPlaceholderView: DolphinTextView
    private val rightPlaceholderLabel: DolphinTextView
    private val rightEmptyAvatar: ImageView
    private val closeButton: DolphinTextView
    private val countdownText: DolphinTextView
    /**
     * Invoked by closeDialog, which runs both on a close-button tap and at the end of the
     * countdown.
     */
    private var closeCallback: (() -> Unit)? = null
    private var countdownFinishedCallback: (() -> Unit)? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * The seconds value last shown in countdownText. countdownRestartObserver compares new pkLevel
     * values against it.
     */
    private var countdownSeconds: Int = 0

    /**
     * Public wrapper over closeCallback so the host can set or clear the close handler at any
     * time, including after the countdown has started.
     */
    var onCloseClick: (() -> Unit)?
        get() = closeCallback
        set(value) {
            closeCallback = value
        }

    /**
     * Runs just before onCloseClick when the countdown reaches zero; it does not run on a manual
     * close.
     */
    var onCountdownFinished: (() -> Unit)?
        get() = countdownFinishedCallback
        set(value) {
            countdownFinishedCallback = value
        }

    /**
     * The shared border styles are given the context before createAvatarView and
     * createBorderedAvatar pass them to the avatar views.
     */
    init {
        borderTeamA.apply(context)
        borderTeamB.apply(context)
        borderWhite.apply(context)

        setBackgroundColor(Color.TRANSPARENT)
        // A clickable root consumes touches that land on empty parts of the dialog, so they do not
        // fall through to views behind it.
        isClickable = true
        isFocusable = true

        backgroundTop = ImageView(context).apply {
            // Full dialog width (327dp, matching onMeasure) by 420dp, stretched with FIT_XY to
            // whatever image bindResultImage applies.
            layoutParams = LayoutParams(dpToPx(327f), dpToPx(420f), Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            scaleType = ImageView.ScaleType.FIT_XY
        }
        addView(backgroundTop)

        // Size and margins are placeholders here; layoutDraw or layoutWin overwrites width,
        // marginStart and topMargin on every refresh.
        teamAContainer = FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        addView(teamAContainer)
        teamAAvatars =
            List(4) { createAvatarView(borderTeamA) }
        teamAAvatars.forEach { teamAContainer.addView(it) }

        teamBContainer = FrameLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        addView(teamBContainer)
        teamBAvatars =
            List(4) { createAvatarView(borderTeamB) }
        // Added in reverse so index 0 is the last child and is drawn on top. Team B avatars
        // therefore overlap right-to-left, while team A's later avatars cover earlier ones.
        teamBAvatars.asReversed().forEach { teamBContainer.addView(it) }

        leftCard = FrameLayout(context).apply {
            // A 94x140dp card: a 52dp background strip at the top, a 48dp avatar at 45dp, and a
            // nickname or empty label at 109dp.
            layoutParams = LayoutParams(dpToPx(94f), dpToPx(140f))
        }
        addView(leftCard)
        leftCardBackground = ImageView(context).apply {
            layoutParams = LayoutParams(dpToPx(94f), dpToPx(52f))
            scaleType = ImageView.ScaleType.FIT_XY
        }
        leftCard.addView(leftCardBackground)
        // The holder stacks the avatar and the small empty-avatar icon at the same 48dp spot, with
        // the icon centered inside it.
        val leftAvatarHolder = FrameLayout(context).apply {
            layoutParams = LayoutParams(dpToPx(48f), dpToPx(48f), Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(45f)
            }
        }
        leftCard.addView(leftAvatarHolder)
        leftAvatar = createBorderedAvatar(48f, borderWhite, borderWidthDp = 1f)
        leftAvatarHolder.addView(leftAvatar)
        leftNickname = DolphinTextView(context).apply {
            layoutParams = LayoutParams(dpToPx(76f), LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(109f)
            }
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
        }
        leftCard.addView(leftNickname)
        // Kept GONE by both showPlaceholder and showUser, so it never appears with the current
        // binding code.
        leftPlaceholderView = DolphinTextView(context).apply {
            layoutParams = LayoutParams(dpToPx(48f), dpToPx(48f), Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(45f)
            }
            text = ""
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTextColor(ContextCompat.getColor(context, R.color.gardator_pk_result_placeholder_text))
            gravity = Gravity.CENTER
            background = createPlaceholderBackground()
            visibility = View.GONE
        }
        leftCard.addView(leftPlaceholderView)
        // Shown under the card by showPlaceholder when there is no MVP nickname; it takes the
        // nickname's 109dp slot.
        leftPlaceholderLabel = DolphinTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(109f)
            }
            text = context.getString(R.string.gardator_pk_result_mvp_empty)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.gardator_pk_result_placeholder_text))
            visibility = View.GONE
        }
        leftCard.addView(leftPlaceholderLabel)
        leftEmptyAvatar = ImageView(context).apply {
            layoutParams = LayoutParams(dpToPx(20f), dpToPx(20f), Gravity.CENTER)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.gardator_pkresult_emptyavatar)
            visibility = View.GONE
        }
        leftAvatarHolder.addView(leftEmptyAvatar)

        rightCard = FrameLayout(context).apply {
            // Gravity.END anchors the card to the right edge; bindRightCard then sets its
            // marginEnd.
            layoutParams = LayoutParams(dpToPx(94f), dpToPx(140f), Gravity.END)
        }
        addView(rightCard)
        rightCardBackground = ImageView(context).apply {
            layoutParams = LayoutParams(dpToPx(94f), dpToPx(52f))
            scaleType = ImageView.ScaleType.FIT_XY
        }
        rightCard.addView(rightCardBackground)
        val rightAvatarHolder = FrameLayout(context).apply {
            layoutParams = LayoutParams(dpToPx(48f), dpToPx(48f), Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(45f)
            }
        }
        rightCard.addView(rightAvatarHolder)
        rightAvatar = createBorderedAvatar(48f, borderWhite, borderWidthDp = 1f)
        rightAvatarHolder.addView(rightAvatar)
        rightNickname = DolphinTextView(context).apply {
            layoutParams = LayoutParams(dpToPx(76f), LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(109f)
            }
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
        }
        rightCard.addView(rightNickname)
        rightPlaceholderView = DolphinTextView(context).apply {
            layoutParams = LayoutParams(dpToPx(48f), dpToPx(48f), Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(45f)
            }
            text = context.getString(R.string.gardator_pk_result_mvp_empty)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTextColor(ContextCompat.getColor(context, R.color.gardator_pk_result_placeholder_text))
            gravity = Gravity.CENTER
            background = createPlaceholderBackground()
            visibility = View.GONE
        }
        rightCard.addView(rightPlaceholderView)
        rightPlaceholderLabel = DolphinTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(109f)
            }
            text = context.getString(R.string.gardator_pk_result_contrib_empty)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(ContextCompat.getColor(context, R.color.gardator_pk_result_placeholder_text))
            visibility = View.GONE
        }
        rightCard.addView(rightPlaceholderLabel)
        rightEmptyAvatar = ImageView(context).apply {
            layoutParams = LayoutParams(dpToPx(20f), dpToPx(20f), Gravity.CENTER)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.gardator_pkresult_emptyavatar)
            visibility = View.GONE
        }
        rightAvatarHolder.addView(rightEmptyAvatar)

        closeButton = DolphinTextView(context).apply {
            // Placed at 437dp; with its 40dp height this ends at 477dp, above the countdown at
            // 489dp inside the 504dp measured height.
            layoutParams = LayoutParams(dpToPx(40f), dpToPx(40f), Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(437f)
            }
            text = context.getString(R.string.gardator_pk_result_close_label)
            gravity = Gravity.CENTER
            // The oval background plus clipToOutline with the custom provider keeps the touch
            // feedback and content inside the outline that provider supplies.
            background = createCircleBackground(ContextCompat.getColor(context, R.color.gardator_pk_result_close_btn_bg))
            outlineProvider = DolphinRoundPKResultDialogViewOutlineProvider()
            clipToOutline = true
            setOnClickListener {
                // A manual close cancels the countdown but does not fire onCountdownFinished.
                closeDialog()
            }
        }
        addView(closeButton)

        countdownText = DolphinTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply {
                topMargin = dpToPx(489f)
            }
        }
        addView(countdownText)
    }

    /**
     * Expects a DolphinRoundPKResultDialogViewModel; any other IDolphinViewModel fails the cast
     * with a ClassCastException.
     */
    override fun bindViewModel(viewModel: IDolphinViewModel) {
        attachViewModel(viewModel as DolphinRoundPKResultDialogViewModel)
    }

    fun attachViewModel(viewModel: DolphinRoundPKResultDialogViewModel) {
        // 避免重复 attach 导致回调累积
        unbindViewModel()
        // this.viewModel is assigned before the observers and startCountdown run, because
        // startCountdown returns immediately while viewModel is null.
        viewModel.applyToContext(context)
        this.viewModel = viewModel
        // Seven fields share refreshObserver, and every change to any of them rebuilds the whole
        // dialog. These registrations must match the removals in unbindViewModel one for one.
        viewModel.result.addOnPropertyChangedCallback(refreshObserver)
        viewModel.teamSubtitle.addOnPropertyChangedCallback(refreshObserver)
        viewModel.teamTitle.addOnPropertyChangedCallback(refreshObserver)
        viewModel.scoreB.addOnPropertyChangedCallback(refreshObserver)
        viewModel.scoreA.addOnPropertyChangedCallback(refreshObserver)
        viewModel.teamAUsers.addOnPropertyChangedCallback(refreshObserver)
        viewModel.teamBUsers.addOnPropertyChangedCallback(refreshObserver)
        // pkLevel gets its own observer because it drives the countdown length, not the layout.
        viewModel.pkLevel.addOnPropertyChangedCallback(countdownRestartObserver)
        // Draws the current state once at attach time, since the observers only fire on later
        // changes.
        refreshAll()
        startCountdown()
    }

    private val refreshObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Posting moves the rebuild onto the view's UI thread, whichever thread set the
            // property. Each change posts its own refresh.
            post {
                refreshAll()
            }
        }
    }

    private val countdownRestartObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post {
                val vm = viewModel ?: return@post
                val seconds = vm.pkLevel.get() ?: return@post
                // Restarts only on a jump of more than two seconds from what is shown. For
                // example, with 7 displayed, a new value of 8 is ignored but 15 restarts the
                // timer. Small drift from the server therefore does not reset the visible count.
                if (abs(seconds - countdownSeconds) > 2) {
                    startCountdown(seconds)
                }
            }
        }
    }

    /**
     * Border width starts at 0, which disables border drawing until layoutAvatars sets the real
     * width.
     */
    private fun createAvatarView(borderStyle: BackgroundStyle): BorderedCircleImageView {
        return BorderedCircleImageView(context).apply {
            setBorderStyle(borderStyle)
            setBorderWidth(0f)
            visibility = View.GONE
        }
    }

    private fun createCircleBackground(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
        }
    }

    private fun createBorderedAvatar(
        sizeDp: Float,
        borderStyle: BackgroundStyle,
        borderWidthDp: Float
    ): BorderedCircleImageView {
        return BorderedCircleImageView(context).apply {
            // Square layout params in pixels. The caller adds the view to a holder of the same
            // size.
            layoutParams = LayoutParams(dpToPx(sizeDp), dpToPx(sizeDp))
            setBorderStyle(borderStyle)
            setBorderWidth(borderWidthDp)
        }
    }

    private fun createPlaceholderBackground(): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.gardator_pk_result_placeholder_bg))
            // The 1dp stroke is converted with dpToPx, so it truncates to whole pixels.
            setStroke(dpToPx(1f), ContextCompat.getColor(context, R.color.gardator_pk_result_placeholder_stroke))
        }
    }

    /**
     * Detaching cancels the timer so it cannot close the dialog after removal. Re-attaching the
     * view does not rebind; attachViewModel must be called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unbindViewModel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs and always reports exactly 327x504dp.
        val width = dpToPx(327f)
        val height = dpToPx(504f)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Only DRAW takes the symmetric layout; every other result goes to layoutWin.
     */
    fun layoutForResult(vm: DolphinRoundPKResultDialogViewModel, result: DolphinRoundUIPKResult) {
        if (result == DolphinRoundUIPKResult.DRAW) {
            layoutDraw(vm)
        } else {
            layoutWin(vm, result)
        }
    }

    private fun layoutDraw(vm: DolphinRoundPKResultDialogViewModel) {
        val teamAUsers = vm.teamAUsers.get().orEmpty()
        val teamBUsers = vm.teamBUsers.get().orEmpty()

        // Only the first four users are counted, matching the four avatar views.
        val teamACount = teamAUsers.size.coerceAtMost(4)
        // The row is one avatar width plus one step per extra avatar. With 3 users: 32 + 2 × 28 =
        // 88dp, centered with (116 − 88) / 2 = 14dp, so avatars start at 14, 42 and 70dp and
        // overlap by 4dp. With no users the width is 0 and all four views are hidden.
        val teamAWidth = if (teamACount > 0) (32f + (teamACount - 1) * 28f) else 0f
        val teamALeft = (116f - teamAWidth) / 2f
        (teamAContainer.layoutParams as LayoutParams).apply {
            width = dpToPx(116f)
            marginStart = dpToPx(44f)
            topMargin = dpToPx(102f)
        }
        teamAContainer.requestLayout()
        layoutAvatars(
            teamAAvatars,
            teamAUsers,
            32f,
            28f,
            1f,
            vm.teamABorder,
            teamALeft
        )

        val teamBCount = teamBUsers.size.coerceAtMost(4)
        val teamBWidth = if (teamBCount > 0) (32f + (teamBCount - 1) * 28f) else 0f
        val teamBLeft = (116f - teamBWidth) / 2f
        (teamBContainer.layoutParams as LayoutParams).apply {
            width = dpToPx(116f)
            // Places the 116dp container so its right edge sits 36dp from the right side of the
            // 327dp dialog: 327 − 116 − 36 = 175dp. Each term is truncated to pixels separately.
            marginStart = dpToPx(327f) - dpToPx(116f) - dpToPx(36f)
            topMargin = dpToPx(102f)
        }
        teamBContainer.requestLayout()
        layoutAvatars(
            teamBAvatars,
            teamBUsers,
            32f,
            28f,
            1f,
            vm.teamBBorder,
            teamBLeft
        )
    }

    private fun layoutWin(vm: DolphinRoundPKResultDialogViewModel, result: DolphinRoundUIPKResult) {
        val teamAUsers = vm.teamAUsers.get().orEmpty()
        val teamBUsers = vm.teamBUsers.get().orEmpty()
        // Any non-DRAW result other than TEAM_A_WIN is laid out as a team B win.
        val teamAIsWinner = result == DolphinRoundUIPKResult.TEAM_A_WIN

        if (teamAIsWinner) {
            val aCount = teamAUsers.size.coerceAtMost(4)
            // The winning row uses larger 38.75dp avatars with a 33.21dp step. With 4 users: 38.75
            // + 3 × 33.21 = 138.38dp, leaving (139 − 138.38) / 2 = 0.31dp on each side of the
            // 139dp container.
            val aWidth = if (aCount > 0) (38.75f + (aCount - 1) * 33.21f) else 0f
            val aLeft = (139f - aWidth) / 2f
            (teamAContainer.layoutParams as LayoutParams).apply {
                width = dpToPx(139f)
                marginStart = dpToPx(37.61f)
                topMargin = dpToPx(99.19f)
            }
            teamAContainer.requestLayout()
            layoutAvatars(teamAAvatars, teamAUsers, 38.75f, 33.21f, 1.38f, vm.teamABorder, aLeft)

            val bCount = teamBUsers.size.coerceAtMost(4)
            // The losing row shrinks to 28dp avatars with a 24dp step in a 100dp container and
            // sits lower, at 146.6dp instead of 99.19dp.
            val bWidth = if (bCount > 0) (28f + (bCount - 1) * 24f) else 0f
            val bLeft = (100f - bWidth) / 2f
            (teamBContainer.layoutParams as LayoutParams).apply {
                width = dpToPx(100f)
                marginStart = dpToPx(327f) - dpToPx(100f) - dpToPx(37.64f)
                topMargin = dpToPx(146.6f)
            }
            teamBContainer.requestLayout()
            layoutAvatars(teamBAvatars, teamBUsers, 28f, 24f, 1f, vm.teamBBorder, bLeft)
        } else {
            val aCount = teamAUsers.size.coerceAtMost(4)
            // Mirror of the team A win branch: team A now gets the small losing row and team B the
            // large winning row.
            val aWidth = if (aCount > 0) (28f + (aCount - 1) * 24f) else 0f
            val aLeft = (100f - aWidth) / 2f
            (teamAContainer.layoutParams as LayoutParams).apply {
                width = dpToPx(100f)
                marginStart = dpToPx(38f)
                topMargin = dpToPx(124.23f)
            }
            teamAContainer.requestLayout()
            layoutAvatars(teamAAvatars, teamAUsers, 28f, 24f, 1f, vm.teamABorder, aLeft)

            val bCount = teamBUsers.size.coerceAtMost(4)
            val bWidth = if (bCount > 0) (38.75f + (bCount - 1) * 33.21f) else 0f
            val bLeft = (139f - bWidth) / 2f
            (teamBContainer.layoutParams as LayoutParams).apply {
                width = dpToPx(139f)
                marginStart = dpToPx(327f) - dpToPx(139f) - dpToPx(36.16f)
                topMargin = dpToPx(90.08f)
            }
            teamBContainer.requestLayout()
            layoutAvatars(teamBAvatars, teamBUsers, 38.75f, 33.21f, 1.38f, vm.teamBBorder, bLeft)
        }
    }

    /**
     * Sizes and positions all four avatar views every call. Users past index 3 are ignored, and
     * views without a user are set to GONE.
     */
    private fun layoutAvatars(
        avatars: List<BorderedCircleImageView>,
        users: List<DolphinRoundPKResultTeamUserItemViewModel>,
        avatarWDp: Float,
        stepDp: Float,
        borderWidthDp: Float,
        borderStyle: BackgroundStyle,
        startMarginDp: Float
    ) {
        val density = resources.displayMetrics.density
        // Converts with density and toInt truncation. For example, 38.75dp at density 2.0 gives
        // 77px.
        val size = (avatarWDp * density).toInt()
        for (i in 0 until 4) {
            val view = avatars[i]
            val user = users.getOrNull(i)
            // Fresh params every call drop any earlier margins. Assigning them also requests a
            // layout pass.
            val params = LayoutParams(size, size)
            // The horizontal position is the row's start offset plus i steps. For example, with
            // start 14dp and step 28dp, index 2 sits at 70dp.
            params.marginStart = ((startMarginDp + i * stepDp) * density).toInt()
            view.layoutParams = params
            // Border style and width are reapplied each time because draw and win rows use
            // different widths (1dp or 1.38dp).
            view.setBorderStyle(borderStyle)
            view.setBorderWidth(borderWidthDp)
            if (user != null) {
                view.visibility = View.VISIBLE
                ImageLoaderFacade.load(view, user.avatarURL, ImageLoadOptions(isCircleCrop = true))
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private fun bindTitles(vm: DolphinRoundPKResultDialogViewModel) {
        ViewStyler.applyBackgroundStyle(closeButton, vm.closeBtnBg)
        ViewStyler.applyTextStyle(closeButton, vm.defaultTextStyleValue)
        ViewStyler.applyTextStyle(countdownText, vm.teamAStyle)
        // Resets both card avatar borders on each refresh. bindLeftCard and bindRightCard run
        // afterwards and may replace them with the translucent placeholder border.
        leftAvatar.setBorderStyle(vm.titleColor)
        rightAvatar.setBorderStyle(vm.subtitleColor)
    }

    private fun bindResultImage(vm: DolphinRoundPKResultDialogViewModel, result: DolphinRoundUIPKResult) {
        // Exhaustive over the three result values, so a new enum value would stop this from
        // compiling until it is handled.
        val style = when (result) {
            DolphinRoundUIPKResult.TEAM_A_WIN -> vm.teamABackground
            DolphinRoundUIPKResult.TEAM_B_WIN -> vm.teamBBackground
            DolphinRoundUIPKResult.DRAW -> vm.drawBackground
        }
        ViewStyler.applyImageResource(backgroundTop, style)
    }

    private fun bindLeftCard(vm: DolphinRoundPKResultDialogViewModel) {
        // The nickname comes from teamSubtitle and the avatar URL from teamTitle; bindRightCard
        // reads scoreB and scoreA the same way.
        val nickname = vm.teamSubtitle.get()
        val avatarUrl = vm.teamTitle.get()
        val bgStyle = vm.mvpTag
        (leftCard.layoutParams as LayoutParams).apply {
            marginStart = dpToPx(73f)
            topMargin = dpToPx(220f)
        }
        ViewStyler.applyImageResource(leftCardBackground, bgStyle)
        leftCardBackground.visibility = View.VISIBLE
        if (nickname.isNullOrEmpty()) {
            // An empty nickname makes the strip transparent rather than GONE, so the card's layout
            // does not change between the two states.
            leftCardBackground.alpha = 0f
            showPlaceholder(leftAvatar, leftNickname, leftPlaceholderView, leftPlaceholderLabel)
        } else {
            leftCardBackground.alpha = 1f
            // A null avatar URL is passed on as an empty string.
            showUser(leftAvatar, leftNickname, leftPlaceholderView, leftPlaceholderLabel, nickname, avatarUrl ?: "", vm.teamBStyle)
        }
    }

    private fun bindRightCard(vm: DolphinRoundPKResultDialogViewModel) {
        val nickname = vm.scoreB.get()
        val avatarUrl = vm.scoreA.get()
        val bgStyle = vm.contributionTag
        (rightCard.layoutParams as LayoutParams).apply {
            // Measured from the right edge because rightCard uses Gravity.END.
            marginEnd = dpToPx(72f)
            topMargin = dpToPx(220f)
        }
        ViewStyler.applyImageResource(rightCardBackground, bgStyle)
        rightCardBackground.visibility = View.VISIBLE
        if (nickname.isNullOrEmpty()) {
            rightCardBackground.alpha = 0f
            showPlaceholder(rightAvatar, rightNickname, rightPlaceholderView, rightPlaceholderLabel)
        } else {
            rightCardBackground.alpha = 1f
            showUser(rightAvatar, rightNickname, rightPlaceholderView, rightPlaceholderLabel, nickname, avatarUrl ?: "", vm.scoreStyle)
        }
    }

    private fun showPlaceholder(
        avatarView: ImageView,
        nickView: DolphinTextView,
        placeholderView: DolphinTextView,
        placeholderLabel: DolphinTextView
    ) {
        avatarView.visibility = View.VISIBLE
        // Clears any avatar loaded earlier and shows a translucent white fill with a matching
        // translucent border instead.
        avatarView.setImageDrawable(null)
        avatarView.setBackgroundColor(ContextCompat.getColor(context, R.color.gardator_white_30))
        if (avatarView is BorderedCircleImageView) {
            avatarView.setBorderStyle(borderTranslucent)
        }
        (if (avatarView === leftAvatar) leftEmptyAvatar else rightEmptyAvatar).visibility = View.VISIBLE
        nickView.visibility = View.GONE
        placeholderView.visibility = View.GONE
        // Only the label is shown; the nickname and the 48dp placeholder circle stay hidden.
        placeholderLabel.visibility = View.VISIBLE
    }

    private fun showUser(
        avatarView: ImageView,
        nickView: DolphinTextView,
        placeholderView: DolphinTextView,
        placeholderLabel: DolphinTextView,
        nickname: String,
        avatarUrl: String,
        textStyle: TextStyle
    ) {
        avatarView.visibility = View.VISIBLE
        nickView.visibility = View.VISIBLE
        placeholderView.visibility = View.GONE
        placeholderLabel.visibility = View.GONE
        (if (avatarView === leftAvatar) leftEmptyAvatar else rightEmptyAvatar).visibility = View.GONE
        ImageLoaderFacade.load(avatarView, avatarUrl, ImageLoadOptions(isCircleCrop = true))
        nickView.text = nickname
        ViewStyler.applyTextStyle(nickView, textStyle)
    }

    /**
     * The default length is pkLevel, or 5 when pkLevel or the view model is null. The call still
     * returns early without a view model.
     */
    fun startCountdown(totalSeconds: Int = viewModel?.pkLevel?.get() ?: 5) {
        val vm = viewModel ?: return
        // Cancels any running timer first, so only one countdown can drive the label and the close
        // call.
        countdownTimer?.cancel()
        // Recorded so countdownRestartObserver can compare new pkLevel values against the count
        // currently shown.
        countdownSeconds = totalSeconds
        countdownText.text = context.getString(R.string.gardator_pk_result_countdown_format, totalSeconds)
        countdownText.visibility = View.VISIBLE
        ViewStyler.applyTextStyle(countdownText, vm.teamAStyle)
        // Ticks every second for totalSeconds × 1000 ms. Under CountDownTimer's rules, a total of
        // zero or less finishes at once and closes the dialog.
        countdownTimer = object : CountDownTimer(totalSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up to whole seconds. 4001 ms shows 5, and 4000 ms
                // shows 4, so the label never reads 0 while time remains.
                val seconds = ((millisUntilFinished + 999) / 1000).toInt()
                countdownSeconds = seconds
                countdownText.text = context.getString(R.string.gardator_pk_result_countdown_format, seconds)
            }

            override fun onFinish() {
                countdownText.visibility = View.GONE
                // Calls the finished callback first, then closeDialog calls the close callback.
                countdownFinishedCallback?.invoke()
                closeDialog()
            }
        }.start()
    }

    /**
     * Safe to call with no view model bound: it only cancels the timer and clears the reference.
     * It removes exactly the eight callbacks that attachViewModel adds.
     */
    override fun unbindViewModel() {
        countdownTimer?.cancel()
        countdownTimer = null
        viewModel?.let { vm ->
            vm.result.removeOnPropertyChangedCallback(refreshObserver)
            vm.teamSubtitle.removeOnPropertyChangedCallback(refreshObserver)
            vm.teamTitle.removeOnPropertyChangedCallback(refreshObserver)
            vm.scoreB.removeOnPropertyChangedCallback(refreshObserver)
            vm.scoreA.removeOnPropertyChangedCallback(refreshObserver)
            vm.teamAUsers.removeOnPropertyChangedCallback(refreshObserver)
            vm.teamBUsers.removeOnPropertyChangedCallback(refreshObserver)
            vm.pkLevel.removeOnPropertyChangedCallback(countdownRestartObserver)
        }
        viewModel = null
    }

    /**
     * Truncates toward zero. For example, 37.61dp at density 2.75 is 103.43px, which becomes 103.
     */
    private fun dpToPx(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun closeDialog() {
        // Nulling the timer makes a later cancel in unbindViewModel a no-op. Closing twice simply
        // calls closeCallback twice.
        countdownTimer?.cancel()
        countdownTimer = null
        closeCallback?.invoke()
    }

    private fun refreshAll() {
        val vm = viewModel ?: return
        // A null result is drawn as a draw.
        val result = vm.result.get() ?: DolphinRoundUIPKResult.DRAW
        // The order matters: bindTitles sets the default avatar borders before the card binders
        // may override them, and layoutForResult positions the rows before the cards are filled.
        bindTitles(vm)
        bindResultImage(vm, result)
        layoutForResult(vm, result)
        bindLeftCard(vm)
        bindRightCard(vm)
    }

    /** 带边框的圆形 ImageView，用于梯队头像。 */
    class BorderedCircleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : AppCompatImageView(context, attrs) {

        /**
         * Stroke-only paint whose color or shader comes from ViewStyler.applyPaintStyle and whose
         * width comes from setBorderWidth.
         */
        private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
        /**
         * Kept so onSizeChanged can apply the style once a real size is known.
         */
        private var borderStyle: BackgroundStyle? = null

        init {
            scaleType = ScaleType.CENTER_CROP
            // Clips the image to the outline from BorderedCircleImageViewOutlineProvider; onDraw
            // adds the border stroke on top.
            outlineProvider = BorderedCircleImageViewOutlineProvider()
            clipToOutline = true
        }

        fun setBorderStyle(style: BackgroundStyle) {
            borderStyle = style
            // Before the first layout, width and height are 0, so the paint is styled later in
            // onSizeChanged using the stored borderStyle.
            if (width > 0 && height > 0) {
                ViewStyler.applyPaintStyle(
                    borderPaint,
                    SizeF(width.toFloat(), height.toFloat()),
                    style
                )
            }
            invalidate()
        }

        fun setBorderWidth(widthDp: Float) {
            // Converts dp to pixels without truncating, so fractional widths such as 1.38dp keep
            // their exact value.
            val px = android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP,
                widthDp,
                resources.displayMetrics
            )
            borderPaint.strokeWidth = px
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val strokeWidth = borderPaint.strokeWidth
            // A width of 0, as set by createAvatarView, turns the border off.
            if (strokeWidth <= 0f) return
            if (width <= 0 || height <= 0) return

            // Pulls the radius in by half the stroke so the stroke stays inside the view. At 96px
            // with a 2px stroke, the radius is 47 and the outer edge reaches 48, exactly half the
            // size.
            val radius = (minOf(width, height).toFloat() - strokeWidth) / 2f
            canvas.drawCircle(width / 2f, height / 2f, radius, borderPaint)
        }

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            super.onSizeChanged(w, h, oldw, oldh)
            // Reapplies the style at the new size, since applyPaintStyle receives the view
            // dimensions.
            borderStyle?.let {
                ViewStyler.applyPaintStyle(
                    borderPaint,
                    SizeF(w.toFloat(), h.toFloat()),
                    it
                )
            }
        }
    }

    /**
     * Shared by every instance of the dialog; the init block of each new view passes its context
     * to the first three.
     */
    companion object {
        val borderTeamA = BackgroundStyle(Fill.Solid(R.color.gardator_pk_result_team_a_border.toDColorRes()))
        val borderTeamB = BackgroundStyle(Fill.Solid(R.color.gardator_pk_result_team_b_border.toDColorRes()))
        val borderWhite = BackgroundStyle(Fill.Solid(R.color.gardator_white.toDColorRes()))
        /**
         * White at alpha 51 of 255, which is 20% opacity, used for the placeholder avatar border.
         */
        val borderTranslucent = BackgroundStyle(Fill.Solid(DolphinColor.fromColorInt(Color.argb(51, 255, 255, 255))))
    }

}
