/*
 * Shows the chat conversation list either on the main tab or inside a live room (source 1), and
 * the source changes navigation labels, header modules and pull-to-refresh. Collection starts in
 * onBeforeCollect through mViewModel, and lists arrive in submitConversations, which drops ids 7
 * and 9 from the adapter and routes id 7 to the header's say-hello slot. getHeaderView builds the
 * stacked header views that later visibility, resume and refresh callbacks reach through nullable
 * fields. EventBus registration in onViewCreated pairs with unregistering in onDestroyView.
 * Becoming visible, and resuming while visible, schedule a delayed slide refresh plus an exposure
 * report that fires at most once until exposureReported is reset.
 */
package com.zentezo.heiye.social.conversation.list.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.social.conversation.list.bean.SocialConversationListItemBean
import com.zentezo.heiye.social.conversation.list.ui.activity.SocialConversationListStrangerActivity
import com.zentezo.heiye.social.conversation.list.ui.widget.SocialConversationListHeaderView
import com.zentezo.heiye.social.conversation.main.ui.widget.SocialConversationMainOfficialRecommendView
import com.zentezo.heiye.social.conversation.main.util.SocialConversationMainMessageNotificationUtil
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.common.user.manager.PPUserOnlineStatusManager
import com.zentezo.spider.dialog.actionSheetDialog.util.SpiderDialogActionSheetDialogBuilder
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatSessionUtils
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ImEventTracker
import com.dorvinia.cylavik.socialbusiness.databinding.SocialConversationListFragmentBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity.SocialGroupChatActivity
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialLanvoTixTracker
import com.dorvinia.cylavik.socialbusiness.message.event.SocialMarkInfoChangeEvent
import com.dorvinia.cylavik.socialbusiness.message.views.widget.SocialLiveTrendHorizontalView
import com.dorvinia.cylavik.socialbusiness.message.views.widget.SocialMessageHomeHeaderView
import app.analytics2.AnalyticsReporter
import app.chat.db.ConversationStorage
import holder.NameCodePair
import playorder.MsgPlayOrderEvent
import order.ChatAddEvent
import navigation.SocialNavigator
import ui.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天-会话列表页面
 *
 */
class SocialConversationListFragment : SocialConversationListBaseFragment<SocialConversationListFragmentBinding>(), IBaseHomeNavChildFragment {

