/*
 * Shows the recent-visitor list in a pull-to-refresh RecyclerView. Loading starts in lazyLoad,
 * whose autoRefresh fires the refresh listener set in setupViews, and that listener asks the view
 * model for the list. Results come back through userListLiveData, observed in initData2, which
 * ends the refresh animation and replaces the adapter's data. binding and adapter are lateinit, so
 * getCustomView and initView must run before initData2 or lazyLoad. A screen-view event is sent
 * once per instance, on first visibility.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.AnalyticsReporter
import app.common.ResourceStrings
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.HYRecentVisitor
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel.SocialChatVisitorListViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.adapter.itemProvider.SocialChatVisitorListItemProvider
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialFragmentVisitorListBinding

class SocialChatVisitorListFragment : VmV2BaseFragment<SocialChatVisitorListViewModel>() {

    /**
     * Set after the first screen-view report and never cleared, so later visibility changes of the
     * same instance send nothing.
     */
    private var hasReported = false
    private val layoutId = R.layout.social_fragment_visitor_list
    private lateinit var binding: SocialFragmentVisitorListBinding
    private lateinit var adapter: LzMultipleItemAdapter<HYRecentVisitor>

    /**
     * Scoped to this fragment through ViewModelProviders.of(this) and created on first access, so
     * viewModel, getChatViewModel and the observer all share one instance.
     */
    private val mViewModel: SocialChatVisitorListViewModel by lazy {
        ViewModelProviders.of(this).get(
            SocialChatVisitorListViewModel::class.java
        )
    }

    override val layoutRes: Int get() {
        return layoutId
    }

    override val viewModel: BaseV2ViewModel get() {
        return getChatViewModel()
    }

    override fun getCustomView(): View {
        binding = SocialFragmentVisitorListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initView() {
        setupViews()
    }

    override fun initData2() {
        // Each emission replaces the whole list rather than appending to it, and also stops the
        // header animation started by autoRefresh or a user pull.
        getChatViewModel().userListLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            adapter.setNewData(it)
        }
    }

    fun getChatViewModel(): SocialChatVisitorListViewModel {
        return mViewModel
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Fires the refresh listener from setupViews, so the first request goes through the same
        // path as a user pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        super.onUserVisibilityChanged(isVisibleToUser)
        if (isVisibleToUser) {
            if (!this.hasReported) {
                AnalyticsReporter.trackViewScreen(title = "最近访客", pageType = "im", encryptType = 1)
                this.hasReported = true
            }
        }
    }

    private fun setupViews() {
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context).run {
                setAccentColor(ResourceStrings.getColor(R.color.black_50))
                this
            })
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener {
                requestList()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SocialChatVisitorListFragment.context)
            // Inside apply, this is the RecyclerView handed to the adapter, while the qualified
            // target assigns the fragment's adapter field that initData2 later fills.
            this@SocialChatVisitorListFragment.adapter = LzMultipleItemAdapter<HYRecentVisitor>(
                this,
                SocialChatVisitorListItemProvider()
            ).also {
                it.setEmptyView(
                    LayoutInflater.from(this@SocialChatVisitorListFragment.context)
                        .inflate(R.layout.base_view_person_list_emptry, null)
                )
                it.bindToRecyclerView(binding.recyclerView)
            }
        }
    }

    private fun requestList() {
        getChatViewModel().requestRecentVisitorList()
    }

    companion object {
        fun newInstance(): Fragment {
            return SocialChatVisitorListFragment()
        }
    }
}
