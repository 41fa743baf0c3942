/*
 * Shows one scorer seat as either a circular avatar loaded from a URL or a ring placeholder with a
 * centred add icon. applyViewModel removes all children and rebuilds one of the two branches, and
 * bindViewModel routes the generic interface call to it. The three nullable fields keep the
 * children each branch last built, and unbindViewModel releases them.
 */
package com.zentezo.bizarch.dolphin.gardator.scorerseats

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.utils.image.DolphinImageLoadOptions as ImageLoadOptions
import com.zentezo.bizarch.dolphin.commonui.utils.image.ImageLoaderFacade
import style.DolphinBackgroundStyle as BackgroundStyle
import ui.style.ViewStyler

/**
 * 裁判席单座位内容视图：根据 ViewModel 展示头像或加号图标。对外通过 [applyViewModel] 更新，通过 [unbindViewModel] 清空。
 * 加号图标位于按钮正中央；头像与加号二选一展示。
 */
internal class DolphinRoundScorerSeatItemView @JvmOverloads constructor(
    context: Context,
    private val borderColor: Int,
    private val bgColor: Int,
    private val avatarBorderStyle: BackgroundStyle,
    private val addIconImageRes: DolphinImageRes,
    private val borderWidthPx: Float,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {
    // 加号图标尺寸：12dp
    private val addIconSizePx: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics
        ).toInt()

    private var avatarView: ImageView? = null
    private var addIconView: ImageView? = null
    private var placeholderView: View? = null

    fun applyViewModel(viewModel: DolphinRoundScorerSeatItemViewModel) {
        removeAllViews()
        // A blank URL such as "   " counts as missing, so the seat shows the add placeholder
        // instead of an empty avatar.
        val url = viewModel.avatarURL?.takeIf { it.isNotBlank() }
        if (url != null) {
            loadAvatar(url)
        } else {
            addAddIcon()
        }
    }

    override fun bindViewModel(model: IDolphinViewModel) {
        // Any model other than DolphinRoundScorerSeatItemViewModel makes this cast throw
        // ClassCastException.
        applyViewModel(model as DolphinRoundScorerSeatItemViewModel)
    }

    override fun unbindViewModel() {
        // Image drawables are cleared on the held views before those views are detached. The
        // references are then dropped, so the next bind starts empty.
        avatarView?.setImageDrawable(null)
        addIconView?.setImageDrawable(null)
        removeAllViews()
        avatarView = null
        addIconView = null
        placeholderView = null
    }

    fun loadAvatar(avatarURL: String) {
        val imageView = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Padding equal to the border width insets the photo so the bordered background stays
            // visible around it. The width is truncated to whole pixels, for example 1.5f becomes
            // 1.
            val pad = borderWidthPx.toInt()
            setPadding(pad, pad, pad, pad)
            // The oval outline clip, together with the circle-crop load option, keeps the avatar
            // round.
            clipToOutline = true
            outlineProvider = DolphinRoundScorerSeatsView.OvalOutlineProvider
        }
        avatarView = imageView
        addView(imageView)
        imageView.background = ViewStyler.createStyledDrawable(avatarBorderStyle, borderWidthPx)
        ImageLoaderFacade.load(imageView, avatarURL, ImageLoadOptions(isCircleCrop = true))
    }

    fun addAddIcon() {
        // 圆环占位背景
        val placeholder = View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            background = DolphinRoundScorerSeatsView.CircleBorderDrawable(
                strokeColor = borderColor,
                fillColor = bgColor,
                strokeWidth = borderWidthPx
            )
        }
        placeholderView = placeholder
        addView(placeholder)

        val addIcon = ImageView(context).apply {
            // addIconSizePx is recomputed from display metrics on each read. At density 2.0, 12dp
            // gives 24px, and toInt truncates any fraction. The icon is added after the
            // placeholder, so it draws on top.
            layoutParams = LayoutParams(addIconSizePx, addIconSizePx, Gravity.CENTER)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        ViewStyler.applyImageResource(addIcon, addIconImageRes)
        addIconView = addIcon
        addView(addIcon)
    }
}