    /**
     * Both factories attach an arguments Bundle; the no-argument one leaves the source key absent,
     * so onCreate falls back to 0, the main-tab layout.
     */
    companion object {
        private val formSourceKey = "FORM_SOURCE"
        fun newInstance(): SocialConversationListFragment {
            val fragment = SocialConversationListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * 按来源创建，来源为 1（直播间）时布局与跳转逻辑不同
         */
        fun newInstance(fromSource: Int): SocialConversationListFragment {
            val fragment = SocialConversationListFragment()
            val args = Bundle()
            args.putInt(formSourceKey, fromSource)
            fragment.arguments = args
            return fragment
        }
    }

    // 消息列表的来源
    private var formSource: Int = 0

    /// 是否来自直播间
    private val isRoomSource: Boolean get() = formSource == 1

    /**
     * These views exist only after getHeaderView runs; uses outside it go through safe calls, so
     * callbacks that arrive earlier do nothing.
     */
    private var messageHeaderView: SocialMessageHomeHeaderView? = null
    private var officialRecommendView: SocialConversationMainOfficialRecommendView? = null //官方推荐
    private var listHeaderView: SocialConversationListHeaderView? = null // 访客和打招呼的header
    private var liveTrendView: SocialLiveTrendHorizontalView? = null //直播动态相关的header

    /**
     * Written only by propagateVisibility; onPause and onResume read it to decide notification
     * toggling and whether to schedule a refresh.
     */
    private var isVisibleToUser = false // 是否可见性
    /**
     * Guards reportExposure; it is cleared in onPause and in an onResume where the fragment is not
     * visible, allowing one more report.
     */
    private var exposureReported = false //是否已上报曝光，onPause 时重置

    override fun initData3() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            formSource = it.getInt(formSourceKey, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initScrollListener()
        initRefreshLayout()
    }

    override fun onBeforeCollect() {
        mViewModel.collectConversationListForMainTab()
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.rvConversationList
    }

    override fun initViews() {
    }

    override fun handleConversationClick(conv: Conversation) {
        // When the permission check fails, the click is dropped before any navigation.
        if (!ButtonPermissionChecker.check("btn_key_3")) return
        // Type 1 opens group chat, passing whether the source is the live room and a matching
        // source label.
        when (conv.conversationType) {
            1 -> {
                Logz.tag("SocialConversationListFragment").d("group chat conversation item click")
                activity?.let { SocialGroupChatActivity.start(it, "${conv.id}", formSource == 1, if (formSource == 1) "halfMessage" else "screenMessage") }
            }
            else -> {
                when (conv.messageType) {
                    6 -> {
                        // Message type 6 opens the chat detail, labelled "roommessage" in a live
                        // room and "message" otherwise, then reports the click with contentId.
                        SocialNavigator.openSocialDetailWithOptions(requireActivity(), conv.id, if (isRoomSource) "roommessage" else "message", isRoomSource)
                        ImEventTracker.reportPublicMessageListMessageClick(1, conv.contentId)
                    }

                    7 -> {
                        // Id 7 always opens the stranger list; other type-7 rows open chat
                        // directly only if isOrderReceived or isStrangerBreak is 1 or
                        // ChatSessionUtils contains the id, otherwise they also go to the stranger
                        // list. Other message types do nothing.
                        if (conv.id != 7L && (conv.isOrderReceived == 1 || conv.isStrangerBreak == 1 || ChatSessionUtils.containsUserId(conv.id))) {
                            SocialNavigator.openSocialDetailWithOptions(requireActivity(), conv.id, if (isRoomSource) "roommessage" else "message", isRoomSource)
                        } else {
                            startActivity(SocialConversationListStrangerActivity.createIntent(requireActivity(), isRoomSource))
                        }
                    }
                }
            }
        }
    }

    override fun handleHideConversation(conv: Conversation) {
        deleteConversation(conv)
    }

    override fun handleTopConversation(conv: Conversation) {
        // Pinning toggles by writing the inverse of the current flag.
        ConversationStorage.getInstance().setTopped(conv.id, !conv.isTopped)
    }

    /**
     * 提交会话列表，id 为 7 和 9 的会话不进列表，id 为 7 的会话交给头部展示
     */
    override fun submitConversations(conversations: List<Conversation>) {
        // Example: ids [7, 3, 9, 5] produce adapter items for 3 and 5 only, while 7 is still
        // looked up below for the header.
        val newConversations = ArrayList<Conversation>()
        conversations.forEach { conversation ->
            when (conversation.id) {
                7L -> {}
                9L -> {}
                else -> newConversations.add(conversation)
            }
        }
        val items = ArrayList<SocialConversationListItemBean>(newConversations.size)
        newConversations.forEach { conversation -> items.add(SocialConversationListItemBean(conversation)) }
        mConversationListAdapter.submitList(items)
        // An empty list clears the adapter but leaves the header untouched, including any bound
        // say-hello conversation.
        if (conversations.isNotEmpty()) {
            listHeaderView?.refreshFansAndVisitors()
            conversations.firstOrNull { it.id == 7L }?.let {
                // Launched in the view lifecycle scope, so the bind is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    listHeaderView?.bindSayHelloConversation(it)
                }
                // This returns from submitConversations itself, so resetSayHello runs only when no
                // id-7 conversation is present.
                return
            }
            listHeaderView?.resetSayHello()
        }
    }

    override fun createBinding(): SocialConversationListFragmentBinding {
        return inflateBinding()
    }

    fun inflateBinding(): SocialConversationListFragmentBinding {
        return SocialConversationListFragmentBinding.inflate(layoutInflater)
    }

    override fun getFooterView(): View? {
        val view = View(requireContext())
        // A transparent 70dp spacer is added at the end of the list.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDp(70f))
        view.setBackgroundColor(Color.TRANSPARENT)
        return view
    }

