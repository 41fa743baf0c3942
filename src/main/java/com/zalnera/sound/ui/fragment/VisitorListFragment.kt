/*
 * Shows recent visitors in a pull-to-refresh list fed by VisitorListViewModel. onMouted sets up
 * the refresh layout and the adapter. onLazyLoad starts an automatic refresh, whose listener asks
 * the view model for the list. The result comes back through userListLiveData, whose observer
 * stops the refresh animation and replaces the adapter's data. Becoming visible reports a page
 * view.
 */
package com.zalnera.sound.ui.fragment

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.analytics.event.track.trackPageView
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zalnera.sound.R
import com.zalnera.sound.bean.HYRecentVisitor
import com.zalnera.sound.views.provider.VisitorItemProvider
import com.zalnera.sound.viewmodel.VisitorListViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils
import kotlinx.android.synthetic.main.sound_fragment_visitor_list.*

class VisitorListFragment : VmV2BaseFragment<VisitorListViewModel>() {

    companion object {

        fun newInstance(): Fragment {
            return VisitorListFragment()
        }
    }

    private var isVisibleCobub = false
    // Null until initRefreshLayout runs, so the observer's safe call skips any data that arrives
    // before setup.
    private var mAdapter: LzMultipleItemAdapter<HYRecentVisitor>? = null
    override val layoutResId: Int = R.layout.sound_fragment_visitor_list
    override val viewModel: VisitorListViewModel by lazy { VisitorListViewModel() }

    private fun initRefreshLayout() {
        refreshLayout.setRefreshHeader(
            ClassicsHeader(context).apply { a(ColorUtils.getColor(R.color.black_50)) })
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        refreshLayout.setEnableRefresh(true)
        // Only pull-down refresh is enabled; the footer is attached but load-more stays off, so
        // the list is always reloaded as a whole.
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = LzMultipleItemAdapter<HYRecentVisitor>(
            recyclerView,
            VisitorItemProvider()
        )
        // Every pull-down, and the autoRefresh in onLazyLoad, goes through this listener to the
        // view model request.
        refreshLayout.setOnRefreshListener { fetchVisitors() }
        mAdapter?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.common_view_person_list_emptry, null))
        mAdapter?.bindToRecyclerView(recyclerView)
    }

    private fun fetchVisitors() {
        viewModel.requestRecentVisitorList()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The first load happens here: autoRefresh fires the refresh listener set in
        // initRefreshLayout, which calls fetchVisitors.
        refreshLayout.autoRefresh()
    }

    override fun onMouted() {
        initRefreshLayout()
    }

    override fun onObserver() {
        viewModel.userListLiveData.observe(this, Observer {
            // Finishing the refresh before setting the data stops the header animation for any
            // result, including an empty list.
            refreshLayout.finishRefresh()
            // setNewData replaces the shown items each time rather than appending to them.
            mAdapter?.setNewData(it)
        })
    }

    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)
        // A page view is reported only when the fragment turns visible and isVisibleCobub is
        // false.
        if (isVisibleToUser) {
            if (!isVisibleCobub) {
                trackPageView(
                    title = "",
                    page = "",
                    reportType = 1
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
