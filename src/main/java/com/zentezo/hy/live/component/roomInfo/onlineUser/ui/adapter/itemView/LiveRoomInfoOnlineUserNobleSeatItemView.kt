/*
 * Shows one online room member in the noble seat layout. Construction inflates the binding
 * straight into this view, and callers then pass a member model to bindMemberInfo. That call fills
 * the avatar, a styled name through bindName, the medal row, the status icon and the noble badge.
 * A null model leaves every child view as it was.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.maven.provider.ProviderBuilder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserMemberInfoBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoOnlineUserItemViewNobleSeatBinding

class LiveRoomInfoOnlineUserNobleSeatItemView constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding = LiveRoomInfoOnlineUserItemViewNobleSeatBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Built lazily on first bind, then shared by every later bind of this view, so medal spacing
     * stays the same across members.
     */
    private val medalOption by lazy {
        ProviderBuilder.FlowLayoutConfigBuilder()
            .setSpacing(4.dp, 6.dp)
            .build()
    }

    init {
        setupViews()
    }

    private fun setupViews() {
    }
    companion object
    /**
     * 绑定数据
     */
    fun bindMemberInfo(memberInfo: LiveRoomInfoOnlineUserMemberInfoBizModel?) {
        // With a null member nothing runs, so a reused view keeps the previous member's content.
        memberInfo?.run {
            // 加载头像
            GlideImageLoader.loadImage(context, avatar, binding.avatar)
            // 加载昵称
            bindName(name, textEffectConfig)
            // 加载勋章
            binding.medal.setVisible()
            binding.medal.setItems(labelList, 16.dp, medalOption)
            // 加载状态icon
            binding.userStatusView.setStatus(onlineStatus)
            // 加载爵位
            nobleIcon?.run {
                // The badge width only changes when the aspect is positive; otherwise it keeps
                // whatever width it last had.
                if ((badgeAspect ?: 0f) > 0) {
                    // The height base is 20dp, so an aspect of 1.5 gives 30dp in pixels, with any
                    // fraction dropped by toInt.
                    val drawableWidth = 20.dp * (badgeAspect ?: 0f)
                    val layoutParams = binding.nobleIcon.layoutParams
                    layoutParams.width = drawableWidth.toInt()
                    // The params are assigned back because changing only the width field would not
                    // make the view lay out again.
                    binding.nobleIcon.layoutParams = layoutParams
                }
                if (!badgeUrl.isNullOrEmpty()) {
                    binding.nobleIcon.setVisible()
                    GlideImageLoader.loadUrlImage(context, binding.nobleIcon, badgeUrl)
                } else {
                    binding.nobleIcon.setGone()
                }
            } ?: binding.nobleIcon.setGone()
        }
    }

    /**
     * 加载昵称
     */
    fun bindName(name: String?, config: BaseTextEffectConfig?) {
        // Font colors and shining colors come from the effect config, and a null config passes
        // nulls for both.
        binding.userName.withOption(
            binding.userName.configBuilder
                .setTexts(config?.fontColors)
                .setLabels(config?.shiningColors)
                .build()
        ).setText(name)
    }
}
