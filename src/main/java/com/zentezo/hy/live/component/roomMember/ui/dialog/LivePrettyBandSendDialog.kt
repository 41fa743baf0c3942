/*
 * Shows a bottom dialog for giving the pretty band passed in to another user. The user is picked
 * either from two pager pages or from a search result list, and both sources lead to the same
 * confirmation dialog. Its confirm button posts a PrettyBandSendEvent on EventBus, and the outcome
 * comes back as a PrettyBandSendResultEvent handled on the main thread, which may close the
 * dialog. The dialog registers with EventBus when constructed and unregisters in dismiss.
 * onContentViewCreated relies on createCustomView having set the binding first, and it builds the
 * search adapter before any search can fill it.
 */
package com.zentezo.hy.live.component.roomMember.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.common.AppContextHolder
import ui.util.ScreenUtils
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.hideKeyboard
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.dialogs.NewSimpleBottomDialog
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.widget.viewPager.PageAdapter2View
import com.zentezo.hy.common.common.user.event.PrettyBandSendEvent
import com.zentezo.hy.common.common.user.event.PrettyBandSendResultEvent
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveInviteEnterRoomPageView
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveDialogPrettyBandSendBinding
import com.dorvinia.cylavik.lzlogan.Logz
import live.invite.LiveInviteUserItemProvider
import live.userinfo.platform.UserInfoPlatformServiceProvider
import java.lang.reflect.Proxy
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 直播间：赠送"靓"号对话框
 *
 */
class LivePrettyBandSendDialog(private val activity: FragmentActivity, private val prettyBand: String) : NewSimpleBottomDialog(activity) {
    /**
     * Lazy, so the platform service is looked up on first use; the as-cast throws
     * ClassCastException if the returned contract is not a LiveIUserInfoPlatformService.
     */
    private val mLiveUserInfoPlatformService by lazy {
        UserInfoPlatformServiceProvider.getActivityContract(activity) as LiveIUserInfoPlatformService
    }
    private val logTag = "PrettyBandSendTAG"
    /**
     * Copied from prettyBand in onContentViewCreated, and the confirmation text reads this copy
     * rather than the constructor value.
     */
    private var prettyBandText = ""

    /**
     * Registered at construction so result events reach the dialog for its whole lifetime; dismiss
     * undoes this.
     */
    init {
        EventBus.getDefault().register(this)
    }

    private lateinit var mBinding: LiveDialogPrettyBandSendBinding

    private lateinit var mAdapter: LzMultipleItemAdapter<ItemBean>

    override fun getLayoutId(): Int = R.layout.live_dialog_pretty_band_send

    override fun createCustomView(): View? {
        mBinding = LiveDialogPrettyBandSendBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onContentViewCreated(contentView: View) {
        prettyBandText = prettyBand
        initRecyclerView()
        initSearchListener()
        // The height is 80% of screen height plus status bar, rounded: for example, 2000 + 80 =
        // 2080 px gives 1664 px. If the card has no layout params yet, nothing is changed.
        mBinding.cardLayout.layoutParams?.apply {
            height = (AppContextHolder.getContext().run {
                ScreenUtils.getScreenHeight(activity) + ScreenUtils.getStatusBarHeight(this)
            } * 0.8f).roundToInt()
        }
        mBinding.blackIcon.setOnClickListener {
            mBinding.searchHistoryEdit.hideKeyboard()
            dismiss()
        }
        val pages = arrayListOf<LiveInviteEnterRoomPageView>()
        pages.add(
            LiveInviteEnterRoomPageView(
                activity,
                "chat",
                1
            )
        )
        pages.add(
            LiveInviteEnterRoomPageView(
                activity,
                "friend",
                1
            )
        )
        val viewAdapter = PageAdapter2View(pages)
        mBinding.viewPager.run {
            adapter = viewAdapter
            // The limit equals the page count (2), so neither page is torn down when swiping
            // between them.
            offscreenPageLimit = pages.size
        }
        mBinding.shareBar.setViewPager(mBinding.viewPager)
        initTabs()
        pages.forEach {
            it.setOnPrettyBandSendClick { data ->
                showPrettyBandConfirmDialog(data)
            }
        }
        // ViewPager does not report the initial page through onPageSelected, so the first page is
        // shown directly here.
        pages[0].show()
        // 除 onPageSelected 外的回调交给空实现代理
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener by (Proxy.newProxyInstance(
            ViewPager.OnPageChangeListener::class.java.classLoader,
            arrayOf(ViewPager.OnPageChangeListener::class.java)
        ) { _, _, _ -> } as ViewPager.OnPageChangeListener) {
            override fun onPageSelected(position: Int) {
                pages[position].show()
            }
        })
    }

