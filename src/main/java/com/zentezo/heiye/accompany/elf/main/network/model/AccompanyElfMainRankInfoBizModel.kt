/*
 * Turns a protocol ElfRankInfo into a plain model with a rank type, link and title, putting a
 * default in place of each missing value in the companion factory.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.asset.protocol.ElfRankInfo

class AccompanyElfMainRankInfoBizModel {

    var type: Int = 1

    var url: String = ""
        set(value) {
            MethodTracer.i(34372)
            field = value
            MethodTracer.o(34372)
        }

    var title: String = ""
        set(value) {
            MethodTracer.i(34373)
            field = value
            MethodTracer.o(34373)
        }

    companion object {
        fun from(result: ElfRankInfo): AccompanyElfMainRankInfoBizModel {
            MethodTracer.i(34371)
            val clz = AccompanyElfMainRankInfoBizModel()
            // A null type falls back to 1, the field's initial value, so a missing type reads the
            // same as a freshly built object.
            clz.type = result.type ?: 1
            clz.url = result.url.orEmpty()
            clz.title = result.title.orEmpty()
            MethodTracer.o(34371)
            return clz
        }
    }
}
