/*
 * Shows a horizontally scrolling row of tabs built by a SpiderAbsTabLayoutAdapter and keeps it in
 * step with a bound ViewPager. Pager callbacks come in through a listener made in bindViewPager
 * and go to this layout first, then to the external listeners. This layout feeds them to
 * SpiderNavigatorHelper and to the optional indicator. The layout is registered as the helper's
 * scroll listener, so the helper can call back onEnter, onLeave, onSelected and onUnSelected,
 * which animate the tab views. Adapter changes arrive through mDataSetObserver, which resets the
 * helper's page count and rebuilds the tab views; onLayout then re-measures their positions.
 */
package com.zentezo.hy.basic.ui.widget.tab.ui.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.zentezo.hy.basic.ui.widget.magicindicator.bean.PositionData
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IMeasurablePagerTitleView
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderAbsTabLayoutAdapter
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabItemView
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabLayout
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabScrollListener
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPagerIndicator
import com.zentezo.hy.basic.ui.widget.tab.util.SpiderNavigatorHelper
import com.zentezo.hy.basic.ui.widget.tab.util.SpiderPageTabItemViewAnimatorHelper
import com.zentezo.hy.basic.ui.widget.tab.util.SpiderTabLayoutLogUtil
import com.dorvinia.cylavik.common.databinding.BaseSpiderPageTabLayoutBinding

class SpiderPageTabLayout(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs), SpiderIPageTabLayout, SpiderIPageTabScrollListener {

    /**
     * Most pager and layout callbacks do nothing while this is null, because their work runs
     * inside adapter?.apply.
     */
    private var adapter: SpiderAbsTabLayoutAdapter? = null

    private var mViewPager: ViewPager? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * The listener this layout added to mViewPager, kept so that rebinding can remove exactly that
     * one.
     */
    private var boundPageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Receives the scroll state and the enter, leave, select and unselect events after this layout
     * has handled them; it does not receive onPageScrolled or onPageSelected.
     */
    private var scrollListener: SpiderIPageTabScrollListener? = null

    private var mIndicator: SpiderIPagerIndicator? = null
    private var tabRightMargin: Int = 0

    private var binding: BaseSpiderPageTabLayoutBinding

    private val mSpiderNavigatorHelper: SpiderNavigatorHelper by lazy { SpiderNavigatorHelper() }
    /**
     * A fraction of the scroll view's width; 0.5 puts the current tab's center in the middle of
     * the viewport.
     */
    private val mScrollPivotX = 0.5f // 中心点
    private var mSelectedItemBean: SpiderAbsPageTabItemBean? = null
    /**
     * Index of the tab last entered or selected; -1 means none yet, so onLeave then treats every
     * tab as an "other" tab.
     */
    private var mEnterIndex = -1

    /**
     * Bounds of each tab child, rebuilt on every layout and read when the pager scrolls.
     */
    private val mPositionDataList: MutableList<PositionData> = ArrayList()

    init {
        binding = BaseSpiderPageTabLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initNavigator()
    }


