/*
 * Builds the conversation list screen shared by subclasses: a linear RecyclerView backed by a
 * differ adapter, wrapped in a ConcatAdapter when a header or footer view is supplied. While the
 * view is at least STARTED, it collects the view model's conversation flow, wraps each
 * Conversation in a SocialConversationListItemBean and submits the result. Row taps and swipe
 * actions are forwarded to the subclass's abstract handlers. The use case is created in onCreate,
 * and onViewCreated then sets up the list before starting collection and the server-side
 * pinned-conversation sync, which depend on the adapter and the use case.
 */
package com.zentezo.heiye.social.conversation.list.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zentezo.heiye.social.conversation.list.bean.SocialConversationListItemBean
import com.zentezo.heiye.social.conversation.list.mvvm.viewModel.SocialConversationListViewModel
import com.zentezo.heiye.social.conversation.list.ui.adapter.SocialConversationListFooterViewAdapter
import com.zentezo.heiye.social.conversation.list.ui.adapter.SocialConversationListHeaderViewAdapter
import com.zentezo.heiye.social.conversation.list.useCase.SocialConversationListUseCase
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemDifferAdapter
import com.zentezo.hy.common.base.CommonBaseViewModelFragment
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ConversationSlideItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import conversation.list.adapter.ConversationListAdapter

/**
 * 对话列表基类Fragment
 * 封装对话列表的通用逻辑和处理
 *
 * @param B ViewBinding类型参数，用于支持不同布局的列表页面
 */
abstract class SocialConversationListBaseFragment<B : ViewBinding> : CommonBaseViewModelFragment<B, SocialConversationListViewModel>() {

    /**
     * 对话列表适配器，用于展示会话列表数据
     */
    protected lateinit var mConversationListAdapter: LzMultipleItemDifferAdapter<SocialConversationListItemBean>

    /**
     * 会话列表UseCase，用于处理服务端同步的置顶会话
     */
    internal var useCase: SocialConversationListUseCase? = null

    /**
     * Header适配器，用于添加头部视图
     */
    private var headerAdapter: SocialConversationListHeaderViewAdapter? = null

    /**
     * Footer适配器，用于添加底部视图
     */
    private var footerAdapter: SocialConversationListFooterViewAdapter? = null

    /**
     * 会话项内容提供者
     * ConversationListAdapter 是基类 ItemProvider 的子类，专门用于处理会话项
     * 它负责会话项视图的创建、绑定和交互逻辑
     */
    private var conversationItemProvider: ConversationListAdapter? = null

    /**
     * 获取UseCase实例
     *
     * @return SocialConversationListUseCase实例
     */
    private fun getUseCase(): SocialConversationListUseCase? {
        // Null until onCreate runs, so callers use safe calls and silently skip the use case work
        // before then.
        return useCase
    }

    /**
     * 获取Header视图的数量
     * 
     * @return Header视图数量，如果没有Header则返回0
     */
    private fun getHeaderCount(): Int {
        // Yields 0 in footer-only or plain lists because headerAdapter stays null there, so the
        // position offset in refreshSlideItems becomes a no-op.
        return headerAdapter?.itemCount ?: 0
    }

    /**
     * 获取RecyclerView实例，子类必须实现
     * 
     * @return RecyclerView实例
     */
    protected abstract fun getRecyclerView(): RecyclerView

    /**
     * 处理会话点击事件，子类必须实现
     * 
     * @param conv 被点击的会话对象
     */
    protected abstract fun handleConversationClick(conv: Conversation)

    /**
     * 处理隐藏会话操作，子类必须实现
     * 
     * @param conv 被隐藏的会话对象
     */
    protected abstract fun handleHideConversation(conv: Conversation)

    /**
     * 处理置顶会话操作，子类必须实现
     * 
     * @param conv 被置顶的会话对象
     */
    protected abstract fun handleTopConversation(conv: Conversation)

    /**
     * 创建视图模型，实现抽象方法
     * 
     * @return BaseV2ViewModel实例
     */
    override fun createViewModel(): SocialConversationListViewModel {
        // Routes through createViewModel3 so subclasses can swap the view model without overriding
        // the base contract.
        return createViewModel3()
    }

    /**
     * 创建视图模型
     * 子类可以重写此方法自定义ViewModel
     * 
     * @return SocialConversationListViewModel实例
     */
    protected open fun createViewModel3(): SocialConversationListViewModel {
        // Scoped to this fragment, so repeated calls on the same fragment return the same
        // instance, which also survives configuration changes.
        return ViewModelProviders.of(this).get(SocialConversationListViewModel::class.java)
    }

