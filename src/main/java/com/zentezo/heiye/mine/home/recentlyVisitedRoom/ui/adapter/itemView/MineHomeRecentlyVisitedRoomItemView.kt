/*
 * Draws one recently visited room as a rounded card with an avatar, a type label, an optional lock
 * icon and a name, plus either a listener count with a wave animation or a not-live text. bindData
 * rewrites these views from the model on each call, which lets one view be reused for different
 * rooms. The wave animation starts when a room is bound as live or the view is attached, and stops
 * when a room is bound as not live or the view is detached. Both start and stop check isRunning
 * first, so calling them more than once does no harm.
 */
package com.zentezo.heiye.mine.home.recentlyVisitedRoom.ui.adapter.itemView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.FontManager
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineHomeRecentlyVisitedRoomItemViewBinding
import com.zentezo.heiye.mine.home.recentlyVisitedRoom.network.model.MineHomeRecentlyVisitedRoomBizModel
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import effect2.EffectState
import shape.ShapeUtils

/**
 * 我的主页用户最近访问的直播房间推荐单条直播房间列表视图
 */
class MineHomeRecentlyVisitedRoomItemView(ctx: Context, attrs: AttributeSet) :
    ConstraintLayout(ctx, attrs) {

    /**
     * Item Shape bg
     */
    private val itemViewShapeDrawable: Drawable by lazy {
        // Built once on first use and shared by every bind: 12 corner radius, filled with
        // white_80.
        ShapeUtils.getShape(0)
            .cornerRadius(12f)
            .solidColor(R.color.white_80)
            .build()
    }

    /**
     * Set only in the init block, which inflates the layout and attaches it to this view.
     */
    private var binding: MineHomeRecentlyVisitedRoomItemViewBinding

    /**
     * 更新视图绑定数据模型
     */
    fun bindData(recentlyVisitedRoomBizModel: MineHomeRecentlyVisitedRoomBizModel) {
        binding.rootLayoutAlias.background = this.itemViewShapeDrawable

        // Loads the avatar with corners rounded by 8.
        GlideImageLoader.loadRoundedImage(
            context,
            recentlyVisitedRoomBizModel.avatarURL,
            binding.ivRecentRoomAvatar,
            8,
        )

        CommSvgaResEasyUtil.loadImage(
            context,
            binding.ivRecentRoomLabel,
            recentlyVisitedRoomBizModel.typeImageUrl,
            object : CommSvgaResEasyUtil.ILoadCallback {
                override fun onResult(isSuccess: Boolean, width: Int, height: Int) {
                    // The zero checks prevent a division by zero. The label is set to 21dp tall
                    // and keeps the image's aspect ratio, so an 84x42 image becomes 42dp wide.
                    // runCatching drops any failure while resizing.
                    if (isSuccess && width != 0 && height != 0) {
                        runCatching {
                            binding.ivRecentRoomLabel.apply {
                                val layoutParams = binding.ivRecentRoomLabel.layoutParams
                                layoutParams.height = 21.dp
                                layoutParams.width = (layoutParams.height * width) / height
                                this.layoutParams = layoutParams
                            }
                        }
                    }
                }
            }
        )

        // Only lockState 1 shows the lock icon; any other value hides it.
        val isLockWhenLys = recentlyVisitedRoomBizModel.lockState == 1
        binding.iconLock.quickVisible(isLockWhenLys)

        val lp = binding.tvLiveRoomName.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            // The name moves closer (6dp) when the lock icon is shown and sits at 12dp otherwise.
            // This only applies when the params support margins.
            lp.marginStart = if (isLockWhenLys)
                6.dp
            else
                12.dp
            binding.tvLiveRoomName.layoutParams = lp
        }
        binding.tvLiveRoomName.text =
            recentlyVisitedRoomBizModel.name

        // Only liveState 1 counts as live; every other value takes the not-live branch.
        if (recentlyVisitedRoomBizModel.liveState == 1) {
            // 直播中
            binding.llOnlineCount.setVisible()
            binding.effectPlayer.setVisible()
            binding.tvOnlineCount.typeface = FontManager.getProductSansBoldTypeface()

            // Counts above 9999 are capped, so 12000 shows as "9999"; smaller values show as they
            // are.
            val onlineText: String = if (recentlyVisitedRoomBizModel.totalListeners > 9999) {
                9999.toString()
            } else {
                recentlyVisitedRoomBizModel.totalListeners.toString()
            }
            binding.tvOnlineCount.text = onlineText
            startSvgaAnim()

            // Clears the not-live text a reused view may still show.
            binding.tvLiveState.text = ""
        } else {
            // 未开播
            binding.llOnlineCount.setInVisible()
            // The count stays invisible and keeps its space, while the player is removed from the
            // layout.
            binding.effectPlayer.setGone()
            stopSvgaAnim()
            binding.tvLiveState.text = R.string.mine_home_recently_visited_room_not_open_live.getString()
        }
    }

    /**
     * 停止svga动画
     */
    fun stopSvgaAnim() {
        if (binding.effectPlayer.isRunning()) {
            binding.effectPlayer.stopAnim()
        }
    }

    /**
     * 开始svga动画
     */
    fun startSvgaAnim() {
        // Without this guard, a bind followed by an attach would restart an animation that is
        // already playing.
        if (!binding.effectPlayer.isRunning()) {
            val effect1 = EffectState("svga/mine_home_recently_visited_oom_icon_living_wave_purple.svga")
            effect1.clearRepeatCount()
            binding.effectPlayer.playAnim(effect1)
        }
    }

    init {
        binding = MineHomeRecentlyVisitedRoomItemViewBinding
            .inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Starts the animation when the view is attached; detaching stops it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startSvgaAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSvgaAnim()
    }

}
