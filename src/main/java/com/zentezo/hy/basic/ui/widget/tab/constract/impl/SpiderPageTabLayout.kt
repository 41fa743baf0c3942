/*
 * Shows a horizontally scrolling row of tab views built from a SpiderAbsTabLayoutAdapter and keeps
 * that row in step with a ViewPager. Pager events go first to this layout's own onPageScrolled,
 * onPageSelected and onPageScrollStateChanged. Those feed a SpiderNavigatorHelper and the
 * indicator, and the events are then passed on to the outside listeners. As the helper's listener,
 * this layout also receives onEnter, onLeave, onSelected and onUnSelected, which update the
 * matching tab views. Tabs are rebuilt when the adapter's observer fires, and each layout pass
 * measures their bounds for the indicator.
 */
package com.zentezo.hy.basic.ui.widget.tab.constract.impl

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager
import com.zentezo.hy.basic.ui.widget.magicindicator.bean.PositionData
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IMeasurablePagerTitleView
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderAbsTabLayoutAdapter
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabItemView
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabLayout
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabScrollListener
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPagerIndicator
import com.zentezo.hy.basic.ui.widget.tab.util.SpiderNavigatorHelper
import com.zentezo.hy.basic.ui.widget.tab.util.SpiderTabLayoutLogUtil
import com.dorvinia.cylavik.common.R
import kotlin.math.min

