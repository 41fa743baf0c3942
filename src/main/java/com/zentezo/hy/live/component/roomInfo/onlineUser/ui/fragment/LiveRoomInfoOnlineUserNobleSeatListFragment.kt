/*
 * Shows the online users of a live room who hold noble seats, one page at a time, and a banner
 * inviting the viewer to open a noble seat. initViews shows the loading view, sets up the list and
 * the load-more footer, clears the paging cursor and requests the first page. The observer in
 * initData3 takes each page, appends its users, keeps the page's performanceId as the cursor for
 * the next request, and updates the banner and the empty-state views. An empty performanceId marks
 * the first page, which is why it is cleared before the first request and checked before being
 * overwritten.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomInfo.onlineUser.bean.LiveRoomInfoOnlineUserFetchListType
import com.zentezo.hy.live.component.roomInfo.onlineUser.lanvoTix.LiveRoomInfoOnlineUserLanvoTixService
import com.zentezo.hy.live.component.roomInfo.onlineUser.mvvm.viewModel.LiveRoomInfoOnlineUserViewModel
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserMemberInfoBizModel
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter.itemProvider.LiveRoomInfoOnlineUserNobleSeatItemProvider
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoOnlineUserFragmentNobleSeatBinding

class LiveRoomInfoOnlineUserNobleSeatListFragment :
    CommonBaseViewModelFragment<LiveRoomInfoOnlineUserFragmentNobleSeatBinding, LiveRoomInfoOnlineUserViewModel>() {

    companion object {}

    /**
     * A bare ItemDecoration that overrides nothing, so it adds no offsets or drawing.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Set from the latest page: true only when userNoble.nobleStatus equals 2, and false when
     * userNoble is missing; when true, both open-noble prompts stay hidden.
     */
    private var isNoble = false
    private var lastPage = false

    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    private var itemProvider: LiveRoomInfoOnlineUserNobleSeatItemProvider? = null

    /**
     * Invoked after a page arrives and the list is still empty.
     */
    private var callback: (() -> Unit)? = null

    /**
     * Paging cursor sent with each request and replaced from each response; an empty value means
     * the next response is treated as a first page.
     */
    private var performanceId: String = ""
    /**
     * Action run by goAction when either open-noble view is tapped; empty until the first response
     * arrives.
     */
    private var nobleAction: String = ""

    private fun initRecyclerview() {
        val context = this.context
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        itemProvider = LiveRoomInfoOnlineUserNobleSeatItemProvider()
        // The double-bang cannot fail here because itemProvider was assigned on the line above.
        adapter = StableMultipleItemAdapter(mBinding.rvOnlineUser, itemProvider!!)
        itemProvider?.setOnItemClickListener { context, view, itemBean, position ->
            onItemClick(context, view, itemBean as ItemBean, position)
        }
        adapter?.setHasStableIds(true)
        mBinding.rvOnlineUser.adapter = adapter

        mBinding.rvOnlineUser.layoutManager = layoutManager

        // With no animator, re-notifying the whole range after each page runs no change
        // animations.
        mBinding.rvOnlineUser.itemAnimator = null
        itemDecoration = object : RecyclerView.ItemDecoration() {}
        // runCatching swallows any exception from adding the decoration, so list setup continues.
        runCatching {
            itemDecoration?.let {
                mBinding.rvOnlineUser.addItemDecoration(it)
            }
        }
        adapter?.bindToRecyclerView(mBinding.rvOnlineUser)
    }

    /**
     * Only member-info items open the user page; taps on any other item type do nothing.
     */
    fun onItemClick(context: Context, view: View, itemBean: ItemBean, position: Int) {
        if (itemBean is LiveRoomInfoOnlineUserMemberInfoBizModel) {
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(
                itemBean.userId, "livehome"
            )
        }
    }

    private fun initRefreshLayout(context: Context) {
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh is off; only the footer's load-more fetches, using the stored cursor.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setOnLoadMoreListener {
            requestRoomUserList()
        }
    }

    /**
     * Nothing in this fragment turns load-more back on once this runs.
     */
    private fun disableLoadMore() {
        lastPage = true
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    override fun initData3() {
        mViewModel.getMRoomUserListMutableLiveData().observe(this) {
            // Runs for every emission, null or not, so the loading view is hidden and the footer
            // animation is stopped either way.
            setEmptyStateVisible(false)
            mBinding.refreshLayout.finishLoadMore()
            it?.let {
                // first page: drop the previously shown items
                if (performanceId.isNullOrEmpty()) {
                    adapter?.resetItems()
                }

                performanceId = it.performanceId
                lastPage = it.isLastPage
                nobleAction = it.userNoble?.nobleAction ?: ""
                isNoble = it.userNoble?.nobleStatus == 2
                if (lastPage) {
                    disableLoadMore()
                }
                adapter?.apply {
                    addData(it.roomUserListInfo)
                    // Re-notifies every item, from 0 to the new count, not just the appended ones.
                    notifyItemRangeChanged(0, itemCount)
                }
                refreshNobleVisibility()
                // Example: a first page with no users leaves the data empty, so the empty icon and
                // tips show, the banner hides and the callback fires.
                setNobleSectionVisible(adapter?.getData()?.isEmpty() == true)
                if (adapter?.getData()?.isEmpty() == true) {
                    callback?.invoke()
                }
            }
        }
    }

    /**
     * The banner hides when the viewer is noble or the list is empty; otherwise it shows and an
     * exposure is reported on every call, so once per page received.
     */
    fun refreshNobleVisibility() {
        if (isNoble || adapter?.getData().isNullOrEmpty()) {
            mBinding.viewNobleArea.setGone()
            mBinding.viewNobleIcon.setGone()
            mBinding.tvNobleTitle.setGone()
            mBinding.tvNobleDes.setGone()
            mBinding.viewOpenNoble.setGone()
        } else {
            LiveRoomInfoOnlineUserLanvoTixService.get().reportOnlineNobleInfoAppExposure(LivePlayerHelper.getInstance().liveId)
            mBinding.viewNobleArea.setVisible()
            mBinding.viewNobleIcon.setVisible()
            mBinding.tvNobleTitle.setVisible()
            mBinding.tvNobleDes.setVisible()
            mBinding.viewOpenNoble.setVisible()
        }
    }

    /**
     * Toggles the empty-list icon and tips; when they are shown, it also updates the open-noble
     * prompt that sits inside the empty state.
     */
    fun setNobleSectionVisible(isVisible: Boolean) {
        if (isVisible) {
            mBinding.ivEmptyIcon.setVisible()
            mBinding.tvEmptyTips.setVisible()
            controlOpenNobleView()
        } else {
            mBinding.ivEmptyIcon.setGone()
            mBinding.tvEmptyTips.setGone()
        }
    }

    /**
     * True gives the loading state; setInVisible hides the refresh layout without making it gone.
     */
    fun setEmptyStateVisible(isEmpty: Boolean) {
        if (isEmpty) {
            mBinding.ivLoadingView.setVisible()
            mBinding.refreshLayout.setInVisible()
        } else {
            mBinding.ivLoadingView.setInVisible()
            mBinding.refreshLayout.setVisible()
        }
    }

    /**
     * For a viewer who is not noble, each call reports an exposure and sets the click listener
     * again; the click reads nobleAction when tapped, not when set.
     */
    fun controlOpenNobleView() {
        if (isNoble) {
            mBinding.tvOpenNobleTips.setGone()
            mBinding.viewBtnOpenNoble.setGone()
        } else {
            LiveRoomInfoOnlineUserLanvoTixService.get().reportOnlineNobleInfoAppExposure(LivePlayerHelper.getInstance().liveId)
            mBinding.tvOpenNobleTips.setVisible()
            mBinding.viewBtnOpenNoble.setVisible()
            mBinding.viewBtnOpenNoble.limitClick {
                nobleAction.goAction(context)
                LiveRoomInfoOnlineUserLanvoTixService.get().reportOnlineNobleInfoAppClick(LivePlayerHelper.getInstance().liveId)
            }
        }
    }

    override fun createViewModel(): LiveRoomInfoOnlineUserViewModel {
        return obtainViewModel()
    }

    override fun createBinding() = LiveRoomInfoOnlineUserFragmentNobleSeatBinding.inflate(LayoutInflater.from(context))

    /**
     * Sends the current cursor, so a call before any response asks for the first page.
     */
    fun requestRoomUserList() {
        mViewModel.requestRoomUserList(
            LivePlayerHelper.getInstance().liveId,
            LivePlayerHelper.getInstance().channelId,
            performanceId,
            LiveRoomInfoOnlineUserFetchListType.ONLINE_USER_TYPE_NOBLE
        )
    }

    fun setCallback(block: () -> Unit) {
        callback = block
    }

    /**
     * The view model is scoped to this fragment, so the observer and the requests share one
     * instance.
     */
    fun obtainViewModel(): LiveRoomInfoOnlineUserViewModel {
        return ViewModelProviders.of(this).get(LiveRoomInfoOnlineUserViewModel::class.java)
    }

    /**
     * With no context nothing is set up or requested; the list and footer are built before the
     * first request so the first response has an adapter to fill.
     */
    override fun initViews() {
        context?.let {
            setEmptyStateVisible(true)
            initRecyclerview()
            initRefreshLayout(it)
            performanceId = ""
            requestRoomUserList()
            mBinding.viewOpenNoble.limitClick {
                LiveRoomInfoOnlineUserLanvoTixService.get().reportOnlineNobleInfoAppClick(LivePlayerHelper.getInstance().liveId)
                nobleAction.goAction(context)
            }
        }
    }

}
