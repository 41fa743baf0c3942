/*
 * Shows one user's related-users list, a TYPE_ONE or TYPE_TWO list chosen by listType, in a
 * pull-to-refresh recycler backed by the shared dataList and a multi-type adapter. requestPage
 * pushes a RelatedUsersRequest to the core service, and the result comes back through end. On a
 * refresh, end clears the list and rebuilds the optional search row and most-visit block, then
 * appends the page and keeps the returned performanceId as the cursor for the next page.
 * Broadcasts and EventBus events either trigger a refresh or drop one row in place. Item clicks
 * open profiles and, outside TYPE_TWO lists, record the user as most visited so
 * addMostVisitSection can show them.
 */
package com.zentezo.heiye.mine.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics.CobubTracker
import common.StringUtils
import app.core.AppCore
import app.request.RelatedUsersRequest
import app.storage2.RelatedUsersStore
import app.storage2.UserPlusStorage
import app.netbase.NetScene
import com.google.protobuf.GeneratedMessageLite
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.ListSmallTextItemModel
import com.zentezo.heiye.mine.bean.UserFansSearchItem
import com.zentezo.heiye.mine.databinding.UserFragmentFansBinding
import com.zentezo.heiye.mine.ui.provider.ListSmallTextItemProvider
import com.zentezo.heiye.mine.ui.view.LiveRoomUserFansItem
import com.zentezo.heiye.mine.utils.UserFollowPreferences
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout
import com.zentezo.hy.basic.utils.MediaTypeChecker
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import live.floatsvga.JockeyMatcher
import me.drakeet.multitype.Item
import navigation.SocialNavigator
import mine.user.list.LiveRoomUserFansProvider
import mine.user.list.UserFansSearchProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

