/*
 * Wraps the network contract so callers can fetch and update noble settings through suspend calls,
 * with no caching or changes to the results. The network service is created on first use and then
 * reused for this repository's lifetime.
 */
package com.zentezo.heiye.mine.setting.noble.mvvm.repository

import com.zentezo.heiye.mine.setting.noble.network.MineNobleSettingNetworkService
import com.zentezo.heiye.mine.setting.noble.network.bizModel.MineNobleSettingBizModel
import com.zentezo.heiye.mine.setting.noble.network.bizModel.MineNobleSettingOperateBizModel
import com.zentezo.heiye.mine.setting.noble.network.contract.MineNobleSettingNetworkContract
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 贵族设置仓库实现
 * 负责处理贵族设置相关的数据操作，包括获取设置列表、更新设置
 */
class MineNobleSettingsRepository {

    private val mNetworkService: MineNobleSettingNetworkContract by lazy { MineNobleSettingNetworkService() }

    companion object {}

    /**
     * 获取用户贵族设置列表
     * @return MineNobleSettingBizModel? 贵族设置
     */
    internal suspend fun fetchNobleSetting(): MineNobleSettingBizModel? {
        // Returns the network result unchanged, including a null one.
        return mNetworkService.getNobleSetting()
    }

    /**
     * 更新贵族设置
     * @param optionId 设置项ID
     * @param status 设置状态
     * @param itemId 子设置项ID
     * @return MineNobleSettingOperateBizModel? 更新结果
     */
    suspend fun updateNobleSetting(optionId: Int, status: Int, itemId: Long): MineNobleSettingOperateBizModel? {
        // Forwards the arguments in the same order without checking them, so callers must pass a
        // valid optionId and itemId.
        return mNetworkService.setNobleSetting(optionId, status, itemId)
    }

}
