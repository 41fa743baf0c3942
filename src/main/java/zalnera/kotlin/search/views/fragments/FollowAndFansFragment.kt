/*
 * Shows a paged list of users related to one user, either the users they follow or their fans, in
 * a recycler list that reads straight from one shared mutable item list. preInit reads the
 * arguments, initView wires the adapter, refresh and load-more hooks and listeners, and initData
 * sends the first request. Each request is a network scene whose completion arrives in end(),
 * which rebuilds or extends the items and then refreshes the adapter and empty view. For follow
 * lists, a most-visited block built from locally stored visit history can sit at the top, tracked
 * by isMostVisitsShowing. Follow and unfollow broadcasts and subscribe events either reload the
 * whole list or remove one user's row in place.
 */
package zalnera.kotlin.search.views.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.protobuf.GeneratedMessageLite
import com.zentezo.heiye.R
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.ui.profile.activitys.UserPlusHomeActivity
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.LiveVipPanelHelper
import com.dorvinia.cylavik.CylaVikCore
import com.dorvinia.cylavik.activities.profile.model.ListItemData
import com.dorvinia.cylavik.activities.profile.model.UserFansSearchItem
import com.dorvinia.cylavik.activities.profile.localdata.UserFollowPreferences
import com.dorvinia.cylavik.activities.profile.views.ListSmallTextItemProvider
import com.dorvinia.cylavik.activities.profile.views.LiveRoomUserFansItem
import com.dorvinia.cylavik.activities.profile.views.UserFansFollowItemProvider
import com.dorvinia.cylavik.activities.profile.views.UserFansSearchEditorBarProvider
import com.dorvinia.cylavik.common.base.events.live.LiveSubscribeSuccessEvent
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.User
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout
import com.dorvinia.cylavik.common.network.scene.ITPPRelatedUserListScene
import com.dorvinia.cylavik.common.network.serverpackets.ITResponsePPRelatedUserList
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.network.basecore.ITNetSceneBase
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper

import me.drakeet.multitype.Item

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.LinkedList

/**
 * Acts as the row click listener for the fan and follow item provider and as the end callback for
 * network scenes, so clicks and server replies both land here.
 */
