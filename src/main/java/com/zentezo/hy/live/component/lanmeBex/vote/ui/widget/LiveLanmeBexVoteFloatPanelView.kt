/*
 * Shows a floating vote panel with the top two or three entries, their formatted vote counts and a
 * countdown text. A caller first calls applyVoteType, which sets whether the third row shows and,
 * after the next layout pass, stores the panel width and moves the panel that far to the left.
 * bindVoteInfo then fills the rows from either a player list or a topic option list. While
 * attached, the panel listens on the default EventBus for BoolFlag events: true calls showPanel
 * and false calls hidePanel. panelState, shared by these three methods, stops an animation from
 * being started again for the state the panel is already in.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteFormatUtil
import com.zentezo.hy.live.component.lanmeBex.vote.util.ViewAnimUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteFloatPanelViewBinding
import gift.BoolFlag
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveLanmeBexVoteFloatPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs){

    /**
     * The binding is lazy, but init reads it right away, so the layout is inflated and attached to
     * this view during construction.
     */
    private val bindingLazy = lazy {
        LiveLanmeBexVoteFloatPanelViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val viewBinding get () = bindingLazy.value

    private var voteType: Int

    // 1: shown, 2: hidden
    private var panelState: Int

    /**
     * Stays 0 until the global layout listener in applyVoteType runs, and is the distance passed
     * to both the show and hide animations.
     */
    private var slideWidth: Float = 0f

    /**
     * The panel starts in state 2 (hidden), so the first true BoolFlag event opens it.
     */
    init {
        voteType = 1

        panelState = 2

        viewBinding.firstRankCount.setTypeface(null, Typeface.BOLD_ITALIC)

        viewBinding.secondRankCount.setTypeface(null, Typeface.BOLD_ITALIC)

        viewBinding.thirdRankCount.setTypeface(null, Typeface.BOLD_ITALIC)
    }

    /**
     * A voteType other than 1, 2 or 3 leaves the third row's visibility as it was, though the
     * width listener below is still added.
     */
    fun applyVoteType(voteType: Int) {
        MethodTracer.i(10727)
        this.voteType = voteType
        // type 1 shows two ranks, types 2 and 3 also show the third rank
        when (voteType) {
            1 -> {
                viewBinding.thirdRankLayout.setGone()
            }
            2 -> {
                viewBinding.thirdRankLayout.setVisible()
            }
            3 -> {
                viewBinding.thirdRankLayout.setVisible()
            }
        }

        // The listener removes itself on its first callback, so each call reads the width once,
        // after layout has given this view its real size.
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{

            override fun onGlobalLayout() {
                MethodTracer.i(10723)
                // When your layout has completed rendering and attaching to window
                this@LiveLanmeBexVoteFloatPanelView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // For example, a width of 300 px gives slideWidth 300 and translationX -300, which
                // moves the panel its full width left of its laid-out spot.
                slideWidth = this@LiveLanmeBexVoteFloatPanelView.width.toFloat()

                // 初始偏移到左侧不可见
                this@LiveLanmeBexVoteFloatPanelView.translationX = -slideWidth
                MethodTracer.o(10723)
            }

        })
        MethodTracer.o(10727)
    }

    /**
     * Every row starts as an empty name with a count of 0, so a rank missing from the list still
     * shows a formatted zero. The branch follows voteInfo.voteType, not the value stored by
     * applyVoteType.
     */
    fun bindVoteInfo(voteInfo: LiveLanmeBexVoteInfoBizModel) {
        MethodTracer.i(10730)
        var firstRankName = ""
        var secondRankName = ""
        var firstRankCount: Long = 0L
        var secondRankCount: Long = 0L
        var thirdRankName = ""
        var thirdRankCount: Long = 0L
        when (voteInfo.voteType) {
            1 -> {
                // Type 1 shows bare nicknames with no rank text and never changes the third row. A
                // null or empty list leaves both rows blank.
                val voteList = voteInfo.multipleInfo?.playerList?.takeIf {
                    it.isNotEmpty()
                }
                voteList?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                    firstRankName = it.playerUserInfo?.nickname.string()
                    firstRankCount = it.votes
                }
                // The size check comes before get(1), so a list with one player fills only the
                // first row.
                voteList?.takeIf { it.size > 1 }?.get(1)?.let {
                    secondRankName = it.playerUserInfo?.nickname.string()
                    secondRankCount = it.votes
                }
                // multiple 取前2
            }
            // Type 2 puts each nickname into a rank string. The third row is shown only when there
            // are at least three players, for example hidden for two. A null list leaves its
            // visibility unchanged.
            2 -> {
                val voteList = voteInfo.multipleInfo?.playerList
                voteList?.let {
                    it.takeIf { it.isNotEmpty() }?.get(0)?.let {
                        firstRankName = context.string(R.string.live_room_seating_vote_rank_first, it.playerUserInfo?.nickname.string())
                        firstRankCount = it.votes
                    }
                    it.takeIf { it.size > 1 }?.get(1)?.let {
                        secondRankName = context.string(R.string.live_room_seating_vote_rank_second,it.playerUserInfo?.nickname.string())
                        secondRankCount = it.votes
                    }
                    it.takeIf { it.size > 2 }?.get(2)?.let {
                        viewBinding.thirdRankLayout.setVisible()
                        thirdRankName = context.string( R.string.live_room_seating_vote_rank_third, it.playerUserInfo?.nickname.string())
                        thirdRankCount = it.votes
                    } ?: viewBinding.thirdRankLayout.setGone()
                }
            }
            // Follows the same rank and third-row rules as type 2, but uses topic option titles in
            // place of player nicknames.
            3 -> {
                // topic 取前3，没有第3名需要隐藏第3名
                val voteList = voteInfo.topicInfo?.optionList
                voteList?.let {
                    it.takeIf { it.isNotEmpty() }?.get(0)?.let {
                        firstRankName = context.string(R.string.live_room_seating_vote_rank_first, it.optionTitle.string())
                        firstRankCount = it.votes
                    }
                    it.takeIf { it.size > 1 }?.get(1)?.let {
                        secondRankName = context.string(R.string.live_room_seating_vote_rank_second, it.optionTitle.string())
                        secondRankCount = it.votes
                    }
                    it.takeIf { it.size > 2 }?.get(2)?.let {
                        viewBinding.thirdRankLayout.setVisible()
                        thirdRankName = context.string( R.string.live_room_seating_vote_rank_third,it.optionTitle.string())
                        thirdRankCount = it.votes
                    } ?: viewBinding.thirdRankLayout.setGone()
                }
            }
        }

        // All three rows are written on every call, so values from an earlier bind are always
        // replaced.
        viewBinding.firstRankName.text = firstRankName
        viewBinding.firstRankCount.text = LiveLanmeBexVoteFormatUtil.get().formatInTenThousands(firstRankCount)
        viewBinding.secondRankName.text = secondRankName
        viewBinding.secondRankCount.text = LiveLanmeBexVoteFormatUtil.get().formatInTenThousands(secondRankCount)
        viewBinding.thirdRankName.text = thirdRankName
        viewBinding.thirdRankCount.text = LiveLanmeBexVoteFormatUtil.get().formatInTenThousands(thirdRankCount)
        MethodTracer.o(10730)
    }

    /**
     * The state is set before the animation starts, so the event handler sees the panel as shown
     * from this point.
     */
    fun showPanel() {
        MethodTracer.i(10734)
        panelState = 1
        ViewAnimUtil.fadeSlideOut(
            this@LiveLanmeBexVoteFloatPanelView,
            slideWidth
        )
        MethodTracer.o(10734)
    }

    /**
     * animationEnd is optional and is passed to the animation helper. The event handler calls this
     * without one.
     */
    fun hidePanel(animationEnd: ((Animator?) -> Unit)? = null) {
        MethodTracer.i(10732)
        panelState = 2
        ViewAnimUtil.fadeSlideOutWithCallback(
            this@LiveLanmeBexVoteFloatPanelView,
            slideWidth,
            animationEnd
        )
        MethodTracer.o(10732)
    }

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber is registered
     * twice.
     */
    override fun onAttachedToWindow() {
        MethodTracer.i(10728)
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        MethodTracer.o(10728)
    }

    /**
     * This undoes the registration from onAttachedToWindow, so a detached panel gets no more
     * events.
     */
    override fun onDetachedFromWindow() {
        MethodTracer.i(10729)
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        MethodTracer.o(10729)
    }

    /**
     * Runs on the main thread because it starts view animations. An event that repeats the current
     * state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveGiftEffectQueueStatusEvent(status: BoolFlag) {
        MethodTracer.i(10735)
        if (status.value) {
            if (panelState == 2) {
                showPanel()
            }
        } else {
            if (panelState == 1) {
                hidePanel()
            }
        }
        MethodTracer.o(10735)
    }

    /**
     * Sets the text exactly as given, so the caller formats the countdown.
     */
    fun setDownCountText(countdownTxt: String) {
        MethodTracer.i(10731)
        viewBinding.countdown.text = countdownTxt
        MethodTracer.o(10731)
    }
}
