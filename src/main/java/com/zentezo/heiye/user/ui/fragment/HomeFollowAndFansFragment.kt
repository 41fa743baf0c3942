/*
 * Shows one user's follow or fans list in a pull-to-refresh, load-more list, and can put a search
 * row and a block of recently visited users above the followed users. preInit reads the arguments,
 * and initView builds the adapter over the shared mItems list and wires the refresh callbacks.
 * initData then creates the search row, starts a refresh and observes the ViewModel. Each response
 * goes through the observer into addUserPlusAndUsersRelation, which appends rows, manages the end
 * marker and switches to the empty view. Follow and cancel broadcasts, a live-subscribe EventBus
 * event and returns from the user page either refetch the list or patch mItems in place.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.analytics.event.EventReporter
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.app.user.ui.item.provider.HomeFansItemProvider
import com.app.user.ui.item.provider.UserFansSearchItemProvider
import com.base.common.events.ScrollEvent
import com.base.common.utils.StatisticsReporter
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.base.utils.res.DensityUtils
import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.bean.ListSmallTextItemModel
import com.zentezo.heiye.user.bean.UserFansSearchItem
import com.zentezo.heiye.user.flutter.UserFlutterPageManager
import com.zentezo.heiye.user.mvvm.viewmodel.HomeFollowAndFansViewModel
import com.zentezo.heiye.user.ui.provider.ListTitleProvider
import com.zentezo.heiye.user.ui.view.HomeFansItem
import com.zentezo.heiye.user.utils.UserFollowPreferences
import com.zentezo.zalnera.ZalneRaBusiness
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dorvinia.cylavik.common.base.events.live.LiveSubscribeSuccessEvent
import com.zentezo.hy.basic.bean.HomeEndItemModel
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean
import com.dorvinia.cylavik.common.base.router.provider.user.UserProfileRouter
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.zentezo.hy.basic.ui.adapters.base.HomeHolderLastItemProvider
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment
import com.dorvinia.cylavik.commonbusiness.ComponentManager
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment
import com.dorvinia.cylavik.lzlogan.Logz
import common.StringUtils
import me.drakeet.multitype.Item
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.LinkedList

/***
 * 关注 和 粉丝 列表页
 */