class FollowAndFansFragment :
    BaseWrapperFragment(),
    LiveRoomUserFansItem.OnUserFansItemClickListener,
    ITNetSceneEnd<GeneratedMessageLite> {
    /**
     * Created and registered in initView and unregistered in onDestroy; stays null if initView
     * never ran, which onDestroy checks.
     */
    private var userSceneReceiver: FollowUserSceneReceiver? = null
    /**
     * Footer view inside the load_view include, shown while the first request is pending and
     * hidden by end().
     */
    private var loadingView: View? = null
    /**
     * Whose list is shown; stays 0 when the fragment was made without arguments.
     */
    private var mUserId: Long = 0
    /**
     * Compared against ITPPRelatedUserListScene.FOLLOW and FANS to pick headers, texts, analytics
     * events and whether the most-visited block and search bar exist.
     */
    private var mListType: Int = 0
    private var mShowSearchEditor: Boolean = false
    private var mShowRelation: Boolean = false
    private var mUserFansSearchEditorBarProvider: UserFansSearchEditorBarProvider? = null
    private var mAdapter: LZMultiTypeAdapter? = null
    /**
     * Reported to the refresh layout through isLoading(); set true by requestList and cleared only
     * when end() handles the matching reply.
     */
    private var isLoadingData: Boolean = false
    /**
     * Records the kind of the latest request so end() knows whether to reset the list or append to
     * it.
     */
    private var mFreshType: Int = REFRESH_TYPE
    /**
     * Paging cursor sent with each request: cleared on refresh so the first page is fetched, and
     * replaced from every successful reply so load-more continues after the last page.
     */
    private var mPerformanceId: String = ""
    /**
     * The only scene whose reply is accepted; end() compares by identity and ignores every other
     * scene.
     */
    private var mRequestRelatedUserListScene: ITPPRelatedUserListScene? = null
    private var isDataLastPage: Boolean = false
    private var mUserFansSearchItem: UserFansSearchItem? = null
    /**
     * True while the list starts with the most-visited header and its beans; refreshMostVisitData
     * relies on it to strip those rows before inserting fresh ones.
     */
    private var isMostVisitsShowing: Boolean = false
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged to show up.
     */
    private val mItems: LinkedList<Item> = LinkedList()

    /**
     * Read once when the fragment object is built; the !! throws if account storage is not
     * available at that time.
     */
    private val mSessionDBHelper: SessionDBHelper = CylaVikCore.getAccountStorage()!!.session

    companion object {
        private const val REQUEST_REFRESH_CODE = 100
        private const val USER_ID_KEY = "user_id"
        private const val LIST_TYPE_KEY = "user_list_type"
        private const val SHOW_SEARCH_EDITOR_KEY = "show_search_editor"
        private const val SHOW_RELATION_VIEW_KEY = "show_relation_view"
        private const val REFRESH_TYPE = 1
        private const val LOAD_MORE_TYPE = 2

        const val FOLLOW_ACTION = "com.dorvinia.cylavik.follow.receiver"
        const val CANCEL_ACTION = "com.dorvinia.cylavik.cancel.receiver"
        const val EXTRA_ID = "id"

        /**
         * Packs the four settings into the argument bundle that preInit reads back.
         */
        fun newInstance(userId: Long, userListType: Int, showSearchEditor: Boolean, showRelation: Boolean) =
            FollowAndFansFragment().apply {
                arguments = Bundle().also {
                    it.putLong(USER_ID_KEY, userId)
                    it.putInt(LIST_TYPE_KEY, userListType)
                    it.putBoolean(SHOW_SEARCH_EDITOR_KEY, showSearchEditor)
                    it.putBoolean(SHOW_RELATION_VIEW_KEY, showRelation)
                }
            }
    }

    /**
     * Clears all rows, then puts the search bar back as the only row when this is a follow list
     * with the search editor; the flag is cleared because the most-visited rows are gone too.
     */
    private fun resetItems() {
        mItems.clear()
        if (mListType == ITPPRelatedUserListScene.FOLLOW && mShowSearchEditor) {
            mUserFansSearchItem?.let { mItems.add(it) }
        }
        isMostVisitsShowing = false
    }

    /**
     * True only when local user storage knows mUserId and that user's id equals the current
     * session user; an unknown user counts as not self.
     */
    private fun isSelf(): Boolean {
        val user: User? = CylaVikCore.getAccountStorage()!!.userStorage.getUser(mUserId)
        val currentUserId = CylaVikCore.getAccountStorage()!!.session.currentUserId()
        return user != null && user.id == currentUserId
    }

    /**
     * Rebuilds only the most-visited block at the top of a follow list for a logged-in user,
     * leaving the rest of the list in place; any exception is logged and swallowed, which can
     * leave the list partly changed.
     */
    private fun refreshMostVisitData() {
        try {
            if (mListType != ITPPRelatedUserListScene.FOLLOW) {
                return
            }
            if (!mSessionDBHelper.isLoggedIn) return
            // When the block is showing, row 0 is its header and the leading UserFansFollowBean
            // rows are its users; removal stops at the first other row, such as the search bar or
            // the all-follows header.
            if (isMostVisitsShowing) {
                if (mItems.size >= 1) {
                    mItems.removeAt(0)
                }
                while (mItems.size >= 1 && mItems[0] is UserFansFollowBean) {
                    mItems.removeAt(0)
                }
            }
            val userFollowPreferences = UserFollowPreferences.getInstance()
            val visitFollowIds: List<Long> =
                userFollowPreferences.getMostVisitFollows(mSessionDBHelper.currentUserId())
            // Example: ids [7, 9] insert the header at 0 and beans at 1 and 2, leaving iIndex at
            // 3, so mItems[2] gets the bottom margin of 20.
            if (visitFollowIds.isNotEmpty()) {
                val item = ListItemData()
                item.text = getString(R.string.most_visit)
                item.layoutConfig.setMarginLeft(16)
                mItems.add(0, item)
                var iIndex = 1
                val userPlusStorage = CylaVikCore.getAccountStorage()!!.userPlusStorage
                val usersRelationStorage = CylaVikCore.getAccountStorage()!!.usersRelationStorage
                for (id in visitFollowIds) {
                    val bean = UserFansFollowBean()
                    bean.userPlus = userPlusStorage.getUserPlus(id)
                    bean.usersRelation = usersRelationStorage.getUsersRelation(id, mSessionDBHelper.currentUserId())
                    // Type 1 marks a bean as a most-visited row, which onUserFansItemClick uses to
                    // choose the analytics event.
                    bean.type = 1
                    mItems.add(iIndex, bean)
                    iIndex++
                }
                val itemAt = mItems[iIndex - 1]
                if (itemAt is UserFansFollowBean) {
                    val layoutConfig = itemAt.layoutConfig
                    layoutConfig.setMarginBottom(20)
                }
                isMostVisitsShowing = true
            } else {
                isMostVisitsShowing = false
            }
            mAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Logz.e(e)
        }
    }

    /**
     * Any row, including the search bar or a header, counts as content, so the empty view shows
     * only when the list has no rows at all.
     */
    private fun updateEmptyView() {
        if (mItems.size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.empty_my_fans_view).visibility = View.VISIBLE
            requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).visibility = View.GONE
            if (mListType == ITPPRelatedUserListScene.FANS) {
                requireView().findViewById<TextView>(R.id.my_fans_empty).setText(R.string.my_fans_is_empty)
            } else {
                requireView().findViewById<TextView>(R.id.my_fans_empty).setText(R.string.my_follow_is_empty)
            }
        } else {
            requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.empty_my_fans_view).visibility = View.GONE
        }
    }

    /**
     * The search item must exist before the reply arrives, because resetItems in end() adds it to
     * the list.
     */
    override fun initData() {
        super.initData()
        mUserFansSearchItem = UserFansSearchItem(mUserId, mListType)
        requestList(REFRESH_TYPE)
        showLoadingView(true)
    }

    /**
     * Registers one provider per row class; the search bar provider is registered only in the same
     * case where resetItems adds a search item, so the adapter can bind every row it receives.
     */
    override fun initView(container: View) {
        super.initView(container)
        val listSmallTextItemProvider = ListSmallTextItemProvider()
        val fansItemProvider = UserFansFollowItemProvider(this, mShowRelation)
        mUserFansSearchEditorBarProvider = UserFansSearchEditorBarProvider()
        mAdapter = LZMultiTypeAdapter(mItems).also {
            it.register(ListItemData::class.java, listSmallTextItemProvider)
            it.register(UserFansFollowBean::class.java, fansItemProvider)
            if (mListType == ITPPRelatedUserListScene.FOLLOW && mShowSearchEditor) {
                it.register(UserFansSearchItem::class.java, mUserFansSearchEditorBarProvider!!)
            }
        }
        // 设置控件相关数据
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setCanLoadMore(true)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setToggleLoadCount(4)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setCanRefresh(true)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.setNestedScrollingEnabled(false)
        (requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.setHasFixedSize(true)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.setNestedScrollingEnabled(false)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setAdapter(mAdapter)
        // Both pull-to-refresh and load-more go through requestList; the layout asks isLoading and
        // isLastPage before asking for more.
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setOnRefreshLoadListener(object : RefreshLoadRecyclerLayout.OnRefreshLoadListener {
            override fun isLoading(): Boolean {
                return isLoadingData
            }

            override fun isLastPage(): Boolean {
                return isDataLastPage
            }

            override fun onLoadMore() {
                requestList(LOAD_MORE_TYPE)
            }

            override fun onRefresh(changeState: Boolean) {
                requestList(REFRESH_TYPE)
            }

            override fun showResult() {
                Logz.d("showResult")
            }
        })
        // 添加监听器
        CylaVikCore.getNetSceneManager()!!.addListener(12339, this)
        // Scene listener for op 12339, the same op end() handles and onDestroy removes; the
        // receiver listens for follow and cancel broadcasts, which FollowUserSceneReceiver
        // handles.
        val filter = IntentFilter(FOLLOW_ACTION)
        filter.addAction(CANCEL_ACTION)
        userSceneReceiver = FollowUserSceneReceiver()
        activity?.registerReceiver(userSceneReceiver, filter)
        loadingView = requireView().findViewById<View>(R.id.load_view).findViewById(R.id.list_footer_layout)
    }

    override fun initListener() {
        super.initListener()
    }

    /**
     * Reads back what newInstance stored; without arguments the fields keep 0 and false, and
     * viewing one's own list forces relation display on whatever the argument said.
     */
    override fun preInit() {
        super.preInit()
        if (arguments != null) {
            mUserId = arguments!!.getLong(USER_ID_KEY, 0)
            mListType = arguments!!.getInt(LIST_TYPE_KEY)
            mShowSearchEditor = arguments!!.getBoolean(SHOW_SEARCH_EDITOR_KEY)
            mShowRelation = arguments!!.getBoolean(SHOW_RELATION_VIEW_KEY)
        }
        if (isSelf()) {
            mShowRelation = true
        }
    }

    /**
     * The profile page opened by onUserFansItemClick returns here; only the most-visited block is
     * rebuilt, picking up the visit recorded on click.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REFRESH_CODE) {
            refreshMostVisitData()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_fans

    /**
     * The receiver is unregistered through the fragment's context, and the scene listener for op
     * 12339 is removed.
     */
    override fun onDestroy() {
        if (userSceneReceiver != null) {
            getContext()?.unregisterReceiver(userSceneReceiver)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        CylaVikCore.getNetSceneManager()!!.removeListener(12339, this)
    }

    /**
     * Rows without a user are ignored; after opening chat, the reported source label depends on
     * whether this is the follow or fans list.
     */
    override fun onUserFansChatBtnClick(userFansFollowBean: UserFansFollowBean) {
        if (userFansFollowBean?.userPlus?.user == null) return
        AppRouter.HostService.liveChatService.startLiveRoomChatActivity(context, userFansFollowBean.userPlus.user.userId, userFansFollowBean.userPlus.user.name)
        if (mListType == ITPPRelatedUserListScene.FOLLOW) {
            LiveVipPanelHelper.reportChatSource(context, getString(R.string.followLabel))
        } else {
            LiveVipPanelHelper.reportChatSource(context, getString(R.string.fansLabel))
        }
    }

    /**
     * Opens the user's profile with REQUEST_REFRESH_CODE so onActivityResult can rebuild the
     * most-visited block; on follow lists the visit is saved to preferences for the current user
     * and the event depends on whether the row came from the most-visited block.
     */
    override fun onUserFansItemClick(userFansFollowBean: UserFansFollowBean) {
        if (userFansFollowBean?.userPlus?.user == null) return
        userFansFollowBean.userPlus?.user?.let {
            startActivityForResult(
                UserPlusHomeActivity.intentFor(
                    context,
                    it.userId,
                    "livehome"
                ),
                REQUEST_REFRESH_CODE
            )
            if (mListType == ITPPRelatedUserListScene.FANS) {
                UmsAgent.onEvent(context, "EVENT_FANS_USER_CLICK")
            } else {
                val userFollowPreferences = UserFollowPreferences.getInstance()
                userFollowPreferences.addMostVisitFollow(mSessionDBHelper.currentUserId(), it.userId)
                if (userFansFollowBean.type == 1) {
                    UmsAgent.onEvent(context, "EVENT_FOLLOW_USER_RECENT_CLICK")
                } else {
                    UmsAgent.onEvent(context, "EVENT_FOLLOW_USER_CLICK")
                }
            }
        }
    }

    /**
     * Removes any pending scene before sending a new one, so only the latest request's reply
     * passes the identity check in end(); a refresh clears the cursor so the server starts from
     * the first page, 20 users per page.
     */
    private fun requestList(freshType: Int) {
        isLoadingData = true
        mFreshType = freshType
        if (freshType == REFRESH_TYPE) {
            mPerformanceId = ""
        }
        mRequestRelatedUserListScene?.let {
            CylaVikCore.getNetSceneManager()!!.removeScene(it)
        }
        mRequestRelatedUserListScene = ITPPRelatedUserListScene(mUserId, mListType, 20, mPerformanceId)
        CylaVikCore.getNetSceneManager()!!.doScene(mRequestRelatedUserListScene)
    }

    /**
     * Handles only the current scene and op 12339; loading ends whatever the result, but rows
     * change only when the error type is 0 or 4, errCode is below 246 and the reply's rcode is 0.
     */
    override fun end(errType: Int, errCode: Int, errMsg: String?, scene: ITNetSceneBase<GeneratedMessageLite>?) {
        if (mRequestRelatedUserListScene !== scene) return
        when (scene?.op) {
            12339 -> {
                isLoadingData = false
                if ((errType == 0 || errType == 4) && errCode < 246) {
                    try {
                        val response = (scene as ITPPRelatedUserListScene).reqResp.getResponse() as ITResponsePPRelatedUserList
                        val usersRelation = response.pbResp
                        if (usersRelation != null && usersRelation.hasRcode() && usersRelation.rcode == 0) {
                            // Example: refreshing a follow list with the search bar and
                            // most-visited ids [7, 9] yields [most-visited header, 7, 9, search
                            // bar], then addUserPlusAndUsersRelation appends the all-follows
                            // header and the page's users.
                            val isRefreshing = mFreshType == REFRESH_TYPE
                            if (isRefreshing) {
                                resetItems()
                                refreshMostVisitData()
                            }
                            val usersList = usersRelation.usersList
                            isDataLastPage = usersRelation.isLastpage
                            addUserPlusAndUsersRelation(isRefreshing, usersList)
                            // The cursor is stored after the rows are added, so the next load-more
                            // asks for the page after this one.
                            mPerformanceId = usersRelation.performanceId
                        }
                    } catch (e: Exception) {
                        Logz.e(e)
                    }
                }
                // Runs even when the reply failed, so the pull or load spinner always stops; the
                // safe call copes with the view being gone.
                view?.findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout)?.finishRefreshLoad()
                showLoadingView(false)
            }
        }
    }

    internal fun showLoadingView(isShow: Boolean) {
        loadingView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Appends one page of users; the all-follows header is added only on the first page of a
     * follow list, with a top margin only when the most-visited block sits above it.
     */
    private fun addUserPlusAndUsersRelation(isFirstPage: Boolean, usersList: MutableList<ZalneRaBusiness.ppUserPlus>) {
        // An empty page adds no rows; the adapter, last-page flag and empty view are still
        // updated.
        if (usersList.isNotEmpty()) {
            if (isFirstPage && mListType == ITPPRelatedUserListScene.FOLLOW) {
                val headerItem = ListItemData()
                val layoutConfig = headerItem.layoutConfig
                headerItem.text = getString(R.string.all_follow)
                layoutConfig.setMarginLeft(16)
                layoutConfig.setMarginRight(10)
                if (isMostVisitsShowing) {
                    layoutConfig.setMarginTop(8)
                }
                mItems.add(headerItem)
            }
            for (usersRelation in usersList) {
                val bean = UserFansFollowBean()
                bean.relationType = mListType
                bean.userPlus = PPUserPlus.toUserPlus(usersRelation)
                mItems.add(bean)
            }
        }
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setIsLastPage(isDataLastPage)
        mAdapter?.notifyDataSetChanged()
        updateEmptyView()
    }

    /**
     * Follow broadcasts reload the whole list; cancel broadcasts remove one row for the given user
     * without a network call.
     */
    inner class FollowUserSceneReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val action: String? = intent.action
            val userId = intent.getLongExtra(EXTRA_ID, 0L)
            // Broadcasts without an action or with a user id of 0 are ignored.
            if (StringUtils.isEmpty(intent.action) || userId == 0L) {
                return
            }
            when (action) {
                FOLLOW_ACTION -> {
                    requestList(REFRESH_TYPE)
                }
                CANCEL_ACTION -> {
                    if (mItems.isNotEmpty()) {
                        // every item, the first included, is checked here
                        loop@ for (i in mItems.size - 1 downTo 0) {
                            val item = mItems[i]
                            when (item) {
                                is UserFansFollowBean -> {
                                    if (item.userPlus.user.userId == userId) {
                                        mItems.removeAt(i)
                                        break@loop
                                    }
                                }
                            }
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Mirrors the broadcast receiver: type 1 reloads the list, type 2 removes the last row for
     * that user, and a null event or user id 0 does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLiveMessageSubscribeSuccessEvent(liveSubscribeSuccessEvent: LiveSubscribeSuccessEvent?) {
        Logz.d("handleLiveMessageSubscribeSuccessEvent")
        if (liveSubscribeSuccessEvent == null) return
        val userId: Long = liveSubscribeSuccessEvent.userId
        if (userId == 0L) return
        when (liveSubscribeSuccessEvent.type) {
            1 -> {
                requestList(REFRESH_TYPE)
            }
            2 -> {
                if (mItems.isNotEmpty()) {
                    loop@ for (i in mItems.size - 1 downTo 0) {
                        val item = mItems[i]
                        when (item) {
                            is UserFansFollowBean -> {
                                if (item.userPlus.user.userId == userId) {
                                    mItems.removeAt(i)
                                    break@loop
                                }
                            }
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
