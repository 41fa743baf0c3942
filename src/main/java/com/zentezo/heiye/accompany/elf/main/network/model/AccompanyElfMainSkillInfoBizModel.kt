/*
 * Converts a protocol ElfSkillInfo into a list item holding a skill type and URL, with defaults
 * filled in by the companion factory.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.asset.protocol.ElfSkillInfo

class AccompanyElfMainSkillInfoBizModel : ItemBean {

    var type: Int = 0

    var url: String = ""
        set(value) {
            MethodTracer.i(34375)
            field = value
            MethodTracer.o(34375)
        }

    companion object {
        fun from(result: ElfSkillInfo): AccompanyElfMainSkillInfoBizModel {
            MethodTracer.i(34374)
            val clz = AccompanyElfMainSkillInfoBizModel()
            // A missing type becomes 0 and a missing url becomes an empty string, the same values
            // the fields start with.
            clz.type = result.type ?: 0
            clz.url = result.url.orEmpty()
            MethodTracer.o(34374)
            return clz
        }
    }
}
