/*
 * Shows items from an adapter as bullet-screen entries that scroll across a fixed number of rows.
 * When the adapter reports new data, a runnable on the main handler runs every 200 ms while the
 * adapter still has data. On each run it looks for a free row, asks the adapter for an item view,
 * tags the view with that row, adds it and starts its animation. Layout places each new child just
 * past the right screen edge at its row's top. When an animation ends, the listener removes the
 * view from its row list, which frees the row.
 */
package com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen.impl

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import app.common.MainThread2.mainHandler as MainThreadHelper
import ui.util.ScreenUtils
import com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen.LiveAbsBulletScreenAdapter
import com.zentezo.hy.live.component.roomChat.ui.widget.bulletScreen.LiveIBulletScreenView
import com.dorvinia.cylavik.livebusiness.R

/**
 * 弹幕view
 */
class LiveBulletScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs), LiveIBulletScreenView {
    /**
     * The x position where each new child starts, and the edge that free-row checks compare
     * against.
     */
    private val screenWidth = ScreenUtils.getScreenWidth(context)

    private var adapter: LiveAbsBulletScreenAdapter<*, *>? = null
    /**
     * Set by onChanged and cleared when polling stops or clearAll runs, so that at most one
     * polling chain is posted.
     */
    private var isRunning = false // 轮询动画任务是否正在运行

    private val pollingInterval = 200L // 轮询新增弹幕动画的间隔
    private val rowPadding = DensityUtils.dip2px(10f) // 每一行间的padding
    override var speed: Int = 2 // 弹幕滚动速度
    /**
     * init replaces this with the styled attribute and creates the row lists for keys 0 until rows
     * only at that point.
     */
    override var rows: Int = 2 // 弹幕保留行数

    /**
     * Height of the tallest provider layout, set by measureItemStyle; until an adapter is set it
     * stays 0, so the view is measured as (rows - 1) * rowPadding tall.
     */
    private var rowHeight = 0 // 每一行的高度

    // 当前正在展示的View，用于判断哪一行是空闲的
    private var itemViewShowingCache: SparseArray<MutableList<View>> = SparseArray()

    private val mAnimHelper: LiveBulletScreenAnimHelper by lazy { LiveBulletScreenAnimHelper() }

