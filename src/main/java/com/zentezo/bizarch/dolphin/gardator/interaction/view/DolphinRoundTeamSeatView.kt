package com.zentezo.bizarch.dolphin.gardator.interaction.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import com.zentezo.bizarch.dolphin.commonui.utils.image.DolphinImageLoadOptions as ImageLoadOptions
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade
import com.zentezo.bizarch.dolphin.gardator.interaction.viewmodel.DolphinRoundTeamSeatViewModel
import style.DolphinBackgroundStyle as BackgroundStyle
import ui.style.ViewStyler

/**
 * One seat of a team: the member's avatar cropped to a circle, inside a ring drawn in the team's
 * border style. [setBorderStyle] picks the ring and [bind] shows a seat's avatar.
 */
internal class DolphinRoundTeamSeatView @JvmOverloads constructor(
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
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
        // Padding equals the ring width, so the photo sits inside the ring drawn as background.
        val pad = borderWidthPx.toInt()
        setPadding(pad, pad, pad, pad)
    }

    init {
        addView(avatarView)
    }

    /**
     * A null style leaves the avatar without a ring.
     */
    fun setBorderStyle(style: BackgroundStyle?) {
        avatarView.background = style?.let { ViewStyler.createStyledDrawable(it, borderWidthPx) }
    }

    /**
     * A blank URL clears the avatar, so a reused view never shows the previous member.
     */
    fun bind(seat: DolphinRoundTeamSeatViewModel) {
        if (seat.avatarURL.isBlank()) {
            avatarView.setImageDrawable(null)
            return
        }
        ImageLoaderFacade.load(avatarView, seat.avatarURL, ImageLoadOptions(isCircleCrop = true))
    }

    companion object {
        /** 麦位头像描边宽度（dp） */
        private const val BORDER_WIDTH_DP = 1f
    }
}