    override fun bindViewPager(viewPager: ViewPager) {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(TAG, "bindViewPager", "")
        if (mViewPager != null) {
            // Removes only the listener this layout added to the previous pager.
            boundPageListener?.let { mViewPager?.removeOnPageChangeListener(it) }
        }

        this.mViewPager = viewPager
        // Each callback calls this layout first, so the helper and indicator are updated before
        // pageChangeListener sees the event.
        boundPageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                this@SpiderPageTabLayout.onPageScrollStateChanged(state)
                pageChangeListener?.onPageScrollStateChanged(state)
                scrollListener?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                this@SpiderPageTabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
                pageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(
                    TAG,
                    "bindViewPager - onPageSelected",
                    "position = ${position}"
                )
                this@SpiderPageTabLayout.onPageSelected(position)
                pageChangeListener?.onPageSelected(position)
            }
        }
        boundPageListener?.let { viewPager.addOnPageChangeListener(it) }
    }

    private fun initNavigator() {
        // Connects the helper to this layout, so the helper's callbacks reach the
        // onEnter/onLeave/onSelected/onUnSelected methods below.
        mSpiderNavigatorHelper.setScrollListener(this)
    }


    private fun initTabViewAndIndicator() {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(TAG, "initTabViewAndIndicator", "")
        if (adapter != null) {
            val count = adapter!!.getCount()
            for (i in 0 until count) {
                val view = adapter!!.createView(context, i)
                val layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                // Each tab is as wide as its content and as tall as the container, with
                // tabRightMargin pixels after it.
                layoutParams.rightMargin = tabRightMargin
                binding.tabContainer.addView(view, layoutParams)
            }
        }
    }

    private fun innerRenderItemView() {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(TAG, "innerRenderItemView", "")
        // Both containers are emptied before the rebuild, so repeated calls do not leave duplicate
        // tabs.
        binding.tabContainer.removeAllViews()
        binding.indicatorContainer.removeAllViews()
        initTabViewAndIndicator()
    }


    /**
     * Depends on the helper's page count being no larger than the number of tab children;
     * mDataSetObserver sets both from the same adapter count.
     */
    private fun buildPositionData() {
        mPositionDataList.clear()
        for (i in 0 until mSpiderNavigatorHelper.getPageCount()) {
            val data = PositionData()
            val v = binding.tabContainer.getChildAt(i)
            val bottom = v.bottom
            data.mLeft = v.left
            data.mTop = v.top
            data.mRight = v.right
            data.mBottom = bottom
            // A view that can measure its own content gives inner bounds; any other view uses its
            // full bounds as the content bounds.
            if (v is IMeasurablePagerTitleView) {
                val view = v as IMeasurablePagerTitleView
                data.mContentLeft = view.getContentLeft()
                data.mContentTop = view.getContentTop()
                data.mContentRight = view.getContentRight()
                data.mContentBottom = view.getContentBottom()
            } else {
                data.mContentLeft = data.mLeft
                data.mContentTop = data.mTop
                data.mContentRight = data.mRight
                data.mContentBottom = bottom
            }
            mPositionDataList.add(data)
        }
    }


    override fun notifyDataSetChanged() {
        adapter?.notifyDataChanged()
    }

    override fun onAttachToMagicIndicator() {
        innerRenderItemView()
    }

    override fun onDetachFromMagicIndicator() {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(
            TAG,
            "onEnter",
            "index = $index, totalCount = $totalCount, enterPercent = ${enterPercent}, leftToRight = ${leftToRight}"
        )
        // The helper reports a tab index, and the index of a tab in tabContainer matches its
        // adapter position.
        val childAt = binding.tabContainer.getChildAt(index)
        if (childAt is SpiderIPageTabItemView) {
            mEnterIndex = index
            if (!childAt.isSelfHandleEnterAnimator()) {
                SpiderPageTabItemViewAnimatorHelper.get()
                    .onEnter(childAt, index, totalCount, enterPercent, leftToRight)
            } else {
                childAt.onEnter(index, totalCount, enterPercent, leftToRight)
            }
            // Stored so onLeave can pass the tab being entered to every other tab's leave
            // animation.
            mSelectedItemBean = adapter?.getItem(index)
        }

        scrollListener?.onEnter(index, totalCount, enterPercent, leftToRight)


    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        adapter?.apply {
            buildPositionData()
            mIndicator?.onPositionDataProvider(mPositionDataList)
            // 0 is the idle scroll state. After a relayout with no scroll in progress, the current
            // page is selected and scrolled again at offset 0, so the indicator and scroll
            // position match the new tab bounds.
            if (mSpiderNavigatorHelper.getScrollState() == 0) {
                SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(
                    TAG,
                    "onLayout",
                    "SpiderPageTabLayout 重新布局，currentIndex = ${mSpiderNavigatorHelper.getCurrentIndex()}"
                )
                onPageSelected(mSpiderNavigatorHelper.getCurrentIndex())
                onPageScrolled(mSpiderNavigatorHelper.getCurrentIndex(), 0f, 0)
            }
        }

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(
            TAG,
            "onLeave",
            "index = $index, totalCount = $totalCount, leavePercent = ${leavePercent}, leftToRight = ${leftToRight}， mEnterIndex = ${mEnterIndex}"
        )
        val childAt = binding.tabContainer.getChildAt(index)
        if (childAt is SpiderIPageTabItemView) {
            if (!childAt.isSelfHandleLeaveAnimator()) {
                SpiderPageTabItemViewAnimatorHelper.get()
                    .onLeave(childAt, index, totalCount, leavePercent, leftToRight)
            } else {
                childAt.onLeave(index, totalCount, leavePercent, leftToRight)
            }
        }

        // Every tab except the one being entered gets the "other leave" effect, including the tab
        // at index when it differs from mEnterIndex.
        for (i in 0 until binding.tabContainer.childCount) {
            val v = binding.tabContainer.getChildAt(i)
            if (v is SpiderIPageTabItemView) {
                if (i != mEnterIndex) {
                    if (!v.isSelfHandleOtherLeaveAnimator()) {
                        SpiderPageTabItemViewAnimatorHelper.get()
                            .onOtherItemLeave(v, leavePercent, mSelectedItemBean)
                    } else {
                        v.onOtherLeave(leavePercent, mSelectedItemBean)
                    }
                }
            }
        }

        scrollListener?.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onPageScrollStateChanged(state: Int) {
        adapter?.apply {
            // The stored state is what onLayout checks before it resynchronises.
            mSpiderNavigatorHelper.setScrollState(state)
            mIndicator?.onPageScrollStateChanged(state)
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(
            TAG,
            "onPageScrolled",
            "position = ${mSpiderNavigatorHelper.getCurrentIndex()}， positionOffset = ${positionOffset}"
        )
        adapter?.apply {
            mSpiderNavigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels)
            mIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Keeps the tab under the pager's position horizontally centered and interpolates
            // toward the next tab. Example: viewport 400, current center 500, next center 700,
            // offset 0.5 gives 300 + (500 − 300) × 0.5 = 400. On the last tab, next is clamped to
            // current, so the scroll does not move between pages.
            if (mPositionDataList.size > 0 && position >= 0 && position < mPositionDataList.size) {
                val current = Math.min(mPositionDataList.size - 1, position)
                val next = Math.min(mPositionDataList.size - 1, position + 1)
                val currentPositionData = mPositionDataList[current]
                val nextPositionData = mPositionDataList[next]
                val scrollTo =
                    currentPositionData.horizontalCenter() - binding.scrollView.width * mScrollPivotX
                val nextScrollTo =
                    nextPositionData.horizontalCenter() - binding.scrollView.width * mScrollPivotX
                binding.scrollView.scrollTo(
                    (scrollTo + (nextScrollTo - scrollTo) * positionOffset).toInt(),
                    0
                )
            }
        }

    }


    override fun onPageSelected(position: Int) {
        adapter?.apply {
            // The helper decides which tabs get onSelected and onUnSelected.
            mSpiderNavigatorHelper.selectPage(position)
            mIndicator?.onPageSelected(position)
        }

    }

    override fun onSelected(index: Int, totalCount: Int) {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(
            TAG,
            "onSelected",
            "index = $index, totalCount = $totalCount"
        )
        val selectedView = binding.tabContainer.getChildAt(index)
        if (selectedView is SpiderIPageTabItemView) {
            mEnterIndex = index
            // The same bookkeeping as onEnter, so a tab chosen without a scroll still acts as the
            // entered tab in later onLeave calls.
            mSelectedItemBean = adapter?.getItem(index)
            selectedView.onSelected(index, totalCount)
        }


        scrollListener?.onSelected(index, totalCount)
    }

    override fun onUnSelected(index: Int, totalCount: Int) {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(
            TAG,
            "onUnSelected",
            "index = $index, totalCount = $totalCount"
        )
        val selectedView = binding.tabContainer.getChildAt(index)
        if (selectedView is SpiderIPageTabItemView) {
            selectedView.onUnSelected(index, totalCount)
        }

        scrollListener?.onUnSelected(index, totalCount)
    }


    override fun setPageSelectListener(listener: ViewPager.OnPageChangeListener) {
        this.pageChangeListener = listener
    }

    override fun setPageTabScrollListener(listener: SpiderIPageTabScrollListener?) {
        this.scrollListener = listener
    }

    override fun setTabAdapter(adapter: SpiderAbsTabLayoutAdapter) {
        SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(TAG, "setTabAdapter", "")
        // 如果老的适配器不为空，表示之前设置过，那么取消掉之前的 observer
        this.adapter?.apply {
            // The observer is a single shared instance, so removing it from the old adapter stops
            // that adapter from rebuilding this layout.
            unregisterDataSetObserver(mDataSetObserver)
        }

        this.adapter = adapter
        // The observer is registered before notifyDataChanged, so a notification from that call
        // can reach it and build the tabs for the new adapter.
        adapter?.apply { registerDataSetObserver(mDataSetObserver) }
        this.adapter?.apply { notifyDataChanged() }

        if (this.adapter == null) {// 没有数据全部重置
            mSpiderNavigatorHelper.reset(0)
            innerRenderItemView()
        }

        this.adapter?.setItemBinder { pos, item ->
            SpiderTabLayoutLogUtil.getLogProvider().logDebugWithArgs(
                TAG,
                "setTabAdapter",
                "tab item 点击 position = $pos"
            )
            // A tab tap only moves the bound pager. The selection then comes back through the
            // pager's onPageSelected callback, and nothing happens if no pager is bound.
            mViewPager?.setCurrentItem(pos)
        }
    }


    private val mDataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            // A missing adapter resets the helper to zero pages; the views are then rebuilt to
            // match the new count.
            mSpiderNavigatorHelper.reset(adapter?.getCount() ?: 0)
            innerRenderItemView()
        }

        override fun onInvalidated() {}
    }

    companion object {
        private const val TAG = "SpiderPageTabLayout"
    }



}
