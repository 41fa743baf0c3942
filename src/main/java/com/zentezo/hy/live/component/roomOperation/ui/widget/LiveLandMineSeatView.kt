/*
 * A seat overlay for the land-mine mini game that shows either a countdown or a punishment marker.
 * It inflates its layout into itself. renderView resets every child to hidden and then shows the
 * countdown or punishment widgets for the bean's state. During the countdown, countDown is called
 * with the remaining time to move the progress ring, update the number and play the bomb animation
 * when the time reaches zero. renderView must run first, because countDown computes progress from
 * the total that renderView sets.
 */
package com.zentezo.hy.live.component.roomOperation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.hide
import com.zentezo.hy.basic.ext.show
import com.zentezo.hy.basic.resx.PPResxManager
import com.zentezo.hy.basic.utils.shape.shapeFactory
import com.zentezo.hy.live.component.roomOperation.landMine.ui.widget.LiveRoomOperationLandMineCountDownProgressView
import com.zentezo.hy.live.service.roomOperation.bean.LiveLandMineGameBean
import com.dorvinia.cylavik.livebusiness.R
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView

class LiveLandMineSeatView : ConstraintLayout {


    constructor(ctx: Context) : super(ctx) {
        initView()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        initView()
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        initView()
    }

    private val bgShape by lazy {
        shapeFactory(0)
                .cornersRadius(100f)
                .solidColor(R.color.standard_black_30)
    }
    /**
     * Set once the remaining time reaches zero, so later zero ticks do not reload the bomb
     * animation; any nonzero tick clears it again, so a new countdown can play the animation
     * again.
     */
    private var isMineBomb = false


    private fun initView() {
        inflate(context, R.layout.live_view_mini_game_count_down, this)
    }


    fun countDown(curProgress: Int) {
        // The ring shows elapsed time, not remaining time: with a total of 10 and curProgress 3,
        // the ring is set to 7.
        findViewById<LiveRoomOperationLandMineCountDownProgressView>(R.id.countDownPv).setCurProgress(findViewById<LiveRoomOperationLandMineCountDownProgressView>(R.id.countDownPv).mTotalProgress - curProgress)
        if (curProgress == 0) {
            findViewById<TextView>(R.id.tvCount).hide()
            findViewById<View>(R.id.viewClock).hide()
            // Only the first zero tick after a nonzero one loads the large bomb animation at 100
            // by 100.
            if (!isMineBomb) {
                findViewById<LtSvgaImageView>(R.id.svgaIvMineBomb).setFrameWidth(100)
                findViewById<LtSvgaImageView>(R.id.svgaIvMineBomb).setFrameHeight(100)
                PPResxManager.loadStaticResImg(findViewById<LtSvgaImageView>(R.id.svgaIvMineBomb), "key_svga_mine_big_bomb", true)
            }
            isMineBomb = true
        } else {
            isMineBomb = false
            // A negative remaining time hides the count and clock.
            if (curProgress > 0) {
                findViewById<TextView>(R.id.tvCount).show()
                findViewById<View>(R.id.viewClock).show()
                findViewById<TextView>(R.id.tvCount).text = "$curProgress"
            } else {
                findViewById<TextView>(R.id.tvCount).hide()
                findViewById<View>(R.id.viewClock).hide()
            }
        }
    }


    fun renderView(bean: LiveLandMineGameBean?) {
        // All children are hidden before the state is checked, so switching state leaves nothing
        // from the earlier state visible; a null bean leaves the seat blank.
        findViewById<TextView>(R.id.tvCount).hide()
        findViewById<View>(R.id.viewClock).hide()
        findViewById<LiveRoomOperationLandMineCountDownProgressView>(R.id.countDownPv).hide()
        findViewById<ImageView>(R.id.ivPunishment).hide()
        bean ?: return

        when {
            bean.isCountDownState -> {
                // 倒计时
                background = null
                // A negative remaining time is clamped to 0, so the count and clock stay hidden
                // while the progress ring still shows.
                val countDown = if (bean.remainMineTime < 0) 0 else bean.remainMineTime
                if (countDown > 0) {
                    findViewById<TextView>(R.id.tvCount).show()
                    findViewById<View>(R.id.viewClock).show()
                    findViewById<TextView>(R.id.tvCount).text = "$countDown"
                }
                findViewById<LiveRoomOperationLandMineCountDownProgressView>(R.id.countDownPv).show()
                findViewById<LiveRoomOperationLandMineCountDownProgressView>(R.id.countDownPv).setTotalProgress(bean.safeTime)
            }
            bean.isPunishmentState -> {
                // The punishment state draws a fully rounded, translucent black background behind
                // the punishment icon.
                bgShape.into(this)
                findViewById<ImageView>(R.id.ivPunishment).show()
            }
        }

    }
}
