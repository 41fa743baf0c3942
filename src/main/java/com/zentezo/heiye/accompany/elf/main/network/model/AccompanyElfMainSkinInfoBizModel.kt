/*
 * Maps a protocol ElfSkinInfo into a list item describing a skin's type and wear status and two
 * resource URLs, one for the effect and one static, through the companion factory.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.asset.protocol.ElfSkinInfo

class AccompanyElfMainSkinInfoBizModel : ItemBean {

    var type: Int = 1

    var status: Int = 2

    var effectResourceUrl: String = ""
        set(value) {
            MethodTracer.i(34377)
            field = value
            MethodTracer.o(34377)
        }

    var staticResourceUrl: String = ""
        set(value) {
            MethodTracer.i(34378)
            field = value
            MethodTracer.o(34378)
        }

    companion object {
        fun from(result: ElfSkinInfo): AccompanyElfMainSkinInfoBizModel {
            MethodTracer.i(34376)
            val clz = AccompanyElfMainSkinInfoBizModel()
            clz.type = result.type ?: 1
            // The model's status is read from wearStatus; when that is null it falls back to 2, as
            // does the field's initial value, while a null type becomes 1.
            clz.status = result.wearStatus ?: 2
            clz.effectResourceUrl = result.effectResourceUrl.orEmpty()
            clz.staticResourceUrl = result.staticResourceUrl.orEmpty()
            MethodTracer.o(34376)
            return clz
        }
    }
}
