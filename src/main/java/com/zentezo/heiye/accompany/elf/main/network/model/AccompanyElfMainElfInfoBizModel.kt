/*
 * Holds one owned elf's state, converted from the asset protocol ElfInfo: id, name, guard values,
 * remaining time, quote type, rank, current skin, bond url and owners. The companion from fills
 * only those fields. After from, skillList and skinList stay null and taskList stays an empty
 * list, until other code assigns them.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.BasicUserInfo
import fm.lizhi.hy.asset.protocol.ElfInfo

/*
*精灵详细信息网络数据模型
 */
class AccompanyElfMainElfInfoBizModel {

    //精灵的id
    var elfId: Long = 0L

    //精灵昵称
    var nickName: String = ""
        set(value) {
            MethodTracer.i(34359)
            field = value
            MethodTracer.o(34359)
        }

    //当前的护值
    var currentGuardValues: Long = 0L

    //精灵剩余护值时间
    var remainTime: Long = 0L

    //精灵语录的类型
    var quoteType: Int = 0

    //判断精灵语录的感情是否正向：1为正
    val isPositiveQuoteType: Boolean get() = quoteType == 1

    //精灵段位信息
    var rankInfo: AccompanyElfMainRankInfoBizModel? = null

    //精灵当前皮肤
    var currentSkinInfo: AccompanyElfMainSkinInfoBizModel? = null

    //精灵图鉴详情链接
    var bondUrl: String = ""
        set(value) {
            MethodTracer.i(34360)
            field = value
            MethodTracer.o(34360)
        }

    //精灵关联用户列表
    var ownerList: List<BasicUserInfo> = listOf()
        set(value) {
            MethodTracer.i(34361)
            field = value
            MethodTracer.o(34361)
        }

    //精灵技能信息
    var skillList: AccompanyElfMainAllSkillBizModel? = null

    //精灵皮肤列表
    var skinList: List<AccompanyElfMainSkinInfoBizModel>? = null

    //精灵任务列表
    var taskList: List<AccompanyElfMainTaskInfoBizModel> = listOf()
        set(value) {
            MethodTracer.i(34362)
            field = value
            MethodTracer.o(34362)
        }


    companion object {
        fun from(result: ElfInfo): AccompanyElfMainElfInfoBizModel {
            MethodTracer.i(34358)
            val elfInfo = AccompanyElfMainElfInfoBizModel()
            // Each nullable protocol scalar falls back to zero or an empty string, so a missing
            // elfId yields 0L.
            elfInfo.elfId = result.elfId ?: 0L
            elfInfo.nickName = result.name ?: ""
            elfInfo.currentGuardValues = result.currentGuardValues ?: 0L
            elfInfo.remainTime = result.remainTime ?: 0L
            elfInfo.quoteType = result.quoteType ?: 0

            //精灵 段位信息
            result.rankInfo?.let {
                // When the response lacks them, rankInfo and currentSkinInfo stay null, unlike the
                // list and string fields, which get non-null defaults.
                elfInfo.rankInfo = AccompanyElfMainRankInfoBizModel.from(it)
            }
            //精灵当前皮肤
            result.currentSkinInfo?.let {
                elfInfo.currentSkinInfo  = AccompanyElfMainSkinInfoBizModel.from(it)
            }
            elfInfo.bondUrl = result.bondUrl ?: ""

            //精灵关联的用户信息

            result.ownerList?.let {
                // Each owner is converted through BasicUserInfo.from in order. A null ownerList
                // keeps the empty default.
                elfInfo.ownerList = it.map { list ->
                    BasicUserInfo.from(list)
                }
            }

            MethodTracer.o(34358)
            return elfInfo
        }
    }
}
