/*
 * Wraps one grid child, inflated from a view binding, and passes it feed data, click handlers and
 * list events. renderData stores the resource type, event listener and scroll-state provider. It
 * then resets and hides the grid for an empty list, or binds and shows it otherwise. Scroll-state
 * and page-visibility callbacks run the interface's own handling first and are then forwarded to
 * the grid.
 */
package com.zentezo.heiye.square.trend.feed.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.databinding.SquareTrendFeedNiceGridViewBinding
import com.zentezo.heiye.square.trend.feed.bean.SquareTrendFeedNiceGridViewBean
import com.zentezo.heiye.square.trend.feed.listener.SquareTrendFeedCardOnItemEventListener
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState

@StabilityInferred(parameters = 0)
class SquareTrendFeedNineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs
), BasicSupportScrollStateChangeObserver<List<SquareTrendFeedNiceGridViewBean>> {

    private var resourceType: Int = 0
    /**
     * Read when a click happens by the lambda given to the grid in renderData, not captured at
     * bind time, so it can be set before or after binding; null makes item clicks do nothing here.
     */
    private var onItemClickListener: ((SquareTrendFeedNiceGridViewBean, Int) -> Unit)? = null
    private var customClickListener: (() -> Unit)? = null
    private var onItemEventListener: SquareTrendFeedCardOnItemEventListener? = null

    companion object {}


    /**
     * Inflated on first access and attached to this layout, so whichever of renderData, a scroll
     * callback or a visibility callback comes first creates the child views.
     */
    private val binding by lazy {
        SquareTrendFeedNiceGridViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(37025)
        super.onDetachedFromWindow()
        MethodTracer.o(37025)
    }

    override fun onScrollStateChange(
        data: List<SquareTrendFeedNiceGridViewBean>?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler
    ) {
        MethodTracer.i(37026)
        super.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        // The grid gets the same arguments after the interface default has run; onPageVisible
        // below keeps the same order.
        binding.gridLayout.onScrollStateChange(data, currentScrollState, newScrollState, taskScheduler)
        MethodTracer.o(37026)
    }

    /**
     * Replaced by each renderData call with the caller's provider, which is also handed to the
     * grid.
     */
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)? = null

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(37028)

        MethodTracer.o(37028)
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(37029)

        MethodTracer.o(37029)
    }

    override fun onPageVisible(pageVisible: Boolean, taskScheduler: BasicFeedResumeTaskScheduler) {
        MethodTracer.i(37027)
        super.onPageVisible(pageVisible, taskScheduler)
        binding.gridLayout.onPageVisible(pageVisible, taskScheduler)
        MethodTracer.o(37027)
    }


    fun renderData(
        resourceType: Int,
        data: MutableList<SquareTrendFeedNiceGridViewBean>,
        onItemEventListener: SquareTrendFeedCardOnItemEventListener,
        scrollState: (() -> BasicRecyclerViewItemViewScrollState)?
    ) {
        MethodTracer.i(37030)
        this.scrollState = scrollState
        this.resourceType = resourceType
        this.onItemEventListener = onItemEventListener
        // An empty list resets and hides the grid instead of binding it; the early return closes
        // the tracer pair opened above, as every exit of this method must.
        if (data.isEmpty()) {
            binding.gridLayout.reset()
            binding.gridLayout.setGone()
            MethodTracer.o(37030)
            return
        }
        // The two lambdas look up the current click listeners each time they run, so the grid's
        // item clicks (bean and index) and its other tap reach whatever listener is set at that
        // moment.
        binding.gridLayout.bindData(
            data,
            resourceType,
            onItemEventListener,
            { bean, index ->
                MethodTracer.i(37020)
                onItemClickListener?.invoke(bean, index)
                MethodTracer.o(37020)
            },
            {
                MethodTracer.i(37022)
                customClickListener?.invoke()
                MethodTracer.o(37022)
            },
            scrollState
        )
        // Shown again on every non-empty render, since an earlier empty list may have left the
        // grid gone.
        binding.gridLayout.setVisible()
        MethodTracer.o(37030)
    }

    fun setOnItemClickListener(listener: ((SquareTrendFeedNiceGridViewBean, Int) -> Unit)?) {
        onItemClickListener = listener
    }

    fun setCustomClickListener(listener: (() -> Unit)?) {
        customClickListener = listener
    }


    fun pauseContent() {
    }

    fun resumeContent() {
    }


}
