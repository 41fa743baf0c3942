/*
 * Tab bar built on MagicIndicator: a CommonNavigator in adjust mode draws one HomePagerTitleView
 * per entry in titles and a short rounded LinePagerIndicator under the current tab. setTitles
 * fills the list and notifies the adapter, which reads titles for both the count and each label.
 * setViewPager hands the pager to ViewPagerBinder so the indicator follows swipes, while title
 * clicks move the pager to that index. Clicks do nothing until a pager has been set.
 */
package com.zentezo.hy.basic.ui.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.lisenter.IPagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.CommonNavigator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.HomePagerTitleView
import com.zentezo.hy.basic.ui.widget.magicindicator.view.LinePagerIndicator
import com.zentezo.hy.basic.ui.widget.magicindicator.view.MagicIndicator
import com.dorvinia.cylavik.common.R
import app.indicator.NavigatorAdapter
import od.ViewPagerBinder
import ui.util.ScreenUtils

/**
 * 分享卡片/好友列表选择条 View  - 带滑动
 * - 列表项固定为（当前聊天/粉丝，列表项内容可调整）
 * - 列表项不参与任何逻辑，纯展示性质
 * - 点击切换，切换时响应更新对应页面，支持滑动切换
 */
class PPTabsFansBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var magicIndicator: MagicIndicator
    private lateinit var commonNavigator: CommonNavigator
    private var viewPager: ViewPager? = null
    /**
     * Public so callers can reach the same adapter that initNavigator assigns to the navigator.
     */
    var navigatorAdapter: NavigatorAdapter? = null
    private var currentIndex = 0
    /**
     * Backing list for the adapter; getCount and createTitleView both read it, so indices passed
     * to createTitleView stay below its size.
     */
    private val titles = ArrayList<String>()
    /**
     * Both sizes start equal, so selecting a tab changes only its colour, from black_50 to black.
     */
    private var selectedTextSize = 14F
    private var normalTextSize = 14F
    init {
        inflate(context, R.layout.base_tabs_fans_bar_view, this)
        initNavigator()
    }

    /**
     * Called from init after inflation, since indicator_bar must exist before findViewById.
     */
    fun initNavigator() {
        // Magic Indicator 逻辑处理
        magicIndicator = findViewById(R.id.indicator_bar)
        commonNavigator = CommonNavigator(context)
        commonNavigator.adjustMode = true
        navigatorAdapter = object : NavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun createIndicator(context: Context?): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = 2
                    yOffset = ScreenUtils.dpToPx(0f).toFloat()
                    lineHeight = ScreenUtils.dpToPx(3f).toFloat()
                    lineWidth = ScreenUtils.dpToPx(10f).toFloat()
                    setColors(context?.let { ContextCompat.getColor(it, R.color.black) })
                    roundRadius = ScreenUtils.dpToPx(2f).toFloat()
                }
            }

            override fun createTitleView(context: Context?, index: Int): IPagerTitleView {
                return HomePagerTitleView(context).apply {
                    setText(titles[index])
                    context?.let {
                        setNormalColor(ContextCompat.getColor(it, R.color.black_50))
                    }
                    context?.let {
                        setSelectedColor(ContextCompat.getColor(it, R.color.black))
                    }
                    this.setSelectedTextSize(this@PPTabsFansBarView.selectedTextSize)
                    this.setNormalTextSize(this@PPTabsFansBarView.normalTextSize)
                    setPadding(0, 0, 0, 0)
                    gravity = Gravity.CENTER
                    setAlwaysBold(false)
                    setOnClickListener {
                        CobraClickReport.startTrace(it)
                        // viewPager is read at click time, not when the title view is created, so
                        // a pager set later still takes effect.
                        viewPager?.currentItem = index
                        CobraClickReport.reportSafely(0)
                    }
                }
            }

        }
        commonNavigator.adapter = navigatorAdapter
        magicIndicator.navigator = commonNavigator
    }

    /**
     * 设置数据
     */
    fun setTitles(tempList: List<String>?) {
        // A null or empty list is ignored and the previous titles stay; otherwise the list is
        // replaced, not appended to.
        if (null != tempList && tempList.isNotEmpty()) {
            titles.clear()
            titles.addAll(tempList)
            navigatorAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 绑定ViewPager，点击时切换页面
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Clears every existing page-change listener, including ones added by other code, before
        // binding the indicator and adding the index tracker.
        this.viewPager?.clearOnPageChangeListeners()
        viewPager.let {
            ViewPagerBinder.bindIndicator(magicIndicator, it)
        }
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                currentIndex = position
            }
        })
    }

    companion object
}