class SpiderPageTabLayout constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), SpiderIPageTabLayout,
    SpiderIPageTabScrollListener {


    /**
     * Item of the tab last recorded by onEnter or onSelected, handed to every other tab in
     * onLeave.
     */
    private var enterData: Any? = null


    companion object {
        const val TAG = "SpiderPageTabLayout"
    }


    private var viewPager: ViewPager? = null //对应的ViewPager对象
    /**
     * Outside listener that receives every pager event after this layout has handled it.
     */
    private var pageSelectListener: ViewPager.OnPageChangeListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Outside listener that gets the pager's scroll-state changes plus the enter, leave, select
     * and unselect callbacks, each after the matching tab view.
     */
    private var pageTabScrollListener: SpiderIPageTabScrollListener? = null

    private var spiderIPagerIndicator: SpiderIPagerIndicator? = null
    private var adapter: SpiderAbsTabLayoutAdapter<*>? = null

    /**
     * Right margin given to every tab view, the last one included.
     */
    private var itemSpacing = 0
    /**
     * First use is the init block's initListener call, so the helper exists from construction on.
     */
    private val navigatorHelperLazy = lazy {
        SpiderNavigatorHelper()
    }
    /**
     * Fraction of the scroll view's width at which the current tab's center is placed; 0.5 keeps
     * it in the middle.
     */
    private val scrollPivotX = 0.5f
    private val navigatorHelper: SpiderNavigatorHelper
        get() {
            return navigatorHelperLazy.value
        }

    /**
     * Index recorded by onEnter or onSelected; onLeave skips this tab when it resets the others.
     * It stays -1 until one of them runs, so until then every tab is reset.
     */
    private var enterIndex: Int = -1
    /**
     * Bounds of each tab, rebuilt on every layout pass and handed to the indicator; onPageScrolled
     * reads it to compute the scroll offset.
     */
    private val positionDataList = mutableListOf<PositionData>()

    /**
     * The inflated layout must contain the scrollView and llTabContainer ids that every other
     * method looks up.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.base_spider_page_tab_layout, this)
        initListener()
    }


    override fun bindViewPager(viewPager: ViewPager) {
        // This detaches from the previously bound pager. Only the listener added here is
        // removed from it.
        pageChangeListener?.let { this.viewPager?.removeOnPageChangeListener(it) }
        this.viewPager = viewPager
        // In each callback this layout runs first, so the helper and indicator are updated before
        // the outside listeners hear of the event.
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                this@SpiderPageTabLayout.onPageScrollStateChanged(state)
                if (pageSelectListener != null) {
                    pageSelectListener?.onPageScrollStateChanged(state)
                }
                // From the pager, pageTabScrollListener receives only state changes; scroll
                // progress and selection reach it through the enter, leave and select callbacks
                // further down.
                if (pageTabScrollListener != null) {
                    pageTabScrollListener?.onPageScrollStateChanged(state)
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                this@SpiderPageTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (pageSelectListener != null) {
                    pageSelectListener?.onPageScrolled(
                        position, positionOffset, positionOffsetPixels
                    )
                }
            }

            override fun onPageSelected(position: Int) {
                this@SpiderPageTabLayout.onPageSelected(position)
                if (pageSelectListener != null) {
                    pageSelectListener?.onPageSelected(position)
                }
            }
        }
        // The old pager's listener was removed above, so only the newest pager drives this layout.
        pageChangeListener?.let { this.viewPager?.addOnPageChangeListener(it) }
    }

    override fun notifyDataSetChanged() {
        // Does nothing until an adapter is set; the tab rebuild itself happens in the observer
        // that setTabAdapter registers.
        adapter?.notifyDataSetChanged()
    }

    override fun onAttachToMagicIndicator() {
        // Rebuilds the tab views from the current adapter.
        initTabViewAndIndicator()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        SpiderTabLayoutLogUtil.logger().log(
            TAG,
            "onEnter",
            "index = $index, totalCount = $totalCount, enterPercent = $enterPercent, leftToRight = $leftToRight"
        )
        // Only a child that implements SpiderIPageTabItemView is updated and recorded as
        // enterIndex; an index past the last child returns null and is ignored.
        findViewById<LinearLayoutCompat>(R.id.llTabContainer).getChildAt(index)?.let {
            if (it is SpiderIPageTabItemView) {
                enterIndex = index
                it.onEnter(index, totalCount, enterPercent, leftToRight)
                enterData = adapter?.getItem(index)
            }
        }
        pageTabScrollListener?.onEnter(index, totalCount, enterPercent, leftToRight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        //获取每项的位置信息
        adapter?.let {
            prepareIndicatorPositionData()
            spiderIPagerIndicator?.onPositionDataProvider(positionDataList)
            // While idle, re-applying the current index moves the indicator and scroll position
            // onto the newly measured bounds.
            if (navigatorHelper.scrollState == ViewPager.SCROLL_STATE_IDLE) {
                SpiderTabLayoutLogUtil.logger().log(
                    TAG,
                    "onLayout",
                    "SpiderPageTabLayout 重新布局，currentIndex = ${navigatorHelper.currentIndex}"
                )
                onPageSelected(
                    navigatorHelper.currentIndex
                )
                onPageScrolled(navigatorHelper.currentIndex, 0f, 0)
            }
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        SpiderTabLayoutLogUtil.logger().log(
            TAG,
            "onLeave",
            "index = $index, totalCount = $totalCount, leavePercent = $leavePercent, leftToRight = $leftToRight， mEnterIndex = $enterIndex"
        )
        findViewById<LinearLayoutCompat>(R.id.llTabContainer).getChildAt(index)?.let {
            if (it is SpiderIPageTabItemView) {
                it.onLeave(index, totalCount, leavePercent, leftToRight)
            }
        }

        //遍历所有的tab，去掉其他tab的选中状态。

        val childCount = findViewById<LinearLayoutCompat>(R.id.llTabContainer).childCount
        if (childCount > 0) {
            (0 until childCount).forEach { index ->
                findViewById<LinearLayoutCompat>(R.id.llTabContainer).getChildAt(index)?.let {
                    if (it is SpiderIPageTabItemView && index != enterIndex) {
                        it.onLeave(
                            leavePercent, enterData
                        )
                    }
                }
            }
        }


        pageTabScrollListener?.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The stored state is what onLayout checks before re-applying the current index; it is
        // ignored while no adapter is set.
        adapter?.let {
            navigatorHelper.scrollState = state
            spiderIPagerIndicator?.onPageScrollStateChanged(state)
        }

    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        SpiderTabLayoutLogUtil.logger().log(
            TAG,
            "onPageScrolled",
            "position = ${navigatorHelper.currentIndex}， positionOffset = $positionOffset"
        )
        adapter?.let {
            navigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels)
            spiderIPagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Returns early when no layout pass has filled the list yet, or when the list has no
            // entry for this position.
            if (positionDataList.isNullOrEmpty() || position < 0 || position >= positionDataList.size) {
                return
            }
            // After the guard, currentPosition is already in range. nextPosition stays on the last
            // tab, so scrolling from the last page does not move the row.
            val currentPosition = min(positionDataList.size - 1, position)
            val nextPosition = min(positionDataList.size - 1, position + 1)
            val current = positionDataList[currentPosition]
            val next = positionDataList[nextPosition]
            // Each target puts a tab's center at scrollPivotX of the visible width. With width
            // 400, current center 150 and next center 350, scrollTo = -50 and nextScrollTo = 150.
            // At positionOffset 0.5, realScroll = -50 + 200 * 0.5 = 50.
            val scrollTo =
                current.centerX() - findViewById<HorizontalScrollView>(R.id.scrollView).width * scrollPivotX
            val nextScrollTo =
                next.centerX() - findViewById<HorizontalScrollView>(R.id.scrollView).width * scrollPivotX
            val realScroll = scrollTo + (nextScrollTo - scrollTo) * positionOffset
            // Only the x offset changes, and toInt drops any fraction of a pixel.
            findViewById<HorizontalScrollView>(R.id.scrollView).scrollTo(realScroll.toInt(), 0)
        }
    }

    override fun onPageSelected(position: Int) {
        adapter?.let {
            // Like every pager event here, selection reaches the helper and indicator only while
            // an adapter is set.
            navigatorHelper.onPageSelected(position)
            spiderIPagerIndicator?.onPageSelected(position)
        }
    }

    /**
     * Records the selected tab as enterIndex and its item as enterData before notifying the view,
     * for use by later onLeave calls.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        findViewById<LinearLayoutCompat>(R.id.llTabContainer).getChildAt(index)?.let {
            if (it is SpiderIPageTabItemView) {
                enterIndex = index
                enterData = adapter?.getItem(index)
                it.onSelected(index, totalCount)
            }
        }
        pageTabScrollListener?.onSelected(index, totalCount)
    }

    override fun onUnSelected(index: Int, totalCount: Int) {
        findViewById<LinearLayoutCompat>(R.id.llTabContainer).getChildAt(index)?.let {
            if (it is SpiderIPageTabItemView) {
                it.onUnSelected(index, totalCount)
            }
        }
        pageTabScrollListener?.onUnSelected(index, totalCount)
    }

    override fun setPageSelectListener(listener: ViewPager.OnPageChangeListener) {
        this.pageSelectListener = listener
    }

    override fun setPageTabScrollListener(listener: SpiderIPageTabScrollListener) {
        this.pageTabScrollListener = listener
    }

    override fun setTabAdapter(adapter: SpiderAbsTabLayoutAdapter<*>) {
        // The old adapter stops reporting to the observer and the new one is registered. It is
        // then asked to notify, which through the observer sets totalCount and rebuilds the tabs.
        this.adapter?.unregisterDataSetObserver(observer)
        this.adapter = adapter
        this.adapter?.registerDataSetObserver(observer)
        this.adapter?.notifyDataSetChanged()
        if (this.adapter == null) {
            navigatorHelper.totalCount = 0
            initTabViewAndIndicator()
        }
        if (this.adapter != null) {
            // A tab click moves the bound pager, and the pager's events then update the tabs; with
            // no pager bound, a click changes nothing.
            this.adapter?.setOnItemClickListener { position, _ ->
                viewPager?.currentItem = position
            }
        }
    }

    /**
     * 注册监听
     */
    private fun initListener() {
        // Makes this layout the helper's navigator listener, the route by which the enter, leave,
        // select and unselect callbacks arrive.
        navigatorHelper.addNavigatorListener(this)
    }

    /**
     * Appends one view per adapter position in order, so a child's index equals its adapter
     * position; onEnter, onSelected and prepareIndicatorPositionData rely on that.
     */
    private fun innerRenderItemView() {
        adapter?.let { adapter ->
            val count = adapter.count
            if (count > 0) {
                (0 until count).forEach {
                    val view = adapter.createView(context, it)
                    // Width wraps the tab's content, and height fills the container.
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    layoutParams.rightMargin = itemSpacing
                    findViewById<LinearLayoutCompat>(R.id.llTabContainer).addView(
                        view, layoutParams
                    )
                }
            }
        }
    }

    private fun initTabViewAndIndicator() {
        // Clearing first keeps the child count equal to the adapter count after re-rendering.
        findViewById<LinearLayoutCompat>(R.id.llTabContainer).removeAllViews()
        findViewById<LinearLayoutCompat>(R.id.llTabContainer).removeAllViews()
        innerRenderItemView()
    }

    /**
     * Reads one entry per helper totalCount, so the container must hold at least that many
     * children. The observer keeps both in step by setting totalCount and rebuilding from the same
     * adapter count.
     */
    private fun prepareIndicatorPositionData() {
        positionDataList.clear()
        val navigatorHelperTotalCount = navigatorHelper.totalCount
        (0 until navigatorHelperTotalCount).forEach {
            val positionData = PositionData()
            val childAt = findViewById<LinearLayoutCompat>(R.id.llTabContainer).getChildAt(it)
            positionData.left = childAt.left
            positionData.top = childAt.top
            positionData.right = childAt.right
            positionData.bottom = childAt.bottom
            if (childAt is IMeasurablePagerTitleView) { // 自定义内容高度
                val measurablePagerTitleView = childAt
                positionData.contentLeft = measurablePagerTitleView.getContentLeft()
                positionData.contentTop = measurablePagerTitleView.getContentTop()
                positionData.contentRight = measurablePagerTitleView.getContentRight()
                positionData.contentBottom = measurablePagerTitleView.getContentBottom()
            } else { // 不是IMeasurablePagerTitleView，则内容高度即为自己的高度
                positionData.contentLeft = positionData.left
                positionData.contentTop = positionData.top
                positionData.contentRight = positionData.right
                positionData.contentBottom = positionData.bottom
            }
            positionDataList.add(positionData)
        }
    }


    /**
     * 观察者
     */
    private val observer: DataSetObserver = object : DataSetObserver() {
        // Runs when the adapter reports a change. totalCount is set before the rebuild so that the
        // next layout pass measures as many tabs as were created.
        override fun onChanged() {
            navigatorHelper.totalCount = adapter?.count ?: 0
            initTabViewAndIndicator()
        }

        override fun onInvalidated() {}
    }

}
