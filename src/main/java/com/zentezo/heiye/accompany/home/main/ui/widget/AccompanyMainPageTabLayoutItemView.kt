package com.zentezo.heiye.accompany.home.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyMainPageTabLayoutItemViewBinding
import com.zentezo.heiye.accompany.home.main.bean.AccompanyMainPageTabItemBean
import com.zentezo.heiye.accompany.home.main.utils.AccompanyMainLogUtil
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabItemView
import com.zentezo.hy.common.glide.GlideImageLoader
import app.text.toJson

class AccompanyMainPageTabLayoutItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), SpiderIPageTabItemView {

    companion object {
        private const val MODULE = "AccompanyMainPageTabLayoutItemView"
    }

    /**
     * Inflates into this view on first access, so the layout is only built once some member is
     * used.
     */
    private val mBinding by lazy {
        AccompanyMainPageTabLayoutItemViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Defaults that updateLayout replaces, which is what getNormalWidth and getSelectedWidth
     * report.
     */
    private var normalWidth = 54.dp
    private var selectedWidth = 74.dp

    /**
     * Set only by renderData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tabItemData: AccompanyMainPageTabItemBean

    init {
        // Lets child views draw outside this view's bounds.
        clipChildren = false
    }

    fun updateLayout(index: Int, data: AccompanyMainPageTabItemBean) {
        mBinding.tvTitle.text = data.tabTitle
        // Reassigning the params makes the new size take effect; if the view has no params yet,
        // sizing is skipped.
        mBinding.ivIndicator.layoutParams?.let {
            // Indicator is 20dp per title character, and a null title counts as one character, so
            // "Home" gives 80dp wide by 20dp high.
            it.width = 20.dp * (data.tabTitle?.length ?: 1)
            it.height = 20.dp
            mBinding.ivIndicator.layoutParams = it
        }
        // Indicator width plus 10dp padding on each side
        normalWidth = 20.dp * (data.tabTitle?.length ?: 1) + 10.dp + 10.dp
        // Selected width is always equal to normal width, so selecting this tab never changes its
        // width; with a 4-character title both are 80 + 20 = 100dp.
        selectedWidth = 20.dp * (data.tabTitle?.length ?: 1) + 10.dp + 10.dp
        mBinding.clIndicator.layoutParams?.let {
            it.width = normalWidth
            it.height = LayoutParams.MATCH_PARENT
            mBinding.clIndicator.layoutParams = it
        }

        val selectedIconRes = data.selectedIconRes
        GlideImageLoader.loadResId(context, selectedIconRes, mBinding.ivIndicator)
    }

    fun renderData(index: Int, data: AccompanyMainPageTabItemBean) {
        AccompanyMainLogUtil.accompanyMain.e(
            MODULE,
            "renderData",
            "tab data = ${data.toJson()}"
        )
        mBinding.ivIndicatorStart.setImageResource(R.drawable.accompany_main_tab_bar_blue_star)
        mBinding.ivIndicatorLine.setImageResource(R.drawable.accompany_main_tab_bar_blue_line)

        tabItemData = data
        updateLayout(index, data)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onOtherLeave(leavePercent: Float, enterItemData: SpiderAbsPageTabItemBean?) {

    }

    override fun getScaleAnimView(): View {
        return mBinding.flScaleAnimView
    }

    override fun getTitle(): TextView {
        return mBinding.tvTitle
    }

    override fun getIndicatorContainer(): ViewGroup {
        return mBinding.clIndicator
    }

    override fun getNormalWidth(): Int {
        return normalWidth
    }

    override fun getSelectedWidth(): Int {
        return selectedWidth
    }

    /**
     * Returning false leaves the enter, leave and other-leave animations to the tab layout, which
     * is why those callbacks are empty.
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

    override fun onSelected(index: Int, totalCount: Int) {
        AccompanyMainLogUtil.accompanyMain.e(
            MODULE,
            "onSelected",
            "item onSelected, index = ${index}, totalCount = ${totalCount}"
        )
        // A selected tab shows its indicator in place of the title text.
        mBinding.clIndicator.setVisible()
        mBinding.tvTitle.setInVisible()
    }

    override fun onUnSelected(index: Int, totalCount: Int) {
        AccompanyMainLogUtil.accompanyMain.e(
            MODULE,
            "onUnSelected",
            "item onUnSelected, index = ${index}, totalCount = ${totalCount}"
        )
        mBinding.clIndicator.setInVisible()
        mBinding.tvTitle.setVisible()
    }
}
