/*
 * Shows a looping banner in a ViewPager2 whose first and last pages act as edge copies, jumped
 * past without animation once scrolling stops. A main-thread Handler reposts one Runnable every
 * 5000 ms to advance a page. A touch on the pager's inner child pauses it and a release resumes
 * it, and detaching removes it. Page selections are mapped to data positions and reported to the
 * page-changed listener only when the position changes.
 */
package com.zentezo.hy.basic.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.basic.ui.adapters.BasicBannerAdapter
import com.dorvinia.cylavik.common.databinding.BaseBannerViewBinding

class BasicBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {}

    private val binding = BaseBannerViewBinding.inflate(LayoutInflater.from(context), this)
    private val handler = Handler(Looper.getMainLooper())
    private var adapter: BasicBannerAdapter? = null
    private var autoScrollTask: Runnable? = null
    private var pageChangedListener: ((BasicBannerBean) -> Unit)? = null

    init {
        initView()
    }

    /**
     * Always removes the pending task first, so repeated calls never stack two loops; true reposts
     * it 5000 ms out, while false leaves it stopped.
     */
    private fun updateAutoScroll(autoScroll: Boolean) {
        MethodTracer.i(47499)
        autoScrollTask?.let {
            handler.removeCallbacks(it)
            if (autoScroll) {
                handler.postDelayed(it, 5000)
            }
        }
        MethodTracer.o(47499)
    }

    private fun initView() {
        MethodTracer.i(47494)
        adapter = BasicBannerAdapter()
        binding.vpContainer.adapter = adapter

        binding.vpContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Last data position reported; -1 means none yet, so the first valid selection is
            // always reported.
            private var lastPosition = -1
            override fun onPageScrollStateChanged(state: Int) {
                MethodTracer.i(47492)
                super.onPageScrollStateChanged(state)
                val itemCount = binding.vpContainer.adapter?.itemCount ?: 0
                // 最后一页变更到第二页 不通过动画
                if (state == ViewPager2.SCROLL_STATE_IDLE
                    && itemCount > 1
                    && binding.vpContainer.currentItem == itemCount - 1
                ) {
                    // For example, with 5 pages, coming to rest on page 4 jumps to page 1
                    // silently, so the loop looks continuous; acting only when idle avoids cutting
                    // into a swipe.
                    binding.vpContainer.setCurrentItem(1, false)
                }
                // 第一页变更到倒数第二页 不通过动画
                if (state == ViewPager2.SCROLL_STATE_IDLE
                    && itemCount > 1
                    && binding.vpContainer.currentItem == 0
                ) {
                    // With 5 pages, coming to rest on page 0 jumps to page 3, the last inner page.
                    binding.vpContainer.setCurrentItem(itemCount - 2, false)
                }
                MethodTracer.o(47492)
            }

            override fun onPageSelected(position: Int) {// position目前的index
                MethodTracer.i(47493)
                super.onPageSelected(position)
                val itemCount = binding.vpContainer.adapter?.itemCount ?: 0
                // A single page maps to 0, and inner pages 1..itemCount-2 map to themselves; edge
                // pages give null and are skipped, because the idle jump then selects an inner
                // page, which is reported.
                val itemPos = when {
                    itemCount == 1 -> 0
                    position >= 1 && position <= itemCount - 2 -> position
                    else -> null
                }
                // 仅当移动到一个新的数据位置 且新的数据位置有效 才回调
                if (itemPos != null && lastPosition != itemPos) {
                    adapter?.getItem(itemPos)?.let { item ->
                        pageChangedListener?.invoke(item)
                    }
                    lastPosition = itemPos
                }
                MethodTracer.o(47493)
            }
        })
        autoScrollTask = object : Runnable {
            override fun run() {
                MethodTracer.i(47491)
                // Moves on only when a next page exists; reaching the last page then triggers the
                // idle jump back to page 1. The task reposts itself on every run, so it continues
                // until removed.
                val nextItem = binding.vpContainer.currentItem + 1
                if (nextItem < (binding.vpContainer.adapter?.itemCount ?: 0)) {
                    binding.vpContainer.setCurrentItem(binding.vpContainer.currentItem + 1, true)
                }
                handler.postDelayed(this, 5000) // 自动滚动间隔
                MethodTracer.o(47491)
            }
        }
        // Listens on the pager's inner scrolling child; returning false leaves every event to the
        // pager, so swiping still works while the timer is paused.
        binding.vpContainer.getChildAt(0).setOnTouchListener { v, ev ->
            MethodTracer.i(47501)
            when (ev.action) {
                // 按下暂停滚动
                MotionEvent.ACTION_DOWN -> updateAutoScroll(false)
                MotionEvent.ACTION_MOVE -> updateAutoScroll(false)
                // 左右翻页后继续滚动
                MotionEvent.ACTION_UP -> updateAutoScroll(true)
                MotionEvent.ACTION_CANCEL -> updateAutoScroll(true)
            }
            MethodTracer.o(47501)
            false
        }
        MethodTracer.o(47494)
    }

    /** Starts (or restarts) or stops the timed auto scroll. */
    fun setAutoPlay(autoPlay: Boolean) = updateAutoScroll(autoPlay)

    /**
     * Auto scroll is not started here; setAutoPlay(true) does that.
     */
    fun setBannerData(data: List<BasicBannerBean>) {
        MethodTracer.i(47498)
        adapter?.setData(data)
        if (data.size > 1) {
            // With more than one item, the pager starts on page 1, the first inner page; otherwise
            // on page 0.
            binding.vpContainer.setCurrentItem(1, false)
        } else {
            binding.vpContainer.setCurrentItem(0, false)
        }
        // An empty list is skipped, because ViewPager2 rejects an offscreen page limit of 0.
        // Otherwise every page is kept built.
        if (data.isNotEmpty()) {
            binding.vpContainer.offscreenPageLimit = data.size
        }
        MethodTracer.o(47498)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(47500)
        super.onDetachedFromWindow()
        // Stops the loop so the Handler does not keep running it after detach; it restarts only on
        // setAutoPlay(true) or a touch release.
        autoScrollTask?.let { handler.removeCallbacks(it) }
        MethodTracer.o(47500)
    }

    /**
     * Forwarded to the adapter, which handles item clicks; passing null is allowed.
     */
    fun setOnClickListener(onClickListener: ((data: BasicBannerBean) -> Unit)?) {
        MethodTracer.i(47495)
        adapter?.setOnItemClickListener(onClickListener)
        MethodTracer.o(47495)
    }

    fun setPageChangedListener(listener: (data: BasicBannerBean) -> Unit) {
        MethodTracer.i(47497)
        pageChangedListener = listener
        MethodTracer.o(47497)
    }

}
