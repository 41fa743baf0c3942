package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.utils.image.DolphinImageLoadOptions as ImageLoadOptions
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorScorerSeatStatus
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundScorerSeatViewModel
import com.zentezo.bizarch.dolphin.gardator.util.EffectPlayerUtil
import style.DolphinBackgroundStyle as BackgroundStyle
import style.DolphinTextStyle as TextStyle2
import ui.style.ViewStyler

/**
 * One scorer's seat in the scorer area (51 x 79 dp): the avatar in a ring with the seat number
 * under it, the nickname below, the loading animation over the avatar while the scorer is still
 * scoring (SEATED), the score over the avatar once voted, and the scorer's comment above.
 */
internal class DolphinRoundScorerSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val borderWidthPx: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        BORDER_WIDTH_DP,
        resources.displayMetrics
    )

    private val avatarView = ImageView(context).apply {
        layoutParams = LayoutParams(dpToPx(AVATAR_SIZE_DP), dpToPx(AVATAR_SIZE_DP)).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        scaleType = ImageView.ScaleType.CENTER_CROP
        // Padding equals the ring width, so the photo sits inside the ring drawn as background.
        val pad = borderWidthPx.toInt()
        setPadding(pad, pad, pad, pad)
    }

    private val loadingPlayer = DolphinEffectPlayer(context).apply {
        layoutParams = LayoutParams(dpToPx(AVATAR_SIZE_DP), dpToPx(AVATAR_SIZE_DP)).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        visibility = View.GONE
    }

    private val scoreText = DolphinTextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = dpToPx(16f)
        }
        setIncludeFontPadding(false)
        visibility = View.GONE
    }

    private val labelText = DolphinTextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = dpToPx(AVATAR_SIZE_DP - 8f)
        }
        setIncludeFontPadding(false)
    }

    private val nameText = DolphinTextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.BOTTOM
        }
        gravity = Gravity.CENTER_HORIZONTAL
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setIncludeFontPadding(false)
    }

    private val descText = DolphinTextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setIncludeFontPadding(false)
        visibility = View.GONE
    }

    /** The comment text; the scorer view fades it in and out when it first appears. */
    val descView: View get() = descText

    private var loadingPagURL: String? = null
    private var status: DolphinGardaTorScorerSeatStatus = DolphinGardaTorScorerSeatStatus.EMPTY

    init {
        clipChildren = false
        addView(avatarView)
        addView(loadingPlayer)
        addView(scoreText)
        addView(labelText)
        addView(nameText)
        addView(descText)
    }

    /** A null style leaves the avatar without a ring. */
    fun setAvatarBorderStyle(style: BackgroundStyle?) {
        avatarView.background = style?.let { ViewStyler.createStyledDrawable(it, borderWidthPx) }
    }

    fun setScoreTextStyle(style: TextStyle2) {
        ViewStyler.applyTextStyle(scoreText, style)
    }

    fun setLabelTextStyle(style: TextStyle2) {
        ViewStyler.applyTextStyle(labelText, style)
    }

    fun setNameTextStyle(style: TextStyle2) {
        ViewStyler.applyTextStyle(nameText, style)
    }

    fun setDescTextStyle(style: TextStyle2) {
        ViewStyler.applyTextStyle(descText, style)
    }

    /** The animation shown over the avatar while the scorer is still scoring. */
    fun setLoadingPagURL(url: String) {
        loadingPagURL = url
        refreshLoading()
    }

    /** A blank avatar URL clears the avatar, so a reused view never shows the previous scorer. */
    fun bind(seat: DolphinRoundScorerSeatViewModel) {
        if (seat.avatarURL.isBlank()) {
            avatarView.setImageDrawable(null)
        } else {
            ImageLoaderFacade.load(avatarView, seat.avatarURL, ImageLoadOptions(isCircleCrop = true))
        }
        nameText.text = seat.nickname
        updateScore(seat.score, seat.desc, seat.status)
    }

    /**
     * The score shows only for a voted seat and the comment only when it is not blank; the
     * loading animation runs while the seat is SEATED (scoring in progress).
     */
    fun updateScore(score: Int, desc: String?, status: DolphinGardaTorScorerSeatStatus) {
        this.status = status
        if (status == DolphinGardaTorScorerSeatStatus.VOTED) {
            scoreText.text = score.toString()
            scoreText.visibility = View.VISIBLE
        } else {
            scoreText.visibility = View.GONE
        }
        if (desc.isNullOrBlank()) {
            descText.visibility = View.GONE
        } else {
            descText.text = desc
            descText.visibility = View.VISIBLE
        }
        refreshLoading()
    }

    /** Starts the loading animation again if the seat is still scoring. */
    fun playEntryAnim() {
        refreshLoading()
    }

    /** Stops the loading animation; bind or updateScore starts it again. */
    fun reset() {
        EffectPlayerUtil.stopIfPlaying(loadingPlayer)
        loadingPlayer.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The seat number is the seat's place in its row, counted from 1.
        val row = parent as? ViewGroup ?: return
        labelText.text = (row.indexOfChild(this) + 1).toString()
        refreshLoading()
    }

    override fun onDetachedFromWindow() {
        reset()
        super.onDetachedFromWindow()
    }

    private fun refreshLoading() {
        val url = loadingPagURL
        if (status == DolphinGardaTorScorerSeatStatus.SEATED && !url.isNullOrEmpty()) {
            loadingPlayer.visibility = View.VISIBLE
            if (isAttachedToWindow) EffectPlayerUtil.playAnimIfChanged(loadingPlayer, url)
        } else {
            reset()
        }
    }

    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

    companion object {
        /** 头像描边宽度（dp） */
        private const val BORDER_WIDTH_DP = 1f

        /** 头像尺寸（dp），与席位宽度相同 */
        private const val AVATAR_SIZE_DP = 51f
    }
}
