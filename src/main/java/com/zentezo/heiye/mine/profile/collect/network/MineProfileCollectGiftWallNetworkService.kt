/*
 * Wraps the user asset service's suspend calls for the profile gift wall: wall info, one page of
 * gifts, and a gift-return operation. Every method checks for response code 0 before mapping data
 * into a business model. Failure gives null, or an empty list for the page call. All calls go
 * through a single client that is created lazily for each service instance. Only the operation
 * call shows a server prompt.
 */
package com.zentezo.heiye.mine.profile.collect.network

import com.zentezo.heiye.mine.profile.collect.network.contract.MineProfileCollectGiftWallNetworkContract
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallInfoBizModel
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectGiftWallItemBizModel
import com.zentezo.heiye.mine.profile.collect.network.model.MineProfileCollectionGiftWallGiftStateBizModel
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.asset.protocol.service.RequestGiftWallInfo
import fm.lizhi.hy.asset.protocol.service.RequestGiftWallList
import fm.lizhi.hy.asset.protocol.service.RequestOperateGiftReturn
import fm.lizhi.hy.asset.protocol.service.UserAssetServiceClient

/**
 * 我的主页礼物墙网络服务实现
 */
class MineProfileCollectGiftWallNetworkService : MineProfileCollectGiftWallNetworkContract {

    companion object {

        /** 礼物墙接口的单页请求数量限制 */
        const val pageSize: Int = 8
    }

    /** 用户资产服务网络模块的标准数据操作者 */
    private val userAssetServiceClient: UserAssetServiceClient by lazy {
        // Created and configured by withConfig on the first request, then shared by all three
        // methods of this instance.
        UserAssetServiceClient().withConfig()
    }

    /**
     * 获取礼物墙基本信息
     * @param userId 要请求的用户 id，将要获取这个用户的礼物墙信息
     * @return 礼物墙基本信息，仅为成功时有效
     */
    override suspend fun fetchGiftWallInfo(userId: Long): MineProfileCollectGiftWallInfoBizModel? {
        // Only the user id varies here; the second argument is always 0L.
        val request = RequestGiftWallInfo(userId, 0L)
        val response = userAssetServiceClient.getGiftWallInfo(request)
        // Code 0 with null data still returns null, so callers can't tell an empty success from a
        // failure.
        if (response.code == 0) {
            return response.data?.let { giftWallInfo ->
                MineProfileCollectGiftWallInfoBizModel.from(giftWallInfo, userId)
            }
        }
        return null
    }

    /**
     * 获取礼物墙礼物列表
     * @param userId 要请求的用户 id，将要获取这个用户的礼物墙内容
     * @param pageNum 要请求列表的页数（步长为 [pageSize]）
     * @return 礼物列表，该列表可能为空表示请求失败或用户当前页暂时没有数据
     */
    override suspend fun fetchGiftWallList(userId: Long, pageNum: Int): MutableList<MineProfileCollectGiftWallItemBizModel> {
        // 构造请求
        val request = RequestGiftWallList(userId, pageNum)
        // 执行请求并在成功的情况下处理数据
        val response = userAssetServiceClient.getGiftWallList(request)
        // Starts empty, so a failed request and a page with no gifts both come back as an empty
        // list.
        val result = ArrayList<MineProfileCollectGiftWallItemBizModel>()
        if (response.code == 0) {
            // The index is the item's position within this page and restarts at 0 for each page,
            // so the first gift on page 2 also gets index 0.
            response.data?.let { data ->
                data.giftWallList.forEachIndexed { index, item ->
                    MineProfileCollectGiftWallItemBizModel.from(index, item).let(result::add)
                }
            }
        }
        return result
    }

    /**
     * 请求操作重听接口
     * @param giftId 要操作重听的礼物ID
     * @param operateType 要操作类型
     * @return 礼物重听数据，仅为成功时有效
     */
    override suspend fun fetchOperateGiftRerun(
        giftId: Long,
        operateType: Int
    ): MineProfileCollectionGiftWallGiftStateBizModel? {
        // 构造请求
        val request = RequestOperateGiftReturn(giftId, operateType)
        // 执行请求并在成功的情况下处理数据
        val response = userAssetServiceClient.operateGiftReturn(request)
        // The prompt is shown before the code is checked, so failure messages are displayed too;
        // the call is made even when data is null.
        PromptUtil.getInstance().showPromptFromProto(response.data?.prompt)
        if (response.code == 0) {
            // Success with no gift wall state still returns null.
            return response.data?.userGiftWallState?.let { giftWallState ->
                MineProfileCollectionGiftWallGiftStateBizModel.from(giftWallState)
            }
        }
        return null
    }
}
