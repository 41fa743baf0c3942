/*
 * Shows a pop-up strip of users that can be @-mentioned while a post is being written, and keeps
 * the set of users picked so far. On the first show() it loads the follow list from the network
 * and the local conversation list, merges them into one default list, and shows that in a
 * horizontal RecyclerView. When a keyword is typed, fuzzySearch filters that local list first and,
 * if fewer than eight users match, also runs a paged server search whose results are appended
 * below the local matches. Tapping an item toggles its selection, collapses the pop-up and reports
 * the item to the host. The host passes in the keyword, syncs removed mentions back through
 * setSelectState, and forwards outside touches to handleOutsideTouch.
 */
package com.zentezo.heiye.square.trend.publish.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendPublishViewMentionBinding
import com.zentezo.heiye.square.cloudConfig.manager.SquareMiddlewareCloudConfigManager
import com.zentezo.heiye.square.trend.feed.useCase.SquareTrendFeedFrameworkUseCase
import com.zentezo.heiye.square.trend.main.util.SquareTrendMainLogUtil
import com.zentezo.heiye.square.trend.publish.network.SquareTrendPublishNetworkService
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishFollowBizModel
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishAtUserItemBean
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishSearchUserBean
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemProvider.SquareTrendPublishMentionItemProvider
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishLogUtil
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.cleanKeyword
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil.SocialService
import com.zentezo.hy.basic.router.provider.social.bean.BasicSocialSimpleConversationBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.spider.toast.manager.toastShort
import com.zentezo.hy.basic.ext.isVisible
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.scwang.smart.refresh.footer.ClassicsFooter
import app.disposable.DisposableGroup

/**
 * 动态发布@功能弹窗 View
 */
