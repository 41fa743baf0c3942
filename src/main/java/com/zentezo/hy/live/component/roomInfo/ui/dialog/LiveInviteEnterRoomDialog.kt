/*
 * Builds a bottom-sheet dialog that pairs a tabbed pager of invite pages with a share section.
 * onContentViewCreated sizes the card, links one pager to two tab bars and shows the first page at
 * once. Every other page is shown when it is selected, and its load callback refreshes the tab
 * titles. The titles come from counts stored in the session and follow the same page order,
 * including the customer tab only in the isBizPlaterRole case. mBinding is lateinit, so
 * createCustomView must run before the setup, title or share methods touch it.
 */
package com.zentezo.hy.live.component.roomInfo.ui.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.zentezo.hy.basic.ext.isBizPlaterRole
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract
import com.zentezo.hy.basic.ui.dialogs.NewSimpleBottomDialog
import com.zentezo.hy.basic.ui.widget.viewPager.PageAdapter2View
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveInviteEnterRoomPageView
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveDialogInviteEnterRoomBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.AppContextHolder
import ui.util.ScreenUtils
import kotlin.math.roundToInt

class LiveInviteEnterRoomDialog(val activity: FragmentActivity) : NewSimpleBottomDialog(activity) {

    private lateinit var mBinding: LiveDialogInviteEnterRoomBinding

    override fun createCustomView(): View {
        mBinding = LiveDialogInviteEnterRoomBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.live_dialog_invite_enter_room
    }

    /**
     * The card height is 80% of the status bar plus screen height, rounded. For example, (24 +
     * 1920) × 0.8 = 1555.2 gives 1555 px.
     */
    override fun onContentViewCreated(contentView: View) {
        // 修改布局高度
        mBinding.liveIerCardLayout.layoutParams?.height =
            ((ScreenUtils.getStatusBarHeight(activity) + ScreenUtils.getScreenHeight(AppContextHolder.getContext())) * 0.8f).roundToInt()

        // 关闭监听
        mBinding.liveIerBlack.setOnClickListener {
            dismiss()
        }

        // The page order is chat, then customer if present, then fans. It must match the title
        // order in updateTabTitles so each tab labels its own page.
        val pageViews = ArrayList<LiveInviteEnterRoomPageView>()
        pageViews.add(LiveInviteEnterRoomPageView(activity, "chat"))
        // 主持角色，添加用户标签页
        if(isBizPlaterRole()) {
            pageViews.add(LiveInviteEnterRoomPageView(activity, "customer"))
        }
        pageViews.add(LiveInviteEnterRoomPageView(activity, "fans"))
        val pageAdapter = PageAdapter2View(pageViews)
        // 列表适配器
        mBinding.liveIerViewPager.apply {
            adapter = pageAdapter
            // A limit equal to the page count keeps every page attached. With three pages the
            // limit is 3, so pages already shown are not rebuilt when swiping back.
            offscreenPageLimit = pageViews.size
        }
        // tab标签
        mBinding.liveIerBar.apply {
            setViewPager(mBinding.liveIerViewPager)
        }

        mBinding.liveShareBar.apply{
            setViewPager(mBinding.liveIerViewPager)
        }

        // 设置标签标题
        updateTabTitles()
        // 显示第一个加载的pageView
        pageViews[0].show()

        // The listener is added after the first page is shown by hand, because it is not told
        // about the page that starts selected.
        mBinding.liveIerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // position indexes pageViews directly, which is valid only because the adapter was
            // built from this same list.
            override fun onPageSelected(position: Int) {
                // 切换页面，显示切换的pageView
                pageViews[position].show {
                    // 数据加载好之后，刷新tab
                    updateTabTitles()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * 更新tab标签标题
     */
    private fun updateTabTitles() {
        // Both counts fall back to 0 when the session has no value, so a missing count reads as
        // "粉丝 0".
        val fansCount = SessionManager.getSessionHelper().getValueOrDefault(68, 0)
        val customerCount = SessionManager.getSessionHelper().getValueOrDefault(1004, 0)

        // 标签标题
        val titles = ArrayList<String>()
        titles.add("最近聊天")
        if(isBizPlaterRole()) {
            titles.add("用户 $customerCount")
        }
        titles.add("粉丝 $fansCount")
        mBinding.liveIerBar?.setTitles(titles)
    }

    /**
     * 更新分享数据
     */
    fun updateShareData(shareData: LiveShareInfoBean, callback: BasicIShareResultContract?) {
        // The share part gets a dismiss action, so it can close this dialog itself.
        mBinding.liveIerSharePart?.showShareView(shareData,callback) {
            dismiss()
        }
    }

}
