/*
 * Shows the song currently being sung in a live room. renderData takes the sing info model, or
 * hides the view when the model or its singer is missing. It first sets role-dependent visibility
 * through updateVisibilityByState. It then binds the singer avatar, singer name and song name,
 * shows or hides the requester row, and wires click listeners that pass an action code plus the
 * model to operationCallback. A wave effect plays while a singer is shown, and hide and
 * onDetachedFromWindow both stop it so it does not keep playing once the view is gone or detached.
 */
package com.zentezo.hy.live.component.roomOperation.sing.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zalnera.base.ext.setMarginTop
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingInfoBizModel
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationSingItemSingBeingBinding
import effect2.DisplayConfig
import effect2.EffectState
import role.LiveRoomRoleChecker

class LiveRoomOperationSingBeingItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    companion object {}

    private val binding =
        LiveRoomOperationSingItemSingBeingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initialize()
    }

    private fun initialize() {

    }

    /**
     * Starts the wave effect only when it is not already running, so repeated renderData calls do
     * not restart it mid-play.
     */
    private fun startWaveAnim() {
        if (!binding.hyEffectViewIconLivingWave.isRunning()) {
            DisplayConfig().apply displayConfig@{
                animated = false
                EffectState("svga/anim_wave_white.svga").apply {
                    clearRepeatCount()
                    callback = this@displayConfig
                    binding.hyEffectViewIconLivingWave.playAnim(this)
                }
            }
        }
    }

    private fun stopWaveAnim() {
        if (binding.hyEffectViewIconLivingWave.isRunning()) {
            binding.hyEffectViewIconLivingWave.stopAnim()
        }
    }

    /**
     * 根据用户身份更新界面显示状态
     */
    fun updateVisibilityByState() {
        // Jockeys and managers get the end-song button, and everyone else gets the song-list
        // entry. viewSongList becomes INVISIBLE rather than gone, so it still takes layout space.
        if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
            binding.tvEndSong.setVisible()
            binding.viewSongList.setInVisible()
            binding.tvSongList.setGone()
            binding.iftvArrowIcon.setGone()
        } else {
            binding.tvEndSong.setGone()
            binding.viewSongList.setVisible()
            binding.tvSongList.setVisible()
            binding.iftvArrowIcon.setVisible()
        }
    }

    fun hide(){
        // Stops the wave effect before hiding so it does not keep running on a gone view.
        stopWaveAnim()
        setGone()
    }

    fun renderData(singerIndo: LiveRoomOperationSingInfoBizModel?) {
        singerIndo?.run {
            // Must run before the click wiring below, because those isVisible checks read the
            // visibility set here.
            updateVisibilityByState()

            // Without a singer the view is hidden, but the song and requester fields below are
            // still written.
            singerUserInfo?.run {
                binding.micSeatStateAvatarView.bind(portrait, seatIndex)
                this@LiveRoomOperationSingBeingItemView.setVisible()
                startWaveAnim()
                binding.tvSingerName.text = name
            } ?: hide()

            songInfo?.run {
                binding.tvSongName.text = name
            }

            orderSongUser.let { user ->
                if (user != null && user.userId > 0) {
                    binding.ivOrderAvatar.setVisible()
                    binding.tvOrderName.setVisible()
                    binding.tvOrderDesc.setVisible()
                    CommSvgaResEasyUtil.loadImage(context, binding.ivOrderAvatar, user.portrait)
                    binding.tvOrderName.text = user.name
                    (binding.tvSingerName.layoutParams as? ConstraintLayout.LayoutParams)?.let{
                        it.setMarginTop(13.getDp())
                    }
                } else {
                    binding.ivOrderAvatar.setGone()
                    binding.tvOrderName.setGone()
                    binding.tvOrderDesc.setGone()
                    (binding.tvSingerName.layoutParams as? ConstraintLayout.LayoutParams)?.let{
                        it.setMarginTop(23.getDp())
                    }
                }
            }

            binding.viewSongList.limitClick {
                operationCallback?.invoke(6, this)
            }
            // isVisible is true only for VISIBLE. So the end-song click is wired only when its
            // button shows, and for jockeys and managers the INVISIBLE viewSongList skips the
            // singing-area click below.
            if (binding.tvEndSong.isVisible) {
                binding.tvEndSong.limitClick {
                    operationCallback?.invoke(
                        2,
                        this
                    )
                }
            }
            if (binding.viewSongList.isVisible) {
                binding.viewSingingArea.limitClick {
                    operationCallback?.invoke(
                        6,
                        this
                    )
                }
            }
        } ?: hide()
    }

    /**
     * Read at click time, so it may be assigned after renderData. While it is null, clicks do
     * nothing.
     */
    var operationCallback: ((Int, LiveRoomOperationSingInfoBizModel) -> Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopWaveAnim()
    }
}
