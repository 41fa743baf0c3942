/*
 * Connects a refresh layout and a multi-type adapter to SocialChatTrendFanListViewModel for the
 * fan message type. The header and footer listeners ask the view model for the first or next page.
 * Three LiveData observers apply the answers: they replace or extend the list, or update rows
 * after a follow change. A follow tap goes from the row provider to fetchFollowUser. The observers
 * use the adapter that setupViews creates, so initView must have run before any result arrives.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.temp.social.bean.MessageType
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.viewModel.SocialChatTrendFanListViewModel
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.adapter.itemProvider.SocialChatTrendFanListItemProvider
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.databinding.SocialFragmentChatTrendFanListBinding

/**
 * The new-fans messages (type MessageType.TYPE_FAN), paged: pull down refreshes, pull up loads the
 * next page until the last one. A row's follow button follows or unfollows its user, and the row
 * shows the relation the server returns.
 */
class SocialChatTrendFanListFragment : VmV2BaseFragment<SocialChatTrendFanListViewModel>() {

    private val layoutId = R.layout.social_fragment_chat_trend_fan_list
    private lateinit var binding: SocialFragmentChatTrendFanListBinding
    private lateinit var adapter: LzMultipleItemAdapter<PPMessage>

    /** The row whose follow button was pressed last; -1 when none is waiting for a result. */
    private var followPosition = -1

    /**
     * Scoped to this fragment, so the view model outlives view rebuilds but not the fragment.
     */
    private val mViewModel: SocialChatTrendFanListViewModel by lazy {
        ViewModelProviders.of(this).get(
            SocialChatTrendFanListViewModel::class.java
        )
    }

    override val layoutRes: Int get() {
        return layoutId
    }

    /**
     * Hands the same instance to the base class as its BaseV2ViewModel.
     */
    override val viewModel: BaseV2ViewModel get() {
        return mViewModel
    }

    /**
     * The binding is kept for the observers and setupViews to reach the views.
     */
    override fun getCustomView(): View {
        binding = SocialFragmentChatTrendFanListBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initView() {
        setupViews()
    }

    override fun initData2() {
        mViewModel.requestRefreshMessageResult.observe(this) {
            // A refresh answer replaces the whole list, and an empty first page swaps in the empty
            // layout.
            binding.refreshLayout.finishRefresh()
            adapter.setNewData(it.data)
            // Clears or sets the no-more flag so that pull-up can load again after a refresh.
            binding.refreshLayout.setNoMoreData(it.isLastPage)
            showEmpty(it.data.isEmpty())
        }
        mViewModel.requestLoadMoreMessageResult.observe(this) {
            // The last page stops further pull-up loads; any other page lets the footer ask again.
            if (it.isLastPage) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // Loaded pages are appended and leave the empty state as it is.
            adapter.addData(it.data)
        }
        // The result unpacks into the user id and the relation the server returned.
        mViewModel.fetchFollowUserResult.observe(this) { (userId, relation) ->
            followPosition = -1
            // Each result names its user, so it reaches that user's rows whatever was pressed since.
            adapter.data.forEachIndexed { position, message ->
                if (message.user?.userId == userId) {
                    // A user with several fan messages has every one of them updated.
                    message.relation = relation
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first page comes through the refresh header, whose listener asks for it.
        binding.refreshLayout.autoRefresh()
    }

    private fun setupViews() {
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            // Both listeners use the fan type, so refresh and load more page through the same
            // list.
            setOnRefreshListener {
                mViewModel.requestRefreshMessage(MessageType.TYPE_FAN)
            }
            setOnLoadMoreListener {
                mViewModel.requestLoadMoreMessage(MessageType.TYPE_FAN)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The provider reports the row position, the user id and whether to follow.
        adapter = LzMultipleItemAdapter<PPMessage>(
            binding.recyclerView,
            SocialChatTrendFanListItemProvider { position, userId, isFollow ->
                followPosition = position
                // isFollow is passed through as the follow flag; the server's answer arrives
                // through fetchFollowUserResult.
                mViewModel.fetchFollowUser(isFollow, userId)
            }
        )
        adapter.bindToRecyclerView(binding.recyclerView)
    }

    /**
     * Shows exactly one of the empty layout and the list.
     */
    private fun showEmpty(empty: Boolean) {
        binding.emptyLayoutBinding.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    companion object {
        fun newInstance(): Fragment {
            return SocialChatTrendFanListFragment()
        }
    }
}
