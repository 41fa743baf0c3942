/*
 * Renders a HomeMessagePageTabItemBean as a tab item for a tab layout that uses
 * SpiderIPageTabItemView. renderData sets the indicator images and then sizes the indicator and
 * its container from the title length. These sizes are what getNormalWidth and getSelectedWidth
 * report. On selection the indicator container is shown and the title hidden; on deselection this
 * is reversed. All three isSelfHandle methods return false, and the enter and leave progress hooks
 * are empty.
 */
package com.zentezo.heiye.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.text.JsonUtils2

import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.bean.HomeMessagePageTabItemBean
import com.zentezo.heiye.home.databinding.HomeMessagePageTabLayoutItemViewBinding
import com.zentezo.heiye.home.room.tabBar.utils.HomeRoomTabBarLogUtil
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabItemView
import com.zentezo.hy.basic.ui.widget.tab.util.SpiderTabLayoutLogUtil

class HomeMessagePageTabLayoutItemView : ConstraintLayout, SpiderIPageTabItemView {

    companion object {
        private const val TAG = "HomePageTabLayoutItemView"
    }

    /**
     * The binding is inflated on first access through mBinding, which can be renderData or any
     * getter such as getTitle.
     */
    private val bindingLazy = lazy {
        HomeMessagePageTabLayoutItemViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val mBinding: HomeMessagePageTabLayoutItemViewBinding
        get() {
            return bindingLazy.value
        }

    private var tabItemData: HomeMessagePageTabItemBean? = null

    /**
     * These defaults of 54dp and 74dp are what the width getters return until bindItem replaces
     * them.
     */
    private var normalItemWidth = 54.getDp()

    private var selectedItemWidth = 74.getDp()

    init {
        // Turning off clipChildren lets children draw outside this item's bounds, for example
        // while the scale view is enlarged.
        clipChildren = false
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun isSelfHandleEnterAnimator(): Boolean {
        return false
    }

    override fun isSelfHandleLeaveAnimator(): Boolean {
        return false
    }

    override fun isSelfHandleOtherLeaveAnimator(): Boolean {
        return false
    }

    fun renderData(dataPosition: Int, newData: HomeMessagePageTabItemBean) {
        // Every render logs the whole bean as JSON at error level.
        HomeRoomTabBarLogUtil.getLogProvider().e(TAG, "renderData", "tab data = ${JsonUtils2.toJson(newData)}")
        mBinding.ivIndicatorStart.setImageResource(R.drawable.home_room_tab_bar_pink_star)
        mBinding.ivIndicatorLine.setImageResource(R.drawable.home_room_tab_bar_pink_line)
        tabItemData = newData
        bindItem(dataPosition, newData)
    }

    private fun bindItem(dataPosition: Int, item: HomeMessagePageTabItemBean) {
        mBinding.tvTitle.text = item.tabTitle
        mBinding.ivIndicator.layoutParams?.let { layoutParams ->
            layoutParams.width = 20.getDp() * (item.tabTitle?.length ?: 1)
            layoutParams.height = 20.getDp()
            mBinding.ivIndicator.layoutParams = layoutParams
        }
        // Both widths use the same formula, 10dp + 20dp × length + 10dp (for example 60dp for two
        // characters), so after binding, selection does not change the reported width.
        normalItemWidth = 10.getDp() + 20.getDp() * (item.tabTitle?.length ?: 1) + 10.getDp()
        selectedItemWidth = 10.getDp() + 20.getDp() * (item.tabTitle?.length ?: 1) + 10.getDp()
        mBinding.clIndicator.layoutParams?.let { layoutParams ->
            layoutParams.width = normalItemWidth
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            mBinding.clIndicator.layoutParams = layoutParams
        }
        // The item's selectedIconRes is the image shown in the sized indicator; the star and line
        // images come from renderData.
        mBinding.ivIndicator.setImageResource(item.selectedIconRes)
    }

    // 滑块的父布局
    override fun getIndicatorContainer(): ViewGroup {
        return mBinding.clIndicator
    }

    // 动画需要缩放的视图
    override fun getScaleAnimView(): View {
        return mBinding.flScaleAnimView
    }

    // Item 的标题视图
    override fun getTitle(): TextView {
        return mBinding.tvTitle
    }

    // 选中 Item 回调
    override fun onSelected(index: Int, count: Int) {
        SpiderTabLayoutLogUtil.getLogProvider().e(
            TAG,"onSelected", "item onSelected, index = $index, totalCount = $count")

        mBinding.clIndicator.setVisible()
        mBinding.tvTitle.setInVisible()
    }

    // 取消选中 Item 回调
    override fun onUnSelected(index: Int, count: Int) {
        SpiderTabLayoutLogUtil.getLogProvider().e(
            TAG,"onUnSelected", "item onUnSelected, index = $index, totalCount = $count")
        mBinding.clIndicator.setInVisible()
        mBinding.tvTitle.setVisible()
    }

    // Item 从左向右或从右向左滑入时的动画进度
    override fun onEnter(index: Int, currentIndex: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    // Item 从左向右或从右向左滑出时的动画进度
    override fun onLeave(index: Int, currentIndex: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    // 其它 Item 从左向右或从右向左滑出时的动画进度
    override fun onOtherLeave(leavePercent: Float, currentTab: SpiderAbsPageTabItemBean) {
    }

    override fun getNormalWidth(): Int {
        // This returns the value computed in bindItem, or 54dp before any data has been bound.
        return normalItemWidth
    }

    override fun getSelectedWidth(): Int {
        return selectedItemWidth
    }
}
