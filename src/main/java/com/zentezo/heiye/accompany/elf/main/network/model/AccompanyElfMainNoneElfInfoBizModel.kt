/*
 * Converts an asset protocol NoneElfInfo into a rank, a skin list, a skill list and a skillAction
 * string. The companion from builds a fresh instance and converts each section only when the
 * response provides it. Missing lists therefore stay empty, rankInfo stays null and skillAction
 * stays empty.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.asset.protocol.NoneElfInfo

/*
*未拥有精灵信息
 */
class AccompanyElfMainNoneElfInfoBizModel {

    //精灵的段位数据
    var rankInfo: AccompanyElfMainRankInfoBizModel? = null

    var skinList: List<AccompanyElfMainSkinInfoBizModel> = listOf()
        set(value) {
            MethodTracer.i(34365)
            field = value
            MethodTracer.o(34365)
        }

    var skillInfoList: List<AccompanyElfMainSkillInfoBizModel> = listOf()
        set(value) {
            MethodTracer.i(34366)
            field = value
            MethodTracer.o(34366)
        }

    //技能图鉴查看
    var skillAction: String = ""
        set(value) {
            MethodTracer.i(34367)
            field = value
            MethodTracer.o(34367)
        }

    companion object {
        fun from(result: NoneElfInfo): AccompanyElfMainNoneElfInfoBizModel {
            MethodTracer.i(34364)
            val info = AccompanyElfMainNoneElfInfoBizModel()
            result.skinList?.let { list ->
                info.skinList = list.filterNotNull().map {
                    AccompanyElfMainSkinInfoBizModel.from(it)
                }

            }

            result.skillInfoList?.let {
                info.skillInfoList = it.filterNotNull().map { skill ->
                    AccompanyElfMainSkillInfoBizModel.from(skill)
                }
            }

            result.rankInfo?.let {
                info.rankInfo = AccompanyElfMainRankInfoBizModel.from(it)
            }

            // Only a non-null action overwrites the default, and an empty string from the response
            // still overwrites it.
            result.action?.let {
                info.skillAction = it
            }
            MethodTracer.o(34364)
            return info

        }
    }
}
