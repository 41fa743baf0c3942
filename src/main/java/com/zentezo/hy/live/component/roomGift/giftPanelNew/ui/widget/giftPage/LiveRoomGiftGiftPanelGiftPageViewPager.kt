/*
 * Shows the gift panel's groups as pages in a ViewPager2, one page per
 * LiveRoomGiftGiftPanelGiftGroupBean, and tracks one selected gift across all pages. Three item
 * providers (normal, parcel, decoration) send taps and auto-selections to handlers. Each handler
 * follows the same order: unmark the old selection, rewrite the single shared mSelectedItemBean,
 * notify itemSelectedListener with a clone, then mark the new item. Page changes update
 * currentPage and trigger a posted selectRunnable, which asks the adapter to reveal the item on
 * the visible page. Normal gifts of type 4 also drive a box-gift popup, whose details come from a
 * use case and are applied only if that gift is still selected.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.popupWindow.LiveBoxGiftPopupWindow
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelGiftWindowInfoBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelNormalGiftProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.model.LiveRoomGiftGiftPanelParcelProductBizModel
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.LiveRoomGiftGiftPanelGiftPagePagerListAdapter
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.itemView.LiveRoomGiftGiftPanelGiftPageDecorationItemView
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider.LiveRoomGiftGiftPanelGiftPagePagerDecorationGiftProvider
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider.LiveRoomGiftGiftPanelGiftPagePagerNormalGiftProvider
import com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.adapter.provider.LiveRoomGiftGiftPanelGiftPagePagerParcelGiftProvider
import com.zentezo.hy.live.component.roomGift.giftPanelNew.uiState.LiveRoomGiftGiftPanelDecorationGiftItemUiState
import com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase.LiveRoomGiftGiftPanelBoxGiftWindowInfoUseCase
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import com.zentezo.hy.resource.pre.download.manager.HYResourcePreDownloadManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftpanelGiftpageViewPagerBinding

/**
 * 礼物面板下的礼物分页
 */
class LiveRoomGiftGiftPanelGiftPageViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the pager layout becomes this FrameLayout's child and
     * needs no addView call.
     */
    private val binding: LiveRoomGiftGiftpanelGiftpageViewPagerBinding =
        LiveRoomGiftGiftpanelGiftpageViewPagerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    /**
     * 分页数据
     */
    private val pageList = mutableListOf<LiveRoomGiftGiftPanelGiftGroupBean>()

    /**
     * 当前分页位置
     */
    private var currentPage = -1

    /**
     * group change
     */
    private var groupSelectListener: ((LiveRoomGiftGiftPanelGiftGroupBean, Int) -> Unit)? = null

    /**
     * 选择项
     */
    private var itemSelectedListener: ((LiveRoomGiftGiftPanelSelectedGiftBean, Boolean) -> Unit)? =
            null

    /**
     * 当前 group data
     */
    private var currentGroup: LiveRoomGiftGiftPanelGiftGroupBean? = null

    /**
     * 选中项缓存
     */
    private val mSelectedItemBean by lazy {
        // One instance is mutated in place for every selection, and listeners receive clone()
        // rather than this object.
        LiveRoomGiftGiftPanelSelectedGiftBean()
    }

    /**
     * 当前直播间 id
     */
    private var liveId: Long = 0L

    private var initData: LiveRoomGiftGiftPanelShowPanelDataBean? = null

    /**
     * 是否需要忽略自动定位选中
     */
    private var ignoreNextPageChange = false

    /**
     * Created in initAdapter during init; every call goes through ?. so calls are skipped while it
     * is null.
     */
    private var adapter: LiveRoomGiftGiftPanelGiftPagePagerListAdapter? = null

    /**
     * 盲盒弹窗
     */
    private var boxGiftPopup: LiveBoxGiftPopupWindow? = null

    /**
     * Built lazily, on the first tap on a type 4 normal gift that has no cached window info.
     */
    private val mBoxGiftWindowInfoUseCase by lazy {
        LiveRoomGiftGiftPanelBoxGiftWindowInfoUseCase()
    }

    companion object {
        private const val TAG = "LiveRoomGiftGiftPanelGiftPageViewPager"
    }

    /**
     * 选中 page 修正
     */
    private val selectRunnable: Runnable = Runnable {
        // Deferred through post so the adapter reveals the item only after the pager has applied a
        // page or data change queued in the same frame.
        refreshCurrentPageAdapter()
    }

    /**
     * Returns without effect while detached; onAttachedToWindow posts the check again, so the
     * reveal is delayed rather than lost.
     */
    private fun refreshCurrentPageAdapter() {
        if (!isAttachedToWindow) return
        adapter?.revealItem(
            position = binding.pager.currentItem
        )
    }

    /**
     * Removing before posting collapses several calls in one frame (bindData, selectGroupPage,
     * onPageSelected) into a single run.
     */
    private fun postSelectCheck() {
        removeCallbacks(selectRunnable)
        post(selectRunnable)
    }

    /**
     * 清空选中项
     */
    fun clearSelectedItem() {
        // Only the bean is cleared; the previously selected model's isSelected flag and item view
        // are left as they were.
        mSelectedItemBean.clear()
    }

    /**
     * 更新选中状态
     */
    fun updateSelectedItemState(selected: Boolean, isAutoSend: Boolean = false) {
        let {
            val mSelectedItemBean = mSelectedItemBean
            // giftType 1, 2 and 4 are the values written by the normal, parcel and decoration
            // handlers. Any other value changes nothing. The model flag is always written. The
            // view is refreshed only if the stored view casts to the matching item view type, so a
            // null or mismatched view updates just the flag.
            when (mSelectedItemBean.giftType) {
                1 -> {
                    mSelectedItemBean.normalGiftProductBizModel?.isSelected = selected
                    (mSelectedItemBean.normalGiftProductBizModel?.itemView as? LiveRoomGiftGiftPanelGiftPageNormalGiftItemView)?.setSelectedState(
                        mSelectedItemBean.normalGiftProductBizModel,
                        isAutoSend,
                    )
                }

                2 -> {
                    mSelectedItemBean.parcelGiftProductBizModel?.isSelected = selected
                    (mSelectedItemBean.parcelGiftProductBizModel?.itemView as? LiveRoomGiftGiftPanelGiftPageParcelGiftItemView)?.updateSelectionState(
                        mSelectedItemBean.parcelGiftProductBizModel,
                        isAutoSend,
                    )
                }
                4 -> {
                    mSelectedItemBean.decorationGiftItemUiState?.isSelected = selected
                    (mSelectedItemBean.decorationGiftItemUiState?.view as? LiveRoomGiftGiftPanelGiftPageDecorationItemView)?.updateSelection(
                        mSelectedItemBean.decorationGiftItemUiState, isAutoSend)
                }
            }
        }
    }

    /**
     * 绑定分页数据，并定位到指定的 group 页
     * 指定位置无效时保持在当前页
     */
    fun bindData(
        liveId: Long,
        data: List<LiveRoomGiftGiftPanelGiftGroupBean>,
        selectGroupIndex: Int,
        selectGiftId: Long,
    ) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            TAG,
            "bindData",
            "liveId = $liveId, selectedProductId = $selectGiftId",
        )

        // Unmarks the old gift before the page data is replaced, when the gift to be selected
        // differs. The bean itself is kept, so getProductId() still reports the old gift
        // afterwards.
        if (mSelectedItemBean.getProductId() != selectGiftId) {
            updateSelectedItemState(false)
        }

        this.liveId = liveId
        pageList.clear()
        pageList.addAll(data)

        // Falls back to the pager's current index, clamped to the new list. Example: with 3 groups
        // and selectGroupIndex 5 while on item 4, index becomes 2. With an empty list, lastIndex
        // -1 is raised to 0, the range is 0..0, and index is 0.
        val index = selectGroupIndex.takeIf { it in pageList.indices }
            ?: binding.pager.currentItem.coerceIn(0, pageList.lastIndex.coerceAtLeast(0))

        // 设置适配器数据
        adapter?.setPages(pageList, index)

        // 如果指定的 page 索引在有效范围内，则定位到该 page
        ignoreNextPageChange = true
        // Gets the raw selectGroupIndex, not the clamped index. An out-of-range value therefore
        // leaves the pager where it is, while the adapter still received the fallback index.
        selectGroupPage(selectGroupIndex, false)
        // Posted after setPages so the reveal runs against the new page data.
        postSelectCheck()
    }

    fun setOnGroupSelectListener(listener: ((LiveRoomGiftGiftPanelGiftGroupBean, Int) -> Unit)?) {
        groupSelectListener = listener
    }

    fun setOnViewPagerScrollListener(listener: ((Int) -> Unit)?) {
        // The listener gets the page index the user is dragging toward, worked out in
        // onPageScrolled.
        pageScrollListener = listener
    }

    fun setOnItemSelectedChangeListener(listener: ((LiveRoomGiftGiftPanelSelectedGiftBean, Boolean) -> Unit)?) {
        itemSelectedListener = listener
    }

    fun setInitData(showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean) {
        // Stored only; nothing in this class reads it.
        initData = showPanelData
    }

    /**
     * 选择指定 group 页
     */
    fun selectGroupPage(pageIndex: Int, smooth: Boolean = false) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            TAG,
            "selectGroupPage",
            "pageIndex = $pageIndex, current page list size =${pageList.size}",
        )
        // Out-of-range indices are logged above and otherwise ignored.
        if (pageList.isNotEmpty() && pageIndex in pageList.indices) {
            postSelectCheck()
            LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
                TAG,
                "selectGroupPage",
                "page index in range,  current selected page index = $currentPage",
            )

            // Nothing is set on the pager for the page it is already on, so no onPageSelected
            // follows. The flag is reset here instead.
            if (currentPage == pageIndex) {
                ignoreNextPageChange = false
                return
            }

            // Written before setCurrentItem, so a repeated call for the same index returns early
            // even before onPageSelected arrives.
            currentPage = pageIndex
            binding.pager.setCurrentItem(pageIndex, smooth)
        }
    }

    /**
     * 恢复到某个位置
     */
    fun restoreSelection(selectedPageIndex: Int, selectedProductId: Long) {
        // Posted before the early return, so even an unchanged restore reveals the selected item
        // once more.
        postSelectCheck()
        if (selectedPageIndex == currentPage && selectedProductId == mSelectedItemBean.getProductId()) return
        var pageChanged = false
        ignoreNextPageChange = true
        // 更新状态
        if (selectedProductId != mSelectedItemBean.getProductId()) {
            // Unmarks the cached gift only when a different product is being restored. As in
            // bindData, the bean still holds the old product afterwards.
            updateSelectedItemState(false)
        }

        // 选中项未变化时无需刷新该页
        if (selectedProductId == mSelectedItemBean.getProductId() && selectedProductId == mSelectedItemBean.getProductId()) {
            // Both operands compare the same pair, so pageChanged ends up true exactly when the
            // restored product id differs from the cached one.
            pageChanged = false
        } else {
            pageChanged = true
        }
        selectGroupPage(selectedPageIndex)
        if (pageChanged) {
            // The page is refreshed through the adapter only for a different product, and only
            // after selectGroupPage has run.
            adapter?.refreshPage(selectedPageIndex)
        }
    }

    // 判断当前页是否为指定 group 且包含目标项
    fun checkCurrentPageContains(
        groupId: Long,
        predicate: LiveRoomGiftGiftPanelGiftGroupBean.() -> Boolean,
    ): Boolean {
        // 通过索引获取当前页数据
        val currentPageData = pageList.getOrNull(binding.pager.currentItem)
        // The predicate runs with the page's group bean as receiver. The result is false when the
        // pager index is outside pageList or the group id differs.
        return currentPageData?.let { it.groupId == groupId && it.predicate() } == true
    }

    /**
     * 处理普通礼物项点击
     */
    private fun handleNormalGiftItemClick(
        position: Int,
        data: LiveRoomGiftGiftPanelNormalGiftProductBizModel,
        groupId: Long,
        isAutoSend: Boolean,
    ) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            TAG,
            "handleNormalGiftItemClick",
            "normal gift click item position = $position, isAuto = $isAutoSend",
        )

        // Auto-selection never fetches box info or shows the popup; only user taps do.
        if (!isAutoSend) {
            // 先处理可能需要弹窗的逻辑
            preHandleSelectedItem(data)
        }

        // Auto-selection always passes false, so gifts of the H5 subtypes are still marked
        // selected when chosen automatically.
        if (isAutoSend) {
            selectNormalGift(groupId, data, false)
        } else {
            // 以下类型是跳转到h5中的
            val isJumpH5GiftSubType = GiftPanelTypeChecker.isTypeSix(data.giftSubType) ||
                GiftPanelTypeChecker.isTypeSeven(data.giftSubType) ||
                GiftPanelTypeChecker.isTypeNine(data.giftSubType)
            // When true, the listener is told about the gift but the item is not marked selected;
            // see the end of selectNormalGift.
            selectNormalGift(groupId, data, isJumpH5GiftSubType)
        }
    }

    private fun preHandleSelectedItem(data: LiveRoomGiftGiftPanelNormalGiftProductBizModel) {
        // Wraps the popup path so a thrown exception, such as a failed cast or a failure inside
        // the use case, is swallowed and the click still proceeds to selection.
        runCatching {
            if (data.type == 4) {
                // Runs before selectNormalGift updates the bean, so a match here means the gift
                // was already selected. A second tap on a selected box gift with cached info shows
                // the popup at once and skips the fetch.
                if (data.productId == mSelectedItemBean.getProductId() &&
                    data.boxGiftWindowInfo != null &&
                    data.itemView != null
                ) {
                    showBoxGiftPopup(data.itemView as View, data.boxGiftWindowInfo)
                    return@runCatching
                }
                // Reached on the first tap, or when info or view is missing. The callback map is
                // keyed by product id. The matching entry is cached on data, so the next tap can
                // use the shortcut above.
                mBoxGiftWindowInfoUseCase.fetchBoxGiftWindowInfo(mutableListOf(data.productId)) {
                    it.forEach { (key, value) ->
                        if (key == data.productId) {
                            data.boxGiftWindowInfo = value
                        }
                    }
                    // Applied against whatever is selected when the callback runs, not against
                    // data.
                    applyBoxGiftWindowInfo(it)
                }
            } else {
                // Tapping any other normal gift type closes an open box popup.
                dismissBoxGiftPopup()
            }
        }
    }

    /**
     * 应用盲盒详情
     */
    private fun applyBoxGiftWindowInfo(boxGiftWindowInfo: Map<Long, LiveRoomGiftGiftPanelGiftWindowInfoBizModel>) {
        // The result is dropped if the view is detached or the selection has since moved to a
        // parcel or decoration gift.
        if (!isAttachedToWindow) return
        // Both checks read the bean at callback time, so a response for an abandoned tap finds a
        // different or missing selection.
        if (!mSelectedItemBean.isNormalGift()) return
        val selectedNormal = mSelectedItemBean.normalGiftProductBizModel ?: return

        // 检查是否需要处理盲盒信息
        if (!boxGiftWindowInfo.containsKey(selectedNormal.productId) || selectedNormal.itemView == null) {
            // Example: the user picked box gift A and then gift B before A's info arrived. B's id
            // is not in the map, so nothing is shown.
            return
        }

        // 查找对应的 itemView 并更新
        (selectedNormal.itemView as? LiveRoomGiftGiftPanelGiftPageNormalGiftItemView)?.let { itemView ->
            itemView.updateBoxGift(selectedNormal, false)
            // 显示盲盒弹窗
            showBoxGiftPopup(
                itemView,
                boxGiftWindowInfo[selectedNormal.productId],
            )
        }
    }

    /**
     * A popup that is showing is dismissed, which also nulls it, so a new LiveBoxGiftPopupWindow
     * is built. With null info the popup is built but not shown.
     */
    private fun showBoxGiftPopup(
        targetView: View,
        giftWindowInfo: LiveRoomGiftGiftPanelGiftWindowInfoBizModel?,
    ) {
        // 先隐藏已有的弹窗
        if (boxGiftPopup?.isShowing == true) {
            dismissBoxGiftPopup()
        }

        // 如果弹窗已不存在则新建
        if (boxGiftPopup == null) {
            boxGiftPopup = LiveBoxGiftPopupWindow(context)
        }
        giftWindowInfo?.let {
            boxGiftPopup?.showGift(
                targetView,
                it.toFrom(),
            )
        }
    }

    /**
     * 隐藏盲盒弹窗
     */
    private fun dismissBoxGiftPopup() {
        // A popup that is not showing is kept and reused by the next showBoxGiftPopup call.
        if (boxGiftPopup?.isShowing == true) {
            boxGiftPopup?.dismiss()
            boxGiftPopup = null
        }
    }

    /**
     * Shared by taps and auto-selection. It returns early only when the bean and the tapped model
     * both say this same product is already selected.
     */
    private fun selectNormalGift(
        internalGroupId: Long,
        data: LiveRoomGiftGiftPanelNormalGiftProductBizModel,
        isJumpH5GiftSubType: Boolean,
    ) {
        // Read before the bean is rewritten below.
        val selectedProductBean = mSelectedItemBean.normalGiftProductBizModel
        if (selectedProductBean != null && data.isSelected && selectedProductBean.isSelected && data.productId == selectedProductBean.productId) {
            return
        }

        // 预加载礼物动效
        val isSvga = data.type == 4
        // Starts the effect download on selection. The first argument is true for type 4 gifts.
        HYResourcePreDownloadManager.getGiftEffectSceneContract().downloadEffectFile(
            isSvga,
            data.name,
            data.effectPackageId,
        )

        // 取消之前选中项的选中状态
        updateSelectedItemState(false)

        // 记录新的选中项
        mSelectedItemBean.let {
            // Cleared only after the updateSelectedItemState(false) call above, because that call
            // finds the old model through this bean; clearing first would leave the old item
            // marked.
            it.clear()
            it.groupId = internalGroupId
            it.giftType = 1
            it.normalGiftProductBizModel = data
        }
        // Invoked before the new item is marked. The clone's fields keep the values set here even
        // if later selections rewrite mSelectedItemBean.
        itemSelectedListener?.invoke(mSelectedItemBean.clone(), isJumpH5GiftSubType)

        // 设置新选中项的选中状态
        if (!isJumpH5GiftSubType) {
            // H5 subtypes stay unmarked, so the previous gift is unselected and no item shows as
            // selected.
            updateSelectedItemState(true)
        }
    }

    /**
     * 处理装扮礼物项点击
     */
    private fun handleDecorationGiftItemClick(
        position: Int,
        data: LiveRoomGiftGiftPanelDecorationGiftItemUiState,
        internalGroupId: Long,
        isAutoSend: Boolean,
    ) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            TAG,
            "handleDecorationGiftItemClick",
            "decoration gift click item position = $position, isAuto = $isAutoSend",
        )

        // Same flow as normal gifts but without effect preloading or a popup, and the jump flag
        // passed to the listener is always false.
        val selectedProductBean = mSelectedItemBean.decorationGiftItemUiState
        // 如果已经选中了
        if (selectedProductBean != null && data.isSelected && selectedProductBean.isSelected && data.productId == selectedProductBean.productId) {
            // Decoration items are treated as the same gift when their productId matches.
            return
        }

        // Unmarks the previous gift of any type before the bean is rewritten.
        updateSelectedItemState(false)

        // 记录新的选中项
        mSelectedItemBean.let {
            it.clear()
            it.groupId = internalGroupId
            it.giftType = 4
            it.decorationGiftItemUiState = data
        }
        itemSelectedListener?.invoke(mSelectedItemBean.clone(), false)

        // 设置新选中项的选中状态
        updateSelectedItemState(true)
    }

    /**
     * 处理选中包裹礼物项
     *
     * @param index 项索引
     * @param model 包裹礼物业务模型
     * @param internalGroupId group id
     * @param isAutoSend 是否为自动选中
     */
    fun handleParcelGiftItemClick(
        index: Int,
        model: LiveRoomGiftGiftPanelParcelProductBizModel,
        internalGroupId: Long,
        isAutoSend: Boolean,
    ) {
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            TAG,
            "handleParcelGiftItemClick",
            "parcel gift click item position = $index, isAuto = $isAutoSend",
        )

        // Parcel items are compared by itemId rather than productId.
        val selectedProductBean = mSelectedItemBean.parcelGiftProductBizModel
        // 如果已经选中了
        if (selectedProductBean != null && model.isSelected && selectedProductBean.isSelected && model.itemId == selectedProductBean.itemId) {
            return
        }

        // 预加载礼物动效
        HYResourcePreDownloadManager.getGiftEffectSceneContract().downloadEffectFile(
            false,
            model.name,
            model.effectId,
        )

        // Runs after the effect download starts and before the bean is cleared, so the old parcel,
        // normal or decoration item is unmarked.
        updateSelectedItemState(false)

        // 记录新的选中项
        mSelectedItemBean.let {
            it.clear()
            it.groupId = internalGroupId
            it.giftType = 2
            it.parcelGiftProductBizModel = model
        }
        itemSelectedListener?.invoke(mSelectedItemBean.clone(), false)

        // 设置新选中项的选中状态
        updateSelectedItemState(true)
    }

    private fun initListeners() {
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Reports the page being dragged toward. With currentPage 3, position 2 at
                    // offset 0.3 reports 2, and position 3 at offset 0.7 reports 4. Anything else
                    // reports 3. pageScrollState makes each direction fire only once until it
                    // changes.
                    if (position < currentPage && positionOffset < 0.5f) {
                        if (pageScrollState != 0) {
                            pageScrollState = 0
                            pageScrollListener?.invoke(currentPage - 1)
                        }
                    } else if (position >= currentPage && positionOffset > 0.5f) {
                        if (pageScrollState != 2) {
                            pageScrollState = 2
                            pageScrollListener?.invoke(currentPage + 1)
                        }
                    } else {
                        if (pageScrollState != 1) {
                            pageScrollState = 1
                            pageScrollListener?.invoke(currentPage)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
                        TAG,
                        "onPageSelected",
                        "position = $position",
                    )
                    // 页面已切换，重置忽略标记
                    ignoreNextPageChange = false
                    // Guards against a position past the end of pageList. The group listener is
                    // called before currentGroup and currentPage are updated.
                    if (pageList.isNotEmpty() && pageList.size > position) {
                        groupSelectListener?.invoke(pageList[position], position)
                        currentGroup = pageList[position]
                        currentPage = position

                        // 选中检查
                        postSelectCheck()
                    }
                }
            },
        )

        // 普通礼物项点击监听
        normalGiftProvider?.setItemClickListener { groupId, data, index, isAutoSend ->
            if (isAutoSend && !checkCurrentPageContains(groupId) {
                    // Identity check: an auto-selection is dropped unless this exact model object
                    // sits on the visible page of that group.
                    giftProduct.any { it === data }
                }
            ) {
                // Taps (isAutoSend false) skip the page check and always reach the handler.
                return@setItemClickListener
            }
            handleNormalGiftItemClick(index, data, groupId, isAutoSend)
        }

        // 包裹礼物项点击监听
        parcelGiftProvider?.setOnItemClickCallback { groupId, data, index, isAutoSend ->
            if (isAutoSend && !checkCurrentPageContains(groupId) { parcelProduct.any { it === data } }) return@setOnItemClickCallback
            // Same visible-page identity check as for normal gifts, applied to the group's
            // parcelProduct list.
            handleParcelGiftItemClick(index, data, groupId, isAutoSend)
        }

        // 装扮礼物项点击监听
        decorationGiftProvider?.setItemClickListener { groupId, data, index, isAutoSend ->
            if (isAutoSend && !checkCurrentPageContains(groupId) {
                    // Same check against the group's decorationProduct list.
                    decorationProduct.any { it === data }
                }
            ) {
                return@setItemClickListener
            }
            handleDecorationGiftItemClick(index, data, groupId, isAutoSend)
        }
    }

    /**
     * Assigned in initAdapter. initListeners relies on it, which is why initAdapter must run
     * first.
     */
    private var normalGiftProvider: LiveRoomGiftGiftPanelGiftPagePagerNormalGiftProvider? = null
    private var parcelGiftProvider: LiveRoomGiftGiftPanelGiftPagePagerParcelGiftProvider? = null
    private var decorationGiftProvider: LiveRoomGiftGiftPanelGiftPagePagerDecorationGiftProvider? =
            null

    private fun initAdapter() {
        // When isHitGray4ImagePerformanceOpt() returns true, one page is kept built on each side
        // of the current page instead of two.
        if (ModuleServiceUtil.LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()) {
            binding.pager.offscreenPageLimit = 1
        } else {
            binding.pager.offscreenPageLimit = 2
        }

        normalGiftProvider = LiveRoomGiftGiftPanelGiftPagePagerNormalGiftProvider()
        parcelGiftProvider = LiveRoomGiftGiftPanelGiftPagePagerParcelGiftProvider()
        decorationGiftProvider =
            LiveRoomGiftGiftPanelGiftPagePagerDecorationGiftProvider()
        // Each provider was assigned just above, so requireNoNulls does not throw here. The array
        // is spread into the adapter's vararg.
        val providers = arrayOf(
            normalGiftProvider,
            parcelGiftProvider,
            decorationGiftProvider,
        )
        adapter = LiveRoomGiftGiftPanelGiftPagePagerListAdapter(
            null,
            providers = *providers.requireNoNulls(),
        )
        binding.pager.adapter = adapter
    }

    /**
     * Reposts the reveal that refreshCurrentPageAdapter skipped while detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 页面可见
        postSelectCheck()
    }

    /**
     * Drops the pending reveal and closes the popup so neither runs or stays shown after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(selectRunnable)
        boxGiftPopup?.dismiss()
        boxGiftPopup = null
        super.onDetachedFromWindow()
    }

    /**
     * 0 means dragging toward the previous page, 1 means staying, and 2 means toward the next
     * page. Starting at 1 means currentPage is not reported until a drag changes the state.
     */
    private var pageScrollState = 1

    private var pageScrollListener: ((Int) -> Unit)? = null

    /**
     * Placed after every property declaration, because Kotlin runs initializers in order. If it
     * came earlier, the providers' null initializers would overwrite what initAdapter assigned.
     */
    init {
        initAdapter()
        initListeners()
    }
}
