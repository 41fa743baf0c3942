/*
 * Draws one tab of the square trend tab bar. bindData picks the theme's star and line images, then
 * updateLayoutSize binds the title and icon and sizes the indicator from the title length. The tab
 * layout reads the normal and selected widths and calls onSelected or onUnSelected. These toggle
 * between showing the indicator and showing the plain title. bindData must run before the sizes
 * mean anything; until then both widths keep their 54dp and 74dp defaults.
 */
package com.zentezo.heiye.square.trend.tabBar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendTabBarItemViewBinding
import com.zentezo.heiye.square.trend.tabBar.network.model.SquareTrendTabBarParentTabBizModel
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabItemView
import com.zentezo.hy.basic.ui.widget.tab.util.SpiderTabLayoutLogUtil
import com.zentezo.hy.common.glide.GlideImageLoader

class SquareTrendTabBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), SpiderIPageTabItemView {
    companion object {
    }

    /**
     * Inflating with this as parent attaches the layout to the view right away, so the binding's
     * views are children of this FrameLayout.
     */
    val binding = SquareTrendTabBarItemViewBinding.inflate(LayoutInflater.from(context), this)

    private var normalWidth = 54.dp
    private var selectedWidth = 74.dp

    /**
     * Holds the model last passed to bindData. bizModel is the one that bindTitle reads, set just
     * before it runs.
     */
    var lastData: SquareTrendTabBarParentTabBizModel? = null
    var bizModel: SquareTrendTabBarParentTabBizModel? = null

    init {
        // Lets child views draw outside this view's bounds.
        clipChildren = false
    }

    /**
     * Sets bizModel first, because bindTitle reads it to load the icon and return the title used
     * for every width below.
     */
    fun updateLayoutSize(index: Int, data: SquareTrendTabBarParentTabBizModel) {
        MethodTracer.i(38022)
        bizModel = data
        val title = bindTitle()
        // Indicator width grows with the title length, 20dp per character
        val indicatorImageLayoutParams = binding.indicatorImage.layoutParams
        if (indicatorImageLayoutParams != null) {
            // A null title counts as one character. For example, a two-character title gives a
            // 40dp by 20dp indicator, and a null title gives 20dp. An empty title gives zero
            // width.
            indicatorImageLayoutParams.width = 20.dp * (title?.length ?: 1)
            indicatorImageLayoutParams.height = 20.dp
            binding.indicatorImage.layoutParams = indicatorImageLayoutParams
        }
        // Both widths use the same formula: title width plus 10dp on each side. A two-character
        // title gives 60dp, and a null title gives 40dp.
        normalWidth = 20.dp * (title?.length ?: 1) + 10.dp + 10.dp
        selectedWidth = 20.dp * (title?.length ?: 1) + 10.dp + 10.dp

        val indicatorLayoutLayoutParams = binding.indicatorLayout.layoutParams
        if (indicatorLayoutLayoutParams != null) {
            indicatorLayoutLayoutParams.width = normalWidth
            // -1 is MATCH_PARENT, so the indicator fills the item's height.
            indicatorLayoutLayoutParams.height = -1
            binding.indicatorLayout.layoutParams = indicatorLayoutLayoutParams
        }
        MethodTracer.o(38022)
    }

    /**
     * Loads the selected icon and sets the title text only when bizModel is set. It returns null
     * otherwise.
     */
    fun bindTitle(): String? {
        MethodTracer.i(38021)
        bizModel?.let { bean ->
            GlideImageLoader.loadImage(context, bean.selectedIconURL.toString(), binding.indicatorImage)
            binding.titleText.text = bizModel?.tabTitle
        }
        val title = bizModel?.tabTitle
        MethodTracer.o(38021)
        return title
    }

    fun bindData(index: Int, data: SquareTrendTabBarParentTabBizModel) {
        MethodTracer.i(38020)
        // A dark theme gets the pink star and line images, and any other theme gets the white
        // ones.
        if (data.isDarkTheme()) {
            binding.indicatorStartImage.setImageResource(R.drawable.square_trend_tab_bar_pink_star)
            binding.indicatorLineImage.setImageResource(R.drawable.square_trend_tab_bar_pink_line)
        } else {
            binding.indicatorStartImage.setImageResource(R.drawable.square_trend_tab_bar_while_star)
            binding.indicatorLineImage.setImageResource(R.drawable.square_trend_tab_bar_while_line)
        }
        lastData = data
        updateLayoutSize(index, data)
        MethodTracer.o(38020)
    }

    override fun getIndicatorContainer(): ViewGroup {
        MethodTracer.i(38016)
        val indicatorLayout = binding.indicatorLayout
        MethodTracer.o(38016)
        return indicatorLayout
    }

    /**
     * The tab layout reads this and getSelectedWidth, which stay at their defaults until
     * updateLayoutSize runs.
     */
    override fun getNormalWidth(): Int {
        return normalWidth
    }

    override fun getScaleAnimView(): View {
        MethodTracer.i(38017)
        val scaleAnimView = binding.scaleAnimView
        MethodTracer.o(38017)
        return scaleAnimView
    }

    override fun getSelectedWidth(): Int {
        return selectedWidth
    }

    override fun getTitle(): TextView {
        MethodTracer.i(38015)
        val titleText = binding.titleText
        MethodTracer.o(38015)
        return titleText
    }

    /**
     * The three isSelfHandle methods return false, so the item reports that it does not run its
     * own enter or leave animators.
     */
    override fun isSelfHandleEnterAnimator(): Boolean {
        return false
    }

    override fun isSelfHandleLeaveAnimator(): Boolean {
        return false
    }

    override fun isSelfHandleOtherLeaveAnimator(): Boolean {
        return false
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onOtherLeave(leavePercent: Float, enterItemData: SpiderAbsPageTabItemBean?) {

    }

    override fun onSelected(index: Int, totalCount: Int) {
        MethodTracer.i(38018)
        SpiderTabLayoutLogUtil.getLogProvider().e("SquareTrendTabBarItemView", "onSelected", "item onSelected, index = $index, totalCount = $totalCount")
        // When selected, the indicator shows and the title hides. onUnSelected reverses this.
        binding.indicatorLayout.setVisible()
        binding.titleText.setInVisible()
        MethodTracer.o(38018)
    }

    override fun onUnSelected(index: Int, totalCount: Int) {
        MethodTracer.i(38019)
        SpiderTabLayoutLogUtil.getLogProvider().e("SquareTrendTabBarItemView", "onUnSelected", "item onUnSelected, index = $index, totalCount = $totalCount")
        binding.indicatorLayout.setInVisible()
        binding.titleText.setVisible()
        MethodTracer.o(38019)
    }
}
