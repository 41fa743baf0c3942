/*
 * Shows a paged list of messages of one type; the type given to the constructor goes with every
 * refresh and load-more request. initView sets up the refresh layout and the adapter, initData2
 * observes the two result LiveData, and lazyLoad starts the first load. A refresh result replaces
 * the rows and decides the empty view; a load-more result appends rows and only ends the footer.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.temp.social.bean.MessageType
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.adapters.TrendMessageItemProvider
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel.SocialChatTrendFanListViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialFragmentChatTrendFanListBinding

/**
 * The comment messages (type MessageType.TYPE_COMMENT, or the messageType a subclass gives), paged
 * like the fan messages: pull down refreshes, pull up loads the next page until the last one. The
 * message-list view model and the list layout of the fan messages serve here too; a row opens its
 * sender's user page.
 */
open class TrendCommentListFragment(private val messageType: Int = MessageType.TYPE_COMMENT) :
    VmV2BaseFragment<SocialChatTrendFanListViewModel>() {

    /**
     * Assigned in getCustomView; initView, the observers and lazyLoad all assume that ran first.
     */
    private lateinit var binding: SocialFragmentChatTrendFanListBinding
    private lateinit var adapter: LzMultipleItemAdapter<PPMessage>

    /**
     * Created on first use and scoped to this fragment, so one instance serves the observers and
     * the listeners.
     */
    private val mViewModel: SocialChatTrendFanListViewModel by lazy {
        ViewModelProviders.of(this).get(SocialChatTrendFanListViewModel::class.java)
    }

    override val layoutRes: Int get() = R.layout.social_fragment_chat_trend_fan_list

    /**
     * The base class sees the same instance through its BaseV2ViewModel type.
     */
    override val viewModel: BaseV2ViewModel get() = mViewModel

    override fun getCustomView(): View {
        binding = SocialFragmentChatTrendFanListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initView() {
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener {
                mViewModel.requestRefreshMessage(messageType)
            }
            setOnLoadMoreListener {
                mViewModel.requestLoadMoreMessage(messageType)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The only provider matches PPMessage, so each row is a TrendMessageItemView.
        adapter = LzMultipleItemAdapter<PPMessage>(binding.recyclerView, TrendMessageItemProvider())
        adapter.bindToRecyclerView(binding.recyclerView)
    }

    override fun initData2() {
        // Observed with the fragment itself as owner, not the view lifecycle.
        mViewModel.requestRefreshMessageResult.observe(this) {
            binding.refreshLayout.finishRefresh()
            adapter.setNewData(it.data)
            // A page that is not the last passes false, which turns loading more back on after an
            // earlier last page; e.g. page 1 of 3 sends false, the last page sends true.
            binding.refreshLayout.setNoMoreData(it.isLastPage)
            // Only a refresh decides emptiness; load-more never calls showEmpty.
            showEmpty(it.data.isEmpty())
        }
        mViewModel.requestLoadMoreMessageResult.observe(this) {
            if (it.isLastPage) {
                // Stops further pull-up loading until a refresh resets it through setNoMoreData.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // The rows are appended even when this is the last page.
            adapter.addData(it.data)
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first page comes through the refresh header, whose listener asks for it.
        binding.refreshLayout.autoRefresh()
    }

    private fun showEmpty(empty: Boolean) {
        binding.emptyLayoutBinding.root.visibility = if (empty) View.VISIBLE else View.GONE
        // The empty layout and the list always take opposite visibilities.
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
