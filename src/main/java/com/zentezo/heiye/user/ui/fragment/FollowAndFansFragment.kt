/*
 * Shows a paged list of users linked to one user, either fans or follows, held in a single
 * LinkedList of items that a multi-type adapter renders. preInit reads the arguments. initView
 * builds the adapter and list widget, registers for network results and two broadcasts, and finds
 * the loading footer. initData then sends the first refresh request. Every request goes through
 * sendRequestRelatedUserScene, and its reply reaches end, which rebuilds the list on refresh or
 * appends to it on load-more, carrying performanceId forward as the paging cursor. Broadcasts,
 * EventBus events and returning from a profile page each either re-request, remove one row or
 * rebuild the most-visited block in place.
 */
package com.zentezo.heiye.user.ui.fragment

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
import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.bean.ListSmallTextItemModel
import com.zentezo.heiye.user.bean.UserFansSearchItem
import com.zentezo.heiye.user.flutter.UserFlutterPageManager
import com.zentezo.heiye.user.ui.provider.ListSmallTextItemProvider
import com.zentezo.heiye.user.ui.view.LiveRoomUserFansItem
import com.zentezo.heiye.user.utils.UserFollowPreferences
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.base.ui.widget.list.provider.UserFansFollowItemProvider
import app.base.ui.widget.list.provider.UserFansSearchEditorBarProvider
import app.core.module.biz.common.event.live.LiveSubscribeSuccessEvent
import app.core.module.biz.common.helper.social.follow.FollowHelper
import app.core.module.biz.common.response.ResponseChecker
import app.core.module.biz.network.scene.ITPPRelatedUserListScene
import app.core.module.component.ComponentManager
import app.core.module.network.scene.ITNetSceneBase
import common.StringUtils
import app.stats.event.EventReporter
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import me.drakeet.multitype.Item
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

/**
 * Acts as the click listener for user rows and as the receiver of network scene completions
 * through end.
 */
