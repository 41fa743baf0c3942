/*
 * Shows two swipeable pages of online-user lists in a dialog-style activity opened through the
 * companion's startActivity. When the view is bound, the pager and adapter are built first, the
 * tab title view is tied to that pager, and the second page is selected. The second page's
 * fragment can call back to move the pager to the first page. A view report with the current live
 * id is sent on creation, and the adapter's fragment list is emptied on destruction.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zentezo.hy.live.component.common.ui.dialog.AbstractDialogActivity
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomInfo.onlineUser.lanvoTix.LiveRoomInfoOnlineUserLanvoTixService
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter.LiveRoomInfoOnlineUserRootPageAdapter
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.fragment.LiveRoomInfoOnlineUserNobleSeatListFragment
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.fragment.LiveRoomInfoOnlineUserNormalSeatListFragment
import com.dorvinia.cylavik.livebusiness.funmode.view.widget.LiveFunDialogTabTitleView
import com.dorvinia.cylavik.livebusiness.R

/**
 * 在线用户列表根页
 */
class LiveRoomInfoOnlineUserRootActivity : AbstractDialogActivity() {
    companion object {
        const val TAG = "LiveRoomInfoOnlineUserRootActivity"

        fun startActivity(context: Context?) {
            // A null context is ignored, so callers need no check of their own.
            if (context == null) return
            val intent = Intent(context, LiveRoomInfoOnlineUserRootActivity::class.java)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is set only for application and service
            // contexts.
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Passes 0.69 and 0.2 as extras under the keys shown; this class does not read either
            // value itself.
            intent.putExtra("keyScreenHeightScale", 0.69f)
            intent.putExtra("keyBgAlpha", 0.2f)
            context.startActivity(intent)
        }
    }

    var pageAdapter: LiveRoomInfoOnlineUserRootPageAdapter? = null

    var viewPager: ViewPager? = null
    var tabTitleView: LiveFunDialogTabTitleView? = null

    /**
     * Tab order must match the fragment order in initViewPager: index 0 is the normal-seat list
     * and index 1 is the noble-seat list.
     */
    var tabTitles: List<String> = listOf(
        com.zentezo.hy.basic.ext.getString(R.string.live_room_info_online_user_tab_normal_user_seat),
        com.zentezo.hy.basic.ext.getString(R.string.live_room_info_online_user_tab_noble_user_seat)
    )

    override fun onIntentData(intent: Bundle?) {}

    override fun getLayoutId(): Int {
        return R.layout.live_room_info_online_user_activity_root
    }


    override fun onBindViewAction(view: View?) {
        // runCatching swallows any exception from setup, so a failure leaves the page partly built
        // instead of crashing; initViewPager must run first because the tab view binds to the
        // pager it creates.
        runCatching {
            // 初始化观众列表
            initViewPager()
            // 初始化TabTitle视图
            initTabTitleView()

            // 默认显示贵族用户列表
            viewPager?.setCurrentItem(1, false)
        }
    }

    override fun onCreated() {
        LiveRoomInfoOnlineUserLanvoTixService.get().reportOnlineUserAppViewScreen(
            liveId = LivePlayerHelper.instance.liveId
        )
    }

    override fun onDestroyed() {
        pageAdapter?.clearFragments()
    }

    /**
     * 初始化观众列表
     */
    private fun initViewPager() {
        viewPager = findViewById(R.id.vpOnlineContainer)
        val fragmentManager = supportFragmentManager
        val pageAdapter = LiveRoomInfoOnlineUserRootPageAdapter(fragmentManager)
        this.pageAdapter = pageAdapter
        val normalSeatListFragment = LiveRoomInfoOnlineUserNormalSeatListFragment()
        val nobleSeatListFragment = LiveRoomInfoOnlineUserNobleSeatListFragment()
        // 贵族座位列表回调时，切回第一个
        nobleSeatListFragment.setCallback {
            // The switch is skipped once the fragment manager has saved state; posting runs it
            // after the callback returns.
            if (supportFragmentManager.isStateSaved) return@setCallback
            viewPager?.post {
                viewPager?.setCurrentItem(0, false)
            }
        }
        pageAdapter.setFragments(listOf(normalSeatListFragment, nobleSeatListFragment))
        viewPager?.adapter = this.pageAdapter
    }


    /**
     * 初始化TabTitle视图
     */
    private fun initTabTitleView() {
        tabTitleView = findViewById(R.id.tabTitleView)
        tabTitleView?.setTabTitle(tabTitles)
        tabTitleView?.bindViewPager(viewPager)
    }
}
