/*
 * Converts a ResponseGetElfListInfo into one model that holds the owned elves, the unowned elves
 * and four action strings. The companion from builds a fresh instance and maps each protocol list
 * element through that element model's own from. It then copies the action strings. Fields start
 * as empty lists and empty strings, so a response with null lists yields empty lists rather than
 * null.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.social.protocol.service.ResponseGetElfListInfo

/*
*精灵详细信息网络数据模型
 */
class AccompanyElfMainAllElfInfoBizModel {

    var noneElfInfoList: List<AccompanyElfMainNoneElfInfoBizModel> = listOf()
        set(value) {
            MethodTracer.i(34349)
            field = value
            MethodTracer.o(34349)
        }

    /* 已拥有的精灵详情*/
    var elfInfoList: List<AccompanyElfMainElfInfoBizModel> = listOf()
        set(value) {
            MethodTracer.i(34350)
            field = value
            MethodTracer.o(34350)
        }

    //精灵攻略查看
    var strategyAction: String = ""
        set(value) {
            MethodTracer.i(34351)
            field = value
            MethodTracer.o(34351)
        }

    //精灵排行榜查看
    var rankAction: String = ""
        set(value) {
            MethodTracer.i(34352)
            field = value
            MethodTracer.o(34352)
        }

    //精灵超市（皮肤）查看
    var supermarketAction: String = ""
        set(value) {
            MethodTracer.i(34353)
            field = value
            MethodTracer.o(34353)
        }

    //精灵圈图鉴查看
    var appreciateAction: String = ""
        set(value) {
            MethodTracer.i(34354)
            field = value
            MethodTracer.o(34354)
        }

    companion object {
        fun from(result: ResponseGetElfListInfo): AccompanyElfMainAllElfInfoBizModel {
            MethodTracer.i(34348)
            val info = AccompanyElfMainAllElfInfoBizModel()
            // A null elfInfoList leaves the default empty list in place. Mapping keeps the
            // response order and element count.
            result.elfInfoList?.let { listInfo ->
                info.elfInfoList = listInfo.map {
                    AccompanyElfMainElfInfoBizModel.from(it)
                }
            }
            result.noneElfInfoList?.let { listInfo ->
                info.noneElfInfoList = listInfo.map {
                    AccompanyElfMainNoneElfInfoBizModel.from(it)
                }
            }
            // Each null action string becomes an empty string, so these properties never hold null
            // after from.
            info.appreciateAction = result.appreciateAction ?: ""
            // The response field is named marketAction, while this model stores it as
            // supermarketAction.
            info.supermarketAction = result.marketAction ?: ""
            info.strategyAction = result.strategyAction ?: ""
            info.rankAction = result.rankAction ?: ""
            MethodTracer.o(34348)
            return info
        }
    }
}
