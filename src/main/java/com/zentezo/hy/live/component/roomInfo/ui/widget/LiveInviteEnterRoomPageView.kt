/*
 * Shows a scrollable page of users who can be invited into the current live room, and what it
 * loads depends on pageType. "friend" and "fans" load paged lists with pull-to-refresh and
 * load-more, while "customer" and "chat" load once and then turn both gestures off. show() starts
 * the first autoRefresh, which the refresh listener routes to the matching fetch on the platform
 * service. Each fetch callback fills the adapter, sets which gestures stay enabled, calls
 * showEmptyView and ends the refresh animations. Item clicks either send an invite after a confirm
 * dialog (mode 0) or are passed to the listener set through setOnPrettyBandSendClick (mode 1).
 */
package com.zentezo.hy.live.component.roomInfo.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.utils.TextEmptyUtils
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.buried.bean.UserAppEvent
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewInviteUserListBinding
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import live.invite.LiveInviteUserItemProvider
import live.userinfo.platform.UserInfoPlatformServiceProvider
import app.analytics2.AnalyticsReporter
import app.common.AppContextHolder
import ui.util.NetworkErrorUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 邀请用户进房的列表页
 */
class LiveInviteEnterRoomPageView constructor(
    context: Context,
    private var pageType: String,
    private var mode: Int = 0
) : FrameLayout(context) {

    companion object {}

    private lateinit var binding: LiveViewInviteUserListBinding
    private lateinit var adapter: LzMultipleItemAdapter<LiveInviteUserItemBean>
    /**
     * Makes show() start loading only once per view, however often it is called.
     */
    private var isShown = false
    /**
     * Stored by show() and invoked only by the customer-list callback.
     */
    private var refreshTitleCallback: (() -> Unit)? = null
    private var prettyBandSendClickListener: ((LiveInviteUserItemBean) -> Unit)? = null

    /**
     * Set once the empty header is added and never cleared, so the header appears at most once.
     */
    private var emptyViewAdded = false

    /**
     * Resolved on first use, which is the first fetch; the cast throws if the view's context is
     * not a FragmentActivity.
     */
    private val mLiveUserInfoPlatformService: LiveIUserInfoPlatformService by lazy {
        UserInfoPlatformServiceProvider.getActivityContract(this@LiveInviteEnterRoomPageView.context as FragmentActivity) as LiveIUserInfoPlatformService
    }

    init {
        initView()
    }

    private fun initView() {
        // Passing this with attachToParent true places the inflated layout inside this
        // FrameLayout, so no extra addView is needed.
        binding = LiveViewInviteUserListBinding.inflate(LayoutInflater.from(context), this, true)
        initRefreshLayout()
        initRecyclerView()
    }

    /**
     * 资源回收
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * 资源回收
     */
    fun release() {}

    /**
     * 初始化RecyclerView
     */
    fun initRecyclerView() {
        // The click handler only acts when the context is a BaseActivity; in any other context,
        // taps on items do nothing.
        adapter = LzMultipleItemAdapter(
            binding.mIULRecyclerView,
            LiveInviteUserItemProvider(mode) { bean ->
                if (context is BaseActivity) {
                    if (mode == 0) {
                        (context as BaseActivity).showDoubleButtonDialog(
                            "提示", "邀请对方进入房间？", "取消", "确定",
                            {
                                // The live id is read when the user confirms, not when the list
                                // was built, so it follows the room playing at that moment.
                                val liveId = LivePlayerHelper.getInstance().liveId
                                // A bean without a user sends the invite with user id 0.
                                val userId = bean.user?.userId ?: 0L
                                AnalyticsReporter.trackAppClick(
                                    elementName = "邀请",
                                    title = "邀请进房收听",
                                    pageType = pageType,
                                    toUserId = userId.toString()
                                )
                                // Only a successful result is handled: a failure shows no toast,
                                // sends no report and does not call back the room info service.
                                mLiveUserInfoPlatformService.fetchLiveUserListInviteRoom(
                                    liveId,
                                    userId,
                                    pageType
                                ) { isSuccess ->
                                    if (isSuccess) {
                                        reportInviteEvent(liveId)
                                        NetworkErrorUtils.showShortToastMessage(
                                            AppContextHolder.getAppContext(),
                                            "发送成功"
                                        )
                                        LiveLanvoTixServiceManager.get().getRoomInfoService()
                                            .reportSendInviteResultBack(liveId, userId)
                                    }
                                }
                            })
                    } else if (mode == 1) {
                        prettyBandSendClickListener?.invoke(bean)
                    }
                }
            }
        )
        binding.mIULRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mIULRecyclerView.adapter = adapter
    }

    /**
     * 初始化刷新布局
     */
    private fun initRefreshLayout() {
        val refreshHeader = ClassicsHeader(context)
        val refreshFooter = ClassicsFooter(context)
        refreshHeader.setAccentColor(ContextCompat.getColor(context, R.color.black))
        binding.refreshLayout.setRefreshHeader(refreshHeader)
        binding.refreshLayout.setRefreshFooter(refreshFooter)
        // Load-more starts off; only the friend and fans callbacks turn it on, and only while more
        // pages remain.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Only friend and fans page; load-more for other page types does nothing, and
                // their callbacks keep it disabled anyway.
                when (pageType) {
                    "friend" -> {
                        requestFriendList(false)
                    }

                    "fans" -> {
                        requestUserFansList(false)
                    }
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                when (pageType) {
                    "friend" -> {
                        requestFriendList(true)
                    }

                    "fans" -> {
                        requestUserFansList(true)
                    }

                    "customer" -> {
                        requestCustomManageList()
                    }

                    "chat" -> {
                        getRecentlyConv()
                    }
                }
            }

        })
    }

    private fun getRecentlyConv() {
        // A chat result is appended, and a null result leaves the list as it is; refresh and
        // load-more are then both turned off, so this runs only once.
        mLiveUserInfoPlatformService.fetchLiveRecentlyConv {
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setEnableLoadMore(false)
            if (it != null) {
                adapter.addData(it)
            }
            showEmptyView()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    fun show(refreshTitle: (() -> Unit)? = null) {
        AnalyticsReporter.trackViewScreen(
            title = "邀请进房收听",
            source = "room",
            pageType = pageType
        )
        // The screen view is reported on every call, before this guard, but the list is loaded
        // only on the first call.
        if (isShown) return
        refreshTitleCallback = refreshTitle
        isShown = true
        // autoRefresh triggers onRefresh in the listener above, which chooses the request by
        // pageType.
        binding.refreshLayout.autoRefresh()
    }

    fun setOnPrettyBandSendClick(onPrettyBandSendClick: ((LiveInviteUserItemBean) -> Unit)?) {
        prettyBandSendClickListener = onPrettyBandSendClick
    }

    fun showEmptyView() {
        TaskExecutor.postToMain {
            // The empty header is added at most once per view, after the first load that leaves
            // the list empty; later loads never add a second one. Posting to the main thread keeps
            // the flag and the header change on one thread.
            if (emptyViewAdded) return@postToMain
            // A load that leaves the adapter with items adds no header, and the flag stays false
            // so a later empty result can still add it.
            if (adapter.itemCount > 0) return@postToMain
            emptyViewAdded = true
            val view =
                LayoutInflater.from(context).inflate(R.layout.common_user_empty_layout, null, false)
            // Every page type except "chat" uses the no-friend text, including "fans" and
            // "customer".
            val emptyStr = when (pageType) {
                "chat" -> {
                    getString(R.string.live_no_chat_user)
                }

                "friend" -> {
                    getString(R.string.live_no_friend)
                }

                else -> {
                    getString(R.string.live_no_friend)
                }
            }
            view.findViewById<TextView>(R.id.common_users_empty_tip)
                .setText(emptyStr)
            adapter.addHeaderView(view)
        }
    }

    private fun requestFriendList(isRefresh: Boolean) {
        // The friend list is requested only for a logged-in session, using that session's uid.
        if (SessionManager.getInstance().isLoggedIn) {
            mLiveUserInfoPlatformService.fetchLiveFriendList(
                isRefresh,
                SessionManager.getInstance().uid
            ) {
                // The result is a triple: first is the first-page flag, second is the data, third
                // tells whether the no-more tip applies.
                val isFirstPage = it.first
                val isShowNoMoreTips = it.third
                val data = it.second
                binding.refreshLayout.setEnableRefresh(true)
                // Load-more stays enabled while the no-more tip is false; for example, third =
                // true turns it off after the last page.
                binding.refreshLayout.setEnableLoadMore(!isShowNoMoreTips)
                // Replace or append is decided by the flag returned from the service, not by the
                // isRefresh that was passed in.
                if (isFirstPage) {
                    adapter.setNewData(data)
                } else {
                    adapter.addData(data)
                }
                showEmptyView()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun requestUserFansList(isRefresh: Boolean) {
        // The callback's isFirstPage is not used; replace or append is decided by the isRefresh
        // passed in.
        mLiveUserInfoPlatformService.fetchLiveUserFansList(isRefresh) { isFirstPage, data, isShowNoMoreTips ->
            binding.refreshLayout.setEnableRefresh(true)
            binding.refreshLayout.setEnableLoadMore(!isShowNoMoreTips)
            if (data != null) {
                // A refresh replaces the list and load-more appends to it; null data leaves the
                // list unchanged, and the empty check still runs.
                if (isRefresh) {
                    adapter.setNewData(data)
                } else {
                    adapter.addData(data)
                }
            }
            showEmptyView()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun requestCustomManageList() {
        mLiveUserInfoPlatformService.fetchLiveCustomManageList { isSuccess, list ->
            binding.refreshLayout.setEnableRefresh(false)
            binding.refreshLayout.setEnableLoadMore(false)
            // Stores the count of returned users under session key 1004: 0 for an empty result,
            // otherwise list.size, so 3 users store 3.
            if (TextEmptyUtils.isEmpty(list)) {
                SessionManager.getInstance().putValue(1004, 0)
            } else {
                adapter.addData(list!!)
                SessionManager.getInstance().putValue(1004, list.size)
            }
            // Called after the count has been stored, so the title refresh runs with this load's
            // value already saved.
            refreshTitleCallback?.invoke()
            showEmptyView()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Logs and reports an event of type 17 whose payload holds only the live id; liveId 123 gives
     * the payload {"liveId":123}.
     */
    fun reportInviteEvent(liveId: Long) {
        val eventJson = JSONObject()
        try {
            eventJson.put("liveId", liveId)
            Logz.tag("LiveInviteEnterRoomPageView")
                .i("EventReport=$eventJson")
            CommonLanvoTixServiceManager.get().commonServerLanvoTixService.report(
                UserAppEvent(
                    17,
                    eventJson.toString()
                )
            )
        } catch (e: JSONException) {
            // A JSON error skips the log and the report; the invite has already succeeded by the
            // time this runs.
            e.printStackTrace()
        }
    }

}
