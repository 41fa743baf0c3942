/*
 * Converts a ResponseGetElfSkillnfo into a mutable list of skill models plus a skillAction string.
 * The companion from appends each converted entry in response order.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.social.protocol.service.ResponseGetElfSkillnfo

class AccompanyElfMainAllSkillBizModel {
    var skillInfoList: MutableList<AccompanyElfMainSkillInfoBizModel> = mutableListOf()
        set(value) {
            MethodTracer.i(34356)
            field = value
            MethodTracer.o(34356)
        }

    //技能图鉴查看
    var skillAction: String = ""
        set(value) {
            MethodTracer.i(34357)
            field = value
            MethodTracer.o(34357)
        }

    companion object {
        fun from(result: ResponseGetElfSkillnfo): AccompanyElfMainAllSkillBizModel {
            MethodTracer.i(34355)
            val info = AccompanyElfMainAllSkillBizModel()
            info.skillInfoList.clear()
            // A null skillInfoList leaves the list empty rather than null, so callers can iterate
            // it without a null check.
            result.skillInfoList?.forEach {
                info.skillInfoList.add(AccompanyElfMainSkillInfoBizModel.from(it))
            }

            // A missing action becomes an empty string.
            info.skillAction = result.action ?: ""
            MethodTracer.o(34355)
            return info
        }
    }
}
