/*
 * Shows one user's gems of one type and treasure type as a three-column grid with pull-to-refresh.
 * userId, typeId and treasureType arrive through arguments set by newInstance. They are read back
 * in onBundleReady and written again in onSaveInstanceState under the same keys. lazyLoad triggers
 * autoRefresh, whose listener asks the view model for the list. The observers registered in
 * initData2 then fill the adapter, switch between the empty view and the list, and end the refresh
 * animation.
 */
package com.zentezo.heiye.mine.profile.collect.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.MineProfileCollectGemFragmentDetailListBinding
import com.zentezo.heiye.mine.profile.collect.mvvm.viewModel.MineProfileCollectGemViewModel
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.heiye.mine.profile.collect.bean.MineProfileCollectGemDetailDetailItemBean
import com.zalnera.base.maven.widget.LtRcvGridLayoutSpanOption
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.scwang.smart.refresh.header.ClassicsHeader
import cymelin.MineProfileCollectGemDetailItemProvider

class MineProfileCollectGemDetailListFragment : VmV2BaseFragment<MineProfileCollectGemViewModel>() {

    companion object {
        private const val defaultSpacing = 8

        /**
         * Stores the three ids as arguments. The key strings must match those in onBundleReady and
         * onSaveInstanceState, or the fields stay at their zero defaults.
         */
        fun newInstance(userId: Long, typeId: Long, treasureType: Int): MineProfileCollectGemDetailListFragment {
            val fragment = MineProfileCollectGemDetailListFragment::class.java.newInstance()
            val args = Bundle()
            args.putLong("keyUserId", userId)
            args.putLong("keyTypeId", typeId)
            args.putInt("keyTreasureType", treasureType)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var adapter: LzMultipleItemAdapter<MineProfileCollectGemDetailDetailItemBean>
    var userId: Long = 0
    var typeId: Long = 0
    var treasureType: Int = 0
    private val layoutId = R.layout.mine_profile_collect_gem_fragment_detail_list
    /**
     * Inflated lazily without a parent and returned from getCustomView as the fragment's root
     * view.
     */
    val binding: MineProfileCollectGemFragmentDetailListBinding by lazy {
        MineProfileCollectGemFragmentDetailListBinding.inflate(LayoutInflater.from(context))
    }

    override val layoutRes get() = layoutId

    override val viewModel: MineProfileCollectGemViewModel get() = viewModelLazy.value

    override fun getCustomView(): View? {
        return binding.root
    }

    private val viewModelLazy: Lazy<MineProfileCollectGemViewModel> =
        lazy { ViewModelProviders.of(this).get(MineProfileCollectGemViewModel::class.java) }

    override fun onBundleReady(fromReCreate: Boolean, movedBundle: Bundle) {
        super.onBundleReady(fromReCreate, movedBundle)
        // Reads the same keys that newInstance and onSaveInstanceState write.
        userId = movedBundle.getLong("keyUserId")
        typeId = movedBundle.getLong("keyTypeId")
        treasureType = movedBundle.getInt("keyTreasureType")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("keyUserId", userId)
        outState.putLong("keyTypeId", typeId)
        outState.putInt("keyTreasureType", treasureType)
    }

    override fun initView() {
        initRecyclerView()
        val headerView = ClassicsHeader(context)
        headerView.setAccentColor(Color.parseColor("#e6ffffff"))
        binding.smartRefreshLayout.setRefreshHeader(headerView)
        // Every pull or autoRefresh reloads the full list for the stored ids, and the result
        // arrives through the LiveData observed in initData2.
        binding.smartRefreshLayout.setOnRefreshListener {
            viewModel.reqMineGemDetailListFromType(targetUid = userId, typeId = typeId, treasureType = treasureType)
        }
    }

    var loading = true
    private fun initRecyclerView() {
        val context = activity
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.setNestedScrollingEnabled(false)
        // Spacing is derived from defaultSpacing 8: horizontal 8 * 0.75 = 6 and vertical 8 * 2 =
        // 16.
        LtRcvGridLayoutSpanOption
            .Builder(binding.recyclerView, 3)
            .horizontalMargin(defaultSpacing.toFloat() * 0.75f)
            .verticalMargin(defaultSpacing * 2.toFloat())
            .addItemDecoration()

        adapter = LzMultipleItemAdapter(
            binding.recyclerView, MineProfileCollectGemDetailItemProvider(),
        )
        binding.recyclerView.adapter = adapter
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Starts the refresh, which runs the listener set in initView, so the first request is
        // made here rather than during view setup.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun initData2() {
        viewModel.mineGemDetailListLiveData.observe(this) {
            run {
                loading = false
                // Replaces the whole adapter content with each emitted list instead of appending
                // to it.
                adapter.setNewData(it)
            }
        }
        viewModel.mineGemDetailListEmptyLiveData.observe(this){
            // An empty result hides the refresh layout, including the list, and shows llEmpty. A
            // non-empty result reverses this.
            binding.llEmpty.quickVisible(it)
            binding.smartRefreshLayout.quickVisible(!it)
        }

        // The refresh animation is ended whether or not the request succeeded, since the flag is
        // not checked.
        viewModel.mineLoadingFinishLiveData.observe(this) { isSucess ->
            binding.smartRefreshLayout.finishRefresh()
        }

    }
}
