/*
 * Shows a paged list of users linked to one user id (follow, fans or friends, chosen by the list
 * type) in a pull-to-refresh RecyclerView. Each page is requested through the app's scene queue by
 * sendRequestRelatedUserScene, and the shared end callback handles only the latest request,
 * merging its users into mItems, the LinkedList the multi-type adapter renders directly. For a
 * follow list, mItems can hold a search bar item, a recent-visits title with its users, an
 * all-follows title, the paged users and an end marker. preInit reads the arguments, initView
 * builds the adapter and registers the scene listener and broadcast receiver, and initData sends
 * the first refresh. Follow and cancel broadcasts, live subscribe events and returns from a user
 * home page refresh or trim the list.
 */
package zalnera.kotlin.fans

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.protobuf.GeneratedMessageLite
import com.zentezo.heiye.R
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.wbtech.ums.UmsAgent
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.dorvinia.cylavik.AppComponent
import com.dorvinia.cylavik.activities.profile.localdata.UserFollowPreferences
import com.dorvinia.cylavik.activities.profile.models.ListItemData
import com.zentezo.heiye.mine.bean.UserFansSearchItem
import com.dorvinia.cylavik.activities.profile.views.ListTitleProvider
import mine.user.list.UserFansSearchProvider
import com.dorvinia.cylavik.common.base.events.live.LiveSubscribeSuccessEvent
import com.zentezo.hy.basic.bean.HomeEndItemModel
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.zentezo.hy.basic.ui.adapters.base.HomeHolderLastItemProvider
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment
import app.request.RelatedUsersRequest
import app.storage2.RelatedUsersStore
import com.dorvinia.cylavik.common.social.follow.FollowListType
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment
import com.dorvinia.cylavik.lzlogan.Logz
import app.netbase.NetScene
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import common.StringUtils
import kotlinx.android.synthetic.main.fragment_fans_home_follows.*
import me.drakeet.multitype.Item
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zalnera.kotlin.fans.providers.HomeFansItem
import zalnera.kotlin.fans.providers.HomeFansItemProvider
import app.analytics2.AnalyticsReporter
import java.util.LinkedList