class FollowAndFansFragment : BaseWrapperFragment(), LiveRoomUserFansItem.OnUserFansItemClickListener,
        ITNetSceneEnd<GeneratedMessageLite> {
    companion object {
        /**
         * Passed to startActivityForResult when a row is opened; when onActivityResult sees this
         * code, the most-visited block is rebuilt, because the click may have recorded a new
         * visit.
         */
        const val REQUEST_CODE = 100

        /**
         * Packs the arguments under the keys that preInit reads back. A fragment created without
         * them keeps userId 0, listType 0 and both flags false.
         */
        fun newInstance(userId: Long, listType: Int, showSearchEditor: Boolean, showRelation: Boolean): FollowAndFansFragment {
            MethodTracer.onMethodEnter(33561)
            val fragment = FollowAndFansFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_USER_ID, userId)
            bundle.putInt(ARG_USER_LIST_TYPE, listType)
            bundle.putBoolean(ARG_SHOW_SEARCH_EDITOR, showSearchEditor)
            bundle.putBoolean(ARG_SHOW_RELATION_VIEW, showRelation)
            fragment.arguments = bundle
            MethodTracer.onMethodExit(33561)
            return fragment
        }

        const val ARG_USER_ID = "user_id"
        const val ARG_USER_LIST_TYPE = "user_list_type"
        const val ARG_SHOW_SEARCH_EDITOR = "show_search_editor"
        const val ARG_SHOW_RELATION_VIEW = "show_relation_view"
        /**
         * Passed to sendRequestRelatedUserScene as the request mode and also compared with
         * LiveSubscribeSuccessEvent.type, where refresh means re-request and load-more means
         * remove one row.
         */
        const val REFRESH_TYPE = 1
        const val LOAD_MORE_TYPE = 2

        /**
         * The two actions the receiver filters on. Follow reloads the first page; cancel removes
         * the row whose user id equals the long extra under EXTRA_ID.
         */
        const val ACTION_FOLLOW_RECEIVER = "com.dorvinia.cylavik.follow.receiver"
        const val ACTION_CANCEL_RECEIVER = "com.dorvinia.cylavik.cancel.receiver"
        const val EXTRA_ID = "id"
    }

    /**
     * Registered on the activity in initView and unregistered in onDestroy; it edits the same
     * items list the adapter shows.
     */
    inner class FollowUserSceneReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            MethodTracer.onMethodEnter(34325)
            if (intent == null) {
                MethodTracer.onMethodExit(34325)
                return
            }
            val action = intent.action
            // A missing extra reads as 0, so an intent with no id or no action is ignored.
            val id = intent.getLongExtra(EXTRA_ID, 0)
            if (StringUtils.isNullOrEmpty(intent.action) || id == 0L) {
                MethodTracer.onMethodExit(34325)
                return
            }
            if (action == ACTION_FOLLOW_RECEIVER) {
                // For a follow, the id is only checked to be nonzero; the list is reloaded from
                // the first page instead of inserting a row.
                sendRequestRelatedUserScene(REFRESH_TYPE)
            } else if (action == ACTION_CANCEL_RECEIVER && !items.isEmpty()) {
                // Scans from the end down to index 0. Only the first match found is removed,
                // which is the highest index. If the user also appears in the most-visited block,
                // that copy stays.
                var i = items.size - 1
                if (0 <= i) {
                    do {
                        val index = i--
                        val obj = items[index]
                        if (obj is UserFansFollowBean) {
                            val bean = obj as? UserFansFollowBean
                            if (bean != null && bean.userPlus.user.userId == id) {
                                items.removeAt(index)
                                break
                            }
                        }
                    } while (0 <= i)
                }
                // The whole adapter is notified even when no row matched.
                adapter?.notifyDataSetChanged()
            }

            MethodTracer.onMethodExit(34325)
        }
    }

    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private var userSceneReceiver: FollowUserSceneReceiver? = null

    /**
     * The list_footer_layout inside load_view, found at the end of initView; until then
     * showLoadingView does nothing.
     */
    private var loadingView: View? = null

    /**
     * 用户id
     */
    private var userId = 0L
    /**
     * 粉丝和关注类型
     */
    private var listType = 0
    /**
     * 是否显示搜素框，默认false不显示
     */
    private var showSearchEditor = false
    /**
     * 是否显示关系(互相关注，关注)
     */
    private var showRelation = false
    private var searchEditorBarProvider: UserFansSearchEditorBarProvider? = null
    private var adapter: LZMultiTypeAdapter? = null
    /**
     * Set true by every request and false when end handles the reply to the current scene, success
     * or not; the list widget reads it through isLoading.
     */
    private var isLoadingData = false
    /**
     * The one list the adapter renders, handed to it by reference in initView. After a refresh of
     * a follow list the order is: most-visited title, most-visited users, search item, all-follow
     * title, page users. Each part is optional.
     */
    private val items = LinkedList<Item>()
    /**
     * Mode of the newest request. Because a new request cancels and replaces requestScene, this
     * always matches the reply that end accepts.
     */
    private var freshType = REFRESH_TYPE
    /**
     * 上一次请求Scene成功后的id，用于下次请求
     */
    private var performanceId = ""
    /**
     * Only a reply whose scene is this exact object is handled in end; replies to cancelled, older
     * scenes are dropped.
     */
    private var requestScene: ITPPRelatedUserListScene? = null
    /**
     * Taken from the latest accepted reply, pushed to the list widget and returned by its
     * isLastPage callback.
     */
    private var isDataLastPage = false
    //搜索编辑框item
    private var userFansSearchItem: UserFansSearchItem? = null

    /**
     * 最多访问是否正在展示
     */
    private var isMostVisitsShowing = false

    /**
     * Looked up once, when the fragment is constructed.
     */
    private val sessionDBHelper =
            ComponentManager.getComponent()
                    .sessionDBHelper

    /**
     * The search item is re-added only for a follow list with the editor enabled and after
     * initData has created it. This matches the condition under which initView registers its
     * provider. The flag is reset because the block rows are gone, and refreshMostVisitData trusts
     * it to know whether row 0 starts an old block.
     */
    private fun clearItems() {
        MethodTracer.onMethodEnter(20434)
        items.clear()
        if (listType == ITPPRelatedUserListScene.FOLLOW_LIST_TYPE && showSearchEditor && userFansSearchItem != null) {
            items.add(userFansSearchItem!!)
        }
        isMostVisitsShowing = false
        MethodTracer.onMethodExit(20434)
    }

    /**
     * 判断当前*用户*是否是自己
     * @return true表示当前用户是自己
     */
    private fun isSelf(): Boolean {
        // True only when local storage holds a user for userId whose id equals the session uid. An
        // uncached user gives false, even for the session's own id.
        MethodTracer.onMethodEnter(20452)
        val user = ComponentManager.getComponent().userStorage.getUser(userId)
        val currentSessionId =
                ComponentManager.getComponent()
                        .sessionDBHelper.getSessionUid()
        val isSelf =
                user != null && user.id == currentSessionId
        MethodTracer.onMethodExit(20452)
        return isSelf
    }

    /**
     * Only for follow lists with a session. Exceptions are logged, which can leave the block
     * partly built.
     */
    private fun refreshMostVisitData() {
        MethodTracer.onMethodEnter(20436)
        try {
            if (listType != ITPPRelatedUserListScene.FOLLOW_LIST_TYPE) {
                MethodTracer.onMethodExit(20436)
                return
            }
            if (!sessionDBHelper.hasSession()) {
                MethodTracer.onMethodExit(20436)
                return
            }
            //判断原来是否有这个视图，如果有就删除掉
            if (isMostVisitsShowing) {
                //先吧最经常访问标题移除掉
                if (items.size >= 1) {
                    items.removeAt(0)
                }
                // Removes the old block's users, stopping at the first row that is not a user
                // bean. In a follow list that row is the search item or the all-follow title.
                while (items.size >= 1 && items[0] is UserFansFollowBean) {
                    items.removeAt(0)
                }
            }
            val targetIndex = 1 //下标是1的地方
            var add = 0 //刚插入的数据位数
            val sessionId = sessionDBHelper.getSessionUid()
            val list =
                    UserFollowPreferences.getInstance()
                            .getMostVisitUserIds(sessionId)
            if (!list.isEmpty()) {
                val smallTextItemModel = ListSmallTextItemModel()
                smallTextItemModel.leftText = getString(R.string.most_visit)
                smallTextItemModel.layoutConfig.setPaddingLeft(16)
                // The title goes to index 0, ahead of the search item, and the users follow it at
                // 1, 2 and so on.
                items.add(0, smallTextItemModel)
                val infoManager =
                        ComponentManager.getComponent()
                                .userInfoManager
                val relationManager =
                        ComponentManager.getComponent()
                                .userRelationManager
                for (userId in list) {
                    val bean = UserFansFollowBean()
                    bean.userPlus = infoManager.getUserPlus(userId)
                    bean.usersRelation = relationManager.getUsersRelation(userId, sessionDBHelper.getSessionUid())
                    // Type 1 marks most-visited rows; onUserFansItemClick uses it to pick the
                    // reported event.
                    bean.type = 1
                    items.add(targetIndex + add, bean)
                    add++
                }
                // Example: three stored ids give a title at 0 and users at 1, 2 and 3, so add is
                // 3, currentIndex is 1+3-1=3, and the last user gets the bottom margin.
                val currentIndex = targetIndex + add - 1
                val data =
                        items[currentIndex]
                if (data is UserFansFollowBean) {
                    data.layoutConfig.setMarginBottom(20)
                }
                isMostVisitsShowing = true
            } else {
                isMostVisitsShowing = false
            }
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.onMethodExit(20436)
    }


    /**
     * 更新空页面
     */
    private fun updateEmptyView() {
        MethodTracer.onMethodEnter(20442)
        // A list holding only the search item or the most-visited block counts as non-empty. For
        // the empty text, only FANS_LIST_TYPE gets the fans message; any other type gets the
        // follow message.
        val size = items.size
        if (size == 0) {
            requireView().findViewById<RelativeLayout>(R.id.empty_my_fans_view).visibility = View.VISIBLE
            requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).visibility = View.GONE
            if (listType == ITPPRelatedUserListScene.FANS_LIST_TYPE) {
                requireView().findViewById<TextView>(R.id.my_fans_empty).setText(R.string.my_fans_is_empty)
            } else {
                requireView().findViewById<TextView>(R.id.my_fans_empty).setText(R.string.my_follow_is_empty)
            }
        } else {
            requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.empty_my_fans_view).visibility = View.GONE
        }
        MethodTracer.onMethodExit(20442)
    }

    override fun end(errType: Int, errCode: Int, errMsg: String?, scene: ITNetSceneBase<GeneratedMessageLite>?) {
        MethodTracer.onMethodEnter(20431)
        // Reference comparison drops results for any scene but the latest request.
        if (requestScene !== scene) {
            MethodTracer.onMethodExit(20431)
            return
        }
        // Matches the op this fragment registers for in initView.
        if (scene?.op == 12339) {
            isLoadingData = false
            if (ResponseChecker.isSuccess(errType, errCode)) {
                try {
                    val response =
                            (scene as ITPPRelatedUserListScene).responseHolder.response.pbResp
                    // On a failed request or a nonzero rcode, the items are left unchanged, but
                    // loading still stops below.
                    if (response != null && response.hasRcode() && response.rcode == 0) {
                        val isFreshType = freshType == REFRESH_TYPE
                        // A refresh clears the list and rebuilds the most-visited block before the
                        // page is appended, so page rows always come after the block.
                        if (isFreshType) {
                            clearItems()
                            //刷新就在第一项插入最经常访问数据
                            refreshMostVisitData()
                        }
                        val plusList = response.usersList
                        isDataLastPage = response.isLastpage
                        addUserPlusAndUsersRelation(isFreshType, plusList)
                        // Saved after the rows are added; the next load-more sends it so the
                        // server continues from here.
                        performanceId = response.performanceId
                    }
                } catch (e: Exception) {
                    Logz.e(e)
                }
            }
            // The view can be gone if the reply arrives after it was destroyed, hence the null
            // check before stopping the spinner.
            if (view?.findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout) != null) {
                view!!.findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).stopRefreshLoad()
            }
            showLoadingView(false)
        }
        MethodTracer.onMethodExit(20431)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLiveMessageSubscribeSuccessEvent(liveSubscribeSuccessEvent: LiveSubscribeSuccessEvent?) {
        MethodTracer.onMethodEnter(20455)
        Logz.d("handleLiveMessageSubscribeSuccessEvent")
        if (liveSubscribeSuccessEvent == null) {
            MethodTracer.onMethodExit(20455)
            return
        }
        val eventUserId = liveSubscribeSuccessEvent.userId
        if (eventUserId == 0L) {
            MethodTracer.onMethodExit(20455)
            return
        }
        val type = liveSubscribeSuccessEvent.type
        if (type == REFRESH_TYPE) {
            sendRequestRelatedUserScene(REFRESH_TYPE)
        } else if (type == LOAD_MORE_TYPE && !items.isEmpty()) {
            var i = items.size - 1
            if (0 <= i) {
                do {
                    val index = i--
                    val userFansFollowBean = items[index] as? UserFansFollowBean
                    if (userFansFollowBean != null && userFansFollowBean.userPlus.user.userId == eventUserId) {
                        items.removeAt(index)
                        break
                    }
                } while (0 <= i)
            }
            adapter?.notifyDataSetChanged()
        }
        MethodTracer.onMethodExit(20455)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_fans
    }

    /**
     * The search item is created before the request is sent, so end's clearItems can add it. The
     * loading view only shows if initView has already found the footer.
     */
    override fun initData() {
        MethodTracer.onMethodEnter(20450)
        super.initData()
        userFansSearchItem =
                UserFansSearchItem(userId, listType)
        sendRequestRelatedUserScene(REFRESH_TYPE)
        showLoadingView(true)
        MethodTracer.onMethodExit(20450)
    }

    override fun initListener() {
        MethodTracer.onMethodEnter(20449)
        super.initListener()
        MethodTracer.onMethodExit(20449)
    }

    /**
     * userId falls back to 0. Viewing oneself forces showRelation on, and initView reads that flag
     * when building the row provider.
     */
    override fun preInit() {
        MethodTracer.onMethodEnter(20446)
        super.preInit()
        if (arguments != null) {
            userId = requireArguments().getLong(ARG_USER_ID, 0)
            listType = requireArguments().getInt(ARG_USER_LIST_TYPE)
            showSearchEditor = requireArguments().getBoolean(ARG_SHOW_SEARCH_EDITOR)
            showRelation = requireArguments().getBoolean(ARG_SHOW_RELATION_VIEW)
        }
        if (isSelf()) {
            showRelation = true
        }
        MethodTracer.onMethodExit(20446)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTracer.onMethodEnter(20454)
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code triggers the rebuild, since only the request code is checked.
        if (requestCode == REQUEST_CODE) {
            refreshMostVisitData()
        }
        MethodTracer.onMethodExit(20454)
    }

    /**
     * Drops the broadcast receiver, the EventBus subscription and the scene callback for this op,
     * so end and the receiver stop touching items after destruction.
     */
    override fun onDestroy() {
        MethodTracer.onMethodEnter(20453)
        if (userSceneReceiver != null) {
            context?.unregisterReceiver(userSceneReceiver)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val queue = ComponentManager.getNetSceneQueue()
        queue.removeSceneEnd(12339, this@FollowAndFansFragment)
        MethodTracer.onMethodExit(20453)
    }

    /**
     * Follows the row's user through FollowHelper and shows a toast chosen by the list type; the
     * items are not changed here.
     */
    override fun onUserFansChatBtnClick(bean: UserFansFollowBean?) {
        MethodTracer.onMethodEnter(20430)
        if (bean != null && bean.userPlus != null && bean.userPlus.user != null) {
            val userId = bean.userPlus.user.userId
            FollowHelper.follow(`context`, userId, "others", true)
            if (listType == ITPPRelatedUserListScene.FOLLOW_LIST_TYPE) {
                ToastUtils.show(`context`, getString(R.string.followLabel))
            } else {
                ToastUtils.show(`context`, getString(R.string.fansLabel))
            }
        }
        MethodTracer.onMethodExit(20430)
    }

    /**
     * Opens the user's profile for a result. On non-fans lists it records the visit under the
     * session uid, which refreshMostVisitData reads when the profile returns. Most-visited rows
     * (type 1) report a different event from ordinary rows.
     */
    override fun onUserFansItemClick(bean: UserFansFollowBean?) {
        MethodTracer.onMethodEnter(20445)
        if (bean != null && bean.userPlus != null && bean.userPlus.user != null) {
            val user = bean.userPlus.user
            if (user != null) {
                UserFlutterPageManager.getUserProfileHomePageIntent(user.userId, "livehome") {
                    startActivityForResult(it, REQUEST_CODE)
                }
                if (listType == ITPPRelatedUserListScene.FANS_LIST_TYPE) {
                    EventReporter.report(`context`, "EVENT_FANS_USER_CLICK")
                } else {
                    UserFollowPreferences.getInstance().addVisitUser(sessionDBHelper.getSessionUid(), user.userId)
                    if (bean.type == 1) {
                        EventReporter.report(`context`, "EVENT_FOLLOW_USER_RECENT_CLICK")
                    } else {
                        EventReporter.report(`context`, "EVENT_FOLLOW_USER_CLICK")
                    }
                }
            }
        }
        MethodTracer.onMethodExit(20445)
    }

    /**
     * 发送粉丝或关注列表请求
     */
    private fun sendRequestRelatedUserScene(freshType: Int) {
        MethodTracer.onMethodEnter(20448)
        isLoadingData = true
        this.freshType = freshType
        // A refresh clears the cursor, so the server returns the first page; load-more reuses the
        // cursor from the last reply.
        if (freshType == REFRESH_TYPE) {
            performanceId = ""
        }
        // Cancelling the in-flight scene and replacing requestScene ensures that only the newest
        // reply passes the identity check in end.
        if (requestScene != null) {
            ComponentManager.getNetSceneQueue().cancelScene(requestScene)
        }
        // Requests pages of 20 users.
        requestScene = ITPPRelatedUserListScene(userId, listType, 20, performanceId)
        ComponentManager.getNetSceneQueue().doScene(requestScene)
        MethodTracer.onMethodExit(20448)
    }

    fun showLoadingView(showLoadingView: Boolean) {
        MethodTracer.onMethodEnter(20451)
        if (loadingView != null) {
            if (showLoadingView) {
                loadingView?.visibility = View.VISIBLE
            } else {
                loadingView?.visibility = View.GONE
            }
        }
        MethodTracer.onMethodExit(20451)
    }
    /**
     * Appends one page of users. A follow list's first page is preceded by an all-follow title,
     * given extra top margin when a most-visited block sits above it. Page rows get relationType
     * set to listType, but no usersRelation, unlike the block rows. Example: a follow-list refresh
     * with two visited ids, the search editor and a page of 20 yields 1+2+1+1+20=25 rows.
     */
    private fun addUserPlusAndUsersRelation(isFirstBatch: Boolean, userPlusList: List<ZalneRaBusiness.ppUserPlus>) {
        MethodTracer.onMethodEnter(20439)
        // An empty page adds no rows; the last-page flag, adapter and empty view are still updated.
        if (userPlusList.isNotEmpty()) {
            //全部关注
            if (isFirstBatch && listType == ITPPRelatedUserListScene.FOLLOW_LIST_TYPE) {
                val smallTextItemModel = ListSmallTextItemModel()
                smallTextItemModel.leftText = getString(R.string.all_follow)
                smallTextItemModel.layoutConfig.setPaddingLeft(16)
                smallTextItemModel.layoutConfig.setPaddingTop(10)
                if (isMostVisitsShowing) {
                    smallTextItemModel.layoutConfig.setMarginTop(8)
                }
                items.add(smallTextItemModel)
            }
            var i = userPlusList.size
            for (j in 0 until i) {
                val userPlus = userPlusList[j]
                val bean = UserFansFollowBean()
                bean.relationType = listType
                bean.userPlus = PPUserPlus.toUserPlus(userPlus)
                items.add(bean)
            }
        }
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setIsLastPage(isDataLastPage)
        adapter?.notifyDataSetChanged()
        updateEmptyView()
        MethodTracer.onMethodExit(20439)
    }

    /**
     * Providers are registered by item class. The search provider is registered only under the
     * same condition that lets clearItems add the search item, so every item type in the list has
     * a provider.
     */
    override fun initView(view: View?) {
        MethodTracer.onMethodEnter(20447)
        super.initView(view)
        val smallTextItemProvider = ListSmallTextItemProvider()
        val itemProvider =
                UserFansFollowItemProvider(this, showRelation)
        searchEditorBarProvider = UserFansSearchEditorBarProvider()
        adapter = LZMultiTypeAdapter(items)
        adapter?.register(ListSmallTextItemModel::class.java, smallTextItemProvider)
        adapter?.register(UserFansFollowBean::class.java, itemProvider)
        if (listType == ITPPRelatedUserListScene.FOLLOW_LIST_TYPE && showSearchEditor) {
            adapter?.register(UserFansSearchItem::class.java, searchEditorBarProvider!!)
        }
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setCanLoadMore(true)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setToggleLoadCount(4)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setCanRefresh(true)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.setNestedScrollingEnabled(false)
        val defaultItemAnimator = requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.itemAnimator
        (defaultItemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.setHasFixedSize(true)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).swipeRecyclerView.setNestedScrollingEnabled(false)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setAdapter(adapter)
        requireView().findViewById<RefreshLoadRecyclerLayout>(R.id.my_funs_list_refresh_recycler_layout).setOnRefreshLoadListener(object :
            RefreshLoadRecyclerLayout.OnRefreshLoadListener {
            // The listener only reads fragment state and routes refresh and load-more into
            // sendRequestRelatedUserScene.
            override fun isLastPage(): Boolean {
                MethodTracer.onMethodEnter(50028)
                val isDataLastPage = isDataLastPage
                MethodTracer.onMethodExit(50028)
                return isDataLastPage
            }

            override fun isLoading(): Boolean {
                MethodTracer.onMethodEnter(50027)
                val isLoading = isLoadingData
                MethodTracer.onMethodExit(50027)
                return isLoading
            }

            override fun onLoadMore() {
                MethodTracer.onMethodEnter(50031)
                sendRequestRelatedUserScene(LOAD_MORE_TYPE)
                MethodTracer.onMethodExit(50031)
            }

            override fun onRefresh(byUser: Boolean) {
                MethodTracer.onMethodEnter(50029)
                sendRequestRelatedUserScene(REFRESH_TYPE)
                MethodTracer.onMethodExit(50029)
            }

            override fun showResult() {
                MethodTracer.onMethodEnter(50030)
                Logz.d("showResult")
                MethodTracer.onMethodExit(50030)
            }
        })
        val queue = ComponentManager.getNetSceneQueue()
        // Every completed scene with this op reaches end, which then filters by identity with
        // requestScene.
        queue.addSceneEnd(12339, this@FollowAndFansFragment)
        val actionFilter = IntentFilter(ACTION_FOLLOW_RECEIVER)
        actionFilter.addAction(ACTION_CANCEL_RECEIVER)
        userSceneReceiver = FollowUserSceneReceiver()
        // The receiver is created either way but is registered only while an activity is attached.
        if (activity != null) {
            activity?.registerReceiver(userSceneReceiver, actionFilter)
        }
        // The loading footer is nested inside load_view; showLoadingView toggles only this inner
        // view.
        loadingView = requireView().findViewById<View>(R.id.load_view).findViewById(R.id.list_footer_layout)
        MethodTracer.onMethodExit(20447)
    }
}