    /**
     * 初始化头部
     */
    override fun getHeaderView(): View? {
        // Returns null when not attached to a context, giving the list no header.
        val context = context ?: return null
        val llContainer = LinearLayout(context)
        llContainer.orientation = LinearLayout.VERTICAL
        llContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // 直播动态的顶部间距
        val bottomMargin = getDp(8)
        // Order of addView sets the vertical stack: visitor/say-hello header, message header,
        // official recommend (main tab only), live trend.
        listHeaderView = SocialConversationListHeaderView(requireActivity()).also {
            it.setFromSource(isRoomSource )
            it.refreshFansAndVisitors()
        }

        llContainer.addView(listHeaderView)
        messageHeaderView = SocialMessageHomeHeaderView(context)
        llContainer.addView(messageHeaderView)

        // 直播间内不展示官方推荐的模块
        if (!isRoomSource ) {
            // After each recommend fetch, live-trend top padding becomes 0 if this view is visible
            // and 8dp otherwise, and any running pull-to-refresh is finished. Example: recommend
            // hidden gives 8dp of padding above the live trend.
            officialRecommendView = SocialConversationMainOfficialRecommendView(context, null).also {
                it.fetchDataOnResult = { _ ->
                    setLiveTrendPadding(if (officialRecommendView?.visibility == View.VISIBLE) 0 else bottomMargin)
                    mBinding.smartRefreshLayout.finishRefresh()
                }
            }
            llContainer.addView(officialRecommendView)
        }
        // 直播动态入口
        liveTrendView = SocialLiveTrendHorizontalView(context, this).also {
            // The live trend view is given type 2 in a live room and 1 elsewhere.
            it.setType(if (isRoomSource ) 2 else 1)
        }
        llContainer.addView(liveTrendView)
        // Starts at 8dp until the first recommend result, if any, adjusts it.
        setLiveTrendPadding(bottomMargin)
        return llContainer
    }

    /**
     * 处理刷新控件，直播间内不开启下拉刷新，上拉加载始终关闭
     */
    private fun initRefreshLayout() {
        context?.let { ctx ->
            mBinding.smartRefreshLayout.setRefreshHeader(ClassicsHeader(ctx))
            // Pull-to-refresh is finished only by the recommend view's fetchDataOnResult, which
            // exists only on the main tab, matching refresh being enabled only there.
            mBinding.smartRefreshLayout.setEnableRefresh(!isRoomSource )
            mBinding.smartRefreshLayout.setEnableLoadMore(false)
            mBinding.smartRefreshLayout.setOnRefreshListener { _ ->
                officialRecommendView?.fetchData()
                liveTrendView?.requestLiveTrend()
                refreshSlideItems(mBinding.rvConversationList)
            }
            if (!isRoomSource ) {
                //设置smartRefreshLayout
                val llp = mBinding.smartRefreshLayout.layoutParams as? RelativeLayout.LayoutParams
                llp?.let {
                    // On the main tab the list is pushed down by 52dp plus the status bar height.
                    it.topMargin = getDp(52) + ScreenUtils.getStatusBarHeight(ctx)
                }
                mBinding.smartRefreshLayout.layoutParams = llp
            }
        }
    }

    /**
     * 设置直播动态的paddingTop的高度
     */
    private fun setLiveTrendPadding(bottomMargin: Int) {
        // Only the top padding changes; left, right and bottom keep their current values.
        liveTrendView?.let { it.setPadding(it.paddingLeft, bottomMargin, it.paddingRight, it.paddingBottom) }
    }

    /**
     * 处理删除会话
     */
    private fun deleteConversation(conv: Conversation) {
        when (conv.messageType) {
            // Message types 5, 6 and 7 are also removed through useCase's RongCloud call when
            // useCase is set; every conversation is then deleted locally through
            // RemoveConversationTask.
            5, 7, 6 -> useCase?.removeRongConversation(conv)
        }
        RxDB.query(RemoveConversationTask(conv.id))
    }

    /**
     * 显示更多弹框
     */
    private fun showMoreOptionsDialog() {
        // The item order fixes the click positions below: 0 marks all read, 1 clears all.
        val options = arrayListOf(
            getString(R.string.message_more_options_read),
            getString(R.string.message_more_options_clear)
        )
        val dialog = SpiderDialogActionSheetDialogBuilder().apply {
            setTitleVisible(false)
            setItems(options)
            setItemClickListener { _, position ->
                when (position) {
                    0 -> useCase?.markAllConversationsRead(context, viewLifecycleOwner)
                    1 -> useCase?.clearAllConversations(context, viewLifecycleOwner)
                }
            }
        }.build()
        // The fragment tag comes from SpiderDialogUtil.formatNow.
        dialog.show(childFragmentManager, SpiderDialogUtil.formatNow())
    }

