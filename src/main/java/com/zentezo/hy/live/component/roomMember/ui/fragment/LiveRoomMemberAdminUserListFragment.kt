/*
 * Shows a paged list of room managers for the current live room, loaded through
 * LiveRoomMemberAdminViewModel and shown in a stable-id multi-item adapter inside a load-more
 * layout. onViewCreated sets up the observers, the load-more footer and the list, and only then
 * asks for the first page. Each page response carries a cursor (performanceId) and a last-page
 * flag: refreshType 1 replaces the rows and refreshType 2 appends them. Row buttons open confirm
 * dialogs that ask the view model to toggle super permission or to remove a manager, and the
 * results come back through separate live data that update the rows and the header count.
 */
package com.zentezo.hy.live.component.roomMember.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString as getAppString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.ui.multiadapter.StableMultipleItemAdapter
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomMember.ui.adapter.itemProvider.LiveRoomMemberAdminUserItemProvider
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomMember.mvvm.vm.LiveRoomMemberAdminViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberAdminFragmentUserListBinding

/**
 * 直播管理普通管理员列表
 */

class LiveRoomMemberAdminUserListFragment : BaseLazyFragment() {

    companion object {
        fun newInstance(): LiveRoomMemberAdminUserListFragment {
            MethodTracer.i(4208);
            return LiveRoomMemberAdminUserListFragment().apply {
                MethodTracer.o(4208);
            }
        }
    }

    /**
     * Created in initRecyclerView, which runs after initObservers, so every observer reaches it
     * through a null-safe call.
     */
    private var adapter: LzMultipleItemAdapter<ZalneRaUser>? = null
    private lateinit var binding: LiveRoomMemberAdminFragmentUserListBinding
    private lateinit var provider: LiveRoomMemberAdminUserItemProvider
    /**
     * 标识是否为最后一页
     */
    private var lastPage = false
    private var viewModel: LiveRoomMemberAdminViewModel? = null
    /**
     * Cursor taken from each page response and sent back with the next load-more request; it is
     * blanked by refreshManagerList to start again from the first page.
     */
    private var performanceId: String = ""