class HomeFollowAndFansFragment : BaseWrapperFragment(), IBaseHomeNavChildFragment,
        HomeFansItem.OnUserFansItemClickListener, ITNetSceneEnd {
    /**
     * newInstance writes the Bundle keys below and preInit reads them back, so a key renamed on
     * one side silently yields 0 or false.
     */
    companion object {
        // 请求码
        private const val REQUEST_CODE_USER_HOME = 100
        /**
         * Argument keys shared by newInstance and preInit.
         */
        private const val ARG_USER_ID = "user_id"
        private const val ARG_USER_LIST_TYPE = "user_list_type"
        private const val ARG_SHOW_SEARCH_EDITOR = "show_search_editor"
        private const val ARG_SHOW_RELATION_VIEW = "show_relation_view"

        /**
         * Stored in mFreshType; end() uses it to pick finishRefresh or finishLoadMore and to
         * decide whether the old items are cleared.
         */
        private const val FRESH_TYPE_REFRESH = 1
        private const val FRESH_TYPE_LOAD_MORE = 2

        /**
         * Actions handled by FollowUserSceneReceiver; a sender must put the affected user id under
         * EXTRA_ID, and a missing or zero id makes the receiver ignore the broadcast.
         */
        const val FOLLOW_RECEIVER_ACTION = "com.dorvinia.cylavik.follow.receiver"
        const val CANCEL_RECEIVER_ACTION = "com.dorvinia.cylavik.cancel.receiver"
        const val EXTRA_ID = "id"


        /**
         * Builds the fragment with its arguments; nothing is read until preInit runs.
         */
        fun newInstance(userId: Long, listType: Int, showSearchEditor: Boolean, showRelationView: Boolean): HomeFollowAndFansFragment {
            return HomeFollowAndFansFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_USER_ID, userId)
                    putInt(ARG_USER_LIST_TYPE, listType)
                    putBoolean(ARG_SHOW_SEARCH_EDITOR, showSearchEditor)
                    putBoolean(ARG_SHOW_RELATION_VIEW, showRelationView)
                }
            }
        }
    }

    /**
     * Stays 0 when no arguments are given; the request is then sent with user id 0.
     */
    private var mUserId: Long = 0
    private var mListType = 0
    private var mShowSearchEditor = false
    private var mShowRelation = false
    /**
     * Registered on the activity in initView and unregistered in onDestroy.
     */
    private var userSceneReceiver: HomeFollowAndFansFragment.FollowUserSceneReceiver? = null

    private var mUserFansSearchEditorBarProvider: UserFansSearchProvider? = null


    /**
     * Wraps mItems itself, so list edits show only after notifyDataSetChanged.
     */
    private var mAdapter: LZMultiTypeAdapter? = null

    // 是否在加载数据中
    private var isLoadingData = false

    /**
     * Latest request sent; end() drops any scene that is not this exact reference, so a reply to a
     * replaced request never touches the list.
     */
    private var mRequestRelatedUserListScene: RelatedUsersRequest? = null
    // 是否为数据的最后一页
    private var isDataLastPage = false
    // 关注我的，我关注的搜索item
    private var mUserFansSearchItem: UserFansSearchItem? = null

    /**
     * True while index 0 holds the recent-visits title followed by recent users;
     * refreshMostVisitData uses it to strip that block before rebuilding it.
     */
    private var isMostVisitsShowing = false
    /**
     * Backing list of the adapter; every edit must be followed by a notify call.
     */
    private val mItems = LinkedList<Item>()

    // 是拉取更多，还是刷新
    private var mFreshType = FRESH_TYPE_REFRESH
    /**
     * Paging cursor: empty for the first page, then replaced by the value each successful page
     * returns.
     */
    private var mPerformanceId = ""
    // 本地数据库的
    private val mSessionDBHelper = AppComponent.get().sessionStorage
    /**
     * One shared instance, so contains and remove in addUserPlusAndUsersRelation find the marker
     * already in the list.
     */
    var endItemModel: HomeEndItemModel = HomeEndItemModel()



    /**
     * Sets the loading flag that onTagChange checks, then sends a page of 20. A refresh sends an
     * empty cursor; a load more sends the cursor from the last response.
     */
    private fun sendRequestRelatedUserScene(freshType: Int) {
        isLoadingData = true
        mFreshType = freshType
        // 如果是刷新重置performanceId
        if (mFreshType == FRESH_TYPE_REFRESH) {
            mPerformanceId = ""
        }
        // Only one request is in flight; the replaced one is cancelled and its result is also
        // filtered out in end().
        if (mRequestRelatedUserListScene != null) {
            AppComponent.getSceneQueue().cancel(mRequestRelatedUserListScene)
        }
        mRequestRelatedUserListScene = RelatedUsersRequest(mUserId, mListType, 20, mPerformanceId)
        AppComponent.getSceneQueue().send(mRequestRelatedUserListScene)
    }

    /**
     * 代码恢复原始状态
     */
    private fun clearUserPlusAndUsersRelationList() {
        // Empties mItems one entry at a time through the iterator.
        val itor = mItems.iterator()
        while (itor.hasNext()) {
            //得到每一个item
            itor.next()
            itor.remove()
        }
        // Puts the search bar back as the first item; nothing is added while initData has not yet
        // created it.
        if (mListType == FollowListType.FOLLOW && mShowSearchEditor) {
            //如果是我关注的所有人的书签布局则添加
            mUserFansSearchItem?.let {
                mItems.add(it)
            }
        }
        // The recent block went with the rest of the list, so the flag must drop too or the next
        // rebuild would remove real items.
        isMostVisitsShowing = false
    }

    // 判断是不是主播自己
    private fun isSelf(): Boolean {
        // A user missing from local storage counts as not self; otherwise compares the stored id
        // with the session uid.
        val user = AppComponent.get().userStorage.getUser(mUserId)
        val helper = AppComponent.get().sessionStorage
        val id = helper.sessionUid
        return if (user == null) {
            false
        } else user.id == id
    }

    /**
     * Rebuilds the recent-visits block at the front of a follow list. It runs after a refresh
     * clears the list and when returning from a user home page, and any failure is logged without
     * notifying the adapter.
     */
    private fun refreshMostVisitData() {
        try {
            /**
             * 我关注的列表页面置顶“最近访问”
             * 最近访问的用户位于所有关注的人列表的前方
             */
            //只在我的关注展示
            if (mListType != FollowListType.FOLLOW) {
                return
            }
            //没有登录不展示最近访问
            if (!mSessionDBHelper.hasSession()) {
                return
            }

            //如果已经显示最近访问，则先删除最近访问的数据
            if (isMostVisitsShowing) {
                // Removes the old title at index 0, then every leading UserFansFollowBean; the
                // scan stops at the first item of another type.
                if (mItems.size >= 1) {
                    mItems.removeAt(0)
                }
                while (mItems.size >= 1 && mItems.get(0) is UserFansFollowBean) {
                    mItems.removeAt(0)
                }
            }
            // Ids are stored per session uid, filled by addMostVisitFollow in onUserFansItemClick.
            val userIds = UserFollowPreferences.getInstance().getMostVisitFollows(mSessionDBHelper.sessionUid)
            //如果不为空则显示
            if (!userIds.isEmpty()) {
                val mostVisits = ListItemData()
                mostVisits.leftText = getString(R.string.most_visit)
                mostVisits.layoutConfig.setMargin(16)
                // The title goes to index 0, ahead of anything already present, including the
                // search item.
                mItems.add(0, mostVisits)
                //显示最近访问的所有用户
                val userPlusStorage = AppComponent.get().userPlusStorage
                val relationStorage = RelatedUsersStore.getInstance()
                // Starts at 1 so users follow the title; with three ids they land at indexes 1, 2
                // and 3 and i ends at 4.
                var i = 1
                for (id in userIds) {
                    val userFansFollowBean = UserFansFollowBean()
                    // A null id throws here; the catch below logs it and the adapter is not
                    // notified.
                    userFansFollowBean.userPlus = userPlusStorage.getUserPlus(id!!)
                    userFansFollowBean.usersRelation = relationStorage.getRelation(id, mSessionDBHelper.sessionUid)
                    // Type 1 marks a recent-visit row; onUserFansItemClick reads it to report the
                    // recent-click event.
                    userFansFollowBean.type = 1
                    mItems.add(i, userFansFollowBean)
                    i++
                }
                val item = mItems.get(i - 1)
                val isLastFollowBean = item is UserFansFollowBean
                isMostVisitsShowing = true
            } else {
                isMostVisitsShowing = false
            }
            // One notify covers both the removal and the rebuilt block.
            mAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Logz.e(e)
        }

    }

    /**
     * Switches between the empty placeholder and the refresh layout; fans get their own text and
     * every other list type gets the follow text.
     */
    private fun updateEmptyView() {
        if (mItems.size == 0) {
            //没有数据的情况下，显示空页面
            empty_my_fans_view.visibility = View.VISIBLE
            refreshLayout.visibility = View.GONE
            //粉丝
            if (mListType == FollowListType.FANS) {
                my_fans_empty.setText(R.string.my_fans_is_empty)
            } else {
                my_fans_empty.setText(R.string.my_follow_is_empty)
            }
        } else {
            refreshLayout.visibility = View.VISIBLE
            empty_my_fans_view.visibility = View.GONE
        }
    }

    /**
     * Scene callback for the related-users request; it ends the pull animation and, on success,
     * merges the page into mItems.
     */
    override fun end(errType: Int, errCode: Int, errMsg: String?, scene: NetScene?) {
        if (mRequestRelatedUserListScene !== scene) {
            return
        }
        // Only scenes with this command id are handled; others are ignored without clearing
        // isLoadingData.
        if (scene?.cmdId == 12339) {
            // Cleared before checking the outcome so a failed request does not block later
            // onTagChange refreshes.
            isLoadingData = false
            if ((errType == 0 || errType == 4) && errCode < 246) {
                try {
                    val responsePPRelatedUserList = (scene as RelatedUsersRequest).request.typedResponse().response
                    // 下拉刷新
                    if (mFreshType == FRESH_TYPE_REFRESH) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh()
                        }

                        // 上拉加载更多
                    } else if (mFreshType == FRESH_TYPE_LOAD_MORE) {
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore()
                        }
                    }
                    // rcode 1 leaves the list untouched; any other non-zero code passes an empty
                    // batch, which can only add the end marker or update the empty view, using
                    // isDataLastPage from the previous page.
                    if (responsePPRelatedUserList != null && responsePPRelatedUserList!!.hasRcode()) {
                        when (responsePPRelatedUserList.rcode) {
                            0 -> {

                                // 如果是刷新并且刷新成功，清除原来的数据
                                val needClearList = (mFreshType == FRESH_TYPE_REFRESH)
                                // Clear first, then build the recent block, so the paged users are
                                // appended after it.
                                if (needClearList) {
                                    clearUserPlusAndUsersRelationList()
                                    refreshMostVisitData()
                                }
                                // 是否为最后一批数据
                                isDataLastPage = responsePPRelatedUserList.isLastpage
                                // 数据
                                val userPlusList = responsePPRelatedUserList.usersList
                                // needClearList doubles as isFirstBatch, so the all-follows title
                                // is added only on a refresh; isDataLastPage must be set before
                                // this call because it reads it.
                                addUserPlusAndUsersRelation(needClearList, userPlusList)

                                // 保存返回的performanceId，用于下一页请求
                                if (responsePPRelatedUserList.hasPerformanceId()) {
                                    val performanceId: String = responsePPRelatedUserList.performanceId
                                    mPerformanceId = performanceId
                                }
                            }
                            1 -> {
                            }
                            else -> {
                                val emptyList = ArrayList<ZalneRaBusiness.ppUserPlus>()
                                addUserPlusAndUsersRelation(false, emptyList)
                            }
                        }

                    }
                } catch (e: Exception) {
                    Logz.e(e)
                }

            } else if (refreshLayout != null) {
                if (mFreshType == FRESH_TYPE_REFRESH) {
                    refreshLayout.finishRefresh()
                } else if (mFreshType == FRESH_TYPE_LOAD_MORE) {
                    refreshLayout.finishLoadMore()
                }
            }

        }
    }

    /**
     * Adds nothing to the base lazy load; the first request comes from initData.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
    }

    /**
     * Runs on the main thread; any event with a non-zero live id triggers a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLiveMessageSubscribeSuccessEvent(liveSubscribeSuccessEvent: LiveSubscribeSuccessEvent?) {
        Logz.d("handleLiveMessageSubscribeSuccessEvent")
        if (liveSubscribeSuccessEvent == null) {
            return
        }
        if (liveSubscribeSuccessEvent.liveId == 0L) {
            return
        }
        sendRequestRelatedUserScene(FRESH_TYPE_REFRESH)
    }

    /**
     * The search item must exist before the first response, since
     * clearUserPlusAndUsersRelationList re-adds it then.
     */
    override fun initData() {
        super.initData()
        mUserFansSearchItem = UserFansSearchItem(mUserId, mListType)
        sendRequestRelatedUserScene(FRESH_TYPE_REFRESH)
    }

    override fun initListener() {
        super.initListener()
    }

    /**
     * Missing arguments leave the defaults in place; viewing one's own list always turns the
     * relation view on, which initView passes to the item provider.
     */
    override fun preInit() {
        super.preInit()
        if (arguments != null) {
            mUserId = arguments!!.getLong(ARG_USER_ID, 0)
            mListType = arguments!!.getInt(ARG_USER_LIST_TYPE)
            mShowSearchEditor = arguments!!.getBoolean(ARG_SHOW_SEARCH_EDITOR)
            mShowRelation = arguments!!.getBoolean(ARG_SHOW_RELATION_VIEW)
        }
        if (isSelf()) {
            mShowRelation = true
        }

    }

    /**
     * Item clicks open the user home with REQUEST_CODE_USER_HOME and record a visit, so on return
     * the recent block is rebuilt, whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_USER_HOME -> {
                //从用户主页返回更新最近访问
                refreshMostVisitData()
            }
        }
    }

    /**
     * Reports a screen view only when attached and visible; an unknown list type reports an empty
     * page name.
     */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {

        if (isAdded && isVisibleToUser) {

            val page = if (mListType == FollowListType.FOLLOW)
                    "follow"
                else if (mListType == FollowListType.FANS)
                    "fans"
                else if (mListType == FollowListType.FRIENDS)
                    "friend"
                else ""
            AnalyticsReporter.trackAppViewScreen("", "好友列表", "im", page)

        }
    }

    /**
     * The check keeps a recreated fragment from registering with EventBus twice.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Undoes what onCreate and initView registered; the receiver goes first, while the activity is
     * still reachable.
     */
    override fun onDestroy() {
        if (userSceneReceiver != null) {
            activity?.unregisterReceiver(userSceneReceiver)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppComponent.getSceneQueue().removeListener(12339, this)
    }

    /**
     * Opens a private chat only when the bean carries a user; the event label is follow for the
     * follow list and fans for every other type.
     */
    override fun onUserFansChatBtnClick(bean: UserFansFollowBean) {
        if (bean?.userPlus?.user != null) {
            ModuleServiceUtil.SocialService.socialModuleService.startPrivateChatActivity(context, bean.userPlus.user.userId)
            if (mListType == FollowListType.FOLLOW) {
                CommonLanvoTixServiceManager.get().commonLanvoTixService.cobubSearchUserAndChatBtnClick(context, getString(R.string.followLabel))
            } else {
                CommonLanvoTixServiceManager.get().commonLanvoTixService.cobubSearchUserAndChatBtnClick(context, getString(R.string.fansLabel))
            }
        }
    }

    /**
     * Opens the user home for a result so onActivityResult can refresh the recent block.
     */
    override fun onUserFansItemClick(bean: UserFansFollowBean) {
        if (bean?.userPlus?.user != null) {
            // 跳转到UserPlusHomeActivity
            val user = bean.userPlus.user
            if (user != null) {
                startActivityForResult(UserPlusHomeActivity.intentFor(context, user.userId, "livehome"),
                REQUEST_CODE_USER_HOME)
                if (mListType == FollowListType.FANS) {
                    UmsAgent.onEvent(context, "EVENT_FANS_USER_CLICK")
                } else {
                    //我关注的最近访问点击
                    UserFollowPreferences.getInstance().addMostVisitFollow(mSessionDBHelper.sessionUid, user.userId)
                    if (bean.type == 1) {
                        UmsAgent.onEvent(context, "EVENT_FOLLOW_USER_RECENT_CLICK")
                    } else {
                        UmsAgent.onEvent(context, "EVENT_FOLLOW_USER_CLICK")
                    }
                }

            }
        }
    }

    /**
     * 添加ppUserPlus到 mItems列表数据
     *
     * @param isFirstBatch  是否首拉
     * @param userPlusList  当前批次的ppUserPlus列表数据
     */
    private fun addUserPlusAndUsersRelation(isFirstBatch: Boolean, userPlusList: List<ZalneRaBusiness.ppUserPlus>) {
        // An empty batch adds no users, but a last one still stops load-more and adds the end
        // marker. The empty view appears only if mItems itself is empty.
        //设置加载更多是否可用
        refreshLayout.setEnableLoadMore(!isDataLastPage)
        // A non-empty batch adds users, plus the all-follows title when it is the first batch of a
        // follow list.
        if (!userPlusList.isEmpty()) {
            //我关注的
            if (isFirstBatch && mListType == FollowListType.FOLLOW) {
                // Added after the recent block and before the first page of users.
                val all = ListItemData()
                all.leftText = getString(R.string.all_follow)
                all.layoutConfig.setMargin(16)
                mItems.add(all)
            }
            val size = userPlusList.size
            for (i in 0 until size) {
                val ppUserPlus = userPlusList[i]

                val userFansFollowBean = UserFansFollowBean()
                // Tells the item provider which list the row belongs to.
                userFansFollowBean.relationType = mListType
                userFansFollowBean.userPlus = PPUserPlus.toUserPlus(ppUserPlus)

                mItems.add(userFansFollowBean)
            }

            // On the last page the marker goes after the users; otherwise any earlier marker is
            // removed so it does not sit mid-list.
            if (isDataLastPage) {
                mItems.add(endItemModel)
                //加载没有更多数据
            } else if (mItems.contains(endItemModel)) {
                mItems.remove(endItemModel)
            }
            mAdapter?.notifyDataSetChanged()
        } else {
            // The contains check keeps repeated empty last pages from adding a second marker.
            if (isDataLastPage && mItems.isNotEmpty() && !mItems.contains(endItemModel)) {
                mItems.add(endItemModel)
                mAdapter?.notifyDataSetChanged()
            }
        }
        // Runs after every batch, so the placeholder follows the final item count.
        updateEmptyView()
    }

    /**
     * Refreshes from the first page unless a request is already running or the fragment is
     * detached; needRefresh is only logged.
     */
    fun onTagChange(needRefresh: Boolean) {

        Logz.e("onTagChange.....needRefresh = %s", needRefresh)
        if (isLoadingData) {
            Logz.e("onTagChange.....isLoadingData = %s", isLoadingData)
            return
        }
        if (!isAdded) {
            Logz.e("onTagChange.....isAdded = %s", isAdded)
            return
        }
        sendRequestRelatedUserScene(FRESH_TYPE_REFRESH)
    }

    /**
     * Builds the adapter over mItems and wires the pull-to-refresh, the scene listener and the
     * broadcast receiver.
     */
    override fun initView(view: View?) {
        super.initView(view)
        // 列表标题
        val mostVisits = ListTitleProvider()
        // 用户item
        val userFansFollowsProvider = HomeFansItemProvider(this, mShowRelation)

        // 搜索关注用户搜索入口
        mUserFansSearchEditorBarProvider = UserFansSearchProvider()

        // 初始化adapter--------------binder
        mAdapter = LZMultiTypeAdapter(mItems)

        // Each item class in mItems is bound to one provider here.
        mAdapter!!.register(ListItemData::class.java, mostVisits)
        mAdapter!!.register(UserFansFollowBean::class.java, userFansFollowsProvider)
        mAdapter!!.register(HomeEndItemModel::class.java, HomeHolderLastItemProvider())
        // 我关注的列表，显示搜索布局
        if (mListType == FollowListType.FOLLOW && mShowSearchEditor) {
            // Registered under the same condition that makes clearUserPlusAndUsersRelationList add
            // the search item.
            mAdapter!!.register(UserFansSearchItem::class.java, mUserFansSearchEditorBarProvider!!)
        }

        val header = ClassicsHeader(context)
        val footer = ClassicsFooter(context)
        // The header accent color is set only when a context is attached.
        if (context != null) {
            header.setAccentColor(ContextCompat.getColor(context!!, R.color.black))
        }

        refreshLayout.setRefreshHeader(header)
        refreshLayout.setRefreshFooter(footer)
        // Pull down restarts from page one with an empty cursor; the load-more listener below
        // continues from the stored cursor.
        refreshLayout.setOnRefreshListener { refreshLayout -> //加载最新数据
            Logz.d("setOnRefreshListener.....")
            sendRequestRelatedUserScene(FRESH_TYPE_REFRESH)
        }

        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            Logz.d("setOnLoadMoreListener.....")
            sendRequestRelatedUserScene(FRESH_TYPE_LOAD_MORE)
        }

        // Disables nested scrolling before the adapter is attached; it is set once more below.
        recyclerView.setNestedScrollingEnabled(false)
        // 去掉item动画
        (recyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.adapter = mAdapter
        // 注册场景响应事件
        AppComponent.getSceneQueue().addSceneEndListener(12339, this)
        // 注册用户是否关注了其他用户广播
        val filter = IntentFilter(FOLLOW_RECEIVER_ACTION)
        // One receiver handles both follow and cancel broadcasts.
        filter.addAction(CANCEL_RECEIVER_ACTION)
        userSceneReceiver = FollowUserSceneReceiver()
        // Registered on the host activity; with no activity nothing is registered, and onDestroy
        // then has no activity to unregister from.
        activity?.registerReceiver(userSceneReceiver, filter)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fans_home_follows
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //用户是否关注了其他用户广播接收器
    inner class FollowUserSceneReceiver : BroadcastReceiver() {
        /**
         * Refreshes the list on a follow broadcast and drops the unfollowed user from it on a
         * cancel broadcast.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val action = intent.action
            // 得到给响应的UserId
            val id = intent.getLongExtra(EXTRA_ID, 0)
            // Broadcasts with an empty action or a zero id are ignored.
            if (!StringUtils.isEmpty(intent.action) && id != 0L) {

                if (action == FOLLOW_RECEIVER_ACTION) {
                    // A new follow may belong anywhere in the list, so the whole list is reloaded
                    // from page one.
                    sendRequestRelatedUserScene(FRESH_TYPE_REFRESH)
                } else if (action == CANCEL_RECEIVER_ACTION) {
                    if (!mItems.isEmpty()) {
                        // The scan runs from the end down to index 0, so every item is inspected.
                        // Only the last matching bean is removed.
                        // If the user appears both in the recent block and in the full list, only
                        // the full-list entry goes.
                        for (i in mItems.size - 1 downTo 0) {
                            val item = mItems.get(i)

                            // Titles, the search item and the end marker are not beans and are
                            // skipped.
                            val bean = item as? UserFansFollowBean
                            if (bean != null) {
                                if (bean.userPlus.user.userId == id) {
                                    mItems.removeAt(i)
                                    break
                                }
                            }
                        }
                        // Notifies after the scan even when no matching user was found.
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }


    }


}
