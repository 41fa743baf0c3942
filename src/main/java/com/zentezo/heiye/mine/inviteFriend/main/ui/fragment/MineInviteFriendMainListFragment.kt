/*
 * Shows a refreshable list of users to invite, either recent chat partners or fans depending on
 * the "type" argument, with a recommendation panel as a fallback. initData3 sets up the refresh
 * layout and two adapters, then starts an automatic refresh that reaches the view model through
 * fetchData. The three LiveData streams observed in initViews put the results into the adapters
 * and switch between the main list and the recommendation panel. Taps on an invite button go
 * through onInviteClick, which returns the chosen user, opens an action URL built from a stored
 * setting, or opens the user's social detail page.
 */
package com.zentezo.heiye.mine.inviteFriend.main.ui.fragment

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineInviteFriendMainListFragmentBinding
import com.zentezo.heiye.mine.inviteFriend.main.bean.MineInviteFriendInfoBean
import com.zentezo.heiye.mine.inviteFriend.main.mvvm.viewModel.MineInviteFriendMainListViewModel
import com.zentezo.heiye.mine.inviteFriend.main.ui.adapter.provider.MineInviteFriendMainListProvider
import com.zentezo.heiye.mine.inviteFriend.main.utils.MinInviteFriendMainLogUtil
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.event.CommonUserSelectSendEvent
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.spider.toast.manager.toastShort
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.prefs.AppSettings
import org.json.JSONObject
import navigation.SocialNavigator

