/*
 * Shows a pull-to-refresh list of trend topics and opens a topic's feed when one is tapped.
 * initView sets up the header, the back button, the refresh layout and the adapter, and starts the
 * first refresh. Each refresh asks the view model for the topic list. initData observes the view
 * model's LiveData, ends the refresh animation and renders the items. An empty result shows a
 * placeholder instead of the list.
 */
package com.zentezo.heiye.square.trend.topic.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.databinding.SquareTrendTopicActivityTopicListBinding
import com.zentezo.heiye.square.trend.topic.mvvm.viewModel.SquareTrendTopicListViewModel
import com.zentezo.heiye.square.trend.topic.ui.adapter.itemBean.SquareTrendTopicListItemBean
import com.zentezo.heiye.square.trend.topic.ui.adapter.itemProvider.SquareTrendTopicListItemProvider
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.spider.view.core.ext.getStatusBarHeight
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SquareTrendTopicListActivity : CommonBaseViewModelActivity<SquareTrendTopicActivityTopicListBinding, SquareTrendTopicListViewModel>() {

    companion object {
        const val TAG = "SquareTrendTopicListActivity"
        /**
         * A null context does nothing. An Application or Service context gets
         * FLAG_ACTIVITY_NEW_TASK, because Android needs a new task to start an activity from
         * outside an activity.
         */
        fun startActivity(context: Context?) {
            MethodTracer.i(38075)
            if (context != null) {
                val intent = Intent(context, SquareTrendTopicListActivity::class.java)
                if (context is Application || context is Service) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
            MethodTracer.o(38075)
        }
    }

    /**
     * Stays null until initRecyclerViewAdapter runs from initView, so renderView before then only
     * switches visibility.
     */
    var adapter: LzMultipleItemAdapter<SquareTrendTopicListItemBean>? = null

    private fun initRecyclerViewAdapter() {
        MethodTracer.i(38090)
        val binding = mBinding
        adapter?.let {
            // The tracer exit is called before the early return so every enter stays paired with
            // an exit.
            MethodTracer.o(38090)
            return
        }

        adapter = LzMultipleItemAdapter(
            binding.topicRecyclerView,
            SquareTrendTopicListItemProvider { data: SquareTrendTopicListItemBean, index: Int ->
                MethodTracer.i(38076)
                SquareTrendTopicFeedActivity.startActivity(
                    this@SquareTrendTopicListActivity,
                    data
                )
                MethodTracer.o(38076)
            }
        )

        binding.topicRecyclerView.layoutManager =
            LinearLayoutManager(this@SquareTrendTopicListActivity)
        binding.topicRecyclerView.adapter = adapter
        MethodTracer.o(38090)
    }

    private fun renderView(data: List<SquareTrendTopicListItemBean>?) {
        MethodTracer.i(38091)
        // Null and an empty list are treated alike. For example, an empty result shows the
        // placeholder and hides the RecyclerView.
        val isEmpty = data.isNullOrEmpty()
        mBinding.placeHolderView.quickVisible(isEmpty)
        mBinding.topicRecyclerView.quickVisible(!isEmpty)
        adapter?.setNewData(data)
        MethodTracer.o(38091)
    }

    override fun initView() {
        MethodTracer.i(38086)
        val binding = mBinding
        (binding.divider.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
            getStatusBarHeight()
        binding.iftvBack.click {
            MethodTracer.i(38078)
            finish()
            MethodTracer.o(38078)
        }
        val refreshView = binding.refreshLayout
        // Starts a refresh as soon as the screen opens. The listener below sends each refresh to
        // refreshTopicList.
        refreshView.autoRefresh()
        refreshView.setRefreshHeader(com.scwang.smart.refresh.header.ClassicsHeader(this))
        refreshView.setOnRefreshListener {
            refreshTopicList(
                this@SquareTrendTopicListActivity, it
            )
        }
        initRecyclerViewAdapter()
        MethodTracer.o(38086)
    }

    override fun initData() {
        MethodTracer.i(38087)
        // Each emission stops the refresh animation, converts the raw items with
        // SquareTrendTopicListItemBean.from and renders them. The !! throws if the value is null.
        mViewModel.mTopicListLiveData.observe(this) {
            MethodTracer.i(38080)
            mBinding.refreshLayout.finishRefresh()
            renderView(it!!.map { SquareTrendTopicListItemBean.from(it) })
            MethodTracer.o(38080)
        }
        MethodTracer.o(38087)
    }

    private fun refreshTopicList(
        activity: SquareTrendTopicListActivity, layout: RefreshLayout
    ) {
        MethodTracer.i(38092)
        // Only requests data; the refresh is finished in the initData observer when the LiveData
        // emits.
        activity.mViewModel.getTopicList(0x2)
        MethodTracer.o(38092)
    }

    override fun inflateBinding(): SquareTrendTopicActivityTopicListBinding {
        MethodTracer.i(38088)
        val binding = SquareTrendTopicActivityTopicListBinding.inflate(layoutInflater)
        MethodTracer.o(38088)
        return binding
    }

    override fun viewModelCreate(): SquareTrendTopicListViewModel {
        MethodTracer.i(38089)
        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes.
        val ret = ViewModelProviders.of(this).get(SquareTrendTopicListViewModel::class.java)
        MethodTracer.o(38089)
        return ret
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(38085)
        // Runs before super.onCreate so the translucent status bar is in place before the base
        // class's creation steps.
        StatusBarUtils.setTranslucentWithDefaultAlpha(this)
        StatusBarUtils.setTranslucentStatusBar(this, true)
        super.onCreate(savedInstanceState)
        MethodTracer.o(38085)
    }
}
