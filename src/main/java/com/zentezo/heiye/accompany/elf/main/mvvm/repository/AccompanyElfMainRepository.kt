package com.zentezo.heiye.accompany.elf.main.mvvm.repository

import com.zentezo.heiye.accompany.elf.main.network.AccompanyElfMainNetworkService
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllElfInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllSkillBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainTaskInfoBizModel

/**
 * Thin pass-through to the network service. Each method forwards its arguments unchanged, and
 * results reach the caller only through success, which may be null.
 */
class AccompanyElfMainRepository {

    companion object {}

    /**
     * Built on first use and then reused for the life of this repository. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create one service.
     */
    private val networkServiceLazy by lazy { AccompanyElfMainNetworkService() }

    /**
     * All calls go through here, so nothing touches the service before it is needed.
     */
    private fun getNetworkService(): AccompanyElfMainNetworkService {
        return networkServiceLazy
    }

    /**
     * 获取精灵任务列表
     * @param elfId 精灵id
     * @param success 成功回调
     */
    fun getElfTaskList2(
        elfId: Long,
        success: ((List<AccompanyElfMainTaskInfoBizModel>) -> Unit)?
    ) =
        getNetworkService().getElfTaskList(elfId, success)

    /**
     * 获取精灵皮肤列表
     * @param elfId 精灵id
     * @param success 成功回调
     */
    fun getElfSkinInfo2(
        elfId: Long, success: ((List<AccompanyElfMainSkinInfoBizModel>) -> Unit)?
    ) = getNetworkService().getElfSkinInfo(elfId, success)

    /**
     * 获取精灵技能 list 接口
     * @param elfId 精灵 id
     * @param success 成功回调
     */
    fun getElfSkillInfo2(
        elfId: Long,
        success: ((AccompanyElfMainAllSkillBizModel) -> Unit)?
    ) =
        getNetworkService().getElfSkillInfo(elfId, success)

    /**
     * 精灵改名接口
     * @param elfId 精灵id
     * @param modifiedName 修改后的名字
     * @param success 成功回调
     */
    fun editElfName2(elfId: Long, modifiedName: String, success: ((String) -> Unit)?) =
        getNetworkService().editElfName(elfId, modifiedName, success)

    /**
     * 装备精灵皮肤
     * @param elfId 精灵ID
     * @param skinInfo 精灵皮肤信息
     * @param success 成功回调
     */
    fun equipElfSkin2(
        elfId: Long,
        skinInfo: AccompanyElfMainSkinInfoBizModel,
        success: ((AccompanyElfMainSkinInfoBizModel?) -> Unit)?
    ) =
        getNetworkService().equipElfSkin(elfId, skinInfo, success)

    /**
     * 全部精灵 list 接口
     * @param elfId 精灵id
     * @param success 成功回调
     */
    fun getElfListInfo2(
        elfId: Long, source: Int,
        success: ((AccompanyElfMainAllElfInfoBizModel) -> Unit)?
    ) = getNetworkService().getElfListInfo(elfId, source, success)
}
