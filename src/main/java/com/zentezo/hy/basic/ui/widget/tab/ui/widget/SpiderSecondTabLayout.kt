/*
 * Shows a row of text tabs with an arc line indicator above a ViewPager, using a MagicIndicator
 * and CommonNavigator inflated from a layout. Construction inflates the layout, sets default
 * colours and bottom padding, then initView reads the indicator colour and installs an anonymous
 * NavigatorAdapter. That adapter's title views read this layout's mutable style fields at
 * creation, so the style setters only affect title views built afterwards. setViewPager links
 * pager scrolling to the indicator and forwards scroll and selection events to the registered
 * OnPageSelectLisenter, while tapping a title moves the pager.
 */
package com.zentezo.hy.basic.ui.widget.tab.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.indicator.NavigatorAdapter
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.ArcPagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.HomePagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LinePagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LiveHomeSecondPagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator
import com.dorvinia.cylavik.common.R
import od.DensityUtils2
import od.ViewPagerBinder
import ui.util.ScreenUtils

class SpiderSecondTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private var magicIndicator: MagicIndicator? = null
    private var commonNavigator: CommonNavigator? = null
    private var viewPager: ViewPager? = null
    private var mCommonNavAdapter: NavigatorAdapter? = null
    private var currentPosition = 0
    private var tabPaddingLeft = 0
    private var tabPaddingTop = 0
    private var tabPaddingRight = 0
    private var tabPaddingBottom = 0
    private var titleAlwaysBold = true
    private var xOffset = 0f
    private var yOffset = 0f
    private var needBgStyle = false
    private var scaleWithTextSize = false
    /**
     * Read only inside setViewPager to choose the binder, so it must be set before setViewPager is
     * called.
     */
    private var ignoreCriticalValue = false
    private var pageSelectLisenter: OnPageSelectLisenter? = null
    /**
     * Drives both getCount and createTitleView, so the tab count always equals its size.
     */
    private val titles: MutableList<String> = ArrayList()
    /**
     * Refilled by setTitles with one false entry per title, so it stays the same length as titles.
     */
    private val titleSelectStates: MutableList<Boolean> = ArrayList()
    private var selectedTextSize = 20.0f
    private var normalTextSize = 16.0f
    /**
     * Passed to every title view as its layout gravity.
     */
    private var gravity = Gravity.BOTTOM
    private var normalColor: Int
    private var selectedColor: Int
    private var textGravity = 0

    init {
        // Inflation must come before initView, which looks up indicator_bar in the inflated views.
        // The non-null colour fields must be assigned here because they have no initializer.
        inflate(context, R.layout.base_tabs_bar_view, this)
        normalColor = ContextCompat.getColor(context, R.color.color_000000_30)
        selectedColor = ContextCompat.getColor(context, R.color.color_ff50c8)
        tabPaddingBottom = DensityUtils2.dpToPx(context, 10f)
        initView(attrs, defStyleAttr)
    }

    fun getMCommonNavAdapter(): NavigatorAdapter? {
        return mCommonNavAdapter
    }

    fun getMPagerSelectLisenter(): OnPageSelectLisenter? {
        return pageSelectLisenter
    }

    /**
     * 解析属性值并初始化指示器
     */
    fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        // Each MethodTracer.i call is paired with MethodTracer.o using the same id before the
        // method returns.
        MethodTracer.i(47618)
        // This local is captured by createIndicator, so only the XML attribute can change the
        // indicator colour.
        var indicatorColor = ContextCompat.getColor(context, R.color.color_3dbeff)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PPTabsBarView, defStyleAttr, 0)
            indicatorColor =
                a.getColor(R.styleable.PPTabsBarView_ptbv_indicator_color, ContextCompat.getColor(context, R.color.color_3dbeff))
            // Styled attributes must be recycled once read.
            a.recycle()
        }
        // The cast throws if the layout's indicator_bar view is not a MagicIndicator.
        magicIndicator = findViewById<View>(R.id.indicator_bar) as MagicIndicator
        commonNavigator = CommonNavigator(context)

        mCommonNavAdapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                MethodTracer.i(47611)
                // An empty title list yields zero tabs.
                val count = titles.size
                MethodTracer.o(47611)
                return count
            }

            override fun createIndicator(context: Context): IPagerIndicator {
                MethodTracer.i(47613)
                val indicator: LinePagerIndicator = ArcPagerIndicator(context)
                indicator.mode = 2
                indicator.xOffset = xOffset
                indicator.yOffset = yOffset
                indicator.lineHeight = ScreenUtils.dpToPx(3f).toFloat()
                // The indicator is a fixed 12dp by 3dp bar with a 2dp corner radius.
                indicator.lineWidth = ScreenUtils.dpToPx(12f).toFloat()
                indicator.setColors(indicatorColor)
                indicator.roundRadius = ScreenUtils.dpToPx(2f).toFloat()
                MethodTracer.o(47613)
                return indicator
            }

            override fun createTitleView(context: Context, index: Int): IPagerTitleView {
                MethodTracer.i(47612)
                val pagerTitleView = LiveHomeSecondPagerTitleView(context)
                // index stays below titles.size only while titles are unchanged after getCount
                // reported the count.
                pagerTitleView.setText(titles[index])
                pagerTitleView.setNormalColor(normalColor)
                pagerTitleView.setSelectedColor(selectedColor)
                pagerTitleView.setSelectedTextSize(selectedTextSize)
                pagerTitleView.setNormalTextSize(normalTextSize)
                pagerTitleView.setPadding(tabPaddingLeft, tabPaddingTop, tabPaddingRight, tabPaddingBottom)
                pagerTitleView.setGravity(gravity)
                pagerTitleView.setTextGravity(textGravity)
                pagerTitleView.setBlod(titleAlwaysBold)
                pagerTitleView.setAlwaysBold(titleAlwaysBold)
                pagerTitleView.setNeedBgStyle(needBgStyle)
                setScaleWithTextSize(scaleWithTextSize)
                // Selecting a tab changes only the pager's current item, and the pager's callbacks
                // then move the indicator. If no pager is bound yet, the click does nothing beyond
                // the trace report.
                pagerTitleView.setOnClickListener {
                    MethodTracer.i(47614)
                    CobraClickReport.startTrace(it)
                    viewPager?.currentItem = index
                    CobraClickReport.reportSafely(0)
                    MethodTracer.o(47614)
                }
                MethodTracer.o(47612)
                return pagerTitleView
            }

        }
        // The navigator keeps this adapter object, and it is only ever set here.
        commonNavigator!!.setAdapter(mCommonNavAdapter)
        magicIndicator!!.setNavigator(commonNavigator)
        MethodTracer.o(47618)
    }

    /**
     * Stored values apply to title views created later. The bottom value replaces the 10dp default
     * set in init.
     */
    fun setTabPadding(left: Int, top: Int, right: Int, bottom: Int) {
        tabPaddingLeft = left
        tabPaddingTop = top
        tabPaddingRight = right
        tabPaddingBottom = bottom
    }

    fun setIgnoreCriticalValue(ignoreCriticalValue: Boolean) {
        this.ignoreCriticalValue = ignoreCriticalValue
    }

    /**
     * Moves the indicator to position directly without changing the pager page.
     */
    fun setIndicatorSelect(position: Int) {
        MethodTracer.i(47622)
        magicIndicator?.dispatchPageSelected(position)
        MethodTracer.o(47622)
    }

    /**
     * Replaces only the reference returned by getMCommonNavAdapter and notified by setTitles. The
     * navigator keeps the adapter set in initView.
     */
    fun setMCommonNavAdapter(d: NavigatorAdapter?) {
        mCommonNavAdapter = d
    }

    fun setMPagerSelectLisenter(x: OnPageSelectLisenter?) {
        pageSelectLisenter = x
    }

    fun setNeedBgStyle(need: Boolean) {
        needBgStyle = need
    }

    fun setPageSelectLisenter(selectLisenter: OnPageSelectLisenter) {
        MethodTracer.i(47617)
        pageSelectLisenter = selectLisenter
        MethodTracer.o(47617)
    }

    fun setScaleWithTextSize(isScaleWithTextSize: Boolean) {
        scaleWithTextSize = isScaleWithTextSize
    }

    fun setTitleAlwaysBold(bold: Boolean) {
        titleAlwaysBold = bold
    }

    /**
     * A null or empty list is ignored and the previous titles remain. For example, passing
     * ["A","B"] leaves titles as A and B and states as [false,false], then notifies the adapter.
     */
    fun setTitles(titles: List<String>?) {
        MethodTracer.i(47620)
        if (!titles.isNullOrEmpty()) {
            this.titles.clear()
            this.titles.addAll(titles)
            titleSelectStates.clear()
            for (i in this.titles) {
                titleSelectStates.add(false)
            }
            mCommonNavAdapter?.notifyDataSetChanged()
        }
        MethodTracer.o(47620)
    }

    /**
     * 设置tabLayout绑定的 [ViewPager]
     */
    fun setViewPager(viewPager: ViewPager) {
        MethodTracer.i(47619)
        this.viewPager = viewPager
        // This removes every page change listener on the pager, including ones added elsewhere, so
        // rebinding does not stack duplicates. Other code must add its listeners after this call.
        viewPager.clearOnPageChangeListeners()
        // Picks which ViewPagerBinder method links pager scrolling to the indicator.
        if (ignoreCriticalValue) {
            ViewPagerBinder.bindIndicatorIgnoringZeroOffset(magicIndicator, this.viewPager)
        } else {
            ViewPagerBinder.bindIndicator(magicIndicator, this.viewPager)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                MethodTracer.i(47615)
                // The listener is looked up through the getter on each event, so a listener
                // registered after setViewPager still receives callbacks.
                getMPagerSelectLisenter()?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                MethodTracer.o(47615)
            }

            override fun onPageSelected(position: Int) {
                MethodTracer.i(47616)
                currentPosition = position
                getMPagerSelectLisenter()?.onPageSelected(position)
                MethodTracer.o(47616)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        MethodTracer.o(47619)
    }

    /**
     * Both sizes are stored only, so they reach title views created after the call.
     */
    fun setTitleTextSize(selected: Float, normal: Float) {
        selectedTextSize = selected
        normalTextSize = normal
    }

    /**
     * 刷新tabLayout
     */
    fun refreshTitleLayout() {
        MethodTracer.i(47624)

        // Does nothing if the navigator or its title container is null. Children that are not
        // HomePagerTitleView are skipped.
        val titleContainer = commonNavigator?.titleContainer
        if (titleContainer != null) {
            val size = titleContainer.childCount
            for (i in 0 until size) {
                val child = titleContainer.getChildAt(i)
                if (child is HomePagerTitleView) {
                    //重新布局标题文字视图
                    child.getTabTextView().requestLayout()
                }
            }
        }
        MethodTracer.o(47624)
    }

    /**
     * Mirrors ViewPager's scroll and selection callbacks for pages of the bound pager, without the
     * scroll state callback.
     */
    interface OnPageSelectLisenter {
        fun onPageScrolled(index: Int, positionOffset: Float, positionOffsetPixels: Int)
        fun onPageSelected(index: Int)
    }

    companion object
}
