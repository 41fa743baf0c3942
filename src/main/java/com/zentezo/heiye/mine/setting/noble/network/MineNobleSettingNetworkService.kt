/*
 * Reads and updates the user's noble exclusive settings through the user service client and turns
 * the responses into biz models. Both calls share one client, which is built and configured on
 * first use.
 */
package com.zentezo.heiye.mine.setting.noble.network

import com.zentezo.heiye.mine.setting.noble.network.bizModel.MineNobleSettingBizModel
import com.zentezo.heiye.mine.setting.noble.network.bizModel.MineNobleSettingOperateBizModel
import com.zentezo.heiye.mine.setting.noble.network.contract.MineNobleSettingNetworkContract
import com.zentezo.hy.common.idl.withConfig
import fm.lizhi.hy.user.protocol.service.RequestGetNobleExclusiveSetting
import fm.lizhi.hy.user.protocol.service.RequestSetNobleExclusiveSetting
import fm.lizhi.hy.user.protocol.service.UserServiceClient

internal class MineNobleSettingNetworkService : MineNobleSettingNetworkContract {

    companion object {}

    /**
     * Built once on first access with withConfig applied, then reused by both calls.
     */
    private val userServiceClientLazy: Lazy<UserServiceClient> = lazy { UserServiceClient().withConfig() }
    private val userServiceClient: UserServiceClient get() = userServiceClientLazy.value

    override suspend fun getNobleSetting(): MineNobleSettingBizModel? {
        val response = userServiceClient.getNobleExclusiveSetting(RequestGetNobleExclusiveSetting())
        // A code of 0 counts as success; any other code gives null, so callers cannot tell a
        // failure from a successful reply with no data.
        if (response.code == (0)) {
            return MineNobleSettingBizModel.from(response.data)
        }
        return null
    }

    override suspend fun setNobleSetting(
        groupType: Int,
        settingType: Int,
        value: Long
    ): MineNobleSettingOperateBizModel? {
        val response = userServiceClient.setNobleExclusiveSetting(
            RequestSetNobleExclusiveSetting(
                groupType,
                settingType,
                value
            )
        )
        // Unlike the getter, the code is passed through as is, and checking for success is left to
        // the caller.
        return MineNobleSettingOperateBizModel.from(response.code, response.data?.prompt)
    }
}