class MineInviteFriendMainListFragment :
        CommonBaseViewModelFragment<MineInviteFriendMainListFragmentBinding, MineInviteFriendMainListViewModel>() {


    companion object {

        private const val TAG = "MineInviteFriendMainListFragment"

        /** 0-邀请最近聊天列表 1-邀请我的粉丝列表 */
        private const val TYPE_KEY = "type"

        /**
         * Used by onInviteClick: sources 5 and 6 return the selected user and close the page, 0
         * and 2 mark the link as a CP invite, and 4 can show the elf tip.
         */
        private const val SOURCE_KEY = "source"

        /**
         * Both values go into the arguments bundle rather than fields, so the fragment can read
         * them again after the framework recreates it.
         */
        fun newInstance(type: Int, source: Int): MineInviteFriendMainListFragment {
            val fragment = MineInviteFriendMainListFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE_KEY, type)
            bundle.putInt(SOURCE_KEY, source)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This is null only when there are no arguments. A missing key reads as 0, which is
     * recent-chat mode. fetchData ignores any value other than 0 or 1.
     */
    private val fromType: Int? by lazy {
        arguments?.getInt(TYPE_KEY, 0)
    }

    private val source: Int? by lazy {
        arguments?.getInt(SOURCE_KEY, 0)
    }

    /**
     * Each adapter gets its own provider instance, although both listeners behave the same way: an
     * avatar tap opens the user's detail page, and an invite tap goes to onInviteClick.
     */
    private val mMineInviteFriendMainListProvider: MineInviteFriendMainListProvider by lazy {
        MineInviteFriendMainListProvider(object : MineInviteFriendMainListProvider.OnItemViewClickListener {
            override fun onItemAvatarClick(data: MineInviteFriendInfoBean) {
                SocialNavigator.openSocialDetail(context, data.userId)
            }

            override fun onItemInviteClick(position: Int, data: MineInviteFriendInfoBean) {
                onInviteClick(source, data)
            }
        })
    }

    private val mMineInviteFriendRecommendListProvider: MineInviteFriendMainListProvider by lazy {
        MineInviteFriendMainListProvider( object : MineInviteFriendMainListProvider.OnItemViewClickListener {
            override fun onItemAvatarClick(data: MineInviteFriendInfoBean) {
                SocialNavigator.openSocialDetail(context, data.userId)
            }

            override fun onItemInviteClick(position: Int, data: MineInviteFriendInfoBean) {
                onInviteClick(source, data)
            }
        })
    }

    /**
     * fanAdapter holds the main list in both modes, for fans and for recent chats alike.
     */
    private var fanAdapter: LzMultipleItemAdapter<MineInviteFriendInfoBean>? = null
    private var recommendAdapter: LzMultipleItemAdapter<MineInviteFriendInfoBean>? = null

    fun obtainViewModel(): MineInviteFriendMainListViewModel = ViewModelProviders.of(this).get(MineInviteFriendMainListViewModel::class.java)

    fun inflateBinding(): MineInviteFriendMainListFragmentBinding = MineInviteFriendMainListFragmentBinding.inflate(layoutInflater)

    override fun createBinding(): MineInviteFriendMainListFragmentBinding = inflateBinding()

    override fun createViewModel(): MineInviteFriendMainListViewModel = obtainViewModel()

    /**
     * Both adapters are assigned before autoRefresh, so the first results delivered to the
     * observers have somewhere to go.
     */
    override fun initData3() {
        with(mBinding) {
            refreshLayout.setRefreshHeader(ClassicsHeader(context))
            refreshLayout.setRefreshFooter(ClassicsFooter(context))
            refreshLayout.setOnRefreshListener { fetchData(true) }
            refreshLayout.setOnLoadMoreListener { fetchData(false) }
            inviteFriendDataList.adapter = LzMultipleItemAdapter<MineInviteFriendInfoBean>(inviteFriendDataList, mMineInviteFriendMainListProvider).also {
                fanAdapter = it
            }
            inviteFriendDataList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recommendList.adapter = LzMultipleItemAdapter<MineInviteFriendInfoBean>(inviteFriendDataList, mMineInviteFriendRecommendListProvider).also {
                recommendAdapter = it
            }
            recommendList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // autoRefresh fires the refresh listener, so the first load always goes through
            // fetchData(true).
            refreshLayout.autoRefresh()
        }
    }

    override fun initViews() {
        // The same observer handles refresh pages and load-more pages, so it ends both the refresh
        // and the load-more animations. Load-more stays enabled until a page reports isLastPage.
        mViewModel.getMFanLiveData().observe(this@MineInviteFriendMainListFragment) {
            MinInviteFriendMainLogUtil.getInviteFriendLog().log(Companion.TAG, "fanLiveData Observe", "result=%s", it.users.size)
            mBinding.refreshLayout.setEnableLoadMore(!it.isLastPage)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // A refresh page replaces the list and switches back from the recommendation panel.
            // Any other page is appended to the list.
            if (it.isRefresh) {
                updateListVisibility(false)
                fanAdapter?.setNewData(it.users)
            } else {
                fanAdapter?.addData(it.users)
            }
        }

        // Recent-chat results are handled the same way as fan results and fill the same
        // fanAdapter.
        mViewModel.getMRecentChatUsersLiveData().observe(this@MineInviteFriendMainListFragment) {
            MinInviteFriendMainLogUtil.getInviteFriendLog().log(Companion.TAG, "recentChatLiveData Observe", "result=%s", it.users.size)
            mBinding.refreshLayout.setEnableLoadMore(!it.isLastPage)
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            if (it.isRefresh) {
                updateListVisibility(false)
                fanAdapter?.setNewData(it.users)
            } else {
                fanAdapter?.addData(it.users)
            }
        }
        // When recommendations arrive, the view always switches to the recommendation panel. If
        // the result is empty, only the empty tip is visible inside it.
        mViewModel.getMRecommendUsersLiveData().observe(this@MineInviteFriendMainListFragment){
            MinInviteFriendMainLogUtil.getInviteFriendLog().log(Companion.TAG, "recommendLiveData Observe", "result=%s", it.users.size)
            updateListVisibility(true, it.users.size)
            if (it.isRefresh) {
                recommendAdapter?.setNewData(it.users)
            } else {
                recommendAdapter?.addData(it.users)
            }
        }
    }

    fun onInviteClick(source: Int?, data: MineInviteFriendInfoBean) {
        when (source) {
            // 选中用户后回传并关闭页面
            5, 6 -> {
                CommonUserSelectSendEvent.post(data.userId.toString())
                activity?.finish()
                return
            }
            else -> {
            }
        }
        // Recommended users skip the invite action and open the social detail page instead.
        if (!data.fromRecommend) {
            val actionJson = AppSettings.getUserRelationAction()
            // If the stored action setting is null or empty, no action runs and a generic error
            // toast is shown.
            if (!actionJson.isNullOrEmpty()) {
                kotlin.runCatching {
                    val action = Action.parseJson(JSONObject(actionJson), "")
                    // The user id is appended directly to the action's URL string before the query
                    // is added. For example, with fromType 1 and userId 42, the URL ends in
                    // "42?source=invite_fans".
                    val finalActionUrl = Uri.parse(action.url + data.userId).buildUpon()
                            .appendQueryParameter("source", if (fromType == 0) "invite_chat" else "invite_fans")
                    if (source == 0 || source == 2) {
                        finalActionUrl.appendQueryParameter("isCPInvite", true.toString())
                    }
                    action.url = finalActionUrl.build().toString()
                    MinInviteFriendMainLogUtil.getInviteFriendLog()
                            .log(Companion.TAG, "onClickItemAction", "resultUrl = %s", action.url)
                    // The tip only informs the user. The action below still runs.
                    if (source == 4 && !data.elfEffectUrl.isNullOrEmpty()) {
                        toastShort(R.string.mine_invite_friend_main_tip_hasElf)
                    }
                    ModuleServiceUtil.HostService.module.action(action, context)
                }.exceptionOrNull()?.let {
                    toastShort(com.zentezo.hy.basic.ext.getString(R.string.mine_invite_friend_main_tip_pushpage_exception) + ",exception:" + it.message.string())
                }
            } else {
                toastShort(R.string.mine_invite_friend_main_tip_pushpage_exception)
            }
        } else {
            SocialNavigator.openSocialDetail(context, data.userId)
        }
    }

    /**
     * In recent-chat mode isRefresh is not passed, so refresh and load-more make the same call.
     */
    private fun fetchData(isRefresh: Boolean) {
        when (fromType) {
            0 -> mViewModel.fetchRecentChatList()
            1 -> mViewModel.fetchFanUserList(isRefresh)
        }
    }

    /**
     * The refresh layout and the recommendation panel are shown one at a time, never both. The
     * empty tip text is only updated when switching to the panel, and it depends on the mode.
     */
    private fun updateListVisibility(isShowing: Boolean, recommendUserSize: Int = 0) {
        mBinding.refreshLayout.quickVisible(!isShowing)
        mBinding.recommendContentLayout.quickVisible(isShowing)
        if (isShowing) {
            mBinding.recommendListLayout.quickVisible(recommendUserSize > 0)
            mBinding.emptyTipView.text = com.zentezo.hy.basic.ext.getString(if (fromType == 0) R.string.mine_invite_friend_main_list_empty_tip_by_recentchat else R.string.mine_invite_friend_main_list_empty_tip_by_fan)
        }
    }
}