    /**
     * 播放订单更新时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMsgPlayOrderUpdateEvent(event: MsgPlayOrderEvent) {
        // Rebinds every row with no diffing.
        mConversationListAdapter.notifyDataSetChanged()
    }

    /**
     * 显示会话列表的更多操作弹框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocialShowConversationMoreOptionEvent(event: ChatAddEvent) {
        SocialLanvoTixTracker.trackMessageSettingsInList()
        showMoreOptionsDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatBeforeSendMsgEvent(event: SocialMarkInfoChangeEvent) {
        // Resets the cached online-status stamp for event.userId to 0.
        PPUserOnlineStatusManager.updateCacheStamp(event.userId, 0L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateVisitorConversation(event: NameCodePair) {
        listHeaderView?.refreshVisitorHeader()
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        // A screen view is tracked only when visible and added; notifications are then disabled
        // while visible and enabled when hidden.
        if (isVisibleToUser && isAdded) {
            AnalyticsReporter.trackAppViewScreen("", "聊天列表", "im", null, null, null, null, null, 1)
        }
        SocialConversationMainMessageNotificationUtil.setNotifyEnabled(!isVisibleToUser)
    }

    override fun propagateVisibility(isVisible: Boolean) {
        super.propagateVisibility(isVisible)
        // Stored so later onPause and onResume calls know whether the list is on screen.
        this.isVisibleToUser = isVisible
        SocialConversationMainMessageNotificationUtil.setNotifyEnabled(!isVisible)
        if (isVisible) {
            messageHeaderView?.checkAndShow()
            officialRecommendView?.fetchData()
            // Becoming visible re-shows the message header check, refetches recommendations and
            // checks the RongCloud connection.
            useCase?.checkRongCloudConnectStatus()
        }
        liveTrendView?.refreshIfVisible(isVisible)

        if (isVisible) {
            // 可见才上报曝光
            ImEventTracker.reportPublicMessageListExposure()
            // Posts the delayed slide refresh and exposure check.
            scheduleRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving while visible re-enables notifications; resetting exposureReported lets the next
        // visible resume report again.
        if (isVisibleToUser) {
            SocialConversationMainMessageNotificationUtil.setNotifyEnabled(true)
        }
        exposureReported = false
    }

    override fun onResume() {
        super.onResume()
        if (isVisibleToUser) {
            SocialConversationMainMessageNotificationUtil.setNotifyEnabled(false)
        }
        // The message header and exposure report depend on the parent fragment's userVisibleHint
        // rather than on isVisibleToUser.
        if (parentFragment?.userVisibleHint == true) {
            messageHeaderView?.checkAndShow()
        }
        // The live trend refresh and the recommend fetch run on every resume, visible or not.
        liveTrendView?.refreshIfVisible(true)
        officialRecommendView?.fetchData()
        // 可见的时候才上报曝光
        if (parentFragment?.userVisibleHint == true) {
            ImEventTracker.reportPublicMessageListExposure()
        }
        if (isVisibleToUser) {
            scheduleRefresh()
        } else {
            // When not visible, the flag is reset so the next time the list becomes visible it can
            // report again.
            exposureReported = false
        }
        useCase?.checkRongCloudConnectStatus()
    }

    override fun onDestroyView() {
        // Unregisters before the view goes away, matching the registration in onViewCreated, so no
        // events reach a destroyed binding.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    // 调度延迟的刷新
    private fun scheduleRefresh() {
        // Runs 800 ms later on the main thread and reads mBinding at that time.
        TaskExecutor.postDelayedToMain({
            refreshSlideItems(mBinding.rvConversationList)
            reportExposure()
        }, 800L)
    }

    private fun reportExposure() {
        if (exposureReported) {
            return
        }
        val layoutManager = mBinding.rvConversationList.layoutManager
        // A non-linear layout manager is treated as position 0. The exposure fires only while the
        // first visible item is position 0; if the list is scrolled down, nothing is recorded and
        // later scrolls retry.
        val firstVisiblePosition = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        if (firstVisiblePosition == 0) {
            CommonLanvoTixServiceManager.get().commonLanvoTixService.ppImToolsExposure()
            exposureReported = true
        }
    }

    private fun initScrollListener() {
        mBinding.rvConversationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Slide items are refreshed only once scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    refreshSlideItems(mBinding.rvConversationList)
                }
            }

            // Every scroll callback posts an exposure check; after the first success,
            // exposureReported makes the rest return at once.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 滚动时检查曝光
                TaskExecutor.postToMain { reportExposure() }
            }
        })
    }
}
