/*
 * Loads the gift groups for the live room gift panel and merges them into one list with a default
 * selected group and product. fetchLiveGiftProducts calls the normal, parcel and decoration
 * sub-use-cases one after another, and all three share one lazily created network contract.
 * handleResultData then puts normal groups before parcel groups and picks the selection, either by
 * index or by groupId. The request and the last result are kept in showPanelData and
 * giftGroupData, and resetUseCases calls the clear methods on the contract and on each
 * sub-use-case.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.useCase

import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.LiveRoomGiftGiftPanelNetworkService
import com.zentezo.hy.live.component.roomGift.giftPanelNew.network.contract.LiveRoomGiftGiftPanelNetworkContract
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil

/**
 * 检索礼物列表数据 UseCase
 */
class LiveRoomGiftGiftPanelGiftProductUseCase {
    companion object

    // 礼物数据
    var giftGroupData: LiveRoomGiftGiftPanelGiftGroupDataBean? = null

    // 显示面板的数据
    var showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean? = null

    /**
     * Created on first use; the same instance is passed to every sub-use-case below, so they all
     * go through one contract.
     */
    private val networkContract: LiveRoomGiftGiftPanelNetworkContract by lazy { LiveRoomGiftGiftPanelNetworkService() }

    /**
     * 普通礼物
     */
    private val normalGiftUseCase by lazy { LiveRoomGiftGiftPanelNormalGiftUseCase(networkContract) }

    /**
     * 背包礼物
     */
    private val parcelGiftUseCase by lazy { LiveRoomGiftGiftPanelParcelGiftUseCase(networkContract) }

    /**
     * 装扮礼物
     */
    private val decorationGiftUseCase by lazy { LiveRoomGiftGiftPanelDecorationGiftUseCase(networkContract) }

    /**
     * 重置数据
     */
    fun resetUseCases() {
        // The shared contract is cleared along with each sub-use-case, so state held at either
        // level is reset together.
        networkContract.clearPerformanceId()
        normalGiftUseCase.clearPerformanceId()
        parcelGiftUseCase.clearMd5()
        decorationGiftUseCase.clearPerformanceId()
    }

    /**
     * 选择分组
     */
    private fun selectDefaultGroupAndProduct(
        groupId: Long,
        productId: Long,
        groupList: MutableList<LiveRoomGiftGiftPanelGiftGroupBean>
    ): LiveRoomGiftGiftPanelGiftGroupDataBean.LiveGiftGroupDefaultSelectedParams {
        var selectedGroupId = groupId
        // -1 means no group matched yet; it is returned as is when groupList is empty.
        var selectedGroupIndex = -1
        var selectedProductId = productId
        var selectedGroup: LiveRoomGiftGiftPanelGiftGroupBean? = null

        // Only a positive groupId is searched. The loop does not stop at a match, so every group
        // with that id gets isSelected, and the last one sets the index and group.
        if (groupId > 0) {
            groupList.takeIf { it.isNotEmpty() }?.forEachIndexed { index, group ->
                if (groupId == group.groupId) {
                    group.isSelected = true
                    selectedGroupIndex = index
                    selectedGroup = group
                }
            }
        }

        // 如果未匹配到分组，则判空 groupList 是否有值，有值默认选择第一个
        val position = 0
        // Fallback when nothing matched: groupId 0, or 99 when no group has it, selects index 0
        // and takes that group's groupId.
        if (selectedGroup == null && groupList.isNotEmpty()) {
            selectedGroup = groupList[position]
            groupList[position].isSelected = true
            selectedGroupId = groupList[position].groupId
            selectedGroupIndex = position
        }

        // 如果 productId 大于0，遍历选中分组的礼物，将 productId 相同的默认选中
        if (productId > 0 && selectedGroup != null) {
            // 2: 背包礼物分组
            if (selectedGroup?.groupType == 2) {
                // Parcel items are matched on itemId rather than productId.
                selectedGroup?.parcelProduct?.let { list ->
                    list.forEach { item ->
                        if (item.itemId == selectedProductId) {
                            item.isDefaultSelected = true
                        }
                    }
                }
            }
            // 1: 普通礼物分组
            if (selectedGroup?.groupType == 1) {
                // In a normal group, items whose productId matches are flagged as the default
                // selection.
                selectedGroup?.giftProduct?.let { list ->
                    list.forEach { item ->
                        if (item.productId == selectedProductId) {
                            item.isDefaultSelected = true
                        }
                    }
                }
            }

            // 4: 装扮礼物分组
            if (selectedGroup?.groupType == 4) {
                // In a decoration group, a matching product is marked through isAvailable instead
                // of isDefaultSelected. The returned productId is the input value whether or not
                // any item matched.
                selectedGroup?.decorationProduct?.let { list ->
                    list.forEach { item ->
                        if (item.productId == selectedProductId) {
                            item.isAvailable = true
                        }
                    }
                }
            }
        }
        return LiveRoomGiftGiftPanelGiftGroupDataBean.LiveGiftGroupDefaultSelectedParams(
            selectedGroupIndex,
            selectedGroupId,
            selectedProductId
        )
    }

