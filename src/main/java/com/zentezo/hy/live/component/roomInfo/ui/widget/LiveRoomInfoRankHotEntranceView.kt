/*
 * Shows a rotating list of rank entries in two stacked item views, sliding a new entry in every
 * four seconds. updateContent is the entry point: it hides the widget for an empty list, shows a
 * single entry without scrolling, and otherwise starts an Rx interval ticker on the main thread.
 * Each tick runs swapAnimations, then showInfo, then flips swapped, so the two item views trade
 * roles on every tick. reset and onDetachedFromWindow dispose the ticker, and the stopped flag
 * keeps a finishing animation from showing views again after a reset.
 */
package com.zentezo.hy.live.component.roomInfo.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoRankScrollInfoContent
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoRankViewHotRankEntranceBinding
import com.dorvinia.cylavik.lzlogan.Logz

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import io.reactivex.Observable as RxObservable

class LiveRoomInfoRankHotEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LiveRoomInfoRankViewHotRankEntranceBinding =
        LiveRoomInfoRankViewHotRankEntranceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Non-null only while the ticker runs. startScrolling returns early when it is set, so
     * disposeTask must clear it before scrolling can start again.
     */
    private var disposable: Disposable? = null
    /**
     * True until the first tick after a reset, when there is no old entry to animate out.
     */
    private var skipFirstAnimation: Boolean = false
    /**
     * Selects which item view is filled and animated in; false means topInItem receives the next
     * entry. It toggles only for lists of two or more.
     */
    private var swapped = false
    /**
     * Set by reset and cleared by updateContent; only the out-animation end callback reads it.
     */
    private var stopped = false
    ///上一条播报的内容事件
    private var lastAction: String? = ""

    /**
     * Replacing this with a list of the same size does not restart the ticker; the next tick reads
     * the new list at the running count.
     */
    private var contentList: List<LiveRoomInfoRankScrollInfoContent> =
        listOf()  // 当前滚动的推荐内容列表

    /**
     *  当前滚动的index
     */
    private var currentIndex:Int = 0

    private lateinit var animTopOut: Animation
    private lateinit var animTopIn: Animation

    init {

        skipFirstAnimation = true
        lastAction = ""
        // 初始化动画
        initAnimations()
    }

    private fun startScrolling() {
        if (disposable != null) return
        disposable = RxObservable.interval(0, 4, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (contentList.isNotEmpty()) {
                    swapAnimations()
                    // The tick count keeps growing, so the index wraps: with three entries, ticks
                    // 0, 1, 2, 3 show entries 0, 1, 2, 0. A size change resets the view and starts
                    // a new interval at 0.
                    currentIndex = it.toInt() % contentList.size
                    showInfo(contentList[it.toInt() % contentList.size])
                    if (contentList.size > 1){
                        //确保有两条以上的内容
                        //当前执行完上边动画后本条是下边，下次执行到这里要换顺序
                        swapped = !swapped
                    }
                }
            }

    }

    private fun initAnimations() {
        animTopOut =
            AnimationUtils.loadAnimation(
                context,
                R.anim.live_anim_marquee_top_out
            )
        animTopIn = AnimationUtils.loadAnimation(
            context,
            R.anim.live_anim_marquee_top_in
        )

        animTopOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {
                getTopOutView().quickVisible(true)
                getTopInView().quickVisible(true)
            }
            // This runs after the tick has already flipped swapped, so the getters now name the
            // opposite views. With swapped false at the tick, topOutItem slid out and is hidden
            // here, while topInItem stays visible.
            override fun onAnimationEnd(animation: Animation?) {
                //在动画结束后, 若未被停止, 才切换两条视图的可见性
                if (!stopped) {
                    getTopOutView().quickVisible(false)
                    getTopInView().quickVisible(true)
                }
            }

        })
    }


    private fun showInfo(info: LiveRoomInfoRankScrollInfoContent?) {
        if (swapped) {
            // A null info returns before rendering anything or recording lastAction.
            binding.topOutItem.renderItem(info ?: return)
        } else {
            binding.topInItem.renderItem(info ?: return)
        }
        lastAction = info.action
    }

    private fun disposeTask() {
        // Disposes only a live subscription, then clears the field so the guard in startScrolling
        // lets a new ticker start.
        disposable?.let {
            if (!it.isDisposed) it else null
        }?.dispose()
        disposable = null
    }

    override fun onDetachedFromWindow() {
        binding.topInItem.clearAnimation()
        binding.topOutItem.clearAnimation()
        // Reattaching does not restart the ticker; only a later updateContent call starts it
        // again.
        disposeTask()
        super.onDetachedFromWindow()
    }

    fun updateContent(contentInfo: List<LiveRoomInfoRankScrollInfoContent>) {
        if (contentInfo.isEmpty()) {
            Logz.tag("LiveRoomInfoRankHotEntranceView").i("contentInfo is empty")
            reset()
            this@LiveRoomInfoRankHotEntranceView.setInVisible()
            return
        } else if (contentInfo.size != contentList.size) {
            reset()
        }
        stopped = false
        this@LiveRoomInfoRankHotEntranceView.setVisible()
        contentList = contentInfo
        // No ticker runs here and swapped is false, so showInfo fills topInItem, the view made
        // visible below.
        if (contentInfo.size == 1) { //单条内容无需滚动, 直接显示
            binding.topInItem.quickVisible(true)
            binding.topOutItem.quickVisible(false)
            showInfo(info = contentInfo[0])
        } else {
            startScrolling()
        }
    }

    private fun reset(){
        disposeTask()
        // Stops an out-animation that is still running from showing a view again in its end
        // callback after it was hidden here.
        stopped = true
        skipFirstAnimation = true
        swapped = false
        binding.topInItem.clearAnimation()
        binding.topOutItem.clearAnimation()
        binding.topOutItem.quickVisible(false)
        binding.topInItem.quickVisible(false)
    }

    private fun swapAnimations() {
        // On the first tick nothing is on screen yet, so topInItem is just made visible and no
        // out-animation plays.
        if (skipFirstAnimation) {
            binding.topInItem.quickVisible(true)
        } else {
            getTopInView().startAnimation(animTopOut)
        }
        skipFirstAnimation = false
        // The view that showInfo fills next (topInItem when not swapped) slides in, and the other
        // view slides out.
        getTopOutView().startAnimation(animTopIn)
    }

    /**
     * The names are crossed: while not swapped this returns topOutItem, which holds the old entry
     * and gets animTopOut.
     */
    private fun getTopInView():View{
        return if (swapped) binding.topInItem
        else binding.topOutItem
    }

    private fun getTopOutView():View{
        return if (swapped) binding.topOutItem
        else binding.topInItem
    }

    companion object
}
