/*
 * Shows a paged list of normal-seat online users in a live room and opens a user's page when a row
 * is tapped. On start, initViews shows the loading view, builds the adapter and the load-more
 * layout, resets the paging cursor and asks the view model for the first page. Each result reaches
 * the observer set up in initData3, which hides the loading view, appends the rows and stores the
 * cursor and last-page flag from the response. Each load-more gesture requests again with the
 * stored cursor until a last page turns load-more off. The performanceId field is the state shared
 * by the request and the observer; when it is empty, the next response is treated as the first
 * page.
 */
package com.zentezo.hy.live.component.roomInfo.onlineUser.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomInfo.onlineUser.bean.LiveRoomInfoOnlineUserFetchListType
import com.zentezo.hy.live.component.roomInfo.onlineUser.mvvm.viewModel.LiveRoomInfoOnlineUserViewModel
import com.zentezo.hy.live.component.roomInfo.onlineUser.network.model.LiveRoomInfoOnlineUserMemberInfoBizModel
import com.zentezo.hy.live.component.roomInfo.onlineUser.ui.adapter.itemProvider.LiveRoomInfoOnlineUserNormalSeatItemProvider
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomInfoOnlineUserFragmentNormalSeatBinding

/**
 * 直播间在线用户（普通席位）列表Fragment
 *
 */
class LiveRoomInfoOnlineUserNormalSeatListFragment : CommonBaseViewModelFragment<LiveRoomInfoOnlineUserFragmentNormalSeatBinding, LiveRoomInfoOnlineUserViewModel>() {

    private var adapter: LzMultipleItemAdapter<ItemBean>? = null

    private var seatItemProvider: LiveRoomInfoOnlineUserNormalSeatItemProvider? = null

    /**
     * Paging cursor sent with each request and replaced by each response; while it is empty, the
     * observer clears the list before appending.
     */
    private var performanceId: String = ""

    /**
     * Copied from each response; once true, load-more is switched off and no further pages are
     * requested.
     */
    private var lastPage = false

    companion object {}

    override fun createBinding(): LiveRoomInfoOnlineUserFragmentNormalSeatBinding = LiveRoomInfoOnlineUserFragmentNormalSeatBinding.inflate(LayoutInflater.from(context))

    override fun createViewModel(): LiveRoomInfoOnlineUserViewModel = ViewModelProviders.of(this).get(LiveRoomInfoOnlineUserViewModel::class.java)

    override fun initData3() {
        // Runs for every response; a null result still hides the loading view and ends the
        // load-more animation, but leaves the list as it is.
        mViewModel.getMRoomUserListMutableLiveData().observe(this) {
            toggleSeatViews(false)
            mBinding.refreshLayout.finishLoadMore()
            it?.let { model ->
                // 首页数据，先清空旧列表
                if (performanceId.isEmpty()) {
                    adapter?.resetItems()
                }
                // Assigned only after the empty check, so the first response clears the old rows
                // and later pages append to them.
                performanceId = model.performanceId
                lastPage = model.isLastPage
                if (lastPage) {
                    handleLastPage()
                }
                adapter?.let { adp ->
                    adp.addData(model.roomUserListInfo as List<ItemBean>)
                    adp.notifyItemRangeChanged(0, adp.itemCount)
                }
                // Shows the tips only when no rows exist after the append, e.g. when the first
                // page returns zero users.
                toggleEmptyView(adapter?.data?.isEmpty() == true)
            }
        }
    }

    override fun initViews() {
        context?.let { ctx ->
            toggleSeatViews(true)
            initAdapter()
            initRefreshLayout(ctx)
            // Clears the cursor before the first request so that the observer resets the list for
            // this response.
            performanceId = ""
            requestUserList()
        }
    }

    private fun initAdapter() {
        val ctx = context
        val manager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
        seatItemProvider = LiveRoomInfoOnlineUserNormalSeatItemProvider()
        // One provider both draws the rows and handles taps; only member-info rows react, passing
        // their userId with the "livehome" tag as given.
        adapter = StableMultipleItemAdapter(mBinding.rvOnlineUser, seatItemProvider!!)
        seatItemProvider?.setOnItemClickListener(object : ItemProvider.OnItemClickListener<ItemBean> {
            override fun onClick(context: Context, view: View, bean: ItemBean, i: Int) {
                if (bean is LiveRoomInfoOnlineUserMemberInfoBizModel) {
                    ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(bean.userId, "livehome")
                }
            }
        })
        adapter?.setHasStableIds(true)
        mBinding.rvOnlineUser.adapter = adapter
        mBinding.rvOnlineUser.layoutManager = manager
        // With no item animator, the full-range change notice sent after each page does not
        // animate every row.
        mBinding.rvOnlineUser.itemAnimator = null
        adapter?.bindToRecyclerView(mBinding.rvOnlineUser)
    }

    private fun initRefreshLayout(context: Context) {
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh is off, so paging only moves forward; each load-more pull requests the
        // next page with the current cursor.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setOnLoadMoreListener {
            requestUserList()
        }
    }

    private fun requestUserList() {
        // The live and channel ids come from the shared player helper, with the normal-seat list
        // type.
        mViewModel.requestRoomUserList(
            LivePlayerHelper.getInstance().liveId,
            LivePlayerHelper.getInstance().channelId,
            performanceId,
            LiveRoomInfoOnlineUserFetchListType.ONLINE_USER_TYPE_NORMAL
        )
    }

    /**
     * While loading, the list is set to invisible rather than gone, so it keeps its space in the
     * layout.
     */
    private fun toggleSeatViews(show: Boolean) {
        if (show) {
            mBinding.ivLoadingView.setVisible()
            mBinding.refreshLayout.setInVisible()
        } else {
            mBinding.ivLoadingView.setInVisible()
            mBinding.refreshLayout.setVisible()
        }
    }

    private fun toggleEmptyView(show: Boolean) {
        if (show) {
            mBinding.cetvEmptyTips.setVisible()
        } else {
            mBinding.cetvEmptyTips.setGone()
        }
    }

    private fun handleLastPage() {
        lastPage = true
        mBinding.refreshLayout.setEnableLoadMore(false)
    }
}
