/*
 * Shows one contributor seat as a rank badge plus an avatar, whose image comes from a URL or,
 * lacking one, an empty-seat drawable. The layout is inflated into this view only when either
 * method first touches the binding.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding

/**
 * 贡献榜目前座位用户
 *
 */
class LiveLanmeBexCrossRoomPKRankAvatarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    companion object {}

    /**
     * Inflation is deferred, so the view has no children until the first call to either public
     * method.
     */
    private val bindingLazy: Lazy<LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding> = lazy {
        LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding.inflate(LayoutInflater.from(context), this)
    }
    private val mBinding: LiveLanmeBexCrossRoomPkViewItemRankAvatarBinding
        get() = bindingLazy.value

    /**
     * 设置座位图标和边框颜色
     */
    fun setIconAndBorder(iconResId: Int, borderColorResId: Int) {
        // Any exception from setting the icon or the border is caught and dropped, so a bad
        // resource id fails without a crash or a change in state.
        runCatching {

            mBinding.ivRankWidget.setImageResource(iconResId)
            mBinding.ivAvatar.setBorderColor(borderColorResId.getColor())

        }
    }


    /**
     * 加载头像 URL 到 ImageView
     * @param avatarUrl 头像地址，null 或空则显示默认头像
     */
    fun loadAvatar(avatarUrl: String?) {
        // Whitespace-only input also counts as blank, so a URL of "  " shows the empty-seat
        // drawable and never reaches the image loader.
        if (avatarUrl.isNullOrBlank()) {
            mBinding.ivAvatar.setImageResource(R.drawable.live_room_seating_cross_room_pk_icon_seat_state_empty)
            return
        }
        CommSvgaResEasyUtil.loadImage(
            context = context,
            imageView = mBinding.ivAvatar,
            imageUrl = avatarUrl
        )
    }


}