class SquareTrendPublishMentionView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout straight into the ConstraintLayout,
     * so binding.root is part of this view.
     */
    private val binding: SquareTrendPublishViewMentionBinding =
        SquareTrendPublishViewMentionBinding.inflate(LayoutInflater.from(context), this)

    /** 用户列表适配器 */
    private var adapter: LzMultipleItemAdapter<SquareTrendPublishAtUserItemBean>? = null

    /** 用户选中回调 */
    private var onItemClickListener: ((SquareTrendPublishAtUserItemBean, Int) -> Unit)? = null

    /** 数据加载完成回调 */
    private var dataLoadCallback: (() -> Unit)? = null

    /** 退出回调 */
    private var exitCallback: (() -> Unit)? = null

    /** 是否为最后一页 */
    private var isLastPage = false

    /** 延迟搜索任务 */
    private var delayedSearchTask: Runnable? = null

    /** 关注列表加载标记（用于延迟本地搜索） */
    private var followLoadPending = false

    /** 标记关注列表为空（用于区分「加载中」和「空数据」） */
    private var isFollowListEmpty = false

    /** 已选中的用户列表 */
    private val selectedUsers = mutableListOf<SquareTrendPublishAtUserItemBean>()

    /**
     * 可搜索＜本地匹配使用＞的用户列表（已过滤 + 去重）
     */
    private val searchableUserList = mutableListOf<SquareTrendPublishAtUserItemBean>()

    /**
     * 默认用户列表（用于恢复显示）
     */
    private val defaultUserList = mutableListOf<SquareTrendPublishAtUserItemBean>()

    /** 网络服务 */
    private val mSquareTrendPublishNetworkService by lazy { SquareTrendPublishNetworkService() }

    /** 生命周期管理 */
    private val mSpiderRxLifeManager by lazy { DisposableGroup() }

    /** 用例 */
    private val mUserCase by lazy { SquareTrendFeedFrameworkUseCase() }

    /** 搜索关键词 */
    private var searchKeyword = ""

    /** 搜索分页游标 */
    private var searchCursor = ""

    /**
     * Runs after every field above has been set, so initView can safely reach binding and the
     * refresh footer.
     */
    init {
        initView()
    }

    /**
     * 初始化 RecycleView 的 Adapter 和相关配置
     */
    private fun initRecycleViewAdapter() {
        // The adapter is built on the first show() only; later calls keep the same adapter and the
        // data already loaded into it.
        if (adapter != null) return

        adapter =
            LzMultipleItemAdapter(
                binding.recyclerView,
                SquareTrendPublishMentionItemProvider(
                    onItemClick = { data: SquareTrendPublishAtUserItemBean, position: Int ->
                        // 1、超过最大@人数时，无法@其他人
                        if (!data.isSelected && selectedUsers.size >= SquareMiddlewareCloudConfigManager.get()
                                .getTrendMentionMaxCount()
                        ) {
                            getString(R.string.square_trend_publish_main_cannot_select_more).toastShort()
                            return@SquareTrendPublishMentionItemProvider
                        }

                        // 2、更新选中状态并通知适配器刷新
                        data.isSelected = !data.isSelected
                        if (data.isSelected) {
                            selectedUsers.add(data)
                        } else {
                            selectedUsers.remove(data)
                        }
                        adapter?.notifyItemChanged(position)

                        hide(true)

                        onItemClickListener?.invoke(data, position)
                    }
                )
            )

        // ✅ 配置 RecyclerView：横向布局
        binding.recyclerView.apply {
            // Horizontal, non-reversed layout, so load-more is triggered by the refresh footer at
            // the right-hand end of the strip.
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
            adapter = this@SquareTrendPublishMentionView.adapter
        }
    }

    private fun initView() {
        // The view starts out gone; only showWithAnimation makes it visible again.
        setGone()

        binding.root.limitClick {
            // 空白区域点击，不处理
        }

        binding.tvName.limitClick {
        }

        binding.ivAvatar.limitClick {
        }

        // context 有概率为空
        context?.let {
            initRefreshLayout(it)
        }
    }

    /**
     * 填充样式，去掉文字
     */
    fun initRefreshLayout(context: Context) {
        binding.refreshLayout.apply {
            setRefreshFooter(
                ClassicsFooter(context).apply {
                    // Moves the footer's progress icon to the centre and hides its title text. Any
                    // failure, such as a missing view or unexpected layout params, is logged and
                    // the stock footer is kept.
                    runCatching {
                        // findViewById 找到 progress 控件
                        findViewById<ImageView>(com.zentezo.heiye.square.R.id.srl_classics_progress)
                            ?.also {
                                (
                                    it.layoutParams as?
                                        RelativeLayout.LayoutParams
                                    )?.also { lp ->
                                        lp.addRule(RelativeLayout.CENTER_VERTICAL)
                                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                                        lp.removeRule(RelativeLayout.LEFT_OF)
                                        lp.removeRule(RelativeLayout.START_OF)
                                        it.layoutParams = lp
                                    }
                            }

                        findViewById<TextView>(com.zentezo.heiye.square.R.id.srl_classics_title)
                            ?.also {
                                it.setGone()
                            }
                    }.onFailure {
                        SquareTrendMainLogUtil.getMainLogProvider().logErrorWithArgs(
                            className = "SquareTrendMainFeedFragment",
                            methodName = "initRefreshLayout",
                            message = "上拉加载更多布局规则调整异常，reason = ${it.message}"
                        )
                    }
                }
            )
            // Pull-to-refresh is off; only load-more is used, and every load-more requests the
            // next page of the current keyword through searchUsers.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setOnLoadMoreListener {
                searchUsers()
            }
        }
    }

    /**
     * 搜索用户
     */
    fun searchUsers() {
        // With no keyword there is nothing to page through. Load-more is closed and marked as the
        // last page, which also clears the cursor.
        if (searchKeyword.isEmpty()) {
            binding.refreshLayout.finishLoadMore()
            markLastPage()
            return
        }

        enableLoadMore()
        // The keyword is captured when the request is sent, so the reply can be checked against
        // the keyword that is current when it arrives.
        val requestKeyword = searchKeyword

        mSquareTrendPublishNetworkService.searchUserByKeyword(
            mSpiderRxLifeManager,
            searchKeyword.cleanKeyword(),
            searchCursor,
            object : CommonArchitectureNetworkCallbackContract<SquareTrendPublishSearchUserBean> {
                override fun onSuccess(data: SquareTrendPublishSearchUserBean?) {
                    runCatching {
                        // A reply for an earlier keyword, or after the keyword was deleted, is
                        // dropped and leaves the cursor alone; only its load-more is finished.
                        if (searchKeyword != requestKeyword) {
                            binding.refreshLayout.finishLoadMore()
                            return
                        }
                        // The cursor returned here is sent with the next load-more. A null reply
                        // resets it to empty, which starts from the first page again.
                        searchCursor = data?.cursor ?: ""

                        // 最后一页
                        if (data?.lastPage == 1) {
                            SquareTrendMainLogUtil.getMainLogProvider().logInfoWithArgs(
                                "SquareTrendPublishMentionView",
                                "loadMore",
                                "lastPage"
                            )
                            markLastPage()
                        }
                        binding.refreshLayout.finishLoadMore()

                        // A reply with no user list stops here; load-more has already been
                        // finished and the last-page flag set above.
                        val usersModels = data?.users ?: return
                        SquareTrendMainLogUtil.getMainLogProvider().logInfoWithArgs(
                            "SquareTrendPublishMentionView",
                            "loadMore",
                            "search result size = ${usersModels.size}, origin size = ${adapter?.data?.size}"
                        )
                        // An empty page leaves the existing rows alone. The placeholder appears
                        // only when the adapter has nothing at all.
                        if (usersModels.isEmpty()) {
                            // 空列表
                            if (adapter?.data?.isEmpty() == true) {
                                showLoadingState()
                            } else {
                                // 显示列表界面
                                showList()
                            }
                            return@onSuccess
                        }

                        showList()

                        // Drops users whose ids are already in the local follow/conversation list,
                        // so a person shown as a local match is not appended a second time from
                        // the server.
                        val filteredUsers = excludeSelectedUsers(usersModels)

                        // 根据当前选中列表更新选中标记
                        val selectedUserIdSet = selectedUsers.map { it.userId }.toSet()
                        filteredUsers.forEach { user ->
                            if (user.userId in selectedUserIdSet) {
                                user.isSelected = true
                            }
                        }
                        adapter?.addData(filteredUsers)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // Resetting the cursor means the next search starts from the first page again;
                    // the placeholder appears only when nothing is listed.
                    searchCursor = ""
                    binding.refreshLayout.finishLoadMore()
                    if (adapter?.data?.isEmpty() == true) showLoadingState()
                }
            }
        )
    }

    /**
     * 合并关注列表和会话列表，构建 @ 用户列表
     * @param followList 关注列表 list
     * @param conversationList 会话列表 list
     */
    fun buildAtUserList(
        followList: List<SquareTrendPublishFollowBizModel>?,
        conversationList: List<BasicSocialSimpleConversationBean>
    ): List<SquareTrendPublishAtUserItemBean> {
        // 两个列表中，只有会话列表有值
        if (followList.isNullOrEmpty()) {
            // With no follow data, every conversation becomes an item in its original order, built
            // from its id, remark, name and avatar.
            return mutableListOf<SquareTrendPublishAtUserItemBean>().also { list ->
                conversationList.forEach { conversation ->
                    list.add(
                        SquareTrendPublishAtUserItemBean().apply {
                            userId = conversation.userID
                            remark = conversation.remark
                            name = conversation.userName
                            image = conversation.avatarUrl
                        }
                    )
                }
            }
        }
        // 两个列表中，只有关注列表有值
        if (conversationList.isEmpty()) {
            // With no conversations, follow entries are converted in order; any entry for which
            // from() returns null is dropped.
            return mutableListOf<SquareTrendPublishAtUserItemBean>().also {
                followList.forEach { followItem ->
                    val item = SquareTrendPublishAtUserItemBean.from(followItem)
                    if (item != null) {
                        it.add(item)
                    }
                }
            }
        }

        // 按用户 ID 建立索引
        val conversationById = conversationList.associateBy { it.userID }
        // Both maps are keyed by user id, so checking whether a user is in the other list takes
        // constant time in the three passes below.
        val followById = followList.associateBy { it.simpleUser.userId }

        // 预分配容量：最大可能是两个列表的长度之和（有重叠时实际更少）
        val result = ArrayList<SquareTrendPublishAtUserItemBean>(
            followList.size + conversationList.size
        )

        // 1.关注列表中，用户在会话列表中：从关注列表获取数据
        for (followItem in followList) {
            // The order is: followed users who also have a conversation, then the other followed
            // users, then conversation users who are not followed. For example, follow [A, B] and
            // conversation [B, C] give [B, A, C], with B built from its follow data.
            if (followItem.simpleUser.userId !in conversationById) continue

            val item = SquareTrendPublishAtUserItemBean.from(followItem)
            if (item != null) result.add(item)
        }

        // 2.关注列表中，用户不在会话列表中：从关注列表获取数据
        for (followItem in followList) {
            if (followItem.simpleUser.userId in conversationById) continue

            val item = SquareTrendPublishAtUserItemBean.from(followItem)
            if (item != null) result.add(item)
        }

        // 3.会话列表中，用户不在关注列表中：从会话列表获取数据
        for (conversation in conversationList) {
            // A conversation is skipped whenever its user id is a key in followById, even if that
            // follow entry was dropped earlier because from() returned null.
            if (conversation.userID in followById) continue

            result.add(
                SquareTrendPublishAtUserItemBean().apply {
                    userId = conversation.userID
                    remark = conversation.remark
                    name = conversation.userName
                    image = conversation.avatarUrl
                }
            )
        }

        return result
    }

    /**
     * 标记为最后一页
     */
    fun markLastPage() {
        // Besides turning load-more off, this empties the cursor so that the next enableLoadMore
        // and search start from the first page.
        isLastPage = true
        binding.refreshLayout.setEnableLoadMore(false)
        searchCursor = ""
    }

    /**
     * 显示弹窗
     */
    fun show() {
        // 初始化 adapter
        initRecycleViewAdapter()

        // An empty adapter means the lists were never loaded or came back empty, so the loading
        // placeholder is shown and the follow list is fetched again on every such show().
        if (adapter?.data.isNullOrEmpty()) {
            showWithAnimation()
            showLoadingState(true)
            getFollowList()
        } else {
            showList()
            showWithAnimation()
        }
    }

    /**
     * 开启加载更多
     */
    fun enableLoadMore() {
        isLastPage = false
        binding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * 显示 recyclerView 列表，隐藏「加载状态」
     */
    fun showList() {
        // 隐藏加载状态
        binding.tvName.setGone()
        // tvName and ivAvatar together form the loading or empty placeholder, and they are always
        // shown or hidden as a pair.
        binding.ivAvatar.setGone()

        // 显示列表
        binding.recyclerView.setVisible()
    }

    /**
     * 显示加载状态
     */
    fun showLoadingState(isLoading: Boolean = false) {
        binding.tvName.setVisible()
        binding.ivAvatar.setVisible()

        // INVISIBLE rather than GONE, so the strip keeps its height while the placeholder is
        // shown.
        binding.recyclerView.setInVisible()

        if (isLoading) {
            binding.tvName.text = getString(R.string.square_trend_publish_main_loading_tips)
        } else {
            binding.tvName.text = getString(R.string.square_trend_publish_main_empty_tips)
        }
    }

    /**
     * ✅ 显示动效：从底部滑入
     */
    fun showWithAnimation() {
        // A pop-up that is already visible is not animated again, and dataLoadCallback is not
        // fired a second time.
        if (isVisible()) return
        setVisible()
        // Alpha is 0 until the view has been measured, so it does not flash at its final position.
        // If height is still 0 when the posted block runs, the view stays transparent and the
        // callback is skipped.
        alpha = 0f

        // 需要确保 height 已经被测量
        post {
            if (height > 0) {
                alpha = 1f
                translationY = height.toFloat()
                // The view slides up from one full height below its resting place. For example, a
                // height of 600 px animates translationY from 600 to 0 over 300 ms.
                val animator = ObjectAnimator.ofFloat(this, "translationY", height.toFloat(), 0f)
                animator.duration = 300
                animator.interpolator = DecelerateInterpolator()
                animator.start()

                // ✅ 动画开始后回调
                dataLoadCallback?.invoke()
            }
        }
    }

    /**
     * ✅ 隐藏动效：滑出到底部
     */
    fun startExitAnim() {
        // Hiding an already hidden view does nothing. The slide runs after the current layout pass
        // so that height is up to date.
        if (!isVisible()) return

        post {
            // This reverses the entry slide, and the view is set to GONE only when the animation
            // ends, so isVisible() stays true while it slides out.
            val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, height.toFloat())
            animator.duration = 300
            animator.interpolator = DecelerateInterpolator()
            animator.addListener(
                animationEnd = {
                    setGone()
                }
            )
            animator.start()
        }
    }

    /**
     * 隐藏弹窗
     */
    fun hide(byItemClick: Boolean = false) {
        // The exit animation always runs. exitCallback fires only for dismissals not caused by
        // tapping an item, such as an outside touch.
        startExitAnim()
        if (!byItemClick) {
            exitCallback?.invoke()
        }
    }

    /**
     * 设置搜索关键词
     */
    fun setSearchKeyword(searchKeyword: String) {
        // Only stores the keyword and restarts paging; no search runs until fuzzySearch or
        // searchUsers is called.
        this.searchKeyword = searchKeyword
        searchCursor = ""
    }

    /**
     * 重置选中状态（回删选中项）
     *
     * @param userID 被选中的用户的 ID
     * @param isSelected true：选中；false：取消选中
     */
    fun setSelectState(userID: Long, isSelected: Boolean) {
        // Deselecting removes the user from selectedUsers, but selecting only sets the row's flag
        // and does not add the user to that list. The return inside the loop leaves the whole
        // method once the matching row is found.
        runCatching {
            // 取消选中时，从已选中列表移除
            if (!isSelected) selectedUsers.removeAll { it.userId == userID }

            adapter?.let { adt ->
                adt.data.forEachIndexed { index, item ->
                    if (userID == item.userId) {
                        // 选中状态未变化，无需更改
                        if (item.isSelected == isSelected) return

                        // 更新 @ 状态
                        item.isSelected = isSelected
                        adt.notifyItemChanged(index)

                        // 已找到在当前 adapter 中对应的 user，结束 for 循环
                        return
                    }
                }
            }
        }
    }

    /**
     * 获取已选中的用户列表
     */
    fun getSelectedUserList(): List<SquareTrendPublishAtUserItemBean> = selectedUsers.toList()

    /**
     * 清除所有选中
     */
    fun clearSelection() {
        // Clearing defaultUserList flags also clears them in searchableUserList, because both
        // lists hold the same item objects.
        selectedUsers.clear()
        defaultUserList.forEach { item -> item.isSelected = false }
        adapter?.data?.takeIf { it.isNotEmpty() }?.let { adt ->
            // 列表滚动到最开始
            binding.recyclerView.scrollToPosition(0)

            // 更新每一项的选中状态
            adt.forEach { item ->
                item.isSelected = false
            }
            // A full refresh is used because every row's flag may have changed.
            adapter?.notifyDataSetChanged()
        }
    }

    fun setDataLoadCallback(dataLoadedCallback: (() -> Unit)?) {
        dataLoadCallback = dataLoadedCallback
    }

    fun setExitCallback(exitCallback: () -> Unit) {
        this.exitCallback = exitCallback
    }

    fun setOnItemClickListener(onItemClickListener: ((SquareTrendPublishAtUserItemBean, Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the disposable group drops in-flight follow and search requests, so their
        // callbacks do not touch a detached view.
        mSpiderRxLifeManager.clearAll()
    }

    /**
     * 处理外部点击事件
     *
     * 判断点击是否在弹窗区域外，如果是则隐藏弹窗
     *
     * @param ev 触摸事件
     * @return true 表示事件已处理，false 表示事件继续传递
     */
    fun handleOutsideTouch(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked. The screen-absolute raw coordinates are compared with the
        // view's global visible rectangle, which uses the same coordinate space.
        if (ev?.action == MotionEvent.ACTION_DOWN && isVisible()) {
            // 获取弹窗区域
            val inputViewRect = Rect()
            getGlobalVisibleRect(inputViewRect)

            // 如果点击位置在弹窗区域外，隐藏弹窗
            if (!inputViewRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                // Returning true tells the caller that the touch dismissed the pop-up, so the
                // caller can consume it instead of passing it on.
                hide()
                return true
            }
        }
        return false
    }

    /**
     * 将刚刚新搜索到的用户过滤，避免用户在弹窗中多次出现
     */
    fun excludeSelectedUsers(
        newData: List<SquareTrendPublishAtUserItemBean>
    ): List<SquareTrendPublishAtUserItemBean> {
        // Despite the method's name, new users are checked against the local searchable list, not
        // against selectedUsers. If no local list is loaded, everything passes through.
        if (searchableUserList.isEmpty()) return newData

        val existingIds = searchableUserList.map { it.userId }.toSet()
        return mutableListOf<SquareTrendPublishAtUserItemBean>().apply {
            newData.forEach { item ->
                if (item.userId !in existingIds) {
                    add(item)
                }
            }
        }
    }

    /**
     * 模糊搜索
     *
     * 本地匹配结果少于 8 个时，再全站搜索一次，防止漏掉内容
     */
    fun fuzzySearch(keyword: String) {
        // Any exception inside the search is swallowed by runCatching, leaving the list as it was.
        runCatching {
            // 空关键字：恢复默认列表 + 关闭加载中插图
            if (keyword.isEmpty()) {
                if (defaultUserList.isEmpty()) {
                    showLoadingState()
                } else {
                    showList()
                }

                // Clearing the keyword restores the merged follow/conversation list, with its
                // current selection flags.
                adapter?.setNewData(defaultUserList)
                return
            }

            // 关注列表加载中：设置延迟标记
            if (searchableUserList.isEmpty() && !isFollowListEmpty) {
                followLoadPending = true
                return
            }

            // 执行本地模糊搜索
            val filtered =
                mUserCase.filterUsersByKeyword(keyword, searchableUserList)

            adapter?.setNewData(filtered)

            // 本地结果不足阈值时：调用服务器接口进行搜索
            if (filtered.isNotEmpty() && filtered.size >= fuzzySearchThreshold) {
                showList()
            } else {
                SquareTrendMainLogUtil.getMainLogProvider().logInfoWithArgs(
                    "SquareTrendPublishMentionView",
                    "fuzzySearch",
                    "本地搜索无数据，或者小于 8 个，进行全站搜索 keyword = $keyword"
                )
                // The loading text appears only when there are no local matches; with some matches
                // the list stays visible while the server search runs.
                if (filtered.isEmpty()) showLoadingState(true)
                // The first search for a pending task runs immediately and creates the task. Later
                // calls cancel and re-post it, so quick typing leads to one server call, one
                // second after the last keystroke.
                if (delayedSearchTask == null) {
                    searchUsers()
                    delayedSearchTask = Runnable {
                        searchUsers()
                        // 执行后清除延迟任务
                        delayedSearchTask = null
                    }
                } else {
                    removeCallbacks(delayedSearchTask)
                    postDelayed(delayedSearchTask, 1000L)
                }
            }
        }
    }

    /**
     * 获取会话列表
     */
    private fun getConversationList(): List<BasicSocialSimpleConversationBean> =
        runCatching {
            // A null list from the IM service, or any exception it throws, results in an empty
            // conversation list.
            SocialService.socialModuleIMService.getConversationList() ?: emptyList()
        }.onFailure {
            SquareTrendPublishLogUtil.getLogProvider().logErrorWithArgs(
                "SquareTrendPublishMentionView",
                "getConversationList",
                "获取会话列表失败，reason = ${it.message}"
            )
        }.getOrElse { _ ->
            emptyList()
        }

    /**
     * 获取关注列表
     */
    private fun getFollowList() {
        mSquareTrendPublishNetworkService.getFollowList(
            mSpiderRxLifeManager,
            object :
                CommonArchitectureNetworkCallbackContract<List<SquareTrendPublishFollowBizModel>> {
                override fun onSuccess(
                    followList: List<SquareTrendPublishFollowBizModel>?
                ) {
                    // 会话列表只保留 userID 大于 10001000 且内容非空的数据
                    val conversationList =
                        getConversationList().filter { item ->
                            item.userID > 10001000 && item.content.isNotEmpty()
                        }

                    // 关注列表和会话列表都为空
                    if (followList.isNullOrEmpty() && conversationList.isEmpty()) {
                        // This flag tells fuzzySearch that an empty local list is final, so it
                        // searches the server instead of waiting.
                        isFollowListEmpty = true
                        showLoadingState()
                        getString(R.string.square_trend_publish_mention_empty).toastShort()
                        return
                    }

                    isFollowListEmpty = false
                    showList()

                    // 构建 @ 列表数据
                    val globalUsers = buildAtUserList(followList, conversationList)
                    // Both lists receive the same items: searchableUserList is used for local
                    // matching and dedup, and defaultUserList is what an empty keyword restores.
                    searchableUserList.clear()
                    searchableUserList.addAll(globalUsers)
                    defaultUserList.clear()
                    defaultUserList.addAll(globalUsers)

                    // Adapter 设置数据
                    adapter?.setNewData(globalUsers)

                    // 处理延迟搜索
                    if (followLoadPending) {
                        fuzzySearch(searchKeyword)
                        followLoadPending = false
                    }
                }

                override fun onFailure(
                    code: Int,
                    msg: String?
                ) {
                    // A failure only shows a toast and logs. The loading placeholder stays up, and
                    // the next show() with an empty adapter fetches again.
                    R.string.square_trend_publish_main_load_data_fail.toastShort()
                    SquareTrendPublishLogUtil.getLogProvider().logErrorWithArgs(
                        "SquareTrendPublishMentionView",
                        "getFollowList",
                        "获取关注列表失败，code = $code, reason = $msg"
                    )
                }
            }
        )
    }

    companion object {
        // @ 列表过滤，需要满足的最小值
        private const val fuzzySearchThreshold = 8
    }
}
