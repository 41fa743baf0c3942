package com.zentezo.heiye.mall.ui.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.zentezo.heiye.mall.R
import com.zentezo.heiye.mall.bean.MallMineGemDetailItemBean
import com.zentezo.heiye.mall.mvvm.vm.MallMineGemViewModel
import com.zentezo.heiye.mall.ui.adapter.MallMineGemDetailItemProvider
import com.zalnera.base.maven.widget.LtRcvGridLayoutSpanOption
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.scwang.smart.refresh.header.ClassicsHeader
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import kotlinx.android.synthetic.main.mall_fragment_mine_gem_detail_list.*

class MallMineGemDetailFragment : VmV2BaseFragment<MallMineGemViewModel>() {
    private var userId: Long = 0
    private var typeId: Long = 0
    private var treasureType: Int = 0
    override val layoutResId: Int = R.layout.mall_fragment_mine_gem_detail_list
    override val viewModel: MallMineGemViewModel by lazy {
        ViewModelProviders.of(this).get(MallMineGemViewModel::class.java)
    }
    private lateinit var adapter: LzMultipleItemAdapter<MallMineGemDetailItemBean>

    // Stays true until the first list has been delivered; refreshListData is ignored until then
    private var isFirstLoad = true

    // Saved under the same keys newInstance uses, so getBundleData reads restored state and first
    // arguments alike.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(USER_ID_KEY, userId)
        outState.putLong(TYPE_ID_KEY, typeId)
        outState.putInt(TREASURE_TYPE_KEY, treasureType)
    }

    override fun onMouted() {
        initRecycleView()
        smartRefreshLayout.apply {
            val classicsHeader = ClassicsHeader(this@MallMineGemDetailFragment.context)
            classicsHeader.a_5(Color.parseColor("#e6ffffff"))
            setRefreshHeader(classicsHeader)
            setOnRefreshListener {
                viewModel.getGemList(userId, typeId, treasureType)
            }
        }
    }

    private fun initRecycleView() {
        // The span count must match the 3 given to the grid decoration below.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.isNestedScrollingEnabled = false
        LtRcvGridLayoutSpanOption.Builder(recyclerView, 3)
            .horizontalMargin(6f)
            .lastRowBottomMargin(16f)
            .addItemDecoration()
        adapter = LzMultipleItemAdapter(
            recyclerView,
            MallMineGemDetailItemProvider()
        )
        recyclerView.adapter = adapter
    }

    override fun onObserver() {
        viewModel.getGemListLiveData().observe(this, Observer {
            // Any delivery clears the flag, whatever the list holds.
            isFirstLoad = false
            // Stops the header whether the load came from autoRefresh, a pull, or refreshListData.
            smartRefreshLayout.finishRefresh()
            // Each delivery replaces the whole list rather than adding pages.
            adapter.clearAndAppendList(it)
        })
    }

    fun refreshListData() {
        // The first request comes from autoRefresh in onLazyLoad, so an outside refresh before
        // that list arrives would only duplicate it.
        if (isFirstLoad) return
        viewModel.getGemList(userId, typeId, treasureType)
    }

    override fun getBundleData(isRestore: Boolean, bundle: Bundle) {
        super.getBundleData(isRestore, bundle)
        // A missing key reads as 0.
        userId = bundle.getLong(USER_ID_KEY)
        typeId = bundle.getLong(TYPE_ID_KEY)
        treasureType = bundle.getInt(TREASURE_TYPE_KEY)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // autoRefresh fires the refresh listener set in onMouted, so the first list is requested
        // through that same getGemList call.
        smartRefreshLayout.autoRefresh()
    }

    companion object {
        const val USER_ID_KEY = "keyUserId"
        const val TYPE_ID_KEY = "keyTypeId"
        const val TREASURE_TYPE_KEY = "keyTreasureType"
        fun newInstance(
            userId: Long,
            typeId: Long,
            treasureType: Int
        ): MallMineGemDetailFragment {
            return MallMineGemDetailFragment().apply {
                this.arguments = Bundle().apply {
                    putLong(USER_ID_KEY, userId)
                    putLong(TYPE_ID_KEY, typeId)
                    putInt(TREASURE_TYPE_KEY, treasureType)
                }
            }
        }
    }

}