    /// 记录当前需要移除的位置
    private var position: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        MethodTracer.i(4223);
        binding = LiveRoomMemberAdminFragmentUserListBinding.inflate(inflater, container, false)
        val view: View = binding.root
        MethodTracer.o(4223);
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(4224);
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // Scoped to this fragment and only obtained when a context exists; otherwise viewModel
            // stays null and every later fetch and observer call does nothing.
            viewModel = ViewModelProviders.of(this)[LiveRoomMemberAdminViewModel::class.java]
            setupViews()
            LiveLanvoTixServiceManager.get().getRoomMemberService().reportRoomManagerListPageViewScreen(LivePlayerHelper.getInstance().liveId)
        }
        MethodTracer.o(4224);
    }

    private fun setupViews() {
        MethodTracer.i(4225);
        // 观察数据
        initObservers()
        // 初始化加载更多
        initRefreshLayout()
        // 初始化列表
        initRecyclerView()
        // 刷新房管理员列表
        refreshManagerList()
        MethodTracer.o(4225);
    }

    private fun initObservers() {
        MethodTracer.i(4230);
        viewModel?.mRoomMemberAdminLiveData?.observe(viewLifecycleOwner) { response ->
            MethodTracer.i(4210);
            MethodTracer.i(4209);
            // A null cursor becomes an empty string, which is the same value refreshManagerList
            // uses for a first-page request.
            performanceId = response!!.performanceId ?: ""
            lastPage = response.isLastPage
            // Once a page reports it is the last one, the footer is disabled so no further type-2
            // requests can be sent until refreshManagerList turns it back on.
            if (lastPage) {
                lockLoadMore()
            }
            if (response.refreshType == 1) {
                // An empty first page only shows the empty state and leaves the adapter's current
                // rows in place; a non-empty one replaces them all.
                if (response.adminInfo?.adminList.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    hideEmptyState()
                    adapter?.setNewData(response.adminInfo?.adminList ?: listOf<ZalneRaUser>())
                }
                // 更新房管理员数量
                response.adminInfo?.let { adminInfo ->
                    adminInfo.managerInfo?.let { manager ->
                        binding.tavHeader.bindCountInfo(manager)
                    }
                }
            }
            if (response.refreshType == 2) {
                // The footer is told to finish on every type-2 response, even an empty one, so its
                // loading indicator never stays spinning.
                binding.srlLayout.finishLoadMore()
                response.adminInfo?.let {
                    if (!it.adminList.isNullOrEmpty()) {
                        adapter?.addData(response.adminInfo?.adminList ?: listOf<ZalneRaUser>())
                    }
                }
            }
            MethodTracer.o(4209);
            MethodTracer.o(4210);
        }
        viewModel?.mRemoveRoomMemberAdminLiveData?.observe(viewLifecycleOwner) { count ->
            MethodTracer.i(4212);
            MethodTracer.i(4211);
            adapter?.let { adapter ->
                // remove 对应的 position 位置
                if (position >= 0 && position < adapter.data.size) {
                    adapter.data.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
                // Checked even when no row was removed, so an already empty list also shows the
                // empty state; the header count is set from the server value either way.
                if (adapter.data.size == 0) {
                    showEmptyState()
                }
            }
            binding.tavHeader.updateCount(count!!)
            MethodTracer.o(4211);
            MethodTracer.o(4212);
        }
        // 设置，取消超级管理员
        viewModel?.mSuperRoomMemberAdminLiveData?.observe(viewLifecycleOwner) { response ->
            MethodTracer.i(4214);
            MethodTracer.i(4213);
            adapter?.let {
                // A response with managers replaces every row and redraws the whole range; an
                // empty or null list leaves the rows as they were, but the header count is still
                // rebound.
                if (!response!!.adminList.isNullOrEmpty()) {
                    it.data.clear()
                    it.addData(response.adminList)
                    it.notifyItemRangeChanged(0, it.itemCount)
                }
                response.managerInfo?.let { manager ->
                    binding.tavHeader.bindCountInfo(manager)
                }
            }
            MethodTracer.o(4213);
            MethodTracer.o(4214);
        }
        MethodTracer.o(4230);
    }

    private fun initRecyclerView() {
        MethodTracer.i(4226);
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        provider = LiveRoomMemberAdminUserItemProvider()
        provider.setOnPermissionClick { _, item: ZalneRaUser ->
            MethodTracer.i(4217);
            MethodTracer.i(4215);
            item.let {
                // 添加或者取消超级权限
                val isSuperPermissionEnabled = item?.superPermissionInfo?.type == 1
                val title = if (isSuperPermissionEnabled) {
                    getAppString(R.string.live_room_manager_dialog_super_permission_cancel_title)
                } else getAppString(R.string.live_room_manager_dialog_super_permission_set_title)

                val positiveTitle = if (isSuperPermissionEnabled) {
                    getAppString(R.string.live_room_manager_dialog_super_delete_permission_content)
                } else getAppString(R.string.live_room_manager_dialog_super_add_permission_content)

                val positiveText = getAppString(R.string.live_fun_no)
                val negativeText = getAppString(R.string.live_fun_yes)

                // The block runs only when the dialog is confirmed; dismissing it sends nothing.
                showConfirmDialog(title, positiveTitle, positiveText, negativeText, {
                    MethodTracer.i(4216);
                    this.let { ownerFragment ->
                        val liveId = LivePlayerHelper.getInstance().liveId

                        // isPermission is the state after the toggle and is what gets reported,
                        // e.g. a row with type 1 reports false.
                        var isPermission = isSuperPermissionEnabled
                        isPermission = !isPermission

                        LiveLanvoTixServiceManager.get().getRoomMemberService().reportRecommendCardPermissionButtonAppClick(liveId, isPermission)
                        // The request code comes from the state before the toggle: 2 when super
                        // permission is on (type 1), otherwise 1.
                        viewModel?.editSuperPermission(liveId, item.id, isSuperPermissionEnabled.let { if (it) 2 else 1 })
                    }
                    MethodTracer.o(4216);
                })
            }
            MethodTracer.o(4215);
            MethodTracer.o(4217);
        }
        provider.setOnRemoveClick { removePosition, item: ZalneRaUser ->
            MethodTracer.i(4219);
            MethodTracer.i(4218);
            confirmUnsetManager(removePosition, item)
            MethodTracer.o(4218);
            MethodTracer.o(4219);
        }
        // setHasStableIds must come before the adapter is attached, because RecyclerView.Adapter
        // throws IllegalStateException if it is called once the adapter has observers.
        adapter = StableMultipleItemAdapter(binding.rvAdminContainer, provider)
        adapter?.let {
            it.setHasStableIds(true)
        }
        binding.rvAdminContainer.adapter = adapter
        binding.rvAdminContainer.layoutManager = layoutManager
        // With no item animator, removals and full-range changes show at once and no animation
        // runs while the rows are changing.
        binding.rvAdminContainer.itemAnimator = null
        // 将适配器关联到列表
        adapter?.let { it.bindToRecyclerView(binding.rvAdminContainer) }
        MethodTracer.o(4226);
    }

    private fun initRefreshLayout() {
        MethodTracer.i(4227);
        binding.srlLayout.let {
            it.setRefreshHeader(ClassicsHeader(context))
            it.setRefreshFooter(ClassicsFooter(context))
            // Pull-to-refresh is off, so the first page only comes from refreshManagerList and the
            // footer only loads further pages.
            it.setEnableRefresh(false)
            it.setEnableLoadMore(true)
            it.setOnLoadMoreListener {
                loadNextPage()
            }
        }
        MethodTracer.o(4227);
    }

    private fun loadNextPage() {
        MethodTracer.i(4228);
        // Type 2 asks for the page after the stored cursor, and the response is appended to the
        // list by the observer.
        viewModel?.fetchLiveManagerUserList(LivePlayerHelper.getInstance().liveId, 2, performanceId)
        MethodTracer.o(4228);
    }

    /**
     * Public so the first page can be reloaded from outside this class; it blanks the cursor and
     * re-enables the footer before requesting type 1.
     */
    fun refreshManagerList() {
        MethodTracer.i(4229);
        performanceId = ""
        binding.srlLayout.setEnableLoadMore(true)
        viewModel?.fetchLiveManagerUserList(
            LivePlayerHelper.getInstance().liveId,
            1, performanceId
        )
        MethodTracer.o(4229);
    }

    private fun lockLoadMore() {
        MethodTracer.i(4232);
        lastPage = true
        binding.srlLayout.setEnableLoadMore(false)
        MethodTracer.o(4232);
    }

    fun showEmptyState() {
        MethodTracer.i(4233);
        binding.ivEmptyIcon.setVisible()
        binding.tvEmptyTips.setVisible()
        MethodTracer.o(4233);
    }

    fun hideEmptyState() {
        MethodTracer.i(4234);
        binding.ivEmptyIcon.setGone()
        binding.tvEmptyTips.setGone()
        MethodTracer.o(4234);
    }

    /**
     * The row position is saved only when the dialog is confirmed, so a cancelled dialog leaves
     * any earlier value in place. The request sends action 2 together with whether the user
     * currently holds super permission (type 1).
     */
    fun confirmUnsetManager(position: Int, item: ZalneRaUser) {
        MethodTracer.i(4231);
        showSimpleDialog(
            getAppString(R.string.live_manager_unset_manager_tip_title),
            getAppString(R.string.live_manager_unset_manager_tip)
        ) {
            MethodTracer.i(4236);
            this.let { fragment ->
                fragment.position = position
                val superRole = (item.superPermissionInfo.type == 1)
                fragment.viewModel?.fetchLiveSettingManager(LivePlayerHelper.getInstance().liveId, item.id, 2, superRole)
            }
            MethodTracer.o(4236);
        }
        MethodTracer.o(4231);
    }
}
