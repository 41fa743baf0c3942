/*
 * Shows vote players in a horizontal RecyclerView and animates reorders when a new ranking
 * arrives. renderData sizes the list, then either replaces the data outright or, when the player
 * count is unchanged, passes the new list to handleSortAnimData. That method diffs it against
 * mRealData (the latest target) into a batch of SortMove steps queued in mSortQueue. startNextSort
 * runs one batch at a time under isSorting, and startSortAnim applies the steps to mData (the list
 * the adapter shows), spaced 600 ms apart. On a batch's last step, checkSortResult compares mData
 * with the target, rebuilds from mRealData on a mismatch, and starts the next batch;
 * sortGeneration lets resetSortState make pending steps return early.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePlayerInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.itemAnimator.LiveLanmeBexVoteMultipleItemAnimator
import com.zentezo.hy.live.component.lanmeBex.vote.ui.adapter.widget.LiveLanmeBexVoteMultiplePlayerItemView
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteMultiplePlayerViewBinding
import app.text.JsonUtils2
import java.util.LinkedList
import java.util.Queue
import live.lanmebex.vote.VotePlayerItemAdapter

class LiveLanmeBexVoteMultiplePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
    }

    /**
     * True while a batch's posted steps are running, and startNextSort does nothing while it is
     * set. Only checkSortResult on a batch's last step, or resetSortState, sets it back to false.
     */
    private var isSorting = false
    /**
     * Every posted step captures this value and returns early if it has changed, so steps of a
     * batch abandoned by resetSortState never touch the new data.
     */
    private var sortGeneration = 0
    /**
     * Pixel width of one item, set by initAdapter; while it is 0, resetDimensionAndGravity leaves
     * the layout unchanged.
     */
    private var itemWidth: Int = 0

    /**
     * These stores are created on first use and are read through the mSortQueue, mData and
     * mRealData getters further down.
     */
    private val sortQueueLazy: Lazy<LinkedList<List<SortMove>>> = lazy { LinkedList() }
    private val dataLazy: Lazy<ArrayList<LiveLanmeBexVotePlayerInfoBizModel>> = lazy { ArrayList() }
    private val realDataLazy: Lazy<ArrayList<LiveLanmeBexVotePlayerInfoBizModel>> =
        lazy { ArrayList() }

    // 排序时记录的条目范围
    inner class SortRange(var start: Int = 0, var end: Int = 0)
    private lateinit var binding: LiveLanmeBexVoteMultiplePlayerViewBinding
    private lateinit var itemProvider: VotePlayerItemAdapter
    /**
     * Stays null until setItemViewWidth runs initAdapter; until then every adapter?. call is
     * skipped.
     */
    private var adapter: LzMultipleItemAdapter<LiveLanmeBexVotePlayerInfoBizModel>? = null
    init {
        binding = LiveLanmeBexVoteMultiplePlayerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Replaces both the shown list and the target list with playerList, without animation; null or
     * empty input leaves both empty. Returns null while no adapter exists, otherwise the result of
     * setNewData.
     */
    fun setPlayerData(playerList: List<LiveLanmeBexVotePlayerInfoBizModel>?): Unit? {
        mData.clear()
        mRealData.clear()
        if (!playerList.isNullOrEmpty()) {
            mData.addAll(playerList)
            mRealData.addAll(playerList)
        }
        return adapter?.setNewData(mData)
    }

    fun getPlayerViewGravity(): Int {
        // Falls back to START (and to width 0 in getPlayerViewWidth) when the RecyclerView's
        // params are not FrameLayout params.
        return (binding.recyclerView.layoutParams as? FrameLayout.LayoutParams)?.gravity ?: Gravity.START
    }

    fun getPlayerViewWidth(): Int {
        return (binding.recyclerView.layoutParams as? FrameLayout.LayoutParams)?.width ?: 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending sort steps posted through this view. If this happens mid-batch,
        // checkSortResult never runs for that batch, so isSorting stays true until resetSortState.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // On a down event, asks the ancestors not to intercept this gesture, so it stays with
            // this view and its children; the interception decision itself is left to the default.
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * 重置数据
     */
    fun resetSortState() {
        // Clears the lists and the queue without notifying the adapter, and bumps sortGeneration
        // so already posted steps of the old batch do nothing.
        mRealData.clear()
        mSortQueue.clear()
        mData.clear()
        isSorting = false
        sortGeneration++
    }

    fun resetDimensionAndGravity(playerList: List<LiveLanmeBexVotePlayerInfoBizModel>?) {
        // 刷新列表宽高
        if (playerList.isNullOrEmpty()) {
            return
        }
        // The list is sized to fit every item exactly; for example, an itemWidth of 120 with 5
        // players gives 600.
        val resultWidth = itemWidth * playerList.size
        // Acts only once the item width is known and the needed width differs from the
        // RecyclerView's current width.
        if (this.itemWidth > 0 && resultWidth != binding.recyclerView.width) {
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                "LiveLanmeBexVoteMultiplePlayerView",
                "resetDimensionAndGravity",
                "reset list item width resultWidth = $resultWidth"
            )
            val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
            val rvLayoutParams = binding.recyclerView.layoutParams as FrameLayout.LayoutParams
            rvLayoutParams.width = itemWidth * playerList.size
            // 麦位区域宽超出容器宽,需要左对齐
            if (resultWidth + LiveLanmeBexVoteMultiplePanelView.PLAYER_VIEW_PADDING_LEFT > SpiderUiUtil.getDisplayWidth()) {
                rvLayoutParams.gravity = Gravity.START
                layoutParams?.marginStart = LiveLanmeBexVoteMultiplePanelView.PLAYER_VIEW_PADDING_LEFT
            } else {
                rvLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
                layoutParams?.marginStart = 0
            }
            binding.recyclerView.layoutParams = rvLayoutParams
            setLayoutParams(layoutParams)
        }
    }

    /**
     * 重置滑动
     */
    fun resetScroll() {
        binding.scrollContainer.scrollTo(0, 0)
    }

    fun resetItemViews() {
        // Only the first three laid-out children are touched; this hides their vote mask, while
        // releaseItemViews below shows it.
        if (binding.recyclerView.childCount > 0) {
            (binding.recyclerView.getChildAt(0) as? LiveLanmeBexVoteMultiplePlayerItemView)?.hideVoteMask()
        }
        if (binding.recyclerView.childCount > 1) {
            (binding.recyclerView.getChildAt(1) as? LiveLanmeBexVoteMultiplePlayerItemView)?.hideVoteMask()
        }
        if (binding.recyclerView.childCount > 2) {
            (binding.recyclerView.getChildAt(2) as? LiveLanmeBexVoteMultiplePlayerItemView)?.hideVoteMask()
        }
    }

    fun releaseItemViews() {
        if (binding.recyclerView.childCount > 0) {
            (binding.recyclerView.getChildAt(0) as? LiveLanmeBexVoteMultiplePlayerItemView)?.showVoteMask()
        }
        if (binding.recyclerView.childCount > 1) {
            (binding.recyclerView.getChildAt(1) as? LiveLanmeBexVoteMultiplePlayerItemView)?.showVoteMask()
        }
        if (binding.recyclerView.childCount > 2) {
            (binding.recyclerView.getChildAt(2) as? LiveLanmeBexVoteMultiplePlayerItemView)?.showVoteMask()
        }
    }

    fun setItemViewWidth(itemWidth: Int) {
        // Each call builds a new adapter and item provider, as initAdapter shows.
        this.initAdapter(itemWidth)
    }

    /**
     * 更新列表
     */
    fun renderData(playerList: List<LiveLanmeBexVotePlayerInfoBizModel>?) {
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVoteMultiplePlayerView",
            "renderData",
            "======================================================================"
        )
        // Resizing runs before any data change, including for the full-replace path.
        this.resetDimensionAndGravity(playerList)

        // A null list or a change in player count is never animated; the data is swapped in at
        // once.
        if (playerList == null || playerList.size != mData.size) {
            this.setPlayerData(playerList)
            return
        }

        // With no target yet there is nothing to diff against, so the data is simply set.
        if (mRealData.isNotEmpty()) {
            handleSortAnimData(playerList)
        } else {
            this.setPlayerData(playerList)
        }
    }

    fun handleSortAnimData(playerList: List<LiveLanmeBexVotePlayerInfoBizModel>?) {
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVoteMultiplePlayerView",
            "handleSortAnimData",
            "source data = ${JsonUtils2.toJson(mData)}"
        )
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVoteMultiplePlayerView",
            "handleSortAnimData",
            "target data = ${JsonUtils2.toJson(playerList)}"
        )
        // The diff is taken against mRealData, not mData, so a new batch starts from where the
        // previous batch will end, even while that batch is still animating.
        val moves = calculateItemMoves(playerList, mRealData)
        // Moves are empty with a non-empty list when, for example, no userId in the new list
        // matches an old one. The SortMove(0,0) placeholder still lets the batch run, so
        // checkSortResult finds the mismatch and rebuilds the list.
        mSortQueue.add(if (moves.isEmpty() && !playerList.isNullOrEmpty()) listOf(SortMove(0, 0, playerList)) else moves)
        // 计算完毕,更新数据
        mRealData.clear()
        if (!playerList.isNullOrEmpty()) {
            mRealData.addAll(playerList)
        }
        startNextSort()
    }

    /**
     * 获取移动距离
     */
    fun calculateItemMoves(
        newData: List<LiveLanmeBexVotePlayerInfoBizModel>?,
        originData: List<LiveLanmeBexVotePlayerInfoBizModel>
    ): List<SortMove> {
        if (newData.isNullOrEmpty()) {
            return ArrayList()
        }
        val startTime = System.currentTimeMillis()
        LiveLanmeBexVoteLogUtil.voting
            .logDebugWithArgs("LiveLanmeBexVoteMultiplePlayerView", "calculateItemMoved", "startTime = $startTime")
        // This is a shallow copy holding the same model objects. It is rearranged step by step to
        // mirror how mData will change as the moves are applied.
        val list: MutableList<LiveLanmeBexVotePlayerInfoBizModel> = originData.copyList()
        if (list.isEmpty()) {
            return ArrayList()
        }
        var itemRangeData = SortRange()
        val result: MutableList<SortMove> = ArrayList()
        // Example: old [A,B,C] and new [C,A,B]. For i=0, C is found at 2, moved to 0 and recorded
        // as (2,0) with range 0..2. A and B then sit at their own indices inside the range, so
        // nothing more is recorded.
        for (i in newData.indices) {
            val changedItem: LiveLanmeBexVotePlayerInfoBizModel = newData.get(i)
            // The search starts at i, because positions before i already hold newData[0..i-1]
            // after the earlier moves.
            for (j in i until list.size) {
                val item = list[j]
                // Only the userId is compared; the index arguments are not used by isSamePlayer.
                if (!isSamePlayer(changedItem, item, j, i)) {
                    continue
                }
                // fromIndex 为原列表数据游标，toIndex 为目标列表数据游标
                val fromIndex = list.indexOf(item)
                val toIndex: Int
                list.removeAt(fromIndex).let {
                    // 下移替换掉原来的Index
                    if (fromIndex > i) {
                        list.add(i, it)
                        toIndex = i
                    }
                    // 上移替换掉原来的前一个
                    else if (fromIndex < i) {
                        list.add(i - 1, it)
                        toIndex = i - 1
                    }
                    // 原位置不需要更改
                    else {
                        list.add(fromIndex, it)
                        toIndex = i
                    }
                }
                // After the first step, a player that stays in place inside the range already
                // covered is skipped. Any real move, or any index outside that range, is recorded
                // and widens the range.
                if (result.isNotEmpty()) { // 不是第一次,第一次不需要比较
                    if (fromIndex != toIndex || toIndex < itemRangeData.start || toIndex > itemRangeData.end) {
                        result.add(SortMove(fromIndex, toIndex, newData))
                    }
                    if (toIndex < itemRangeData.start) {
                        itemRangeData.start = toIndex
                    }
                    if (fromIndex > itemRangeData.end) {
                        itemRangeData.end = fromIndex
                    }
                } else { // 第一次记录
                    // The first match is always recorded, even when from and to are equal. For an
                    // unchanged order this gives the single step (0,0).
                    itemRangeData = SortRange(toIndex, fromIndex)
                    result.add(SortMove(fromIndex, toIndex, newData))
                }
                // Only the first match per new item is used; new items with no match record
                // nothing.
                break
            }
        }
        LiveLanmeBexVoteLogUtil.voting
            .logDebugWithArgs("LiveLanmeBexVoteMultiplePlayerView", "calculateItemMoved", "耗时 = ${System.currentTimeMillis() - startTime}")

        return result
    }

    private val mSortQueue: Queue<List<SortMove>>
        get() = sortQueueLazy.value
    private val mData: MutableList<LiveLanmeBexVotePlayerInfoBizModel>
        get() = dataLazy.value
    private val mRealData: MutableList<LiveLanmeBexVotePlayerInfoBizModel>
        get() = realDataLazy.value

    // 单个条目的移动记录
    inner class SortMove(
        val oldIndex: Int,
        val newIndex: Int,
        val data: List<LiveLanmeBexVotePlayerInfoBizModel>
    ) {
        override fun toString(): String {
            return "{oldIndex = $oldIndex, newIndex = $newIndex}"
        }
    }

    /**
     * 执行下一个动画
     */
    fun startNextSort() {
        if (isSorting) {
            return
        }
        // A batch is removed from the queue even when it is empty, in which case nothing starts
        // and later batches wait for the next call.
        val nextSort = mSortQueue.peek()
        nextSort?.let {
            val list = mSortQueue.poll()
            if (!list.isNullOrEmpty()) {
                isSorting = true
                startSortAnim(list)
            }
        }
    }

    /**
     * Applies only to a move toward the front (newIndex < oldIndex). Every row from newIndex to
     * oldIndex is refreshed, and rows 0 to 3 are flagged to fade in.
     */
    fun updateToLastItem(position: SortMove) {
        val dataList = mData
        when {
            position.newIndex !in dataList.indices || position.oldIndex !in dataList.indices || position.newIndex >= position.oldIndex -> {
                return
            }
            else -> {
                var index = position.newIndex
                while (index <= position.oldIndex) {
                    val itemData = dataList[index]
                    // For a move (2,0), rows 0, 1 and 2 all get needFadeIn = true; a row at index
                    // 5 would get false.
                    itemData.needFadeIn = index in 0..3
                    LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
                        "LiveLanmeBexVoteMultiplePlayerView",
                        "updateToLastItem",
                        "position = $index, itemData.hashCode = ${itemData.hashCode()} , itemData.needFadeIn = ${itemData.needFadeIn}"
                    )
                    adapter?.notifyItemChanged(index)
                    index++
                }
            }
        }
    }

    /**
     * 将目标数据同步到 newIndex 与 oldIndex 之间的条目
     */
    fun syncItemsInRange(position: SortMove) {
        when {
            // Bounds are checked against the batch's target list, but mData is indexed. A move
            // toward the back (newIndex > oldIndex) syncs nothing.
            position.newIndex !in position.data.indices || position.oldIndex !in position.data.indices || position.newIndex > position.oldIndex -> {
                return
            }
            else -> {
                for (index in position.newIndex..position.oldIndex) {
                    val wrapperDataModel = mData[index]
                    for (item in position.data) {
                        // Each displayed model in the range is passed to
                        // LiveLanmeBexVotePlayerInfoBizModel.copy together with the target item
                        // that has the same userId.
                        if (wrapperDataModel.playerUserInfo?.userId == item.playerUserInfo?.userId) {
                            LiveLanmeBexVotePlayerInfoBizModel.copy(wrapperDataModel, item)
                        }
                    }
                }
            }
        }
    }

    /**
     * 比较数据是否一样
     */
    fun isSamePlayer(
        newItem: LiveLanmeBexVotePlayerInfoBizModel,
        oldItem: LiveLanmeBexVotePlayerInfoBizModel,
        oldIndex: Int, newIndex: Int
    ): Boolean {
        // Two null userIds also compare equal here.
        return newItem.playerUserInfo?.userId == oldItem.playerUserInfo?.userId
    }

    /**
     * 进行组件移动动画，handler.postDelayed(runnable, durationMillis) + notifyItemMoved(fromPosition, toPosition)
     */
    fun startSortAnim(itemMovedList: List<SortMove>) {
        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs("LiveLanmeBexVoteMultiplePlayerView", "startSortAnim",
            "mIsSorting = $isSorting, itemMovedList.size = ${itemMovedList.size}, itemMovedList = $itemMovedList")
        // Delay offset for the next step; only real moves advance it, by 600 ms each.
        var ts = 0L
        val generation = sortGeneration
        itemMovedList.forEachIndexed { index, sortMove ->
            if (sortMove.newIndex == sortMove.oldIndex) {
                postDelayed({
                    if (generation != sortGeneration) return@postDelayed
                    LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs("LiveLanmeBexVoteMultiplePlayerView", "startSortAnim",
                        "notifyItemChanged-1 position = ${sortMove.newIndex}")
                    syncItemsInRange(sortMove)
                    mData[sortMove.newIndex].needFadeIn = false
                    adapter?.notifyItemChanged(sortMove.newIndex)
                    checkSortResult(index, itemMovedList)
                }, ts)
            } else {
                postDelayed({
                    if (generation != sortGeneration) return@postDelayed
                    LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs("LiveLanmeBexVoteMultiplePlayerView", "startSortAnim",
                        "move oldIndex = ${sortMove.oldIndex} to newIndex = ${sortMove.newIndex}")
                    // The same remove-and-insert as in calculateItemMoves is replayed on mData, so
                    // it stays in step with the adapter's move notification.
                    val model = mData.removeAt(sortMove.oldIndex)
                    mData.add(sortMove.newIndex, model)
                    adapter?.notifyItemMoved(sortMove.oldIndex, sortMove.newIndex)
                    // The data sync and fade-in run 300 ms after the move, so they come before the
                    // next move, which starts 600 ms after this one.
                    postDelayed({
                        if (generation != sortGeneration) return@postDelayed
                        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs("LiveLanmeBexVoteMultiplePlayerView", "startSortAnim",
                            "update list newIndex = ${sortMove.newIndex}, oldIndex = ${sortMove.oldIndex}")
                        syncItemsInRange(sortMove)
                        updateToLastItem(sortMove)
                        checkSortResult(index, itemMovedList)
                    }, 300)
                }, ts)
                ts += 600
            }
        }
    }

    /**
     * 校验排序结果数据是否正确
     */
    fun checkSortResult(index: Int, itemMovedList: List<SortMove>) {
        // Only the step with the last index in the batch runs the check and releases isSorting.
        if (index == itemMovedList.size - 1) {
            // Every SortMove in a batch holds the same target list, so the first one stands for
            // the whole batch.
            val singleSortResultDataList = itemMovedList[0].data
            var singleSortResultDataFlag = true
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs("LiveLanmeBexVoteMultiplePlayerView", "checkNext",
                "mSortQueue = ${JsonUtils2.toJson(mSortQueue)}")
            // The check passes only when both the size and the userId at every position match the
            // target.
            if (singleSortResultDataList.size == mData.size) {
                for (i in singleSortResultDataList.indices) {
                    if (mData[i].playerUserInfo?.userId != singleSortResultDataList[i].playerUserInfo?.userId) {
                        singleSortResultDataFlag = false
                        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs("LiveLanmeBexVoteMultiplePlayerView", "checkNext",
                            "current item is not mapper index = $index, oldData.name = ${mData[i].playerUserInfo?.nickname},  newData.name = ${singleSortResultDataList[i].playerUserInfo?.nickname}")
                        break
                    }
                }
            } else {
                singleSortResultDataFlag = false
                LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs("LiveLanmeBexVoteMultiplePlayerView", "checkNext",
                    "data check mData.size = ${mData.size},  singleSortResultDataList.size = ${singleSortResultDataList.size}")
            }
            LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs("LiveLanmeBexVoteMultiplePlayerView", "checkNext",
                "result data isCorrect = $singleSortResultDataFlag")
            // On a mismatch the shown list is replaced by the latest target, and the queued
            // batches are discarded.
            if (!singleSortResultDataFlag) {
                mData.clear()
                mSortQueue.clear()
                mData.addAll(mRealData)
                // A full refresh replaces the per-item animations for this case.
                adapter?.notifyDataSetChanged()
            }
            // The flag is cleared before startNextSort so that the next queued batch can start
            // straight away.
            this.isSorting = false
            startNextSort()
        }
    }

    fun initAdapter(itemWidth: Int) {
        this@LiveLanmeBexVoteMultiplePlayerView.itemWidth = itemWidth
        itemProvider = VotePlayerItemAdapter(itemWidth)
        adapter = LzMultipleItemAdapter(binding.recyclerView, itemProvider)
        binding.recyclerView.let { rv ->
            rv.itemAnimator = LiveLanmeBexVoteMultipleItemAnimator()
            rv.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Up to 9 off-screen views are kept, and up to 9 recycled views of view type 0 are
            // pooled.
            rv.setItemViewCacheSize(9)
            // 销毁保存视图数目
            rv.recycledViewPool.setMaxRecycledViews(0, 9)
            // A fixed size and no nested scrolling; the list's width is set explicitly by
            // resetDimensionAndGravity instead.
            rv.setHasFixedSize(true)
            rv.isNestedScrollingEnabled = false
            rv.adapter = adapter
        }
    }

    /**
     * This is a shallow copy: the new list holds the same model instances as the receiver.
     */
    fun List<LiveLanmeBexVotePlayerInfoBizModel>.copyList(): MutableList<LiveLanmeBexVotePlayerInfoBizModel> {
        return ArrayList<LiveLanmeBexVotePlayerInfoBizModel>().also { list ->
            this.forEach { list.add(it) }
        }
    }
}
