/*
 * Wraps a ViewPager2 in a FrameLayout and forwards adapter, page, offscreen limit, orientation and
 * page callback setup to it. It also adjusts touch interception on the first and last pages, so
 * that a swipe past the edge is taken away from the inner pager and the outer parent is allowed to
 * intercept again.
 */
package com.zentezo.spider.ui.emoji.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvinia.cylavik.commonbusiness.databinding.SpiderUiCustomViewPager2Binding

/**
 * 全局ViewPager2控件
 */
class SpiderCustomViewPager2(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    lateinit var binding: SpiderUiCustomViewPager2Binding
    private var lastTouchX = 0f
    
    init {
        binding = SpiderUiCustomViewPager2Binding.inflate(LayoutInflater.from(context), this, true)
        initListener()
    }

    fun getChildView(index: Int): View {
        return binding.viewPager2.getChildAt(index)
    }

    fun initListener() {
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    fun registerPageCallback(callback: ViewPager2.OnPageChangeCallback) {
        binding.viewPager2.registerOnPageChangeCallback(callback)
    }

    /**
     * By default the parent is asked not to intercept, so ordinary swipes stay with the inner
     * pager; only the edge cases below lift that request.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        //当面板处于第一页或者最后一页时，优化切页逻辑,左滑滑到最后一个和右滑滑到第一个不分发点击事件让ViewPager的父布局处理
        parent?.requestDisallowInterceptTouchEvent(true)
        // On item 0 a rightward move (dx > 0) makes this layout intercept. On the last item
        // a leftward move does the same. Either way the inner pager stops getting the rest of that
        // gesture.
        val currentItem = binding.viewPager2.currentItem
        // With no adapter itemCount is 0 and lastItem is -1; with a single page currentItem is
        // both 0 and lastItem, so a move in either direction is intercepted.
        val lastItem = (binding.viewPager2.adapter?.itemCount ?: 0) - 1
        if (currentItem == 0 || currentItem == lastItem) {
            val action: Int? = event?.getAction()
            if (action == MotionEvent.ACTION_DOWN) {
                lastTouchX = event!!.getX()
            } else if (action == MotionEvent.ACTION_MOVE) {
                // lastTouchX is refreshed on every move that is not intercepted, so dx is the step
                // since the previous event: on page 0, a down at x=100 followed by a move to x=108
                // gives dx=8, and the move is intercepted.
                val dx = event!!.getX() - lastTouchX
                if (currentItem == 0 && dx > 0) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    return true
                }
                if (currentItem == lastItem && dx < 0) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                    return true
                }
                lastTouchX = event.getX()
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * 设置Adapter
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        binding.viewPager2.adapter = adapter
    }

    /**
     * 切换到某一个子View
     */
    fun setCurrentItem(item: Int) {
        binding.viewPager2.currentItem = item
    }

    /**
     * 设置缓存页面数
     */
    fun setOffscreenPageLimit(limit: Int) {
        // ViewPager2 throws an IllegalArgumentException for values below 1, except its
        // OFFSCREEN_PAGE_LIMIT_DEFAULT.
        binding.viewPager2.offscreenPageLimit = limit
    }

    fun setOrientation(orientation: Int) {
        binding.viewPager2.orientation = orientation
    }
}
