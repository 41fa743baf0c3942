/*
 * Draws one home room tab, showing either its title or an indicator image depending on selection,
 * and reports its widths to the tab layout. The adapter calls renderData, which picks theme images
 * and then calls bindTabData. bindTabData marks the hot tab, calls updateLayout to set the title
 * and icon, and sizes the views from the title length. While attached, the view listens for push
 * switch events so the hot tab can swap its title and icon.
 */
package com.zentezo.heiye.home.room.tabBar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.event2.EventBusHelper
import app.push.PushSwitchEvent
import app.text.JsonUtils2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomTabBarTabItemViewBinding
import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainParentTabBizModel
import com.zentezo.heiye.home.room.tabBar.utils.HomeRoomTabBarLogUtil
import com.zentezo.heiye.home.room.tabBar.utils.RoomTabBarRecommendChecker
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderIPageTabItemView
import com.zentezo.hy.basic.ui.widget.tab.util.SpiderTabLayoutLogUtil
import com.zentezo.hy.common.common.user.manager.UserSettingManager
import com.zentezo.hy.common.glide.GlideImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageTabLayoutItemView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), SpiderIPageTabItemView {

    /**
     * Set in bindTabData from RoomTabBarRecommendChecker. Both the event handler and updateLayout
     * check it.
     */
    private var isHotTab = false
    private var tabData: HomeRoomMainParentTabBizModel? = null
    private lateinit var binding: HomeRoomTabBarTabItemViewBinding
    private var lastData: HomeRoomMainParentTabBizModel? = null
    /**
     * Start at 54dp and 74dp; bindTabData replaces both with one value derived from the title.
     */
    private var normalWidth: Int = getDp(54)
    private var selectedWidth: Int = getDp(74)

    override fun getNormalWidth(): Int = normalWidth

    override fun getSelectedWidth(): Int = selectedWidth

    init {
        // Passing this as the parent attaches the inflated layout directly inside this
        // ConstraintLayout.
        binding = HomeRoomTabBarTabItemViewBinding.inflate(LayoutInflater.from(context), this)
        // Lets child views draw outside this view's bounds.
        clipChildren = false
    }

    /**
     * Selection hides the title and shows the indicator container; onUnSelected reverses this.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        MethodTracer.i(32551)
        SpiderTabLayoutLogUtil.getLogProvider().e(TAG, "onSelected", "item onSelected, index = $index, totalCount = $totalCount")
        binding.clIndicator.setVisible()
        binding.tvTitle.setInVisible()
        MethodTracer.o(32551)
    }

    override fun onUnSelected(index: Int, totalCount: Int) {
        MethodTracer.i(32552)
        SpiderTabLayoutLogUtil.getLogProvider().e(TAG, "onUnSelected", "item onUnSelected, index = $index, totalCount = $totalCount")
        binding.clIndicator.setInVisible()
        binding.tvTitle.setVisible()
        MethodTracer.o(32552)
    }

    /**
     * The enter, leave and other-leave hooks do nothing here.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onOtherLeave(leavePercent: Float, enterItemData: SpiderAbsPageTabItemBean?) {
    }

    override fun getIndicatorContainer(): ViewGroup {
        MethodTracer.i(32549)
        val linearLayout = binding.clIndicator
        MethodTracer.o(32549)
        return linearLayout
    }

    override fun getScaleAnimView(): View {
        MethodTracer.i(32550)
        val scaleAnimView = binding.flScaleAnimView
        MethodTracer.o(32550)
        return scaleAnimView
    }

    override fun getTitle(): TextView {
        MethodTracer.i(32548)
        val title = binding.tvTitle
        MethodTracer.o(32548)
        return title
    }

    override fun isSelfHandleEnterAnimator(): Boolean {
        return false
    }

    override fun isSelfHandleLeaveAnimator(): Boolean {
        return false
    }

    override fun isSelfHandleOtherLeaveAnimator(): Boolean {
        return false
    }

    /**
     * Runs on the main thread. Only the hot tab reacts, and it passes event.open straight in as
     * the flag that picks the built-in hot title and icon. The returned title is dropped here, so
     * widths are not recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgPushSwitchChange(event: PushSwitchEvent) {
        MethodTracer.i(32547)
        if (isHotTab) {
            updateLayout(event.open)
        }
        MethodTracer.o(32547)
    }

    /**
     * Registration is paired with attach and detach, so the bus reaches this view only while it is
     * in a window.
     */
    override fun onAttachedToWindow() {
        MethodTracer.i(32545)
        super.onAttachedToWindow()
        EventBusHelper.register(this)
        MethodTracer.o(32545)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(32546)
        EventBusHelper.unregister(this)
        super.onDetachedFromWindow()
        MethodTracer.o(32546)
    }

    /**
     * Returns the title now shown, or null with no view changes when tabData is unset. A hot tab
     * with the flag true gets the string resource and a local drawable. Otherwise it keeps the
     * model's title and loads selectedIconURL into the indicator.
     */
    fun updateLayout(isClosePersonalizedPush: Boolean): String? {
        MethodTracer.i(32554)
        var tabTitle = tabData?.tabTitle
        tabData?.run {
            if (isHotTab && isClosePersonalizedPush) {
                tabTitle = getString(R.string.home_room_main_tab_bar_hot_title)
                GlideImageLoader.loadResId(context, R.drawable.home_room_tab_bar_icon_hot, binding.ivIndicator)
            } else {
                GlideImageLoader.loadImage(context, selectedIconURL.toString(), binding.ivIndicator)
            }
            binding.tvTitle.text = tabTitle
        }
        MethodTracer.o(32554)
        return tabTitle
    }

    // Sizes the indicator and the tab widths from the length of the shown title
    fun bindTabData(index: Int, data: HomeRoomMainParentTabBizModel) {
        MethodTracer.i(32555)
        // isHotTab and tabData must both be set before updateLayout, which reads them.
        isHotTab = RoomTabBarRecommendChecker.isRecommendTitle(data.tabTitle)
        this.tabData = data
        val tabTitle = updateLayout(UserSettingManager.get().isCloseRecAutoPush())
        val layoutParams = binding.ivIndicator.layoutParams
        if (layoutParams != null) {
            // The icon gets 20dp of width per title character and is 20dp tall. A 3-character
            // title gives 60dp by 20dp; a null title counts as 1 character.
            layoutParams.width = getDp(20) * (if (tabTitle == null) 1 else tabTitle!!.length)
            layoutParams.height = getDp(20)
            binding.ivIndicator.layoutParams = layoutParams
        }
        // Normal and selected widths come out equal: 20dp per character plus 10dp plus 10dp. A
        // 3-character title gives 80dp for both. This counts characters, not the title's measured
        // text width.
        normalWidth = getDp(20) * (if (tabTitle == null) 1 else tabTitle!!.length) + getDp(10) + getDp(10)
        selectedWidth = getDp(20) * (if (tabTitle == null) 1 else tabTitle!!.length) + getDp(10) + getDp(10)

        // The indicator container takes the new normalWidth and fills the parent's height.
        val indicatorParams = binding.clIndicator.layoutParams
        if (indicatorParams != null) {
            indicatorParams.width = normalWidth
            indicatorParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.clIndicator.layoutParams = indicatorParams
        }
        MethodTracer.o(32555)
    }

    fun renderData(index: Int, data: HomeRoomMainParentTabBizModel) {
        MethodTracer.i(32553)
        HomeRoomTabBarLogUtil.getLogProvider().e("HomePageTabLayoutItemView",
                "renderData", "tab data = ${JsonUtils2.toJson(data)}")
        // The theme images are set before bindTabData, so the star and line images match the model
        // on every render.
        if (data.isDarkTheme()) {
            binding.ivIndicatorStart.setImageResource(R.drawable.home_room_tab_bar_pink_star)
            binding.ivIndicatorLine.setImageResource(R.drawable.home_room_tab_bar_pink_line)
        } else {
            binding.ivIndicatorStart.setImageResource(R.drawable.home_room_tab_bar_while_star)
            binding.ivIndicatorLine.setImageResource(R.drawable.home_room_tab_bar_while_line)
        }
        lastData = data
        bindTabData(index, data)
        MethodTracer.o(32553)
    }

    companion object {
        private const val TAG = "HomePageTabLayoutItemView"
    }

}
