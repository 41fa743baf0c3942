/*
 * A horizontal topic picker: it loads a topic list into a multi-type adapter, lets the user toggle
 * one topic, centres the chosen item and then shows a guide bubble above this view. Taps reach
 * onItemSelected, which updates the choose use case, schedules a centring scroll and queues the
 * bubble after a 300 ms delay. Both the queued bubble and a preselection from setTopicID are kept
 * as Runnables, so detaching cancels them and attaching posts them again. The bubble is added to
 * the parent ConstraintLayout, and dismissGuideBubble removes it.
 */
package com.zentezo.heiye.square.trend.publish.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.square.databinding.SquareTrendPublishViewTopicChooseBinding
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishTopicChooseItemBean
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemProvider.SquareTrendPublishTopicChooseItemProvider
import com.zentezo.heiye.square.trend.publish.useCase.SquareTrendPublishTopicChooseUseCase
import com.zentezo.heiye.square.trend.topic.useCase.SquareTrendTopicListUseCase
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setPaddingTop
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.getScreenWidth

class SquareTrendPublishTopicChooseView constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding = SquareTrendPublishViewTopicChooseBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var guideBubble: SquareTrendPublishChooseTopicGuideBubbleView? = null
    private var topicId: Long = 0
    private var scrollToTopic: Boolean = false
    private var pendingSelection: Runnable? = null
    private var pendingBubble: Runnable? = null

    /**
     * These lazy fields are declared before init because init reads them through the getters
     * below; declaring them after init would leave them null while init runs.
     */
    private val topicListUseCase = lazy { SquareTrendTopicListUseCase() }
    private val topicChooseUseCase = lazy { SquareTrendPublishTopicChooseUseCase() }

    /**
     * Maximum bubble width, used with AT_MOST, so shorter content measures narrower.
     */
    private val bubbleWidth = 200.getDp()

    init {
        binding.root.setPaddingTop(6.getDp())
        // Makes the root clickable so touches are not passed through
        binding.root.setOnClickListener { }

        binding.topicSelectRecyclerView.let {
            val adapter = LzMultipleItemAdapter<SquareTrendPublishTopicChooseItemBean>(it, SquareTrendPublishTopicChooseItemProvider { bean, position ->
                onItemSelected(bean, position)
            })
            mTopicChooseUseCase.bindAdapter(adapter)
            binding.topicSelectRecyclerView.layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, false
            )
            binding.topicSelectRecyclerView.adapter = adapter
            // Dragging the list dismisses the bubble, because its position was computed from the
            // item's location at the time it was shown.
            binding.topicSelectRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dismissGuideBubble()
                    }
                }
            })

            // The list fills the adapter, and the whole view is hidden when no topics come back.
            mTopicListUseCase.loadTopicList(1) { list ->
                val topicList = list.map { model -> SquareTrendPublishTopicChooseItemBean.from(model) }
                this.quickVisible(topicList.isNotEmpty())
                mTopicChooseUseCase.adapter?.setNewData(topicList)
                // A preselection happens only if setTopicID ran before this callback. Resetting
                // topicId to 0 makes it happen once.
                if (topicId > 0 && scrollToTopic) {
                    for (index in topicList.indices) {
                        if (topicList[index].topicId == topicId) {
                            // The Runnable clears pendingSelection when it runs, so
                            // onAttachedToWindow will not post it again after it has fired.
                            val selection = Runnable {
                                pendingSelection = null
                                onItemSelected(topicList[index], index)
                            }
                            pendingSelection = selection
                            it.postDelayed(selection, 300)
                            topicId = 0
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Getters over the lazy holders, so each use case is created on first access.
     */
    private val mTopicListUseCase: SquareTrendTopicListUseCase
        get() = topicListUseCase.value

    private val mTopicChooseUseCase: SquareTrendPublishTopicChooseUseCase
        get() = topicChooseUseCase.value

    /**
     * Centres an item. If the recycler is 1000 px wide (centre 500) and the item is laid out at
     * left 700 with width 200, its centre is 800, so it smooth-scrolls by 300.
     */
    private fun scrollToCenter(position: Int) {
        val layoutManager = binding.topicSelectRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val centerX = binding.topicSelectRecyclerView.width / 2

        val itemView = layoutManager.findViewByPosition(position)
        if (itemView != null) {
            val itemCenterX = itemView.left + itemView.width / 2
            val distanceX = itemCenterX - centerX
            binding.topicSelectRecyclerView.smoothScrollBy(distanceX, 0)
        } else {
            // An item that is not laid out has no view to measure, so it jumps instead, placing
            // the item's start edge at the middle.
            layoutManager.scrollToPositionWithOffset(
                position,
                binding.topicSelectRecyclerView.width / 2
            )
        }
    }

    private fun showGuideBubble(position: Int, content: String) {
        // Kept as a guard; detaching removes the pending post and attaching posts it again.
        if (!isAttachedToWindow) return
        val layoutManager = binding.topicSelectRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemView = layoutManager.findViewByPosition(position) ?: return

        val bubbleView = SquareTrendPublishChooseTopicGuideBubbleView(context).apply {
            showBubble(content)
            measure(
                MeasureSpec.makeMeasureSpec(bubbleWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        }
        guideBubble = bubbleView

        // The bubble should point at the item's centre in this view's parent coordinates.
        val centerX = binding.topicSelectRecyclerView.left + itemView.left + (itemView.width / 2)
        val measuredWidth = bubbleView.measuredWidth
        var layoutStartX = centerX - measuredWidth / 2

        val padding = 5.getDp()
        // The bubble is clamped inside a 5 dp margin. If the item centre is 40 px, the bubble is
        // 200 px wide and the padding is 15 px, the start would be -60, so it becomes 15. The
        // arrow offset is then 25, so the arrow still points at the item.
        if (layoutStartX < padding) {
            layoutStartX = padding
            bubbleView.setArrowPosition(
                1,
                centerX - layoutStartX,
                0
            )
        } else {
            // The right edge is limited by screen width minus padding. If the bubble would
            // overflow, it is shifted left and the arrow is recomputed the same way.
            val height = getScreenWidth() - padding
            if (layoutStartX + measuredWidth > height) {
                layoutStartX = height - measuredWidth
                bubbleView.setArrowPosition(
                    1,
                    centerX - layoutStartX,
                    0
                )
            }
        }

        // The bubble is attached only when the parent is a ConstraintLayout, and it is anchored
        // with its bottom against this view's top.
        parent.let {
            if (it is ConstraintLayout) it else null
        }?.addView(
            bubbleView,
            LayoutParams(measuredWidth, LayoutParams.WRAP_CONTENT).apply {
                marginStart = layoutStartX
                startToStart = LayoutParams.PARENT_ID
                bottomToTop = this@SquareTrendPublishTopicChooseView.id
            }
        )
    }

    /**
     * Returns whatever the choose use case reports as selected, or null.
     */
    fun getSelectedBean(): SquareTrendPublishTopicChooseItemBean? {
        return mTopicChooseUseCase.selectedBean()
    }

    /**
     * Stops the animation before detaching the bubble from its parent, then drops the reference so
     * a later call does nothing.
     */
    fun dismissGuideBubble() {
        guideBubble?.apply {
            stopAnimation()
            parent.let {
                if (it is ViewGroup) it else null
            }?.removeView(this)
        }
        guideBubble = null
    }

    /**
     * Toggles first and then reads isSelected, so the same tap either selects the item (scroll
     * plus bubble) or deselects it (bubble removed).
     */
    private fun onItemSelected(bean: SquareTrendPublishTopicChooseItemBean, position: Int) {
        mTopicChooseUseCase.toggleSelection(bean, position)

        if (bean.isSelected) {
            scheduleCenterScroll(position)
            showBubble(position, bean.bubble.orEmpty())
        } else {
            dismissGuideBubble()
        }
    }

    /**
     * Posted so the scroll runs after the adapter change has been laid out.
     */
    private fun scheduleCenterScroll(position: Int) {
        binding.topicSelectRecyclerView.post {
            scrollToCenter(position)
        }
    }

    /**
     * Any visible bubble is removed first. Empty content means no bubble, and a newer request
     * replaces an earlier pending one.
     */
    private fun showBubble(position: Int, content: String) {
        dismissGuideBubble()
        if (content.isEmpty()) return
        pendingBubble?.let { binding.topicSelectRecyclerView.removeCallbacks(it) }
        val bubble = Runnable {
            pendingBubble = null
            showGuideBubble(position, content)
        }
        pendingBubble = bubble
        binding.topicSelectRecyclerView.postDelayed(bubble, 300L)
    }

    /**
     * Pending work removed on detach is reposted with a fresh 300 ms delay. removeCallbacks first
     * prevents a double post.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pendingSelection?.let {
            binding.topicSelectRecyclerView.removeCallbacks(it)
            binding.topicSelectRecyclerView.postDelayed(it, 300L)
        }
        pendingBubble?.let {
            binding.topicSelectRecyclerView.removeCallbacks(it)
            binding.topicSelectRecyclerView.postDelayed(it, 300L)
        }
    }

    /**
     * Cancels the queued Runnables but keeps their references so onAttachedToWindow can repost
     * them.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingSelection?.let { binding.topicSelectRecyclerView.removeCallbacks(it) }
        pendingBubble?.let { binding.topicSelectRecyclerView.removeCallbacks(it) }
        guideBubble?.stopAnimation()
        guideBubble = null
    }

    /**
     * Must be called before the topic list arrives to take effect.
     */
    fun setTopicID(topicID: Long) {
        topicId = topicID
        scrollToTopic = true
    }

    companion object
}
