/*
 * Shows a paged, pull-to-refresh list of one user's follows, fans or friends, with the list type
 * and other options passed in through the fragment arguments. preInit reads the arguments,
 * initView wires the adapter, refresh layout and scroll tracking, and initData builds the optional
 * search row, starts a refresh and begins observing the view model's LiveData. Each successful
 * result either resets the shared dataList or appends to it. A single end-marker item and the
 * empty view are kept in step with the list's contents. A broadcast receiver and an EventBus
 * subscription re-request or prune the list when follow state changes elsewhere, and the running
 * scroll offset is posted over EventBus.
 */
package com.zentezo.heiye.mine.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.account.AccountStorage
import app.analytics2.AnalyticsReporter
import common.StringUtils
import app.core.AppCore
import app.push.IntPair

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.ListSmallTextItemModel
import com.zentezo.heiye.mine.bean.UserFansSearchItem
import com.zentezo.heiye.mine.databinding.UserFragmentFansHomeFollowsBinding
import com.zentezo.heiye.mine.mvvm.viewmodel.HomeFollowAndFansViewModel
import com.zentezo.heiye.mine.ui.provider.ListTitleProvider
import com.zentezo.heiye.mine.ui.view.HomeFansItem
import com.zentezo.hy.basic.bean.HomeEndItemModel
import me.drakeet.multitype.Item
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.temp.user.bean.UserFansFollowBean
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.zentezo.hy.basic.ui.adapters.base.HomeHolderLastItemProvider
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment
import com.zentezo.zalnera.ZalneRaBusiness
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper

import live.floatsvga.JockeyMatcher
import mine.user.list.HomeFansProvider
import mine.user.list.UserFansSearchProvider
import navigation.SocialNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.LinkedList