class FollowAndFansFragment : BaseWrapperFragment(),
    LiveRoomUserFansItem.OnUserFansItemClickListener,
    ITNetSceneEnd {

    private var loadingView: View? = null
    private var followReceiver: FollowUserSceneReceiver? = null
    private var userId: Long = 0
    /**
     * RelatedUsersRequest.TYPE_ONE or TYPE_TWO; decides which providers are registered, which
     * headers are added, the empty-state text and the click tracking.
     */
    private var listType = 0
    /**
     * Has an effect only together with TYPE_ONE: both initView and clearDataForRefresh require the
     * pair before using the search row.
     */
    private var searchMode = false
    /**
     * Passed to LiveRoomUserFansProvider in initView, so it must be settled in preInit first; it
     * is forced on when the list belongs to the logged-in user.
     */
    private var showRelation = false
    private var searchItemProvider: UserFansSearchProvider? = null
    /**
     * Backing list for the adapter, mutated directly and followed by notifyDataSetChanged. On a
     * TYPE_ONE refresh the order is the most-visit header and rows, then the search row, the
     * all-follow header and the page rows, each when present.
     */
    private val dataList: LinkedList<Item> = LinkedList()
    private var adapter: LZMultiTypeAdapter? = null
    /**
     * True from requestPage until end handles the matching response, whether it succeeded or not;
     * the refresh layout reads it through isLoading.
     */
    private var loading = false

    /**
     * 1 means restart from the first page and 2 means load the next one. It is set in requestPage
     * and read in end; they stay consistent because end only handles the latest scene.
     */
    private var refreshType: Int = 1
    /**
     * Paging cursor taken from the last successful response; it is emptied on a refresh so the
     * request starts over.
     */
    private var performanceId = ""
    /**
     * The single outstanding request; end ignores any scene that is not this exact object.
     */
    private var currentScene: RelatedUsersRequest? = null
    /**
     * Copied from the latest response's isLastpage flag and passed to the refresh layout.
     */
    private var lastPage = false

    /**
     * True while dataList starts with the most-visit header and its rows; addMostVisitSection
     * relies on it to strip the old block before rebuilding.
     */
    private var hasMostVisit = false

    /**
     * Read when the fragment object is constructed, so the account storage must already exist or
     * the !! throws.
     */
    private val sessionHelper = AppCore.getAccountStorage()!!.sessionDbHelper
    private lateinit var mBinding: UserFragmentFansBinding

    companion object {

        /**
         * Packs the four settings into the arguments bundle under the keys preInit reads back.
         */
        fun newInstance(
            userId: Long,
            listType: Int,
            showSearchEditor: Boolean,
            showRelationView: Boolean
        ): FollowAndFansFragment {
            MethodTracer.i(28665)
            val followAndFansFragment = FollowAndFansFragment()
            val bundle = Bundle()
            bundle.putLong("user_id", userId)
            bundle.putInt("user_list_type", listType)
            bundle.putBoolean("show_search_editor", showSearchEditor)
            bundle.putBoolean("show_relation_view", showRelationView)
            followAndFansFragment.arguments = bundle
            MethodTracer.o(28665)
            return followAndFansFragment
        }
    }

    override fun preInit() {
        MethodTracer.i(28680)
        super.preInit()
        arguments?.let {
            userId = it.getLong("user_id", 0)
            listType = it.getInt("user_list_type")
            searchMode = it.getBoolean("show_search_editor")
            showRelation = it.getBoolean("show_relation_view")
        }
        // When the list is the logged-in user's own, relation views are always shown, whatever the
        // caller passed.
        if (isCurrentUser()) {
            showRelation = true
        }
        MethodTracer.o(28680)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.user_fragment_fans
    }


    override fun getCustomView(): View {
        MethodTracer.i(28679)
        // mBinding is lateinit and set only here; every other method that touches views reads it.
        mBinding = UserFragmentFansBinding.inflate(LayoutInflater.from(context))
        val rootView = mBinding.root
        MethodTracer.o(28679)
        return rootView
    }

    override fun initData() {
        MethodTracer.i(28684)
        super.initData()
        // The search row is created before the first request so clearDataForRefresh can put it
        // back at the top when the response arrives.
        searchItem = UserFansSearchItem(userId, listType)
        requestPage(1)
        setLoadingVisibility(true)
        MethodTracer.o(28684)
    }

    override fun initListener() {
        MethodTracer.i(28683)
        super.initListener()
        MethodTracer.o(28683)
    }

    override fun initView(rootView: View) {
        MethodTracer.i(28681)
        super.initView(rootView)
        val smallTextProvider = ListSmallTextItemProvider()
        val fansProvider = LiveRoomUserFansProvider(this, showRelation)
        searchItemProvider = UserFansSearchProvider()
        adapter = LZMultiTypeAdapter(dataList)
        adapter!!.run {
            register(ListSmallTextItemModel::class.java, smallTextProvider)
            register(UserFansFollowBean::class.java, fansProvider)
            // This condition must match the one in clearDataForRefresh, the only place a
            // UserFansSearchItem enters dataList.
            if (listType == RelatedUsersRequest.TYPE_ONE && searchMode) {
                register(UserFansSearchItem::class.java, searchItemProvider!!)
            }
        }

        mBinding.fansListRefreshLayout.apply {
            setCanLoadMore(true)
            setToggleLoadCount(4)
            setCanRefresh(true)
            swipeRecyclerView.isNestedScrollingEnabled = false
            (swipeRecyclerView.itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
            }
            swipeRecyclerView.layoutManager = LinearLayoutManager(context)
            swipeRecyclerView.setHasFixedSize(true)
            swipeRecyclerView.isNestedScrollingEnabled = false
            setAdapter(adapter)
            // onLoadMore maps to requestPage(2), which continues from performanceId, and onRefresh
            // maps to requestPage(1), which restarts; isLastPage and isLoading only expose the
            // fields kept by end and requestPage.
            setOnRefreshLoadListener(object : RefreshLoadRecyclerLayout.OnRefreshLoadListener {
                override fun isLastPage(): Boolean {
                    MethodTracer.i(28668)
                    val lastPage1 = lastPage
                    MethodTracer.o(28668)
                    return lastPage1
                }

                override fun isLoading(): Boolean {
                    MethodTracer.i(28667)
                    val loading1 = loading
                    MethodTracer.o(28667)
                    return loading1
                }

                override fun onLoadMore() {
                    MethodTracer.i(28671)
                    requestPage(2)
                    MethodTracer.o(28671)
                }

                override fun onRefresh(byClick: Boolean) {
                    MethodTracer.i(28669)
                    requestPage(1)
                    MethodTracer.o(28669)
                }

                override fun showResult() {
                    MethodTracer.i(28670)
                    Logz.d("showResult")
                    MethodTracer.o(28670)
                }

            })
        }
        // Command 12339 is the one end handles; the same listener is removed in onDestroy.
        AppCore.getService()!!.addListener(12339, this)
        val followReceiverIntentFilter = IntentFilter("com.dorvinia.cylavik.follow.receiver")
        followReceiverIntentFilter.addAction("com.dorvinia.cylavik.cancel.receiver")
        followReceiver = FollowUserSceneReceiver()
        // The receiver handles the follow and cancel actions in FollowUserSceneReceiver and is
        // unregistered in onDestroy.
        activity?.registerReceiver(followReceiver, followReceiverIntentFilter)
        loadingView = mBinding.loadView.listFooterLoadingLayout
        MethodTracer.o(28681)
    }

    /**
     * Null until initData runs; clearDataForRefresh skips it while it is null.
     */
    private var searchItem: UserFansSearchItem? = null

    private fun appendUserPlusList(
        isRefresh: Boolean,
        userPlusList: List<ZalneRaBusiness.ppUserPlus>
    ) {
        MethodTracer.i(28676)
        // An empty page adds no rows; the last-page flag, adapter and empty-state view are still
        // updated below.
        if (userPlusList.isNotEmpty()) {
            // The all-follow header is added only on a refresh of a TYPE_ONE list, and only when
            // the page has rows, so an empty first page gets no header.
            if (isRefresh && listType == RelatedUsersRequest.TYPE_ONE) {
                val tvModel = ListSmallTextItemModel();
                tvModel.leftText = getString(R.string.all_follow)
                tvModel.layoutConfig.setDimenD(16)
                tvModel.layoutConfig.setDimenA(10)
                // The header's top margin depends on whether a most-visit section sits above it.
                if (hasMostVisit) {
                    tvModel.layoutConfig.setMarginTop(8)
                }
                dataList.add(tvModel)
            }
            // Server rows leave type unset, unlike most-visit rows, which set type = 1;
            // onUserFansItemClick tells the two apart by that value.
            for (userPlus in userPlusList) {
                val userFansFollowBean = UserFansFollowBean()
                userFansFollowBean.relationType = listType
                userFansFollowBean.userPlus = PPUserPlus.toUserPlus(userPlus)
                dataList.add(userFansFollowBean)
            }
        }
        // end assigns lastPage before calling here, so the layout gets the flag for the page just
        // added.
        mBinding.fansListRefreshLayout.setIsLastPage(lastPage)
        adapter?.notifyDataSetChanged()
        updateEmptyState()
        MethodTracer.o(28676)
    }

    /**
     * Empties the list for a refresh and puts back only the search row, under the same TYPE_ONE
     * and searchMode check as initView.
     */
    private fun clearDataForRefresh() {
        MethodTracer.i(28674)
        dataList.clear()
        searchItem?.let {
            if (listType == RelatedUsersRequest.TYPE_ONE && searchMode) {
                dataList.add(it)
            }
        }
        // The most-visit rows were cleared too, so addMostVisitSection must not try to strip them
        // again.
        hasMostVisit = false
        MethodTracer.o(28674)
    }

    /**
     * Looks up userId in the local user store; an unknown user yields false, so showRelation keeps
     * the value from the arguments.
     */
    private fun isCurrentUser(): Boolean {
        MethodTracer.i(28686)
        val user: User? = AppCore.getAccountStorage()!!.photoStore.getUser(userId)
        val currentUserId = AppCore.getAccountStorage()!!.sessionDbHelper.uid
        val result = user != null && user.id == currentUserId
        MethodTracer.o(28686)
        return result
    }

    /**
     * Rebuilds the most-visit block at the top of a TYPE_ONE list for a logged-in session, using
     * the ids saved by onUserFansItemClick. It runs after clearDataForRefresh on a refresh, and
     * again from onActivityResult, where the old block is still present.
     */
    private fun addMostVisitSection() {
        MethodTracer.i(28675)
        try {
            if (listType != RelatedUsersRequest.TYPE_ONE) {
                MethodTracer.o(28675)
                return
            }
            if (!sessionHelper.isLoggedIn) {
                MethodTracer.o(28675)
                return
            }
            if (hasMostVisit) {
                // remove it
                if (dataList.size >= 1) {
                    dataList.removeAt(0);
                }
                // The header at index 0 is gone; rows are then stripped while index 0 holds a
                // UserFansFollowBean, stopping at the search row or the all-follow header when one
                // follows.
                while (dataList.size >= 1 && dataList[0] is UserFansFollowBean) {
                    dataList.removeAt(0)
                }
            }
            val userMostVisitIdList =
                UserFollowPreferences.getInstance().getMostVisitFollows(sessionHelper.uid)
            if (userMostVisitIdList.isNotEmpty()) {
                val tvModel = ListSmallTextItemModel();
                tvModel.leftText = getString(R.string.most_visit)
                tvModel.layoutConfig.setDimenD(16);
                // Example with three saved ids: the header goes to index 0 and the rows to 1, 2
                // and 3, leaving index at 4, so dataList[3] below is the last most-visit row. Any
                // search row is pushed below the block.
                dataList.add(0, tvModel);
                val photoStore = UserPlusStorage.getInstance()
                val cacheStore = RelatedUsersStore.getInstance()
                var index = 1;
                for (userId in userMostVisitIdList) {
                    val userFansFollowBean = UserFansFollowBean()
                    userFansFollowBean.userPlus = photoStore.getUserPlus(userId)
                    userFansFollowBean.usersRelation = cacheStore.getRelation(
                        userId,
                        sessionHelper.uid
                    )
                    // userfansfollowbean 直接使用 type=1 标识这是特殊条目
                    userFansFollowBean.type = 1;
                    dataList.add(index++, userFansFollowBean);
                }

                // index is at least 2 here because the id list is non-empty.
                val followBean: Item = dataList[index - 1];
                if (followBean is UserFansFollowBean) {
                    // 加上间距
                    followBean.layoutConfig.setMarginBottom(20);
                }
                hasMostVisit = true;
            } else {
                // With no saved ids, any old block was already stripped above, so the list is left
                // without one.
                hasMostVisit = false;
            }
            adapter?.notifyDataSetChanged();
        } catch (e: Exception) {
            // Failures while rebuilding are logged and otherwise ignored.
            Logz.e(e);
        }
        MethodTracer.o(28675)
    }

    /**
     * Keeps one request in flight: the previous scene is cancelled before a new one is pushed.
     * Example: a refresh during a load-more cancels the load-more, and refreshType becomes 1 for
     * the only response end will accept.
     */
    private fun requestPage(type: Int) {
        MethodTracer.i(28682)
        loading = true
        refreshType = type
        if (type == 1) {
            performanceId = ""
        }
        currentScene?.let { AppCore.getService()!!.cancelScene(it) }
        // Asks for 20 users after the performanceId cursor; an emptied cursor means the first
        // page.
        currentScene = RelatedUsersRequest(
            userId,
            listType,
            20,
            performanceId
        )
        AppCore.getService()!!.pushScene(currentScene)
        MethodTracer.o(28682)
    }

    /**
     * With TYPE_ONE and searchMode, the search row keeps dataList non-empty, so the empty view
     * does not appear in that mode.
     */
    private fun updateEmptyState() {
        MethodTracer.i(28677)
        if (dataList.size == 0) {
            mBinding.emptyFansView.visibility = View.VISIBLE
            mBinding.fansListRefreshLayout.visibility = View.GONE
            if (listType == RelatedUsersRequest.TYPE_TWO) {
                mBinding.myFansEmpty.setText(R.string.my_fans_is_empty)
            } else {
                mBinding.myFansEmpty.setText(R.string.my_follow_is_empty)
            }
        } else {
            mBinding.fansListRefreshLayout.visibility = View.VISIBLE
            mBinding.emptyFansView.visibility = View.GONE
        }
        MethodTracer.o(28677)
    }

    /**
     * Does nothing until initView has set loadingView.
     */
    private fun setLoadingVisibility(visible: Boolean) {
        MethodTracer.i(28685)
        loadingView?.run {
            if (visible) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
        }
        MethodTracer.o(28685)
    }

    /**
     * NetSceneBase 的请求结束时
     *
     * @param scene    请求scene
     */
    override fun end(
        errType: Int,
        errCode: Int,
        errMsg: String?,
        scene: NetScene?
    ) {
        MethodTracer.i(28673)
        // Responses for cancelled or other scenes are dropped, which keeps refreshType matching
        // the response being handled.
        if (currentScene !== scene) {
            MethodTracer.o(28673)
            return
        }
        when (scene?.cmdId) {
            12339 -> {
                // loading is cleared before validation, so a failed request still allows paging
                // again; the refresh indicator and loading footer are also closed on every outcome
                // for this scene.
                loading = false
                if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                    try {
                        val pluginResponse =
                            (scene as RelatedUsersRequest).request.typedResponse()
                        // 解析响应
                        pluginResponse.run {
                            response?.run {
                                // Only a response with rcode 0 changes the list; any other
                                // response leaves the old rows and cursor in place.
                                if (hasRcode() && rcode == 0) {
                                    val isRefreshType = refreshType == 1
                                    if (isRefreshType) {
                                        // 清理数据，准备刷新
                                        clearDataForRefresh()
                                        // 添加最近访问
                                        addMostVisitSection()
                                    }
                                    val userPlusList: List<ZalneRaBusiness.ppUserPlus> = usersList
                                    lastPage = isLastpage
                                    appendUserPlusList(
                                        isRefreshType,
                                        userPlusList
                                    )
                                    // Stored last, so the next load-more continues after the rows
                                    // just appended; inside the run blocks, the bare name is the
                                    // response's field.
                                    this@FollowAndFansFragment.performanceId = performanceId
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Logz.e(e)
                    }
                }
                mBinding.fansListRefreshLayout.stopRefreshing()
                setLoadingVisibility(false)
            }
        }
        MethodTracer.o(28673)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLiveMessageSubscribeSuccessEvent(
        liveSubscribeSuccessEvent: JockeyMatcher?
    ) {
        MethodTracer.i(28689)
        Logz.d("handleLiveMessageSubscribeSuccessEvent")
        if (liveSubscribeSuccessEvent == null) {
            MethodTracer.o(28689)
            return
        }
        val userId = liveSubscribeSuccessEvent.userId
        // A zero user id is treated as no user and ignored.
        if (userId == 0L) {
            MethodTracer.o(28689)
            return
        }
        val type = liveSubscribeSuccessEvent.type
        // type 1 reloads from the first page, type 2 removes one row for the user in place without
        // a request, and other types are ignored.
        if (type == 1) {
            requestPage(1)
        } else if (type == 2) {
            /**
             * 只记录不是 搜索Item 和 “全部关注” 标签，最近访问也有 UserFansFollowBean
             */
            if (dataList.isEmpty()) {
                MethodTracer.o(28689)
                return
            }
            // The scan runs from the end down to index 0 and stops at the first match, so a
            // user's entry in the full list is removed before its most-visit copy.
            for (i in dataList.size - 1 downTo 0) {
                val data = dataList[i]
                if (data is UserFansFollowBean) {
                    if (data.userPlus.user.userId == userId) {
                        dataList.removeAt(i)
                        break
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
        MethodTracer.o(28689)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTracer.i(28688)
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 rebuilds only the most-visit block from the current saved ids, without
        // reloading the page.
        if (requestCode == 100) {
            // 添加最近访问
            addMostVisitSection()
        }
        MethodTracer.o(28688)
    }

    /**
     * Undoes the broadcast receiver and the command 12339 listener set up in initView, and ends
     * the EventBus subscription.
     */
    override fun onDestroy() {
        MethodTracer.i(28687)
        followReceiver?.run {
            context?.unregisterReceiver(this)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppCore.getService()!!.removeListener(12339, this)
        MethodTracer.o(28687)
    }

    private inner class FollowUserSceneReceiver : BroadcastReceiver() {
        /**
         * Both actions need a non-empty action and a non-zero id extra; a null intent is ignored.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            MethodTracer.i(28666)
            intent ?: run {
                MethodTracer.o(28666)
                return
            }
            val action = intent.action
            val id = intent.getLongExtra("id", 0)
            if (!StringUtils.isEmpty(intent.action) && id != 0L) {
                // A follow reloads the list from the first page instead of inserting a row.
                if ("com.dorvinia.cylavik.follow.receiver" == action) {
                    requestPage(1)
                } else {
                    if ("com.dorvinia.cylavik.cancel.receiver" == action) {
                        if (dataList.isEmpty()) {
                            MethodTracer.o(28666)
                            return
                        }
                        // Scans from the end down to index 0, and only the last-positioned
                        // matching entry is removed.
                        for (i in dataList.size - 1 downTo 0) {
                            val data = dataList[i]
                            if (data is UserFansFollowBean) {
                                if (data.userPlus.user.userId == id) {
                                    dataList.removeAt(i)
                                    break
                                }
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            MethodTracer.o(28666)
        }
    }

    /**
     * Opens the social detail screen for the row's user and reports the click with a follow or
     * fans label; a row missing its user is ignored.
     */
    override fun onUserFansChatBtnClick(fansData: UserFansFollowBean?) {
        MethodTracer.i(28672)
        if (fansData == null || fansData.userPlus == null || fansData.userPlus.user == null) {
            MethodTracer.o(28672)
            return
        }
        SocialNavigator.openSocialDetailWithOptions(
            context,
            fansData.userPlus.user.userId,
            "others",
            true
        )
        // Any list other than TYPE_ONE is reported with the fans label.
        if (listType == RelatedUsersRequest.TYPE_ONE) {
            CommonLanvoTixServiceManager.get().commonLanvoTixService
                .cobubSearchUserAndChatBtnClick(
                    context,
                    getString(R.string.followLabel)
                )
        } else {
            CommonLanvoTixServiceManager.get().commonLanvoTixService
                .cobubSearchUserAndChatBtnClick(
                    context,
                    getString(R.string.fansLabel)
                )
        }
        MethodTracer.o(28672)
    }

    /**
     * Opens the user's profile; null data, userPlus or user ends the method early.
     */
    override fun onUserFansItemClick(fansData: UserFansFollowBean?) {
        MethodTracer.i(28678)
        if (fansData == null || fansData.userPlus == null || fansData.userPlus.user == null) {
            MethodTracer.o(28678)
            return
        }
        val user = fansData.userPlus.user
        user?.run {
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(
                user.userId,
                "livehome"
            )
            // Only non-TYPE_TWO lists record the user into the most-visit ids that
            // addMostVisitSection reads, and a row with type 1 marks a click from that block.
            if (listType == RelatedUsersRequest.TYPE_TWO) {
                CobubTracker.trackEvent(context, "EVENT_FANS_USER_CLICK")
            } else {
                UserFollowPreferences.getInstance()
                    .addToMostVisitFollow(sessionHelper.uid, user.userId)
                if (fansData.type == 1) {
                    CobubTracker.trackEvent(context, "EVENT_FOLLOW_USER_RECENT_CLICK")
                } else {
                    CobubTracker.trackEvent(context, "EVENT_FOLLOW_USER_CLICK")
                }
            }
        }
        MethodTracer.o(28678)
    }


}