class HomeFollowAndFansFragment : BaseWrapperFragment() ,
    IBaseHomeNavChildFragment, HomeFansItem.OnUserFansItemClickListener {
    companion object {
        /**
         * Key for the long user id carried by follow and cancel broadcasts.
         * FollowUserSceneReceiver reads it with default 0 and ignores a 0.
         */
        const val EXTRA_ID = "id"

        const val EXTRA_USER_ID = "user_id"

        /**
         * Type 1 is treated as the follow list and type 2 as the fans list. onChildVisibleHint
         * also reports type 3 as friend.
         */
        const val EXTRA_USER_LIST_TYPE = "user_list_type"

        /**
         * Takes effect only together with list type 1, both for adding the search row and for
         * registering its provider.
         */
        const val EXTRA_SHOW_SEARCH_EDITOR = "show_search_editor"

        const val EXTRA_SHOW_RELATION_VIEW = "show_relation_view"

        /**
         * A follow broadcast triggers a full refetch, while a cancel broadcast only removes one
         * matching row from mItems.
         */
        const val ACTION_FOLLOW = "com.dorvinia.cylavik.follow.receiver"

        const val ACTION_CANCEL = "com.dorvinia.cylavik.cancel.receiver"

        /**
         * Passed when opening a user's home page, so that onActivityResult can rebuild the
         * recent-visits block on return.
         */
        const val REQUEST_CODE = 100

        /**
         *
         * @param userId  用户id
         * @param type     粉丝还是关注列表
         * @param hasSearch 是否需要添加顶部搜索框
         * @param showRelationView 是否在每条粉丝或关注的item上显示关系
         *
         * */
        fun newInstance(
            userId: Long,
            type: Int,
            hasSearch: Boolean,
            showRelationView: Boolean
        ): HomeFollowAndFansFragment {
            MethodTracer.enter(65363)
            // The values travel in the arguments bundle and are read back under the same keys in
            // preInit.
            val fragment = HomeFollowAndFansFragment()
            val bundle = Bundle()
            bundle.putLong(EXTRA_USER_ID, userId)
            bundle.putInt(EXTRA_USER_LIST_TYPE, type)
            bundle.putBoolean(EXTRA_SHOW_SEARCH_EDITOR, hasSearch)
            bundle.putBoolean(EXTRA_SHOW_RELATION_VIEW, showRelationView)
            fragment.arguments = bundle
            MethodTracer.exit(65363)
            return fragment
        }
    }

    /**
     * Stays 0 until preInit reads the arguments, and both isSelf and every list request use it.
     */
    private var mUserId: Long = 0
    private var mListType = 0
    private var mShowSearchEditor = false
    /**
     * preInit forces this to true when the list belongs to the logged-in user, whatever the
     * argument said.
     */
    private var mShowRelation = false
    /**
     * Assigned in initView. refreshMostVisitData and addUserPlusAndUsersRelation call
     * notifyDataSetChanged on it, so they must not run before initView.
     */
    private lateinit var mAdapter: LZMultiTypeAdapter
    /**
     * Overwritten by every successful response. It controls whether load-more stays enabled and
     * whether the end marker row is present.
     */
    private var isDataLastPage = false
    /**
     * Created in initData once mUserId and mListType are known. clearUserPlusAndUsersRelationList
     * puts it back after each clear.
     */
    private var mUserFansSearchItem: UserFansSearchItem? = null



    /**
     * refreshMostVisitData relies on this flag to strip the old block from the head of mItems
     * before it inserts a new one.
     */
    private var isMostVisitsShowing = false // 是否在列表最顶部显示 "最近访问"的数据

    private var userSceneReceiver: FollowUserSceneReceiver? = null

    /**
     * Running vertical scroll offset, posted in every ScrollEvent.
     */
    private var mScrollY = 0

    /**
     * The adapter is built over this same list, so every change to it here is followed by
     * notifyDataSetChanged to update the screen.
     */
    private val mItems = LinkedList<Item>()

    /**
     * Null when ComponentManager has no account storage, and refreshMostVisitData then returns
     * early.
     */
    private val mSessionDBHelper by lazy {
        MethodTracer.enter(68383)
        val helper = ComponentManager.getAccountStorage()?.sessionDBHelper
        MethodTracer.exit(68383)
        helper
    }


    private val mViewModel: HomeFollowAndFansViewModel by lazy {
        MethodTracer.enter(54548)
        val viewModel=ViewModelProviders.of(this).get(
            HomeFollowAndFansViewModel::class.java
        )
        MethodTracer.exit(54548)
        viewModel
    }

    /**
     * A single instance is reused, so contains and remove find the end marker that was added
     * earlier.
     */
    private  val endItemModel: HomeEndItemModel=HomeEndItemModel()
    private val mAccountStorage by lazy {
        MethodTracer.enter(59902)
        val accountStorage = ComponentManager.getAccountStorage()
        MethodTracer.exit(59902)
        accountStorage
    }



    /**
     * 重置数据集合
     */
    private fun clearUserPlusAndUsersRelationList() {
        // Runs on each successful refresh. It keeps the search row as the first item when it
        // applies, and resets the recent flag because that block has just been removed.
        MethodTracer.enter(15553)
        mItems.clear()
        if (mListType == 1 && mShowSearchEditor) {
            mUserFansSearchItem?.let {
                mItems.add(it)
            }
        }
        isMostVisitsShowing = false
        MethodTracer.exit(15553)
    }



    // 是否自己的
    private fun isSelf(): Boolean {
        // True only when a stored user record exists for mUserId and its id equals the session
        // uid. A missing record gives false.
        MethodTracer.enter(15560)
        val user = mAccountStorage?.userPlusStore?.getUser(mUserId)
        val myUserId = mAccountStorage?.sessionDBHelper?.sessionUid ?: 0L
        val value= user != null && user.id == myUserId
        MethodTracer.exit(15560)
        return value
    }

    /**
     * Requests the first page with the ViewModel's default third argument, whereas load-more
     * passes false. The result arrives through the userRelationshipListLiveData observer.
     */
    private fun onRefresh() {
        MethodTracer.enter(15551)
        mViewModel.requestUserRelationshipList(
            mUserId,
            mListType
        )
        MethodTracer.exit(15551)
    }

    /**
     * 只在关注列表的数据顶部显示最近访问数据，访问了几个人就显示几个。
     */
    private fun refreshMostVisitData() {
        // Runs only for list type 1 with a live session. Otherwise it leaves mItems untouched.
        MethodTracer.enter(15554)
        try {
            if (mListType != 1) {
                MethodTracer.exit(15554)
                return
            }
            if (mSessionDBHelper == null) {
                MethodTracer.exit(15554)
                return
            }
            if (mSessionDBHelper?.hasSession() == false) {
                MethodTracer.exit(15554)
                return
            }
            // Assumes the old block sits at index 0. It drops the title row, then every leading
            // UserFansFollowBean row, and stops at the first item of another type.
            if (isMostVisitsShowing) {
                if (mItems.size >= 1) {
                    mItems.removeAt(0)
                }
                if (mItems.size >= 1 && mItems[0] is UserFansFollowBean) {
                    while (mItems.size >= 1 && mItems[0] is UserFansFollowBean) {
                        mItems.removeAt(0)
                    }
                }
            }

            // Recent visits are stored per session uid, and a missing session reads them under 0.
            val list: List<Long> = UserFollowPreferences.getInstance().getMostVisits(
                mSessionDBHelper?.sessionUid ?: 0L
            )
            if (list.isNotEmpty()) {
                val listTitleItem = ListSmallTextItemModel()
                listTitleItem.leftText = getString(R.string.most_visit)
                listTitleItem.layoutConfig.setMarginTop(16)
                // The block goes in at index 0. With visits [7, 9] the rows become title at 0,
                // user 7 at 1 and user 9 at 2, and every earlier row moves down by three.
                mItems.add(0, listTitleItem)
                val userInfoManager = mAccountStorage.userInfoManager
                val userRelationManger = mAccountStorage.userRelationManager
                var index = 1
                for (userId in list) {
                    mItems.add(index++, UserFansFollowBean().apply {
                        userPlus = userInfoManager.getUserPlus(userId)
                        usersRelation = userRelationManger.getUsersRelation(
                            userId,
                            mSessionDBHelper?.sessionUid ?: 0L
                        )
                        // Type 1 marks a recent-visit row, so onUserFansItemClick reports a
                        // different event for it.
                        type = 1
                    }
                    )
                }
                isMostVisitsShowing = true
            } else {
                isMostVisitsShowing = false
            }
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            // Any exception is only logged, so mItems can be left partly rebuilt and the adapter
            // not notified.
            Logz.e(e)
        }
        MethodTracer.exit(15554)
    }

    /**
     * Chooses between the empty view and the list by mItems size alone. The search row and the
     * recent block both count, so either one keeps the list visible. The empty text reads fans for
     * type 2 and follow for any other type.
     */
    private fun setReview() {
        MethodTracer.enter(15556)
        val itemCount = mItems.size
        if (itemCount == 0) {
            requireView().findViewById<RelativeLayout>(R.id.empty_my_fans_view).visibility =
                View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                View.GONE
            if (mListType == 2) {
                requireView().findViewById<TextView>(R.id.my_fans_empty).setText(R.string.my_fans_is_empty)
            } else {
                requireView().findViewById<TextView>(R.id.my_fans_empty).setText(R.string.my_follow_is_empty)
            }
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.empty_my_fans_view).visibility =
                View.GONE
        }
        MethodTracer.exit(15556)
    }



    /**
     * Both LiveData are observed with the fragment as owner, so callbacks stop when it is
     * destroyed.
     */
    private fun initObserver() {
        MethodTracer.enter(15550)
        mViewModel.run {
            userRelationshipListLiveData.observe(
                this@HomeFollowAndFansFragment,
                Observer { resp ->
                    MethodTracer.enter(15569)
                    // isRefresh is read from the ViewModel, and the matching refresh or load-more
                    // animation is stopped before any data is handled.
                    if (isRefresh) {
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            ?.finishRefresh()
                    } else {
                        view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            ?.finishLoadMore()
                    }
                    // A response counts as success only when it is non-null and rcode is 0.
                    if (resp != null && resp.rcode == 0) {
                        // On refresh the list is cleared and the recent block rebuilt before the
                        // first page is appended after it.
                        if (isRefresh) {
                            clearUserPlusAndUsersRelationList()
                            refreshMostVisitData()
                        }
                        isDataLastPage = resp.isLastpage
                        addUserPlusAndUsersRelation(
                            isRefresh,
                            resp.usersList
                        )
                    } else {
                        // On failure nothing is cleared. Load-more and the end marker follow the
                        // previous isDataLastPage value.
                        addUserPlusAndUsersRelation(
                            false, ArrayList()
                        )
                    }
                    MethodTracer.exit(15569)
                })

            // Stops both animations whatever value arrives.
            mainScope.observe(this@HomeFollowAndFansFragment, Observer { isSuccess ->
                MethodTracer.enter(15571)
                view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.let {
                    it.finishRefresh()
                    it.finishLoadMore()
                }
                MethodTracer.exit(15571)
            })
        }
        MethodTracer.exit(15550)
    }
    /**
     * 订阅直播通知成功后的回调，主动刷新一次列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLiveMessageSubscribeSuccessEvent(liveSubscribeSuccessEvent: LiveSubscribeSuccessEvent?) {
        MethodTracer.enter(15562)
        Logz.d("handleLiveMessageSubscribeSuccessEvent")
        // Null events and events with liveId 0 do not trigger a refetch.
        if (liveSubscribeSuccessEvent == null) {
            MethodTracer.exit(15562)
            return
        }
        if (liveSubscribeSuccessEvent.liveId == 0L) {
            MethodTracer.exit(15562)
            return
        }
        onRefresh()
        MethodTracer.exit(15562)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_fans_home_follows
    }

    override fun initData() {
        MethodTracer.enter(15548)
        super.initData()
        // Built here because preInit has set mUserId and mListType by now.
        mUserFansSearchItem = UserFansSearchItem(mUserId, mListType)
        // autoRefresh does nothing if the view does not exist yet. The observer is attached
        // afterwards, and LiveData delivers its latest value when observing starts.
        autoRefresh()
        initObserver()
        MethodTracer.exit(15548)
    }

    override fun preInit() {
        MethodTracer.enter(15544)
        super.preInit()
        if (arguments != null) {
            // Without arguments the fields keep their defaults: user 0, type 0 and both flags
            // false.
            mUserId = requireArguments().getLong(EXTRA_USER_ID)
            mListType = requireArguments().getInt(EXTRA_USER_LIST_TYPE)
            // The search-editor argument decides whether the search item is added and its
            // provider registered.
            mShowSearchEditor = requireArguments().getBoolean(EXTRA_SHOW_SEARCH_EDITOR)
            mShowRelation = requireArguments().getBoolean(EXTRA_SHOW_RELATION_VIEW)
        }
        // isSelf reads mUserId, so it has to run after the arguments are read.
        if (isSelf()) {
            mShowRelation = true
        }
        MethodTracer.exit(15544)
    }

    /**
     * Jumps to the top and resets mScrollY, then lets SmartRefreshLayout play its refresh, which
     * calls the listener set in initView and so calls onRefresh.
     */
    fun autoRefresh() {
        MethodTracer.enter(15552)
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        if (recyclerView != null && refreshLayout != null) {
            recyclerView.scrollToPosition(0) //recyclerView滚动到顶部
            mScrollY = 0
            refreshLayout.autoRefresh() //手动刷新
        }
        MethodTracer.exit(15552)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTracer.enter(15561)
        super.onActivityResult(requestCode, resultCode, data)
        //从用户页返回后，刷新最近访问数据
        if (requestCode == REQUEST_CODE) {
            // Rebuilds only the recent block. The followed users below it are not refetched.
            refreshMostVisitData()
        }
        MethodTracer.exit(15561)
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        // Reports a page view only while the fragment is attached and becoming visible. An unknown
        // list type reports an empty label.
        MethodTracer.enter(15565)
        if (isAdded && isVisibleToUser) {
            var typeFrom = ""
            when (mListType) {
                1 -> {
                    typeFrom = "follow"
                }
                2 -> {
                    typeFrom = "fans"
                }
                3 -> {
                    typeFrom = "friend"
                }
            }
            StatisticsReporter.reportPageView(
                "",
                "好友列表",
                "im",
                typeFrom
            )
            // Reposts the stored offset so listeners get this tab's scroll position when it
            // becomes visible.
            EventBus.getDefault().post(ScrollEvent(this.mScrollY, 1))
        }
        MethodTracer.exit(15565)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(15542)
        super.onCreate(savedInstanceState)
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        MethodTracer.exit(15542)
    }

    override fun onDestroy() {
        MethodTracer.enter(15566)
        // The receiver is registered on the activity in initView, so it is unregistered there as
        // well.
        if (userSceneReceiver != null) {
            activity?.unregisterReceiver(userSceneReceiver)
        }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        MethodTracer.exit(15566)
    }

    override fun onUserFansChatBtnClick(userFansFollowBean: UserFansFollowBean) {
        MethodTracer.enter(15564)
        if (userFansFollowBean != null && userFansFollowBean.userPlus != null && userFansFollowBean.userPlus.user != null) {
            // Opens the profile through UserProfileRouter and then shows a follow or fans label
            // depending on the list type.
            UserProfileRouter.navigate(context, userFansFollowBean.userPlus.user.userId, 0)
            if (mListType == 1) {
                ToastUtils.show(context, getString(R.string.followLabel))
            } else {
                ToastUtils.show(context, getString(R.string.fansLabel))
            }
        }
        MethodTracer.exit(15564)
    }

    override fun onUserFansItemClick(fansData: UserFansFollowBean) {
        MethodTracer.enter(15558)
        if (fansData != null && fansData.userPlus != null && fansData.userPlus.user != null) {
            val user = fansData.userPlus.user
            if (user != null) {
                // Started for result with REQUEST_CODE so that returning triggers onActivityResult
                // and the recent block is rebuilt.
                UserFlutterPageManager.openUserHomePage(user.userId, "livehome") { intent ->
                    MethodTracer.enter(61161)
                    startActivityForResult(intent, REQUEST_CODE)
                    MethodTracer.exit(61161)
                }
                // Fans clicks only report an event. Other list types record the visit under the
                // session uid, and the next rebuild of the recent block shows it.
                if (mListType == 2) {
                    EventReporter.postEvent(context, "EVENT_FANS_USER_CLICK")
                } else {
                    // 记录最近访问
                    UserFollowPreferences.getInstance().addMostVisit(
                        mSessionDBHelper?.sessionUid ?: 0L,
                        user.userId
                    )
                    // Recent rows carry type 1, and rows from the server list keep the bean's
                    // default type.
                    if (fansData.type == 1) {
                        EventReporter.postEvent(context, "EVENT_FOLLOW_USER_RECENT_CLICK")
                    } else {
                        EventReporter.postEvent(context, "EVENT_FOLLOW_USER_CLICK")
                    }
                }
            }
        }
        MethodTracer.exit(15558)
    }

    /**
     * 标签切换时重新加载列表，正在加载或未添加到页面时跳过
     */
    fun onTagChange(needRefresh: Boolean) {
        MethodTracer.enter(15563)
        Logz.e("onTagChange.....needRefresh = %s", needRefresh)
        if (mViewModel.isLoadingData) {
            Logz.e("onTagChange.....isLoadingData = %s", mViewModel.isLoadingData)
            MethodTracer.exit(15563)
            return
        } else if (!isAdded) {
            Logz.e("onTagChange.....isAdded = %s", isAdded)
            MethodTracer.exit(15563)
            return
        }
        onRefresh()
        MethodTracer.exit(15563)
    }



    override fun initView(container: View?) {
        MethodTracer.enter(15546)
        super.initView(container)
        // mItems is handed over here, so later changes to mItems reach the screen through
        // notifyDataSetChanged.
        mAdapter = LZMultiTypeAdapter(mItems)
        mAdapter.register(ListSmallTextItemModel::class.java, ListTitleProvider())
        mAdapter.register(
            UserFansFollowBean::class.java,
            HomeFansItemProvider(this, mShowRelation)
        )
        mAdapter.register(HomeEndItemModel::class.java,HomeHolderLastItemProvider())
        // Uses the same condition as clearUserPlusAndUsersRelationList, so a search row is never
        // added without a provider to draw it.
        if (mListType == 1 && mShowSearchEditor) {
            mAdapter.register(
                UserFansSearchItem::class.java,
                UserFansSearchItemProvider()
            )
        }
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val header = ClassicsHeader(refreshLayout.context)
        header.setAccentColor(
            DensityUtils.getColor(R.color.black)
        )
        refreshLayout.setRefreshHeader(header)
        refreshLayout.setRefreshFooter(ClassicsFooter(refreshLayout.context))
        // Pull-down and autoRefresh both end in onRefresh, and that response replaces the list.
        refreshLayout.setOnRefreshListener {
            MethodTracer.enter(15567)
            onRefresh()
            MethodTracer.exit(15567)
        }
        refreshLayout.setOnLoadMoreListener {
            MethodTracer.enter(15568)
            // Load-more passes false, and its response is appended without clearing.
            mViewModel.requestUserRelationshipList(mUserId, mListType, false)
            MethodTracer.exit(15568)
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                MethodTracer.enter(31164)
                super.onScrolled(recyclerView, dx, dy)
                // mScrollY is the running sum of dy. autoRefresh sets it back to 0 when it jumps
                // to the top, which reports no dy here.
                mScrollY += dy
                // Posts the running offset on every scroll event, using the same marker value 1 as
                // onChildVisibleHint.
                EventBus.getDefault().post(
                    ScrollEvent(
                        mScrollY,
                        1
                    )
                )
                MethodTracer.exit(31164)
            }
        })
        // Listens for both follow and cancel actions for as long as the fragment is alive, until
        // onDestroy.
        userSceneReceiver =
            FollowUserSceneReceiver()
        activity?.registerReceiver(userSceneReceiver, IntentFilter().apply {
            addAction(
                ACTION_FOLLOW
            )
            addAction(
                ACTION_CANCEL
            )
        })
        MethodTracer.exit(15546)
    }



    /**
     * Appends one page of users. For a first follow page of 20 that is not the last, it adds the
     * all-follow title plus 20 rows. A later final page then adds its rows and the end marker.
     */
    private fun addUserPlusAndUsersRelation(
        isFirstBatch: Boolean,
        userPlusList: List<ZalneRaBusiness.ppUserPlus>
    ) {
        MethodTracer.enter(15555)
        // An empty page adds no users, but a last one still stops load-more and adds the end
        // item. setReview then shows the empty view only when nothing at all is listed. For
        // example, recent visits alone keep the list visible.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableLoadMore(!isDataLastPage)
        if (userPlusList.isNotEmpty()) {
            // The all-follow title is added once, for the first page of the follow list, after any
            // recent block.
            if (isFirstBatch && mListType == 1) {
                val listTitleItem = ListSmallTextItemModel()
                listTitleItem.leftText = getString(R.string.all_follow)
                listTitleItem.layoutConfig.setMarginTop(16)
                mItems.add(listTitleItem)
            }
            for (index in 0 until userPlusList.size) {
                mItems.add(UserFansFollowBean().apply {
                    relationType = mListType
                    // Each server record is converted with PPUserPlus.toUserPlus. relationType
                    // carries the list type to the row.
                    userPlus = PPUserPlus.toUserPlus(userPlusList[index])
                }
                )
            }
            if (isDataLastPage) {
                mItems.add(endItemModel)
            } else {

                // A page that is not the last takes away an end marker left from earlier, so the
                // marker only appears after the final page.
                if(mItems.contains(endItemModel))
                {
                    mItems.remove(endItemModel)
                }
            }
            mAdapter.notifyDataSetChanged()
        } else {
            // An empty final page still closes a list that already has rows. An empty list gets no
            // end marker and setReview shows the empty view.
            if (isDataLastPage && mItems.isNotEmpty() && !mItems.contains(endItemModel)) {
                mItems.add(endItemModel)
                mAdapter.notifyDataSetChanged()
            }
        }
        setReview()
        MethodTracer.exit(15555)
    }

    inner class FollowUserSceneReceiver : BroadcastReceiver() {
        /**
         * Registered in initView and unregistered in onDestroy, so broadcasts arrive only during
         * that time.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            MethodTracer.enter(15134)
            if (intent == null) {
                MethodTracer.exit(15134)
                return
            }
            val action = intent.action
            val id = intent.getLongExtra(EXTRA_ID, 0)
            // Intents with no action or with no id (default 0) are ignored.
            if (StringUtils.isEmpty(intent.action) || id == 0L) {
                MethodTracer.exit(15134)
                return
            }
            // A follow needs the user's data from the server, so the whole list is requested
            // again.
            if (action == ACTION_FOLLOW) {
                // 关注了用户，重新加载数据
                onRefresh()
            } else if (action == ACTION_CANCEL && mItems.isNotEmpty()) {
                // The loop runs from the end down to index 0, so every row is checked. Only
                // the last matching row is removed. If the same user is in both the recent block
                // and the full list, the row in the full list goes.
                for (index in mItems.size - 1 downTo 0) {
                    val item = mItems[index]
                    if (item is UserFansFollowBean && item.userPlus.user.userId == id) {
                        mItems.removeAt(index)
                        break
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
            MethodTracer.exit(15134)
        }
    }
}
