/*
 * Shows a user's skills as a vertical list, first from the list passed in the arguments and
 * otherwise by asking the view model to fetch them. Each value the view model's live data emits
 * sets pendingRefresh. submitSkillList pushes the current value into the adapter only when the
 * view exists, the page is user-visible and a refresh is pending. Data that arrives while the page
 * is hidden therefore waits for lazyLoad or propagateVisibility. A profile refresh event from
 * EventBus drops the passed-in list so the next load fetches instead. The subscription is
 * registered in initView and removed in onDestroyView.
 */
package com.zentezo.heiye.mine.profile.skill.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileSkillMainFragmentBinding
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.heiye.mine.profile.skill.bean.MineProfileSkillMainInfoBean
import com.zentezo.heiye.mine.profile.skill.mvvm.viewModel.MineProfileSkillMainViewModel
import com.zentezo.heiye.mine.profile.skill.ui.adapter.itemProvider.MineProfileSkillMainItemProvider
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.event.CommonProfileMainRefreshTrendEvent
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * [技能首页] Fragment
 */
@StabilityInferred(parameters = 0)
class MineProfileSkillMainFragment : VmV2BaseFragment<MineProfileSkillMainViewModel>() {

    companion object {
        /** 创建一个新的实例 */
        fun newInstance(
            targetUserId: Long,
            skillList: ArrayList<MineProfileSkillMainInfoBean>
        ): MineProfileSkillMainFragment {
            MethodTracer.i(28217)
            val fragment = MineProfileSkillMainFragment::class.java.newInstance()
            // The arguments carry the target user id and the optional starting skill list, which
            // initView reads back under the same keys.
            val args = Bundle().apply {
                putLong("key_target_user_id", targetUserId)
                putParcelableArrayList("key_skill_list", skillList)
            }
            fragment.arguments = args
            MethodTracer.o(28217)
            return fragment
        }
    }

    /** 用户ID */
    private var targetUserId: Long = 0L

    /** 是否是自己 */
    private var isSelf = false

    /** 列表适配器 */
    private var adapter: LzMultipleItemAdapter<MineProfileSkillMainInfoBean>? = null

    /**
     * Inflated once on first access; getCustomView and setupRecyclerView share this instance.
     */
    private val bindingLazy: Lazy<MineProfileSkillMainFragmentBinding> = lazy {
        MineProfileSkillMainFragmentBinding.inflate(LayoutInflater.from(context))
    }

    private val viewModelLazy: Lazy<MineProfileSkillMainViewModel> = lazy {
        ViewModelProviders.of(this).get(MineProfileSkillMainViewModel::class.java)
    }

    /**
     * Starting list from the arguments; the refresh event sets it to null so loadGoodsList fetches
     * from the view model instead.
     */
    private var skillList: ArrayList<MineProfileSkillMainInfoBean>? = null
    /**
     * Set on each live data emission; cleared after a successful submit and when the view is
     * destroyed.
     */
    private var pendingRefresh: Boolean = false

    val binding: MineProfileSkillMainFragmentBinding
        get() {
            MethodTracer.i(28228)
            val value = bindingLazy.value
            MethodTracer.o(28228)
            return value
        }

    override val layoutRes: Int get() {
        return R.layout.mine_profile_skill_main_fragment
    }

    override fun getCustomView(): View {
        MethodTracer.i(28229)
        val root = binding.root
        MethodTracer.o(28229)
        return root
    }

    override val viewModel: MineProfileSkillMainViewModel get() {
        MethodTracer.i(28230)
        val viewModel = viewModelLazy.value
        MethodTracer.o(28230)
        return viewModel
    }

    override fun initView() {
        MethodTracer.i(28231)
        // With no arguments the id is 0, which also stops the page report in setUserVisibleHint,
        // since that needs an id above 0.
        targetUserId = arguments?.getLong("key_target_user_id") ?: 0L
        skillList = arguments?.getParcelableArrayList<MineProfileSkillMainInfoBean>("key_skill_list")
        // isSelf stays false when there is no session uid; otherwise it is true only when the
        // session uid equals the target id.
        if (SessionManager.getSessionHelper()?.getSessionUid() != null) {
            isSelf = (targetUserId == SessionManager.getSessionHelper()?.getSessionUid())
        }
        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 初始化列表
        setupRecyclerView()
        MethodTracer.o(28231)
    }