    /**
     * 检索礼物
     */
    suspend fun fetchLiveGiftProducts(showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean): LiveRoomGiftGiftPanelGiftGroupDataBean {
        val data = showPanelData
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().log("LiveRoomGiftGiftPanelGiftProductUseCase", "fetchLiveGiftProducts", "start load data")
        var hasRefresh = false
        // Stored before the suspending fetches because handleResultData reads the field, not the
        // argument.
        this.showPanelData = data

        // Each sub-use-case returns a Pair of a refresh flag and a group list; the calls run in
        // sequence, normal first.
        val normalGiftResult = normalGiftUseCase.fetchLiveNormalGiftProduct(data)
        val normalGiftHasRefresh = normalGiftResult.first
        val normalGiftGroupList = normalGiftResult.second

        val parcelGiftResult = parcelGiftUseCase.fetchLiveProducts()
        val parcelHasRefresh = parcelGiftResult.first
        val parcelGiftGroupList = parcelGiftResult.second

        var decorationHasRefresh = false
        // Decoration products are fetched for every normal group with groupType 4. Each fetch
        // overwrites decorationHasRefresh, so only the flag from the last such group is kept.
        normalGiftGroupList.forEach { groupBean ->
            if (groupBean.groupType == 4) {
                val result =
                    decorationGiftUseCase.fetchLiveDecorationProduct(data.liveId, data.groupId)
                decorationHasRefresh = result.first
                // Clearing first means the group holds only the freshly fetched decoration
                // products.
                groupBean.decorationProduct.clear()
                groupBean.decorationProduct.addAll(result.second)
            }
        }

        // The panel is marked refreshed if any one of the sources reports a refresh.
        hasRefresh = normalGiftHasRefresh || parcelHasRefresh || decorationHasRefresh
        // this.showPanelData can differ from data if updateShowPanelData ran while the fetches
        // were suspended.
        val result = handleResultData(hasRefresh, this.showPanelData, normalGiftGroupList, parcelGiftGroupList)
        giftGroupData = result
        return result
    }

    /**
     * 处理成功返回的数据
     * @param hasRefresh 是否刷新
     */
    private fun handleResultData(
        hasRefresh: Boolean,
        showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean?,
        normalGiftGroupList: MutableList<LiveRoomGiftGiftPanelGiftGroupBean>,
        parcelGiftGroupList: MutableList<LiveRoomGiftGiftPanelGiftGroupBean>
    ): LiveRoomGiftGiftPanelGiftGroupDataBean {
        // A new list, but it holds the same group objects, so the isSelected flags set below
        // change the sub-use-cases' groups.
        val giftGroupList = ArrayList<LiveRoomGiftGiftPanelGiftGroupBean>()

        // 合并两个组，把普通礼物的组放在前面，背包礼物的组放后面
        giftGroupList.addAll(normalGiftGroupList)
        giftGroupList.addAll(parcelGiftGroupList)

        val item = LiveRoomGiftGiftPanelGiftGroupDataBean()
        item.hasRefresh = hasRefresh
        // With no panel data, the defaults 0, -1 and 0 lead to the first group being selected.
        var groupId = showPanelData?.groupId ?: 0L
        var groupIndex = showPanelData?.groupIndex ?: -1
        var productId = showPanelData?.productId ?: 0L
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().log("LiveRoomGiftGiftPanelGiftProductUseCase", "handleResultData", "selectedGroupId = $groupId, selectedGroupIndex = $groupIndex, selectedProductId = $productId")
        // groupId 为 0 且下标有效的情况下取下标对应的分组
        if (isValidGroupIndex(groupId, groupIndex, giftGroupList)) {
            // Selection by index: with groupId 0, groupIndex 2 and 5 groups, the third group's id
            // is used. productId is kept, but no product is flagged in this branch.
            groupId = giftGroupList[groupIndex].groupId
            giftGroupList[groupIndex].isSelected = true
        } else {
            // 否则按 groupId 匹配分组，匹配不到默认选择 groupList 的第一个 group
            selectDefaultGroupAndProduct(groupId, productId, giftGroupList).also {
                // Reached when groupId is nonzero or the index is out of range. For example,
                // groupId 0 with groupIndex 7 and 5 groups ends up at index 0.
                groupIndex = it.groupIndex
                groupId = it.groupId
                productId = it.productId
            }
        }
        // The list is replaced rather than appended to, although item is new here.
        item.giftGroupList.clear()
        item.giftGroupList.addAll(giftGroupList)
        item.selectedGroupId = groupId
        item.selectedGroupIndex = groupIndex
        item.selectedProductId = productId
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().log(
            "LiveRoomGiftGiftPanelGiftProductUseCase",
            "handleResultData",
            "handle success hasRefresh = $hasRefresh, " +
                    "selectedGroupId = $groupId, " +
                    "selectedGroupIndex = $groupIndex, " +
                    "selectedProductId = $productId, "
        )
        return item
    }

    /**
     * groupId 为 0 时，判断 groupIndex 是否为 giftGroupList 的有效下标
     */
    private fun isValidGroupIndex(
        groupId: Long,
        groupIndex: Int,
        giftGroupList: MutableList<LiveRoomGiftGiftPanelGiftGroupBean>
    ): Boolean {
        // Any nonzero groupId returns false even when the index is valid, so an explicit id takes
        // priority over the index.
        return groupId == 0L && (giftGroupList.isNotEmpty() && groupIndex >= 0 && groupIndex < giftGroupList.size)
    }

    /**
     * 更新显示面板的数据
     */
    fun updateShowPanelData(params: LiveRoomGiftGiftPanelShowPanelDataBean) {
        // Only replaces the stored request; it starts no fetch, and the next fetchLiveGiftProducts
        // overwrites it with its own argument.
        this.showPanelData = params
    }
}
