package com.zentezo.heiye.mine.profile.main.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.zentezo.heiye.mine.databinding.MineProfileMainViewUserInfoVideoBinding
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.utils.RxTimer
import com.zentezo.hy.common.utils.video.PPVideoPlayerActivity

class MineProfileMainUserInfoVideoView constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {
    private val binding = MineProfileMainViewUserInfoVideoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Length of the collapse animation, in milliseconds.
     */
    private val animDuration = 500L
    private var media: PlayerCommonMedia? = null
    private var timer = RxTimer()

    init {

        // Schedules the collapse as soon as the view is constructed, before any video data
        // arrives.
        startVideoAnim()
        initClickListener()
    }

    private fun initClickListener() {
        binding.rootLayout.limitClick {
            // Does nothing until setVideoData has supplied a non-null media item.
            media?.let {
                PPVideoPlayerActivity.start(context, it.url, it.thumbnail)
            }
        }
    }

    fun startVideoAnim() {
        timer.startTimer(2, object : RxTimer.RxAction {
            override fun action(l: Long) {
                // Shrinks the root from 70dp to 48dp while fading the label. For example, a value
                // of 11dp gives width 59dp and alpha 0.5.
                ValueAnimator.ofInt(0, 22.dp).apply {
                    duration = animDuration
                    start()
                    addUpdateListener {
                        this@MineProfileMainUserInfoVideoView.binding.rootLayout.updateLayoutParams {
                            width = 70.dp - it.animatedValue as Int
                        }
                        this@MineProfileMainUserInfoVideoView.binding.tvVideo.alpha = 1F - (it.animatedValue as Int) / (22.dp * 1F)
                    }
                    addListener(onEnd = {
                        this@MineProfileMainUserInfoVideoView.binding.ivVideo.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            leftMargin = 12.dp
                        }
                    })
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending timer callback so no animation starts after detach.
        timer.disposeTimer()
    }

    fun setVideoData(mediaField: PlayerCommonMedia?) {
        media = mediaField
    }
}
