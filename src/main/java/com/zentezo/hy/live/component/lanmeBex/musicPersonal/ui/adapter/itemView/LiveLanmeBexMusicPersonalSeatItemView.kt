/*
 * Renders one seat of the single-singer layout by giving fixed answers to the hooks of
 * LiveBaseFunSeatItemView and reacting to its per-seat data updates. attachPresenter inflates the
 * seat binding into the parent view. Until that happens binding is null, so the singing wave
 * update does nothing. On each update the seat hides its land-mine and game views, shows the
 * nickname, and starts or stops the wave animation based on the seat's singing flag.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.useCase.LiveLanmeBexMusicPersonalCharmUseCase
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexMusicPersonalItemViewSeatBinding
import effect2.EffectState

/**
 * 单人演唱座位 ItemView
 */
class LiveLanmeBexMusicPersonalSeatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LiveBaseFunSeatItemView(context, attrs) {

    private var binding: LiveLanmeBexMusicPersonalItemViewSeatBinding? = null

    override fun getSeatEmptyIcon(): Int {
            return R.drawable.live_room_seating_sing_icon_horizontal_seat_item_empty
        }

        override fun getSeatEmptyBgRes(): Int {
            return R.drawable.live_room_seating_sing_bg_horizontal_seat_item_empty
        }

    override fun getLikeIconRes(): Int {
            return R.drawable.live_icon_sing_fun_seat_like
        }

        /**
         * Created on the first formatCharm call, then reused for every later charm value this seat
         * formats.
         */
        private val mSeatCharmUseCase: LiveLanmeBexMusicPersonalCharmUseCase by lazy {
            LiveLanmeBexMusicPersonalCharmUseCase()
        }

    override fun isFeatureEnabled(): Boolean {
            return false
        }

    override fun isSpeakAnimEnabled(): Boolean {
            return true
        }

    // Like the personal host seat, this seat shows no jockey mark.
    override fun isJockeyEnabled(): Boolean {
        return false
    }

    /**
     * Returns a non-null false even though the overridden signature allows null.
     */
    override fun isShowTotalCharm(): Boolean? {
        return false
    }

        override fun formatCharm(charm: Int): String {
            return mSeatCharmUseCase.format(charm)
        }

        /**
         * 底部视图显示/隐藏控制
         */
    override fun onSeatDataUpdated(position: Int, data: LiveFunSeat) {
            // 个人模式不显示地雷/游戏入口
            landMineView.setGone()
            gameDescView.setGone()

            // 展示昵称区
            nicknameView.setVisible()

            updateSingWave(data)
        }

    override fun attachPresenter(context: Context?, parentView: LiveBaseFunSeatItemView?) {
        // Inflating with attachToParent set to true adds the seat layout directly under
        // parentView. The binding is kept so that later data updates can reach the wave effect.
        binding = LiveLanmeBexMusicPersonalItemViewSeatBinding.inflate(LayoutInflater.from(context), parentView, true)
    }

    override fun initPresenter() {
    }

    /**
     * 音浪动画
     */
    private fun updateSingWave(data: LiveFunSeat) {
        binding?.singingWaveEffect?.run {
            if (data.isSinging) {
                setVisible()
                // Updates keep arriving while a user is still singing. Checking isRunning stops
                // the wave from restarting at its first frame on each of those updates.
                if (!isRunning()) {
                    playAnim(EffectState("svga/anim_live_sing_wave.svga").apply {
                        clearRepeatCount()
                    })
                }
            } else {
                setGone()
                stopAnim()
            }
        }
    }
}
