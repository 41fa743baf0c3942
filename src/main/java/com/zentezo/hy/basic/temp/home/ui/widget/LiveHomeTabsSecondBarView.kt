/*
 * A horizontal tab bar that inflates a fixed layout, drives a MagicIndicator through a
 * CommonNavigator, and keeps it in step with a ViewPager. Titles, colours, sizes, padding, gravity
 * and indicator offsets live in fields. The anonymous adapter reads those fields each time it
 * builds a title or indicator view, so most setters only affect views built after the next adapter
 * refresh. setViewPager wires pager scroll and selection events to both the indicator and an
 * optional OnPageSelectLisenter. setTitleColor is the one setter that also repaints title views
 * that already exist.
 */
package com.zentezo.hy.basic.temp.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zentezo.hy.basic.ui.widget.magicindicator.CommonNavigatorAdapter
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.ArcPagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.HomePagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LiveHomeSecondPagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator
import com.dorvinia.cylavik.common.R
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import od.DensityUtils2
import od.ViewPagerBinder

/**
 * The JvmOverloads constructor lets the view be created from code or inflated from XML with
 * attributes.
 */
class LiveHomeTabsSecondBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var magicIndicator: MagicIndicator? = null
    private var mCommonNavigator: CommonNavigator? = null
    private var mViewPager: ViewPager? = null

    /**
     * Left public so callers can read or refresh the adapter; setTitles already calls
     * notifyDataSetChanged on it.
     */
    var mCommonNavAdapter: CommonNavigatorAdapter? = null

    /**
     * Updated only from the pager's onPageSelected callback, so setIndicatorSelect alone does not
     * change it; setTitleColor uses it to pick which existing tab gets the selected colour.
     */
    private var mCurrentPageIndex: Int = 0

    /**
     * Padding applied to every title view; init overrides bottomPadding to 10dp unless
     * setTitlePadding is called later.
     */
    private var leftPadding = 0
    private var topPadding = 0
    private var rightPadding = 0
    private var bottomPadding = 0


    private var mGravity: Int = Gravity.BOTTOM
    private var mTextGravity: Int = 0


    /**
     * 是否始终加粗字体
     */
    private var isAlwaysBold = false

    /**
     * 滑块宽度偏移
     */
    private var xOffset: Float = 0f

    /**
     * 滑块高度偏移
     */
    private var yOffset: Float = 0f
    private var isNeedBgStyle: Boolean = false
    private var isScaleWithTextSize = false
    /**
     * Read only inside setViewPager, so it must be set before that call to change how the
     * indicator is bound.
     */
    private var ignoreCriticalValue: Boolean = false

    var mPagerSelectLisenter: OnPageSelectLisenter? = null
    private val mTitles: ArrayList<String> = ArrayList<String>()
    /**
     * Kept the same length as mTitles, with one flag per title, reset whenever titles are
     * replaced.
     */
    private val mRedPoint: ArrayList<Boolean> = ArrayList<Boolean>()
    private var mTitleTextSizeSelected: Float = DEFAULT_SELECTED_TEXT_SIZE
    private var mTitleTextSizeUnselected: Float = DEFAULT_UNSELECTED_TEXT_SIZE
    /**
     * Both colours get theme defaults in init and can be replaced through setTitleColor.
     */
    private var normalColor: Int = 0
    private var selectedColor: Int = 0


    /**
     * The layout must be inflated before initMagicIndicator, because that method looks up
     * R.id.indicator_bar in it.
     */
    init {
        inflate(context, R.layout.base_tabs_bar_view, this)
        normalColor = ContextCompat.getColor(context, R.color.color_000000_30)
        selectedColor = ContextCompat.getColor(context, R.color.color_ff50c8)
        bottomPadding = DensityUtils2.dpToPx(context, 10f)
        initMagicIndicator(attrs, defStyleAttr)
    }
    private fun initMagicIndicator(attrs: AttributeSet?, defStyleAttr: Int) {
        MethodTracer.enter(109435);
        // Captured by the adapter's getIndicator, so the XML colour, or the default, is fixed for
        // the life of this view.
        var indicatorColor = ContextCompat.getColor(context, R.color.color_3dbeff)
        if (attrs != null) {
            // The TypedArray is recycled right after the one colour is read; a missing attribute
            // falls back to the same default colour.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.PPTabsBarView, defStyleAttr, 0)
            indicatorColor = ta.getColor(R.styleable.PPTabsBarView_ptbv_indicator_color, ContextCompat.getColor(context, R.color.color_3dbeff))
            ta.recycle()
        }
        magicIndicator = findViewById(R.id.indicator_bar)
        mCommonNavigator = CommonNavigator(context)
        // Every override reads the outer fields lazily, so values set through the setters apply
        // when the navigator next asks for views.
        mCommonNavAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                MethodTracer.enter(90496);
                val size = mTitles.size
                MethodTracer.exit(90496);
                return size
            }

            // Builds one tab for index, styled from the current field values; index comes from the
            // navigator and must be below mTitles.size as reported by getCount.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                MethodTracer.enter(90497);

                val customPagerTitleView = LiveHomeSecondPagerTitleView(context)
                customPagerTitleView.setText(mTitles[index])
                customPagerTitleView.setNormalColor(normalColor)
                customPagerTitleView.setSelectedColor(selectedColor)
                customPagerTitleView.setSelectedTextSize(mTitleTextSizeSelected)
                customPagerTitleView.setNormalTextSize(mTitleTextSizeUnselected)
                customPagerTitleView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
                customPagerTitleView.gravity = mGravity
                customPagerTitleView.setTextGravity(mTextGravity)
                customPagerTitleView.setBlod(true)
                customPagerTitleView.setAlwaysBold(isAlwaysBold)
                customPagerTitleView.setNeedBgStyle(isNeedBgStyle)
                setScaleWithTextSize(isScaleWithTextSize)
                // Tapping a tab moves the bound pager to that index; with no pager bound, the tap
                // does nothing.
                customPagerTitleView.setOnClickListener {
                    MethodTracer.enter(90499);
                    if (mViewPager != null) {
                        mViewPager?.setCurrentItem(index)
                    }
                    MethodTracer.exit(90499);
                }
                MethodTracer.exit(90497);
                return customPagerTitleView
            }

            // Builds the single sliding indicator with fixed sizes of a 3dp line height, a 12dp
            // width and a 2dp corner radius, plus the configurable offsets.
            override fun getIndicator(context: Context?): IPagerIndicator {
                MethodTracer.enter(90498);

                val indicator = ArcPagerIndicator(context)
                indicator.mode = 2
                indicator.xOffset = xOffset
                indicator.yOffset = yOffset
                indicator.lineHeight = DensityUtils.dpToPx(3f).toFloat()
                indicator.lineWidth = DensityUtils.dpToPx(12f).toFloat()
                indicator.setColors(indicatorColor)
                indicator.roundRadius = DensityUtils.dpToPx(2f).toFloat()
                MethodTracer.exit(90498);
                return indicator
            }

        }
        mCommonNavigator!!.adapter = mCommonNavAdapter
        magicIndicator!!.navigator = mCommonNavigator
        MethodTracer.exit(109435);
    }

    /**
     * Swaps the indicator's start and bottom alignment for centring; it throws if the indicator
     * has no RelativeLayout params yet, and exits the tracer first so enter and exit stay paired.
     */
    fun setCenterInParent() {
        MethodTracer.enter(109449);
        magicIndicator?.let {
            val lp = if (it.layoutParams != null) {
                it.layoutParams as RelativeLayout.LayoutParams
            } else {
                MethodTracer.exit(109449);
                throw NullPointerException("null cannot be cast to non-null type android.widget.RelativeLayout.LayoutParams")
            }
            lp.removeRule(RelativeLayout.ALIGN_PARENT_START)
            lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        MethodTracer.exit(109449);
    }

    /**
     * Asks the text view inside each existing tab that is a HomePagerTitleView to re-measure;
     * other child types are skipped.
     */
    fun tabRequestLayout() {
        MethodTracer.enter(109451);
        mCommonNavigator?.let { navigator ->
            navigator.titleContainer?.let { container ->
                for (i in 0 until container.childCount) {
                    val view = container.getChildAt(i)
                    if (view is HomePagerTitleView) {
                        view.getTabTextView().requestLayout()
                    }
                }
            }

        }
        MethodTracer.exit(109451);

    }

    /**
     * Moves the indicator's selection without touching the ViewPager or mCurrentPageIndex.
     */
    fun setIndicatorSelect(position: Int) {
        MethodTracer.enter(109447);
        magicIndicator?.dispatchPageSelected(position)
        MethodTracer.exit(109447);
    }

    fun setPageSelectLisenter(selectLisenter: OnPageSelectLisenter) {
        MethodTracer.enter(109433);
        mPagerSelectLisenter = selectLisenter
        MethodTracer.exit(109433);
    }

    fun setIgnoreCriticalValue(ignoreCriticalValue: Boolean) {
        this.ignoreCriticalValue = ignoreCriticalValue
    }

    fun setNeedBgStyle(need: Boolean) {
        isNeedBgStyle = need
    }

    fun setScaleWithTextSize(isScaleWithTextSize: Boolean) {
        this.isScaleWithTextSize = isScaleWithTextSize
    }

    fun setTitleAlwaysBold(bold: Boolean) {
        isAlwaysBold = bold
    }

    /**
     * A null or empty list is ignored, so the previous titles stay. For example, three titles give
     * mRedPoint = [false, false, false] before the adapter is notified to rebuild its tabs.
     */
    fun setTitles(titles: List<String>?) {
        MethodTracer.enter(109442);
        if (titles.isNullOrEmpty()) {
            MethodTracer.exit(109442);
            return
        }
        this.mTitles.clear()
        this.mTitles.addAll(titles)
        mRedPoint.clear()
        titles.forEach {
            mRedPoint.add(false)
        }
        mCommonNavAdapter?.notifyDataSetChanged()
        MethodTracer.exit(109442);
    }

    /**
     * Clearing first removes every page-change listener on the pager, including ones added
     * elsewhere, so a repeated call does not stack bindings.
     */
    fun setViewPager(viewPager: ViewPager) {
        MethodTracer.enter(109438);
        this.mViewPager = viewPager
        this.mViewPager?.clearOnPageChangeListeners()

        // Picks one of two ViewPagerBinder bindings for the indicator, based on the flag set
        // through setIgnoreCriticalValue.
        if (ignoreCriticalValue) {
            ViewPagerBinder.bindIndicatorIgnoringZeroOffset(magicIndicator, this.mViewPager)
        } else {
            ViewPagerBinder.bindIndicator(magicIndicator, this.mViewPager)
        }
        this.mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                MethodTracer.enter(105259);
                mPagerSelectLisenter?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                MethodTracer.exit(105259);
            }

            // Records the index for later colour updates before forwarding it to the external
            // listener.
            override fun onPageSelected(position: Int) {
                MethodTracer.enter(105261);
                mCurrentPageIndex = position
                mPagerSelectLisenter?.onPageSelected(position)
                MethodTracer.exit(105261);
            }

        })
        MethodTracer.exit(109438);
    }

    /**
     * Stores the colours for future tabs and repaints existing ones. For example, with
     * mCurrentPageIndex = 1 and three tabs, tab 1 gets selected and tabs 0 and 2 get normal.
     */
    fun setTitleColor(selected: Int, normal: Int) {
        MethodTracer.enter(109444);
        this.normalColor = normal
        this.selectedColor = selected
        mCommonNavigator?.let { navigator ->
            navigator.titleContainer?.let { container ->
                for (i in 0 until container.childCount) {
                    val view = container.getChildAt(i)
                    if (view is HomePagerTitleView) {
                        (view as HomePagerTitleView).setTitleColors(selected, normal)
                        if (mCurrentPageIndex == i) {
                            (view as HomePagerTitleView).setTextColor(selected)
                        } else {
                            (view as HomePagerTitleView).setTextColor(normal)
                        }
                    }
                }

            }


        }
        MethodTracer.exit(109444);

    }

    /**
     * Like the size, padding and offset setters below, this only affects tabs built after the
     * adapter next refreshes, for example through setTitles.
     */
    fun setTitleGravity(gravity: Int, textGravity: Int) {
        mGravity = gravity
        this.mTextGravity = textGravity

    }

    fun setTitleSize(selected: Float, normal: Float) {
        this.mTitleTextSizeSelected = selected
        this.mTitleTextSizeUnselected = normal
    }

    fun setTitlePadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.leftPadding = left
        this.topPadding = top
        this.rightPadding = right
        this.bottomPadding = bottom
    }


    /**
     * The integer offsets are stored as floats because the indicator's offset properties take
     * floats.
     */
    fun setIndicatorOffset(xOffset: Int, yOffset: Int) {
        this.xOffset = xOffset.toFloat()
        this.yOffset = yOffset.toFloat()
    }

    /**
     * Receives forwarded pager callbacks; onPageSelected fires after mCurrentPageIndex is updated.
     */
    interface OnPageSelectLisenter {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

        fun onPageSelected(index: Int)
    }

    /**
     * Default text sizes of 20 for the selected tab and 16 for the others, used until setTitleSize
     * is called.
     */
    companion object {
        const val DEFAULT_UNSELECTED_TEXT_SIZE = 16F
        const val DEFAULT_SELECTED_TEXT_SIZE = 20F
    }

}
