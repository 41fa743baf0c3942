package com.zentezo.heiye.accompany.elf.main.network.contract

import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllElfInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainAllSkillBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainElfQuoteBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainSkinInfoBizModel
import com.zentezo.heiye.accompany.elf.main.network.model.AccompanyElfMainTaskInfoBizModel

/**
 *  精灵首页的业务网络
 */
interface AccompanyElfMainNetworkContract {

    /**
     * 获取精灵列表详情数据
     */
    fun getElfListInfo(
        targetUserId: Long,
        source: Int,
        callback: ((AccompanyElfMainAllElfInfoBizModel) -> Unit)?
    )

    /**
     * 获取精灵技能信息
     */
    fun getElfSkillInfo(
        elfId: Long,
        callback: ((AccompanyElfMainAllSkillBizModel) -> Unit)?
    )

    // 精灵昵称编辑
    fun editElfName(elfId: Long,modifiedName:String, callback: ((String) -> Unit)?)

    //获取精灵语录列表
    fun getElfQuote(callback: ((AccompanyElfMainElfQuoteBizModel?) -> Unit)?)

    //获取精灵皮肤列表
    fun getElfSkinInfo(elfId: Long, callback: ((List<AccompanyElfMainSkinInfoBizModel>) -> Unit)?)

    //精灵换皮肤
    fun equipElfSkin(elfId: Long,skinInfo:AccompanyElfMainSkinInfoBizModel, callback: ((AccompanyElfMainSkinInfoBizModel?) -> Unit)?)

    // 获取精灵的任务详情
    fun getElfTaskList(elfId: Long,callback: ((List<AccompanyElfMainTaskInfoBizModel>) -> Unit)?)

}