    private val mAdapterDataObserver: AdapterDataObserver by lazy { AdapterDataObserver() }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the polling runnable too, so the handler does not keep posting it for a detached
        // view.
        clearAll()
    }

    /**
     * 清除当前正在展示或者等待展示的项
     */
    override fun clearAll() {
        removeAllViews()
        mAnimHelper.clear2()
        adapter?.clear()
        // Lists are emptied but their keys are kept, because checkFreeRows and
        // buildBulletScreenItemView only work on rows that already have a key.
        for (i in 0 until itemViewShowingCache.size()) { // 根据行数遍历
            val views = itemViewShowingCache.valueAt(i) // 获取对应行的所有已添加的弹幕View
            views.clear() // 清空引用
        }
        isRunning = false
        MainThreadHelper.removeCallbacks(pollingRunnable)
    }

    /**
     * Only children not yet tagged as laid out are positioned; after that their movement comes
     * from translationX, which checkFreeRows reads.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val layoutTag = child.getTag(
                    R.id.live_bullet_screen_item_layout
                ) as? Boolean
                // True when the tag is missing or false; the tag set below stops a later layout
                // pass from moving a scrolling child back to its start.
                if (layoutTag?.not() != false) {
                    val row = child.getTag(R.id.live_bullet_screen_item_row) as? Int ?: -1
                    if (row != -1) {
                        val childLeft = screenWidth
                        // Example: rowHeight 60 and rowPadding 30 give row 1 a top of 90. A child
                        // 40 tall is then moved down by (60-40)/2 = 10, to 100.
                        val childTop = rowHeight * row + row * rowPadding
                        var finalChildTop = childTop
                        if (child.measuredHeight < rowHeight) {
                            finalChildTop += (rowHeight - child.measuredHeight) / 2
                        }
                        child.layout(
                                childLeft,
                                finalChildTop,
                                child.measuredWidth + screenWidth,
                                finalChildTop + child.measuredHeight
                        )
                        child.setTag(R.id.live_bullet_screen_item_layout, true)
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val lp = child.layoutParams
                val layoutTag = child.getTag(
                    R.id.live_bullet_screen_item_layout
                ) as? Boolean
                // Uses the same tag as onLayout, so a child is measured only until its first
                // layout and keeps that size afterwards.
                if (layoutTag?.not() != false) {
                    // WRAP_CONTENT and fixed sizes both get an AT_MOST spec of the parent's size;
                    // only MATCH_PARENT gets EXACTLY.
                    child.measure(
                            when (lp.width) {
                                LayoutParams.WRAP_CONTENT -> {
                                    MeasureSpec.makeMeasureSpec(
                                            MeasureSpec.getSize(widthMeasureSpec),
                                            MeasureSpec.AT_MOST
                                    )
                                }
                                LayoutParams.MATCH_PARENT -> {
                                    MeasureSpec.makeMeasureSpec(
                                            MeasureSpec.getSize(widthMeasureSpec),
                                            MeasureSpec.EXACTLY
                                    )
                                }
                                else -> {
                                    MeasureSpec.makeMeasureSpec(
                                            MeasureSpec.getSize(widthMeasureSpec),
                                            MeasureSpec.AT_MOST
                                    )
                                }
                            },
                            when (lp.height) {
                                LayoutParams.WRAP_CONTENT -> {
                                    MeasureSpec.makeMeasureSpec(
                                            MeasureSpec.getSize(heightMeasureSpec),
                                            MeasureSpec.AT_MOST
                                    )
                                }
                                LayoutParams.MATCH_PARENT -> {
                                    MeasureSpec.makeMeasureSpec(
                                            MeasureSpec.getSize(heightMeasureSpec),
                                            MeasureSpec.EXACTLY
                                    )
                                }
                                else -> {
                                    MeasureSpec.makeMeasureSpec(
                                            MeasureSpec.getSize(heightMeasureSpec),
                                            MeasureSpec.AT_MOST
                                    )
                                }
                            }
                    )
                }
            }
        }
        // Example: 2 rows, rowHeight 60 and rowPadding 30 give 60*2 + 1*30 = 150; the width is the
        // parent's spec size whatever its mode.
        val viewHeight = rowHeight * rows + (rows - 1) * rowPadding
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), viewHeight)
    }

    /**
     * 弹幕适配器
     */

    override fun setAdapter(adapter: LiveAbsBulletScreenAdapter<*, *>) {
        this.adapter = adapter
        // The adapter is registered before measureItemStyle runs, which needs it in order to read
        // the providers.
        adapter?.registerObserver(mAdapterDataObserver)
        measureItemStyle()
        requestLayout()
    }

    /**
     * 适配器数据发生改变时，驱动轮询任务
     */
    inner class AdapterDataObserver {
        /**
         * Called when the adapter's data changes; it starts the first poll after pollingInterval
         * only if polling is idle, and removes any pending post first.
         */
        fun onChanged() {
            if (isRunning.not()) { // 只有当轮询任务没有运行时 启动任务
                isRunning = true
                MainThreadHelper.removeCallbacks(pollingRunnable)
                MainThreadHelper.postDelayed(pollingRunnable, pollingInterval)
            }
        }
    }

    /**
     * 查找有弹幕空间的行
     * @return 未命中返回-1 命中返回所在行
     */
    private fun checkFreeRows(): Int {
        val copyItemViewShowingCache = itemViewShowingCache.clone()
        // SparseArray keys come in ascending order, so the lowest free row is chosen.
        for (i in 0 until copyItemViewShowingCache.size()) { // 根据行数遍历
            val row = copyItemViewShowingCache.keyAt(i)
            val views = copyItemViewShowingCache.valueAt(i) // 获取对应行的所有已添加的弹幕View
            if (views.isEmpty()) { // 没有正在滚动的弹幕 表示该行空闲
                return row
            } else {
                val displayingView: View? =
                        views[views.size - 1] // 已添加视图中，后添加的放在最后
                displayingView?.apply {
                    // Free when the newest view's right edge plus its translation, plus one
                    // padding, is left of the screen edge. Example: screenWidth 1080, right 1380
                    // and translationX -700 give 680 + 30 = 710 < 1080, so the row is free.
                    if (right + translationX + rowPadding < screenWidth) { // 最后一条弹幕已完全进入屏幕并留出间距，该行空闲
                        return row
                    }
                }
            }
        }
        return -1
    }

    private fun dispatchBulletScreen() {
        // 检查是否存在空闲行 存在分发 不存在等待下一次检查
        val row = checkFreeRows()
        // With no free row nothing is taken from the adapter; the next poll tries again.
        if (row != -1) {
            buildBulletScreenItemView(row)
        }
    }

    // 测量最大的item高度
    private fun measureItemStyle() {
        // Each provider layout is inflated once and measured unconstrained; rowHeight only ever
        // grows here and is never reset.
        adapter?.getProviders()?.apply {
            for (i in 0 until this.size()) {
                val t = this.keyAt(i)
                val provider = this.valueAt(i)
                val itemView: View =
                        LayoutInflater.from(context).inflate(provider.getLayoutId(), this@LiveBulletScreenView, false)
                itemView.measure(
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                if (itemView.measuredHeight > rowHeight) {
                    rowHeight = itemView.measuredHeight
                }
            }
        }
    }

    /**
     * 构造出弹幕item 进行测量布局
     */
    private fun buildBulletScreenItemView(row: Int) {
        adapter?.apply {
            val itemView =
                    adapter?.generateItemView(context, this@LiveBulletScreenView) ?: return
            itemView.setTag(R.id.live_bullet_screen_item_row, row)
            addView(itemView)
            // Appending keeps the newest view last on its row, which checkFreeRows relies on.
            if (itemViewShowingCache.indexOfKey(row) >= 0) {
                itemViewShowingCache.get(row).add(itemView)
            }
            mAnimHelper.startAnim(itemView)
        }
    }

    private val pollingRunnable: Runnable = object : Runnable {
        override fun run() {
            dispatchBulletScreen()
            // Polling goes on while the adapter still has data; with empty data or no adapter it
            // stops and clears isRunning, so the next onChanged can start it again.
            if (adapter?.getData()?.isEmpty() == false) {
                MainThreadHelper.postDelayed(this, pollingInterval)
            } else {
                MainThreadHelper.removeCallbacks(this)
                isRunning = false
            }
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.LiveBulletScreenView
        )
        rows = typedArray.getInt(R.styleable.LiveBulletScreenView_live_rows, 2)
        // Without the attribute the value is 3, not the property's initial 2; the helper gets the
        // value only here.
        speed = typedArray.getInt(R.styleable.LiveBulletScreenView_live_speed, 3)
        mAnimHelper.setSpeed(speed)
        typedArray.recycle()
        for (index in 0 until rows) {
            itemViewShowingCache.put(index, mutableListOf())
        }
        // Removing the finished view empties or shortens its row list, which makes the row free
        // again for checkFreeRows.
        mAnimHelper.setAnimationEndListener { view, row ->
            if (itemViewShowingCache.indexOfKey(row) >= 0 && itemViewShowingCache.get(row)
                            .contains(view)
            ) {
                itemViewShowingCache.get(row).remove(view)
            }
        }
    }
}
