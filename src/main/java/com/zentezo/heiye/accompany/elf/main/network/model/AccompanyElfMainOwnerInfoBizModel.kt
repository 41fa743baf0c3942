/*
 * Holds an elf's id plus its owner's display name and avatar as a list item; the companion factory
 * copies them from a BasicUserInfo in one step.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class AccompanyElfMainOwnerInfoBizModel : ItemBean {

    var elfId: Long = 0L

    var name: String = ""
        set(value) {
            MethodTracer.i(34369)
            field = value
            MethodTracer.o(34369)
        }

    var avatar: String = ""
        set(value) {
            MethodTracer.i(34370)
            field = value
            MethodTracer.o(34370)
        }

    companion object {
        fun from(elfId: Long, user: BasicUserInfo): AccompanyElfMainOwnerInfoBizModel {
            MethodTracer.i(34368)
            val clz = AccompanyElfMainOwnerInfoBizModel()
            clz.elfId = elfId
            // A null nickname or avatar URL falls back to an empty string, so neither field ever
            // holds null; elfId is stored unchecked.
            clz.name = user.nickname.orEmpty()
            clz.avatar = user.avatarURL.orEmpty()
            MethodTracer.o(34368)
            return clz
        }
    }

}