    override fun initData2() {
        MethodTracer.i(28232)
        // The emitted list is ignored here; submitSkillList rereads the live data's current value
        // so that a deferred submit uses the latest data.
        viewModel.getSkillMainInfoLiveData().observe(viewLifecycleOwner) { skillList ->
            this.pendingRefresh = true
            submitSkillList()
        }
        MethodTracer.o(28232)
    }

    private fun setupRecyclerView() {
        MethodTracer.i(28240)
        adapter = LzMultipleItemAdapter(
            binding.recyclerView,
            // 技能分类
            MineProfileSkillMainItemProvider(targetUserId)
        )
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                MethodTracer.i(28218)
                super.getItemOffsets(outRect, view, parent, state)
                // With 3 items, positions 0 and 1 get 12dp. Position 2 gets 80dp when viewing
                // another user and 8dp when viewing oneself.
                val pos = parent.getChildAdapterPosition(view)
                // 每个 item 底部间距 12dp，最后一个 item 非本人 80dp、本人 8dp
                outRect.bottom = 12.dp
                adapter?.getData()?.let {
                    if ((pos + 1) == (it.size)) {
                        if (!isSelf) {
                            outRect.bottom = 80.dp
                        } else {
                            outRect.bottom = 8.dp
                        }
                    }
                }
                MethodTracer.o(28218)
            }
        })
        MethodTracer.o(28240)
    }

    /**
     * 加载商品列表
     */
    private fun loadGoodsList() {
        MethodTracer.i(28239)
        // A null or empty starting list falls through to fetchGoodsList; a non-empty one is handed
        // to fillGoodsList without fetching.
        skillList?.takeIf { it.isNotEmpty() }?.let {
            viewModel.fillGoodsList(targetUserId, it)
        } ?: run {
            viewModel.fetchGoodsList(targetUserId)
        }
        MethodTracer.o(28239)
    }

    private fun submitSkillList() {
        MethodTracer.i(28235)
        // Any failed gate leaves pendingRefresh set, so a later lazyLoad or visibility change can
        // still submit the data.
        if (!viewCreated || !userVisibleHint || !pendingRefresh) {
            MethodTracer.o(28235)
            return
        }
        val skillList = viewModel.getSkillMainInfoLiveData().value ?: run {
            MethodTracer.o(28235)
            return
        }
        val multipleAdapter = adapter ?: run {
            MethodTracer.o(28235)
            return
        }
        // Cleared before setNewData, so repeated visibility callbacks do not resubmit the same
        // data.
        pendingRefresh = false
        multipleAdapter.setNewData(skillList)
        MethodTracer.o(28235)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonProfileMainRefreshTrendEvent(event: CommonProfileMainRefreshTrendEvent) {
        MethodTracer.i(28237)
        skillList = null
        // While hidden, no load starts here; skillList stays null, so the next loadGoodsList call
        // fetches.
        if (visibilityHint) {
            loadGoodsList()
        }
        MethodTracer.o(28237)
    }

    override fun onDestroyView() {
        MethodTracer.i(28238)
        // Reset so that a flag left over from this view does not trigger a submit to the next view
        // before new data arrives.
        pendingRefresh = false
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MethodTracer.o(28238)
    }

    override fun lazyLoad() {
        MethodTracer.i(28233)
        super.lazyLoad()
        // Starts the load, then submits any data that became pending while the page was hidden.
        loadGoodsList()
        submitSkillList()
        MethodTracer.o(28233)
    }

    override fun propagateVisibility(isVisibleToUser: Boolean) {
        MethodTracer.i(28234)
        super.propagateVisibility(isVisibleToUser)
        // Becoming visible flushes data that arrived while the page was hidden; hiding does
        // nothing here.
        if (isVisibleToUser) {
            submitSkillList()
        }
        MethodTracer.o(28234)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.i(28236)
        super.setUserVisibleHint(isVisibleToUser)
        // 技能首页页面切换上报
        if (isVisibleToUser && targetUserId > 0) {
            MineProfileMainLanvoTixService.get().reportMineProfileSkillPageAppViewScreen(targetUserId)
        }
        MethodTracer.o(28236)
    }
}
