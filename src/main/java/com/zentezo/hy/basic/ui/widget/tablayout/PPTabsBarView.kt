/*
 * A tab bar built on a RelativeLayout: it inflates a layout that holds a MagicIndicator, gives it
 * a CommonNavigator whose adapter makes one HomePagerTitleView per title plus an
 * ArcPagerIndicator, and links it to a ViewPager. Most settings are kept in fields that the
 * adapter reads only when it builds views, so they show after the next setTitles or refreshTabs.
 * setViewPager binds the indicator to the pager and passes scroll and selection events on to
 * mPagerSelectLisenter. A workable order is: configure, then setTitles, then setViewPager.
 */
package com.zentezo.hy.basic.ui.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.zentezo.hy.basic.ui.widget.magicindicator.CommonNavigatorAdapter

import od.DensityUtils2
import od.ViewPagerBinder

import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.ArcPagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.HomePagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.RedPointPagerTitleView
import com.dorvinia.cylavik.common.R

import kotlin.jvm.JvmOverloads

import com.dorvinia.cylavik.common.base.utils.DensityUtils

class PPTabsBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var indicator: MagicIndicator? = null
    private var navigator: CommonNavigator? = null
    private var viewPager: ViewPager? = null
    /**
     * Public so callers can trigger a rebuild directly; it is the same adapter that initNavigator
     * gives to the navigator.
     */
    var mCommonNavAdapter: CommonNavigatorAdapter? = null
    private val titles: ArrayList<String> = ArrayList()
    /**
     * Kept the same size as titles by setTitles, each entry false; read by index when a title view
     * is built.
     */
    private val selectedStates: MutableList<Boolean> = ArrayList()
    /**
     * Keyed by tab index rather than title, so setTitles does not clear it and a point stays with
     * its index after the titles change.
     */
    private val pointStates: MutableMap<Int, Boolean> = HashMap()
    /**
     * Updated only from onPageSelected, so it stays 0 until the bound pager reports a selection.
     */
    private var currentPosition = 0
        private var selectedTextSize = 20f
        private var normalTextSize = 16f
        /**
         * Stays 0 until init reads the color resources.
         */
        private var normalColor = 0
        private var selectedColor = 0
        private var paddingLeft = 0
        private var paddingTop = 0
        private var paddingRight = 0
        private var paddingBottom = 0
        private var gravity = Gravity.BOTTOM
        private var textGravity = 0
        private var titleAlwaysBold = false
        fun setTitleAlwaysBold(titleAlwaysBold: Boolean) {
            this.titleAlwaysBold = titleAlwaysBold
        }

    private var xOffset = 0f
        private var yOffset = 0f

    private var needBgStyle = false
        fun setNeedBgStyle(needBgStyle: Boolean) {
            this.needBgStyle = needBgStyle
        }
        /**
         * Read only in setViewPager, so it must be set before that call to pick the binding
         * variant.
         */
        private var ignoreCriticalValue = false
        fun setIgnoreCriticalValue(ignoreCriticalValue: Boolean) {
            this.ignoreCriticalValue = ignoreCriticalValue
        }

        /**
         * The inflate must come before initNavigator, which looks up indicator_bar in the inflated
         * views; the default bottom padding is 10dp converted to pixels.
         */
        init {
            View.inflate(context, R.layout.base_tabs_bar_view, this)
        normalColor = ContextCompat.getColor(context, R.color.black_40)
        selectedColor = ContextCompat.getColor(context, R.color.black)
        paddingBottom = DensityUtils2.dpToPx(context, 10f)
        initNavigator(attrs, defStyleAttr)
    }

    /**
     * Updates the indicator only; the ViewPager keeps its current page.
     */
    fun setIndicatorSelect(position: Int) {
        indicator?.dispatchPageSelected(position)
    }

    fun setPageSelectLisenter(selectLisenter: OnPageSelectLisenter) {
        mPagerSelectLisenter = selectLisenter
    }

    /**
     * A null or empty list is ignored and the old titles stay; otherwise titles and selectedStates
     * are replaced together and the adapter rebuilds the views.
     */
    fun setTitles(titles: List<String>?) {
        if (titles?.isEmpty() == false) {
            this.titles.clear()
            this.titles.addAll(titles)
            selectedStates.clear()
            for (title in this.titles) {
                selectedStates.add(false)
            }
            mCommonNavAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Padding of each title view (left, top, right, bottom), read when the title views are built.
     */
    fun setTabsPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        paddingBottom = bottom
    }

    /**
     * The indicator's x and y offsets, read when the indicator is built.
     */
    fun setIndicatorDimens(xOffset: Int, yOffset: Int) {
        this.xOffset = xOffset.toFloat()
        this.yOffset = yOffset.toFloat()
    }

    /**
     * Shows or hides the red point of the tab at index. Title views built later keep the state.
     */
    fun showPoint(index: Int, show: Boolean) {
        // When index has no child yet, or the child is not a RedPointPagerTitleView, the safe cast
        // skips the view and only the map changes.
        pointStates[index] = show
        (navigator?.titleContainer?.getChildAt(index) as? RedPointPagerTitleView)?.setRedPointVisible(show)
    }

    fun setTitleTextSize(selectedTextSize: Float, normalTextSize: Float) {
        this.selectedTextSize = selectedTextSize
        this.normalTextSize = normalTextSize
    }

    /**
     * Rebuilds the title views and the indicator, so settings made after setTitles show.
     */
    fun refreshTabs() {
        mCommonNavAdapter?.notifyDataSetChanged()
    }

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Removes every listener already on the pager, including ones added by other code or by an
        // earlier call, so repeated calls do not stack listeners.
        this.viewPager!!.clearOnPageChangeListeners()
        if (ignoreCriticalValue)
            ViewPagerBinder.bindIndicatorIgnoringZeroOffset(indicator, this.viewPager)
        else
            ViewPagerBinder.bindIndicator(indicator, this.viewPager)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mPagerSelectLisenter?.onPageScrolled( position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                mPagerSelectLisenter?.onPageSelected(position)
            }

            // Scroll state changes are not passed on; the callback interface has no method for
            // them.
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun initNavigator(attrs: AttributeSet?, defStyleAttr: Int) {
        var indicatorColor =
            ContextCompat.getColor(context, R.color.color_3dbeff)
        // With no attrs the color resource above stays the indicator color.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.PPTabsBarView,
                defStyleAttr,
                0
            )
            indicatorColor = ta.getColor(
                R.styleable.PPTabsBarView_ptbv_indicator_color,
                ContextCompat.getColor(context, R.color.color_3dbeff)
            )
            // Recycled right after the one value is read; the color is captured once here and used
            // for every indicator built later.
            ta.recycle()
        }
        indicator =
            findViewById<View>(R.id.indicator_bar) as MagicIndicator
        navigator = CommonNavigator(context)
        // Every getter below reads the current field values, so later setter calls only show once
        // notifyDataSetChanged rebuilds the views.
        mCommonNavAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = HomePagerTitleView(context)
                titleView.setText(titles[index])
                titleView.setNormalColor(normalColor)
                titleView.setSelectedColor(selectedColor)
                titleView.setSelectedTextSize(selectedTextSize)
                titleView.normalTextSize = normalTextSize
                titleView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                titleView.setGravity(gravity)
                titleView.setTextGravity(textGravity)
                // Bold is always switched on here; setAlwaysBold then applies the titleAlwaysBold
                // setting.
                titleView.setBlod(true)
                titleView.setAlwaysBold(titleAlwaysBold)
                titleView.setNeedBgStyle(needBgStyle)
                titleView.setSelectedMargin(selectedMarginStart, selectedMarginEnd)
                titleView.setNormalMargin(normalMarginStart, normalMarginEnd)
                titleView.setCircleBackground(circleBackground)
                titleView.setEffectPath(effectPath)
                // The size check gives false for an index beyond selectedStates instead of
                // throwing.
                titleView.setSelectedState(
                    if (selectedStates.size > index) selectedStates[index] else false)
                // Only a stored true is applied; a false or missing entry leaves the view's own
                // default.
                if (pointStates[index] == true) titleView.setRedPointVisible(true)
                titleView.setOnClickListener {
                    // Does nothing until setViewPager has been called; smoothScroll is read when
                    // the tab is clicked, not when the view is built.
                    viewPager?.setCurrentItem(index, smoothScroll)
                }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = ArcPagerIndicator(context)
                indicator.mode = 2
                indicator.xOffset = xOffset
                indicator.yOffset = yOffset
                // Line height 3dp, width 12dp and corner radius 2dp, each converted to pixels.
                indicator.lineHeight = DensityUtils.dpToPx(3f).toFloat()
                indicator.lineWidth = DensityUtils.dpToPx(12f).toFloat()
                indicator.setColors(indicatorColor)
                indicator.roundRadius = DensityUtils.dpToPx(2f).toFloat()
                return indicator
            }
        }
        // The adapter goes onto the navigator before the navigator is attached to the indicator.
        navigator!!.adapter = mCommonNavAdapter
        indicator!!.navigator = navigator
    }

    /**
     * Called from the listener added in setViewPager; null means events are dropped.
     */
    var mPagerSelectLisenter: OnPageSelectLisenter? = null

    fun setCircleBackground(@DrawableRes circleBackground: Int) {
        this.circleBackground = circleBackground
    }

    /**
     * 0 until setCircleBackground is called; like the other style fields, it is read when title
     * views are built.
     */
    @DrawableRes
    private var circleBackground = 0

    fun setEffectPath(path: String) {
        this.effectPath = path
    }

    private var effectPath = ""
    private var selectedMarginStart = 0
    private var normalMarginStart = 0
    private var selectedMarginEnd = 0
    private var normalMarginEnd = 0
    private var smoothScroll = true

    fun setSmoothScroll(smoothScroll: Boolean) {
        this.smoothScroll = smoothScroll
    }

    /**
     * Receives the pager's selection and scroll events as forwarded by setViewPager.
     */
    interface OnPageSelectLisenter {
        fun onPageSelected(currentPosition: Int)
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    }

    companion object
}