    /**
     * 获取Header视图
     * 子类可以重写此方法提供Header视图
     * 
     * @return Header视图，为null则不显示Header
     */
    protected open fun getHeaderView(): View? {
        return null
    }

    /**
     * 获取Footer视图
     * 子类可以重写此方法提供Footer视图
     * 
     * @return Footer视图，为null则不显示Footer
     */
    protected open fun getFooterView(): View? {
        return null
    }

    /**
     * 设置是否启用侧滑操作
     * 子类可以重写此方法控制是否启用侧滑操作
     * 
     * @return 是否启用侧滑操作
     */
    protected open fun isSwipeEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance rather than per view, so it outlives view recreation
        // and is reused by each later handleTopConversationByServer call.
        useCase = SocialConversationListUseCase()
    }

    /**
     * 视图创建完成后的回调方法
     * 
     * @param view 创建的视图
     * @param savedInstanceState 保存的实例状态
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it initializes the lateinit mConversationListAdapter, which
        // submitConversations needs once collection starts.
        setupRecyclerView()
        onPrepareViews()
        collectConversations()
        handleTopConversationByServer()
    }

    /**
     * 准备视图，子类可以重写此方法设置其他视图
     */
    protected open fun onPrepareViews() {
        // 默认空实现，子类可以根据需要重写
    }

    /**
     * 设置RecyclerView
     * 配置RecyclerView的布局管理器、适配器和其他属性
     */
    protected open fun setupRecyclerView() {
        // 设置RecyclerView
        getRecyclerView().layoutManager = LinearLayoutManager(requireContext())

        // 创建监听器
        val listener = createClickListener()
        // 创建新的适配器
        conversationItemProvider = ConversationListAdapter(listener).apply {
            // Read only once at setup, so a later change in isSwipeEnabled's result has no effect
            // until setupRecyclerView runs again.
            swipeEnabled = isSwipeEnabled()
        }

        mConversationListAdapter = LzMultipleItemDifferAdapter(getRecyclerView(), conversationItemProvider!!)


        // With no item animator, diff updates are applied without change or move animations.
        getRecyclerView().itemAnimator = null

        val header = getHeaderView()
        val footer = getFooterView()

        // Exactly one branch assigns the RecyclerView adapter; for example, a header with no
        // footer gives the order [header, conversations].
        if (header != null && footer != null) {
            // 两者都有
            addHeaderAndFooter(header, footer)
        } else if (header != null) {
            // 只有Header
            addHeader(header)
        } else if (footer != null) {
            // 只有Footer
            addFooter(footer)
        } else {
            // 两者都没有，使用标准适配器
            getRecyclerView().adapter = mConversationListAdapter
        }
    }

    /**
     * 添加Footer视图
     * 
     * @param footer Footer视图实例
     */
    protected open fun addFooter(footer: View) {
        // 创建Footer适配器
        footerAdapter = SocialConversationListFooterViewAdapter(footer)

        // 使用ConcatAdapter组合所有适配器
        val concatAdapterConfig = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false) // 允许适配器共享视图类型
            .build()

        // Footer comes after the list so it renders last. With isolated view types off, view type
        // ids are pooled across adapters, so the footer's types must not clash with the
        // conversation item types.
        getRecyclerView().adapter = ConcatAdapter(
            concatAdapterConfig,
            mConversationListAdapter,
            footerAdapter!!
        )
    }

    /**
     * 添加Header视图
     * 
     * @param header Header视图实例
     */
    protected open fun addHeader(header: View) {
        // 创建Header适配器
        headerAdapter = SocialConversationListHeaderViewAdapter(header)

        // 使用ConcatAdapter组合所有适配器
        val concatAdapterConfig = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false) // 允许适配器共享视图类型
            .build()

        // Header items occupy the first positions of the combined adapter, which is why
        // refreshSlideItems subtracts getHeaderCount from child positions.
        getRecyclerView().adapter = ConcatAdapter(
            concatAdapterConfig,
            headerAdapter!!,
            mConversationListAdapter
        )
    }

    /**
     * 同时添加Header和Footer视图
     * 
     * @param header Header视图实例
     * @param footer Footer视图实例
     */
    protected open fun addHeaderAndFooter(header: View, footer: View) {
        // 创建Header和Footer适配器
        headerAdapter = SocialConversationListHeaderViewAdapter(header)
        footerAdapter = SocialConversationListFooterViewAdapter(footer)

        // 使用ConcatAdapter组合所有适配器
        val concatAdapterConfig = ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false) // 允许适配器共享视图类型
            .build()

        // Order is header, list, footer, so list positions start at the header count and end
        // before the footer.
        getRecyclerView().adapter = ConcatAdapter(
            concatAdapterConfig,
            headerAdapter!!,
            mConversationListAdapter,
            footerAdapter!!
        )
    }

    /**
     * 收集对话列表数据
     * 从ViewModel获取数据并更新UI
     */
    protected fun collectConversations() {
        // 在开始收集前的钩子方法
        onBeforeCollect()
        // Refers to the outer fragment explicitly inside the coroutine lambdas.
        val fragment = this@SocialConversationListBaseFragment
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from a fresh
            // collect when it returns, so the latest list is resubmitted after coming back to the
            // foreground.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If a new list arrives while the block for the previous one is still running,
                // that block is cancelled.
                mViewModel.conversations.collectLatest {
                    submitConversations(it)
                }
            }
        }
    }

    /**
     * 在开始收集会话数据前的钩子方法
     * 子类可以重写此方法在数据收集前做一些准备工作
     */
    protected open fun onBeforeCollect() {
    }

    /**
     * 创建会话点击监听器
     * 子类可以重写此方法自定义点击行为
     * 
     * @return OnConversationClickListener 接口的实现
     */
    protected open fun createClickListener(): ConversationSlideItem.OnConversationClickListener {
        return object : ConversationSlideItem.OnConversationClickListener {
            override fun OnConversationClick(conv: Conversation?) {
                // Null conversations are dropped here, so the abstract handlers always receive a
                // non-null Conversation.
                conv?.let { handleConversationClick(it) }
            }

            override fun OnTopConversationClick(conv: Conversation?) {
                conv?.let { handleTopConversation(it) }
            }

            override fun OnHideConversationClick(conv: Conversation?) {
                conv?.let { handleHideConversation(it) }
            }
        }
    }

    /**
     * 处理会话置顶，同步服务端消息置顶状态
     * 订阅ViewModel中的用户简要信息数据流，用于更新会话会话项的状态
     */
    protected fun handleTopConversationByServer() {
        // 处理服务端同步的会话私信消息置顶数据
        getUseCase()?.addTopConversationByServer(
            context = context,
            viewLifecycleOwner = viewLifecycleOwner,
            userIdBlock = { targetUserIds ->
                mViewModel.requestBatchGetUserSimpleInfo(targetUserIds)
            },
            callback = { conversation ->
                handleConversationClick(conversation)
            }
        )

        // 观察用户简要信息的更新
        // The view is the lifecycle owner here, so this observer lasts as long as this view.
        mViewModel.getUserSimpleInfoInfoLiveData().observe(viewLifecycleOwner) { simpleInfosBean ->
            getUseCase()?.updateTopConversationByServer(viewLifecycleOwner, simpleInfosBean)
        }
    }

    /**
     * 处理列表数据更新，提交新的会话数据到适配器
     * 
     * @param conversations 新的会话数据
     */
    protected open fun submitConversations(conversations: List<Conversation>) {
        // Pre-sized to the input length. Each Conversation becomes a new bean, and an empty input
        // submits an empty list, clearing the rows.
        val tempList =
            ArrayList<SocialConversationListItemBean>(conversations.size)
        for (conversation in conversations) {
            tempList.add(SocialConversationListItemBean(conversation))
        }
        mConversationListAdapter.submitList(tempList)
    }

    /**
     * 刷新可见的滑动项内容
     * 更新当前可见的会话项的在线状态等动态信息
     * 
     * @param recyclerView 需要刷新的RecyclerView实例
     */
    protected fun refreshSlideItems(recyclerView: RecyclerView?) {
        // Nothing to refresh without a view or with no conversation items.
        if (recyclerView == null || mConversationListAdapter.itemCount == 0) return
        // Only attached children are visited, so only rows currently laid out get resubscribed.
        val childCount = recyclerView.childCount

        for (i in 0 until childCount) {
            val child: View? = recyclerView.getChildAt(i)
            child?.let {
                // 计算实际适配器位置（减去Header数量）
                val adjustedPosition = recyclerView.getChildAdapterPosition(it) - getHeaderCount()
                // 确保位置有效（调整后的位置不能为负数且不能超过实际数据大小）
                if (adjustedPosition >= 0 && adjustedPosition < mConversationListAdapter.itemCount) {
                    val socialConversation =
                        mConversationListAdapter.getItem(adjustedPosition) as SocialConversationListItemBean?

                    // 更新可见项的内容，例如在线状态
                    if (socialConversation != null && it is ConversationSlideItem) {
                        // The type check also skips header and footer views, so only conversation
                        // rows subscribe to online status, keyed by the conversation id.
                        it.subscribeOnlineStatus(socialConversation.conversation.id)
                    }
                }
            }
        }
    }
}
