/*
 * Draws a row of tab titles for a ViewPager using MagicIndicator with a CommonNavigator. The
 * titles list is the single source for the navigator adapter: setTitles replaces it and notifies
 * the adapter, which builds one HomePagerTitleView per title. Tapping a title sets viewPager to
 * that index. In the other direction, PPTabsUserHomeBarViewPageChangeListener writes selectedIndex
 * and calls mPagerSelectLisenter, and setIndicatorSelect moves the highlight. The indicator line
 * is given zero height and width, so the selected tab is shown only by its text size and colour.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zentezo.hy.basic.ui.widget.magicindicator.CommonNavigatorAdapter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.HomePagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LinePagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator
import com.dorvinia.cylavik.common.R
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.dorvinia.cylavik.common.base.utils.DensityUtils

class PPTabsUserHomeBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttrStyle: Int = 0
) : RelativeLayout(context, attrs, defAttrStyle) {

    private var magicIndicator: MagicIndicator? = null
    private var commonNavigator: CommonNavigator? = null
    /**
     * Set from outside; while it is null, tapping a tab only runs the click report and does not
     * change pages.
     */
    var viewPager: ViewPager? = null
    private var navigatorAdapter: CommonNavigatorAdapter? = null
    /**
     * Not read in this class; PPTabsUserHomeBarViewPageChangeListener writes it on each page
     * selection.
     */
    var selectedIndex = 0
    var mPagerSelectLisenter: OnPageSelectLisenter? = null
    /**
     * Read by getCount and getTitleView, so the number of tabs equals its size.
     */
    private val titles = ArrayList<String>()
    /**
     * No setter changes these sizes, so every tab uses 16 when selected and 14 otherwise.
     */
    private  var selectedTextSize: Float = 16.0F
    private  var normalTextSize: Float = 14.0F

    companion object {}


    /**
     * The layout must be inflated before initNavigator, because initNavigator looks up
     * indicator_bar inside it.
     */
    init {
        inflate(context, R.layout.base_tabs_user_bar_view, this)
        initNavigator()
    }

    private fun initNavigator() {

        MethodTracer.begin(110246)
        magicIndicator = findViewById(R.id.indicator_bar)
        commonNavigator = CommonNavigator(context)
        navigatorAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                MethodTracer.begin(110213)
                val size = titles.size
                MethodTracer.end(110213)
                return size
            }

            // Called once for each tab index the navigator builds; titles[index] throws if index
            // is not below titles.size.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                MethodTracer.begin(110214)
                // 自定义布局
                val simplePagerTitleView = HomePagerTitleView(context)
                simplePagerTitleView.setText(titles[index])
                context?.apply {
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(this, R.color.black))
                }
                context?.apply {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(this, R.color.black))
                }
                simplePagerTitleView.setSelectedTextSize(selectedTextSize)
                simplePagerTitleView.setNormalTextSize(normalTextSize)
                // These later calls set the colours that remain: standard_black_90 when selected
                // and color_000000_60 otherwise.
                simplePagerTitleView.setSelectedColor(resources.getColor(R.color.standard_black_90))
                simplePagerTitleView.setNormalColor(resources.getColor(R.color.color_000000_60))
                // Padding is 7dp left, 20dp top, 17dp right and 0 bottom; with the bottom gravity
                // set below, the text sits on the lower edge.
                simplePagerTitleView.setPadding(
                    DensityUtils.dp2px(context, 7.0f),
                    DensityUtils.dp2px(context, 20.0f),
                    DensityUtils.dp2px(context, 17.0f),
                    0
                )
                simplePagerTitleView.setGravity(Gravity.BOTTOM)//靠底
                simplePagerTitleView.setBlod(true)
                // The listener captures this view's own index, so each tab switches to its own
                // page.
                simplePagerTitleView.setOnClickListener { v -> onTabClick(this@PPTabsUserHomeBarView, index, v) }
                MethodTracer.end(110214)
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                MethodTracer.begin(110215)
                val indicator = LinePagerIndicator(context)
                indicator.setMode(2)
                // A line height of 0 px draws no visible line, so the colour, radius and offset
                // set below do not show.
                indicator.setLineHeight(DensityUtils.dp2px(0F).toFloat())//高度
                indicator.setLineWidth(DensityUtils.dp2px(0F).toFloat())//长度
                indicator.setColors(
                    context?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.color_3dbeff
                        )
                    }
                )
                indicator.setRoundRadius(DensityUtils.dp2px(2.0F).toFloat())
                indicator.setYOffset(DensityUtils.dp2px(0.0F).toFloat())
                MethodTracer.end(110215)
                return indicator
            }

            // startTrace is called with the tapped view before the page change, and
            // reportSafely(0) is called after it.
            private fun onTabClick(tabsView: PPTabsUserHomeBarView, index: Int, view: View) {
                MethodTracer.begin(110216)
                CobraClickReport.startTrace(view)
                tabsView.viewPager?.run {
                    currentItem = index
                }
                CobraClickReport.reportSafely(0)
                MethodTracer.end(110216)


            }

        }
        commonNavigator!!.setAdapter(navigatorAdapter)
        // magicIndicator is null when the inflated layout has no indicator_bar, and this !! then
        // throws.
        magicIndicator!!.setNavigator(commonNavigator)
        MethodTracer.end(110246)
    }


    /**
     * Moves only the indicator's selected tab; viewPager is not changed.
     */
    fun setIndicatorSelect(index: Int) {
        MethodTracer.begin(110250)
        magicIndicator?.dispatchPageSelected(index)
        MethodTracer.end(110250)
    }


    fun setPageSelectLisenter(selectLisenter: OnPageSelectLisenter) {
        MethodTracer.begin(110245)
        mPagerSelectLisenter = selectLisenter
        MethodTracer.end(110245)
    }

    /**
     * A null or empty list is ignored and the current tabs stay, so this method cannot clear the
     * bar. Otherwise the entries are copied into titles and the adapter rebuilds its tab views.
     */
    fun setTitles(titles: List<String>?) {
        MethodTracer.begin(110249)
        titles?.apply {
            if (isNotEmpty()) {
                this@PPTabsUserHomeBarView.titles.clear()
                this@PPTabsUserHomeBarView.titles.addAll(this)
                navigatorAdapter?.notifyDataSetChanged()
            }
        }
        MethodTracer.end(110249)
    }

    /**
     * Receives the new page position from PPTabsUserHomeBarViewPageChangeListener when a page is
     * selected.
     */
    interface OnPageSelectLisenter {
        fun onPageSelected(position: Int)
    }


}
