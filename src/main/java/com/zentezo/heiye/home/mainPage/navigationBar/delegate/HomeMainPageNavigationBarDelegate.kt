package com.zentezo.heiye.home.mainPage.navigationBar.delegate

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.main.tab.MainTab
import com.zentezo.hy.basic.delegates.BaseActivityDelegate
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.MessageUtils
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager
import com.zentezo.hy.common.component.upgradeDialog.manager.CommonUpgradeCacheManager
import zalnera.kotlin.common.widgets.bottomnav.NavBottomBarView

/**
 * The main page's bottom navigation bar. The tab positions are those PageNavIndexManager works out
 * from the tab configuration, as the home module service reports them.
 *
 * The bar holds one NavBottomBarView a tab, in tab-list order (a tab's index is its position), with
 * the message tab's unread badge and the Mine tab's upgrade dot over their icons.
 */
class HomeMainPageNavigationBarDelegate(activity: BaseActivity, private val bottomBar: View) :
    BaseActivityDelegate(activity) {

    companion object {
        val TAB_HOME: Int get() = PageNavIndexManager.get().liveRoomNavIndex
        val TAB_MESSAGE: Int get() = PageNavIndexManager.get().messageNavIndex
        val TAB_MY: Int get() = PageNavIndexManager.get().myNavIndex
        val TAB_SOUND_NAV_INDEX: Int get() = PageNavIndexManager.get().soundNavIndex
        val TAB_ACCOMPANY: Int get() = PageNavIndexManager.get().accompanyNavIndex
        val TAB_SQUARE: Int get() = PageNavIndexManager.get().squareNavIndex
        val TAB_AI: Int get() = PageNavIndexManager.get().aiNavIndex
    }

    interface OnTabChangedListener {
        /** A tab was selected; on a tap of the selected tab both positions are the same. */
        fun onTabChanged(curTabPosition: Int, preTabPosition: Int)

        /** The same tab was tapped twice within the system's double-tap time. */
        fun onTabFastDoubleClick(position: Int)
    }

    var onTabChangedListener: OnTabChangedListener? = null

    private val tabViews = ArrayList<NavBottomBarView>()
    private var currentTab = -1
    private var lastClickPosition = -1
    private var lastClickTime = 0L
    private var unreadBadge: TextView? = null
    private var upgradeDot: View? = null

    init {
        val container = bottomBar as ViewGroup
        PageNavIndexManager.get().tabList.forEachIndexed { position, tab ->
            val tabView = NavBottomBarView(container.context)
            tabView.mAppTabIndex = tab
            tabView.setTabIndex(position)
            tabView.setPrimaryText(tab.title)
            tabView.visibility = if (tab.isTabVisible) View.VISIBLE else View.GONE
            tabView.setOnClickListener { onTabClick(position) }
            container.addView(tabView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            tabViews.add(tabView)
        }
        unreadBadge = tabViews.getOrNull(TAB_MESSAGE)?.let { addBadge(it, TextView(it.context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            gravity = Gravity.CENTER
            minWidth = 16.dp
            setPadding(4.dp, 0, 4.dp, 0)
        }, RelativeLayout.LayoutParams.WRAP_CONTENT, 16.dp) }
        upgradeDot = tabViews.getOrNull(TAB_MY)?.let { addBadge(it, View(it.context), 8.dp, 8.dp) }
        refreshUnreadMessageCount()
        refreshUpgradeRedDot()
        // The tab views listen on the event bus; they leave it with the activity.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                tabViews.forEach { it.unregisterEventBus() }
            }
        })
    }

    /** A red badge at the top right of the tab's icon, hidden until there is something to show. */
    private fun <T : View> addBadge(tabView: NavBottomBarView, badge: T, width: Int, height: Int): T {
        badge.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = height / 2f
            setColor(Color.RED)
        }
        badge.visibility = View.GONE
        val params = RelativeLayout.LayoutParams(width, height)
        params.addRule(RelativeLayout.RIGHT_OF, tabView.mIconWrapLayout!!.id)
        params.addRule(RelativeLayout.ALIGN_TOP, tabView.mIconWrapLayout!!.id)
        params.leftMargin = -(height / 2)
        tabView.addView(badge, params)
        return badge
    }

    private fun onTabClick(position: Int) {
        val now = SystemClock.elapsedRealtime()
        if (position == lastClickPosition && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
            onTabChangedListener?.onTabFastDoubleClick(position)
        }
        lastClickPosition = position
        lastClickTime = now
        selectTab(position)
    }

    /** Selects the tab at position and tells the listener; a position outside the bar is ignored. */
    fun selectTab(position: Int) {
        if (position < 0 || position >= tabViews.size) return
        val preTab = currentTab
        currentTab = position
        tabViews.forEachIndexed { index, tabView -> tabView.isSelected = index == position }
        onTabChangedListener?.onTabChanged(position, preTab)
    }

    fun getCurrentTab(): Int = currentTab

    /** The tab's prefer data (name, colors, icons) changed: show it on its view. */
    fun handleTabPreferEvent(tab: MainTab) {
        val tabView = tabViews.getOrNull(tab.index) ?: return
        tabView.mAppTabIndex = tab
        val name = tab.preferTabData?.tabData?.name
        tabView.setPrimaryText(if (name.isNullOrEmpty()) tab.title else name)
        tabView.visibility = if (tab.isTabVisible) View.VISIBLE else View.GONE
        tabView.isSelected = tab.index == currentTab
    }

    fun refreshUnreadMessageCount() {
        val badge = unreadBadge ?: return
        MessageUtils.renderMsgInfo({ count ->
            badge.text = count.toString()
            badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        }, true)
    }

    fun refreshUpgradeRedDot() {
        upgradeDot?.visibility = if (CommonUpgradeCacheManager.get().isMyRedDot()) View.VISIBLE else View.GONE
    }

    /** The Mine tab was opened, so its upgrade dot has been seen. */
    fun hideUpgradeRedDot() {
        CommonUpgradeCacheManager.get().setMyRedDot(false)
        upgradeDot?.visibility = View.GONE
    }

    /** The home background or its effect changed: each tab redraws its icon and colors. */
    fun updateBackgroundEffect() {
        tabViews.forEachIndexed { index, tabView -> tabView.isSelected = index == currentTab }
    }

    /** The system navigation bar covers bottomInset pixels at the bottom: the tabs sit above it. */
    fun updateTabBarHeight(bottomInset: Int) {
        bottomBar.setPadding(bottomBar.paddingLeft, bottomBar.paddingTop, bottomBar.paddingRight, bottomInset)
    }
}