    override fun dismiss() {
        // Unregistering before super.dismiss stops later result events from reaching a closed
        // dialog.
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendResultEvent(event: PrettyBandSendResultEvent) {
        // The tip is toasted for every result code, including codes not matched below.
        if (event.tipsMsg.isNotEmpty()) {
            toastShort(event.tipsMsg)
        }
        // Only result 0 closes the dialog. Results 1 and 2 only log, and any other code does
        // nothing after the toast.
        when (event.result) {
            0 -> {
                dismiss()
                Logz.tag(logTag).i("\u8d60\u9001\u6210\u529f \u63d0\u793a:${event.tipsMsg}")
            }
            1 -> {
                Logz.tag(logTag).i("\u8d60\u9001\u5931\u8d25 \u9519\u8bef\u63d0\u793a:${event.tipsMsg}")
            }
            2 -> {
                Logz.tag(logTag).i("\u8d60\u9001\u9753\u53f7 \u4f59\u989d\u4e0d\u8db3, \u9700\u5145\u503c")
            }
        }
    }

    private fun initSearchListener() {
        mBinding.searchHistoryEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Logz.tag(logTag).i("\u7528\u6237\u641c\u7d22${mBinding.searchHistoryEdit.text}")
                mBinding.searchHistoryEdit.hideKeyboard()
                // Searching swaps the tab bar and pager out for the result list.
                mBinding.shareBar.setGone()
                mBinding.viewPager.setGone()
                mBinding.searchList.setVisible()
                // The callback replaces the whole search list with the returned items.
                mLiveUserInfoPlatformService.fetchLiveSearchUserList(
                    mBinding.searchHistoryEdit.text.toString(),
                ) {
                    mAdapter.setNewData(it)
                }
            }

            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
    }

    private fun initRecyclerView() {
        // Tapping a search row goes through the same confirmation path as the pager pages.
        mAdapter = LzMultipleItemAdapter(
            mBinding.searchList,
            LiveInviteUserItemProvider(1) { data ->
                showPrettyBandConfirmDialog(data)
            }
        )
        mBinding.searchList.layoutManager = LinearLayoutManager(context)
        mBinding.searchList.adapter = mAdapter
        // This must run after mAdapter is assigned, since the empty view is attached to that
        // adapter.
        initEmptyView()
    }

    private fun initEmptyView() {
        LayoutInflater.from(context).inflate(
            R.layout.common_user_empty_layout,
            null,
            false
        ).apply {
            findViewById<TextView>(R.id.common_users_empty_tip).text =
                getString(R.string.live_search_user_none)
        //设置空视图
        }.also { mAdapter.setEmptyView(it) }
    }

    private fun initTabs() {
        mBinding.shareBar.setRightTabText("\u597d\u53cb")
    }

    /**
     * 展示赠送靓号确认弹窗
     */
    private fun showPrettyBandConfirmDialog(data: LiveInviteUserItemBean) {
        // With any other activity type, no confirmation appears and nothing is sent.
        if (activity is BaseActivity) {
            activity.showDoubleButtonDialog(
                "\u63d0\u793a",
                "\u786e\u5b9a\u7ed9\u597d\u53cb" + data.user?.name + "\u8d60\u9001\u9753\u53f7" + prettyBandText + "\u5417\uff1f",
                "\u53d6\u6d88",
                "\u8d60\u9001",
                {
                    // If the item has no user, the safe call yields null and the posted id becomes
                    // the text "null".
                    PrettyBandSendEvent.post(userId = data.user?.userId.toString())
                }
            )
        }
    }

}