class HomeFollowAndFansFragment : BaseWrapperFragment(), IBaseHomeNavChildFragment,
    HomeFansItem.OnUserFansItemClickListener {
    /**
     * Assigned only in getCustomView, so every method that touches the binding must run after it,
     * or the lateinit access throws.
     */
    private lateinit var mBinding: UserFragmentFansHomeFollowsBinding
    private var mEntry = 0

    /**
     * Defaults to 0 when the argument is missing. It is sent with every list request and is also
     * the id that isSelfUser looks up.
     */
    private var userId: Long = 0 //供查询使用的 userId

    /**
     * Any other value falls back to the friends empty text and to an empty analytics module name.
     */
    private var listType = 0 // 1 == 关注的 , 2 == 粉丝的 , 3 == 好友的

    /**
     * Only matters together with listType 1. resetList and initView test the same pair, so the
     * search row is added only when its provider has been registered.
     */
    private var showSearchEditor = false

    /**
     * Forced to true in preInit for the logged-in user. It is handed to HomeFansProvider once in
     * initView, so the provider does not see later changes.
     */
    private var showRelationView = false

    private lateinit var mAdapter: LZMultiTypeAdapter

    /**
     * Copied from each successful response before appendUserList reads it. Failed responses leave
     * the previous value in place.
     */
    private var isLastPage = false

    /**
     * Created in initData and null before that, so a reset that runs earlier adds no search row.
     */
    private var searchItem: UserFansSearchItem? = null

    private var isRefreshing = false

    /**
     * Created and registered in initView and unregistered in onDestroy.
     */
    private var sceneReceiver: FollowUserSceneReceiver? = null

    private var scrollY = 0

    /**
     * Backing list of the adapter, changed in place and then redrawn with notifyDataSetChanged.
     * Its order is: optional search row, then users, then the optional end marker.
     */
    private val dataList = LinkedList<Item>()

    private val mSessionDBHelper: SessionDBHelper? by lazy {
        AppCore.getAccountStorage()?.getSessionDbHelper()
    }

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the same instance is reused
     * while the fragment lives.
     */
    private val mViewModel: HomeFollowAndFansViewModel by lazy {
        ViewModelProviders.of(this).get(HomeFollowAndFansViewModel::class.java)
    }

    private val endItem = HomeEndItemModel()


    companion object {

        // Packs the options under the same keys that preInit reads back; renaming a key on only
        // one side silently falls back to the defaults.
        fun newInstance(
            uid: Long,
            listType: Int,
            showSearchEditor: Boolean,
            showRelation: Boolean,
            mEntry: Int
        ): HomeFollowAndFansFragment {
            MethodTracer.i(28691);
            // Reflection needs the public no-argument constructor, which this class has.
            val fragment = HomeFollowAndFansFragment::class.java.newInstance()
            fragment.arguments = Bundle()
            fragment.arguments?.let {
                it.putLong("user_id", uid)
                it.putInt("user_list_type", listType)
                it.putBoolean("show_search_editor", showSearchEditor)
                it.putBoolean("show_relation_view", showRelation)
                it.putInt("KEY_ENTRY", mEntry)
            }
            MethodTracer.o(28691);
            return fragment
        }
    }

    private val mAccountStorage: AccountStorage? by lazy {
        AppCore.getAccountStorage()
    }

    /**
     * Wraps each server user in a UserFansFollowBean tagged with the current listType and adds it
     * after the existing items. For example, three users on a last page add three beans plus the
     * end marker.
     */
    private fun appendUserList(isAppend: Boolean, list: List<ZalneRaBusiness.ppUserPlus>) {
        MethodTracer.i(28712);
        // Load-more stays enabled until the server reports the last page.
        mBinding.refreshLayout.setEnableLoadMore(!isLastPage)
        if (list.isNotEmpty()) {
            for (i in list.indices) {
                dataList.add(UserFansFollowBean().apply {
                    this.relationType = listType
                    this.userPlus = PPUserPlus.toUserPlus(list[i])
                })
            }
            // endItem is one shared instance, so contains/remove find the same object and the
            // footer appears at most once, at the end.
            if (isLastPage) {
                dataList.add(endItem)
            } else if (dataList.contains(endItem)) {
                dataList.remove(endItem)
            }
            mAdapter.notifyDataSetChanged()
        } else {
            if (isLastPage && dataList.isNotEmpty() && !dataList.contains(endItem)) {
                dataList.add(endItem)
                mAdapter.notifyDataSetChanged()
            }
        }
        updateEmptyView()
        MethodTracer.o(28712);
    }

    /**
     * The search row is re-added right after clearing, so it always stays at index 0 ahead of the
     * users.
     */
    private fun resetList() {
        MethodTracer.i(28711);
        dataList.clear()
        if (listType == 1 && showSearchEditor) {
            searchItem?.let { dataList.add(it) }
        }
        isRefreshing = false
        MethodTracer.o(28711);
    }

    private fun observeViewModel() {
        MethodTracer.i(28708);
        // The view model's isRefresh flag decides which indicator to stop and whether the old
        // items are cleared first.
        mViewModel.getUserRelationshipListLiveData().observe(this) {
            val isRefresh = mViewModel.isRefresh
            if (isRefresh) {
                mBinding.refreshLayout?.finishRefresh()
            } else {
                mBinding.refreshLayout?.finishLoadMore()
            }
            // A null response or a non-zero rcode goes to the else branch. That branch still calls
            // appendUserList with an empty list so that the footer and the empty view are updated.
            if (it != null && it.rcode == 0) {
                if (mViewModel.isRefresh) {
                    resetList()
                }
                isLastPage = it.isLastpage
                appendUserList(mViewModel.isRefresh, it.usersList)
            } else {
                appendUserList(false, ArrayList())
            }
        }
        // Errors only stop both indicators; the list and isLastPage stay unchanged.
        mViewModel.getErrorLiveData().observe(this) {
            mBinding.refreshLayout?.finishRefresh()
            mBinding.refreshLayout?.finishLoadMore()
        }
        MethodTracer.o(28708);
    }

    /**
     * Returns true only when user storage holds a record for userId and that record's id equals
     * the session uid, which defaults to 0. With no cached record, the result is false even for
     * the user's own id.
     */
    private fun isSelfUser(): Boolean {
        MethodTracer.i(28715);
        val user = mAccountStorage?.getUserStorage()?.getUser(userId)
        val uid = mAccountStorage?.getSessionDbHelper()?.getUid() ?: 0L
        val isSelfUser = user != null && user.id == uid
        MethodTracer.o(28715);
        return isSelfUser
    }

    /**
     * The search row counts as content. For example, a follow list with the search editor and no
     * users has size 1, so the empty view stays hidden.
     */
    private fun updateEmptyView() {
        MethodTracer.i(28713);
        if (dataList.size != 0) {
            mBinding.emptyLayout?.visibility = View.GONE
            mBinding.refreshLayout?.visibility = View.VISIBLE
        } else {
            mBinding.emptyLayout?.visibility = View.VISIBLE
            mBinding.refreshLayout?.visibility = View.GONE
            when (listType) {
                1 -> mBinding.emptyTextView.setText(R.string.mine_fans_follow_no_data)
                2 -> mBinding.emptyTextView.setText(R.string.mine_fans_fans_no_data)
                3 -> mBinding.emptyTextView.setText(R.string.mine_fans_friends_no_data)
                else -> mBinding.emptyTextView.setText(R.string.mine_fans_friends_no_data)
            }
        }
        MethodTracer.o(28713);
    }

    /**
     * Runs before the view is built, so the arguments are in place when initView passes
     * showRelationView to the provider.
     */
    override fun preInit() {
        MethodTracer.i(28705);
        super.preInit()
        arguments?.let {
            userId = it.getLong("user_id", 0)
            listType = it.getInt("user_list_type")
            showSearchEditor = it.getBoolean("show_search_editor")
            showRelationView = it.getBoolean("show_relation_view")
            mEntry = it.getInt("KEY_ENTRY", 0)
        }
        // Must come after the arguments are read, because isSelfUser looks up the userId loaded
        // above.
        if (isSelfUser()) showRelationView = true
        MethodTracer.o(28705);
    }

    /**
     * Jumps to the top, clears the stored offset, then calls autoRefresh on the refresh layout.
     * That fires the refresh listener set in initView, which leads to onPullRefresh and
     * requestList.
     */
    fun scrollToTopAndRefresh() {
        MethodTracer.i(28710);
        val isValid = mBinding.recyclerView != null && mBinding.refreshLayout != null
        if (isValid) {
            mBinding.recyclerView.scrollToPosition(0)
            scrollY = 0
            mBinding.refreshLayout.autoRefresh()
        }
        MethodTracer.o(28710);
    }

    /**
     * Passes only two arguments, so the view model's default is used for the third; onLoadMore
     * passes false in that position.
     */
    fun requestList() {
        MethodTracer.i(28709);
        mViewModel.requestUserRelationshipList(userId, listType)
        MethodTracer.o(28709);
    }

    fun onTagChanged(needRefresh: Boolean) {
        MethodTracer.i(28717);
        Logz.e("onTagChange.....needRefresh = %s", needRefresh)
        // Skips the call while a load is in flight, so concurrent requests do not interleave their
        // pages.
        if (mViewModel.isLoadingData) {
            Logz.e("onTagChange.....isLoadingData = %s", mViewModel.isLoadingData)
            MethodTracer.o(28717);
            return
        }
        if (!isAdded) {
            Logz.e("onTagChange.....isAdded = %s", isAdded)
            MethodTracer.o(28717);
            return
        }
        requestList()
        MethodTracer.o(28717);
    }



    /**
     * Delivered on the main thread. Any non-null event with a non-zero userId triggers a refresh,
     * whether or not that id belongs to this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLiveMessageSubscribeSuccessEvent(liveSubscribeSuccessEvent: JockeyMatcher?) {
        MethodTracer.i(28716);
        Logz.d("handleLiveMessageSubscribeSuccessEvent")
        if (liveSubscribeSuccessEvent == null) {
            MethodTracer.o(28716);
            return
        }
        if (liveSubscribeSuccessEvent.userId == 0L) {
            MethodTracer.o(28716);
            return
        }
        requestList()
        MethodTracer.o(28716);
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.i(28719);
        // Reports a screen view named after the list type, then reposts this list's current scroll
        // offset, so receivers of IntPair pick up the offset of the tab now shown.
        if (isAdded && isVisibleToUser) {
            val tabId = "好友列表"
            val listModuleName = when (listType) {
                1 -> {
                    "follow"
                }
                2 -> {
                    "fans"
                }
                3 -> {
                    "friend"
                }
                else -> {
                    ""
                }
            }
            AnalyticsReporter.trackAppViewScreen("", tabId, "im", listModuleName)
            EventBus.getDefault().post(IntPair(scrollY, 1))
        }
        MethodTracer.o(28719);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(28704);
        super.onCreate(savedInstanceState)
        // The check stops a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        MethodTracer.o(28704);
    }

    override fun onDestroy() {
        MethodTracer.i(28720);
        // Unregisters the receiver before super.onDestroy, but only while an activity is still
        // attached.
        if (sceneReceiver != null && activity != null) activity?.unregisterReceiver(sceneReceiver)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        MethodTracer.o(28720);
    }

    /**
     * Opens the social detail screen for the tapped user. The analytics label is follow for list
     * type 1 and fans for every other type, friends included.
     */
    override fun onUserFansChatBtnClick(userFansBean: UserFansFollowBean?) {
        MethodTracer.i(28718);
        if (userFansBean != null && userFansBean.userPlus != null && userFansBean.userPlus.user != null) {
            SocialNavigator.openSocialDetail(context, userFansBean.userPlus.user.userId)
            if (listType == 1) {
                CommonLanvoTixServiceManager.get().commonLanvoTixService.cobubSearchUserAndChatBtnClick(
                    context,
                    getString(R.string.followLabel)
                )
            } else {
                CommonLanvoTixServiceManager.get().commonLanvoTixService.cobubSearchUserAndChatBtnClick(
                    context,
                    getString(R.string.fansLabel)
                )
            }
        }
        MethodTracer.o(28718);
    }

    /**
     * Null beans and users without a profile are ignored. Otherwise the user's page opens with the
     * source "usercenter".
     */
    override fun onUserFansItemClick(userFansBean: UserFansFollowBean?) {
        MethodTracer.i(28714);
        if (userFansBean != null) {
            if (userFansBean.userPlus != null && userFansBean.userPlus.user != null) {
                val user: SimpleUser = userFansBean.userPlus.user
                ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(
                    user.userId,
                    "usercenter"
                )
            }
        }
        MethodTracer.o(28714);
    }


    override fun getContentLayoutId(): Int {
        return R.layout.user_fragment_fans_home_follows
    }

    /**
     * Inflates the binding and returns its root. This is the point at which mBinding becomes
     * usable.
     */
    override fun getCustomView(): View {
        MethodTracer.i(28703);
        mBinding = UserFragmentFansHomeFollowsBinding.inflate(LayoutInflater.from(context))
        val root = mBinding.root
        MethodTracer.o(28703);
        return root
    }

    override fun initData() {
        MethodTracer.i(28707);
        super.initData()
        // Built before the refresh starts, so the first resetList can put the search row at the
        // top.
        searchItem = UserFansSearchItem(userId, listType)
        scrollToTopAndRefresh()
        // Registered after the refresh begins. LiveData still delivers the result when it arrives,
        // because the observer is attached on the main thread before that.
        observeViewModel()
        MethodTracer.o(28707);
    }

    /**
     * Registers one provider per item class that dataList may hold. An item whose class has no
     * registered provider cannot be shown.
     */
    override fun initView(view: View) {
        MethodTracer.i(28706);
        super.initView(view)
        mAdapter = LZMultiTypeAdapter(dataList)
        mAdapter.register(ListSmallTextItemModel::class.java, ListTitleProvider())
        mAdapter.register(
            UserFansFollowBean::class.java,
            HomeFansProvider(
                this@HomeFollowAndFansFragment,
                showRelationView
            )
        )
        //List 底部占位
        mAdapter.register(
            HomeEndItemModel::class.java,
            HomeHolderLastItemProvider()
        )
        // Same condition that resetList uses to add the search row.
        if (listType == 1 && showSearchEditor)
            mAdapter.register(
                UserFansSearchItem::class.java,
                UserFansSearchProvider()
            )


        //init header color
        mBinding.refreshLayout?.let { refresh ->
            val header = ClassicsHeader(refresh.context)
            header.setAccentColor(getColor(R.color.black))

            refresh.setRefreshHeader(header)
            refresh.setRefreshFooter(ClassicsFooter(refresh.context))
            // Pull-down and autoRefresh both go through this listener.
            refresh.setOnRefreshListener { onPullRefresh(it) }
            // Load-more is turned on and off in appendUserList according to isLastPage.
            refresh.setOnLoadMoreListener { onLoadMore(it) }
        }
        mBinding.recyclerView?.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.isNestedScrollingEnabled = false
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            recyclerView.adapter = mAdapter

            //滚动监听，发送累计滚动距离
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Posts the running offset on every scroll, with the same IntPair shape that
                // onChildVisibleHint posts.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    MethodTracer.i(28693);
                    super.onScrolled(recyclerView, dx, dy)
                    // scrollY is the running sum of dy, e.g. scrolling down 30 then up 10 gives
                    // 20; only scrollToTopAndRefresh resets it.
                    scrollY += dy
                    EventBus.getDefault()
                        .post(IntPair(scrollY, 1))
                    MethodTracer.o(28693);
                }
            })
            // Created and registered inside the recyclerView block, so registration is skipped
            // whenever the binding has no recycler view.
            sceneReceiver = FollowUserSceneReceiver()
            if (activity != null) {
                // One receiver listens for two actions, a follow and a cancel, which onReceive
                // tells apart.
                val intentFilter = IntentFilter("com.dorvinia.cylavik.follow.receiver")
                intentFilter.addAction("com.dorvinia.cylavik.cancel.receiver")
                activity?.registerReceiver(sceneReceiver, intentFilter)
            }
        }
        MethodTracer.o(28706);
    }


    /**
     * 下拉刷新 处理
     */
    private fun onPullRefresh(refreshLayout: RefreshLayout) {
        // Ignores the layout parameter and asks the view model for a fresh first page.
        MethodTracer.i(28721);
        requestList()
        MethodTracer.o(28721);
    }

    /**
     * 上拉加载 处理
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        MethodTracer.i(28722);
        // Differs from requestList only in the false argument. The observer then reads
        // mViewModel.isRefresh to choose between clearing the list and appending to it.
        mViewModel.requestUserRelationshipList(userId, listType, false)
        MethodTracer.o(28722);
    }

    /**
     * 用户 关注状态 更新的 监听器
     */
    inner class FollowUserSceneReceiver : BroadcastReceiver() {
        /**
         * Intents without an action or without a non-zero id are ignored. A follow reloads the
         * whole list, while a cancel removes the matching row locally.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            MethodTracer.i(28692);
            if (intent == null) {
                MethodTracer.o(28692);
                return
            }
            val action = intent.action
            // This local shadows the fragment's userId, so the comparison below uses the id from
            // the broadcast, not the id of the list owner.
            val userId = intent.getLongExtra("id", 0L)
            if (StringUtils.isEmpty(intent.action) || userId == 0L) {
                MethodTracer.o(28692);
                return
            }
            if (action == "com.dorvinia.cylavik.follow.receiver") {
                requestList()
            } else if (action == "com.dorvinia.cylavik.cancel.receiver") {
                // 移除已取消关注的用户
                if (dataList.isNotEmpty()) {
                    // Walks from the end down to index 0; only the first matching user found from
                    // the end is removed before the adapter is refreshed.
                    for (i in dataList.size - 1 downTo 0) {
                        val data = dataList[i]
                        if (data is UserFansFollowBean) {
                            if (data.userPlus.user.userId == userId) {
                                dataList.removeAt(i)
                                break
                            }
                        }
                    }
                    // Redraws even when no matching user was found.
                    mAdapter.notifyDataSetChanged()
                }
            }
            MethodTracer.o(28692);
        }
    }


}
