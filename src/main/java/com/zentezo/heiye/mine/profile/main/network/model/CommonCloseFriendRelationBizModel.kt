/*
 * Carries one close-friend relation as a mutable holder whose fields start at userId -1, gender 0
 * and null strings, and whose from factory fills every field from a SimpleCloseFriendRelationInfo.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness.SimpleCloseFriendRelationInfo

/**
 * Description:移动端-主页-mine-用户亲密关系数据实体
 */
class CommonCloseFriendRelationBizModel {
    /**
     * Stays -1 only on a model built with the bare constructor; from always overwrites it with the
     * message value.
     */
    var userId = -1L
    var gender: Int = 0
    var portrait: String? = null
    var relationName: String? = null
    var bondURL: String? = null

    companion object {

        fun from(closeFriendInfo: SimpleCloseFriendRelationInfo): CommonCloseFriendRelationBizModel {
            MethodTracer.i(27671)
            val model = CommonCloseFriendRelationBizModel()
            model.userId = closeFriendInfo.userId
            model.gender = closeFriendInfo.gender
            model.portrait = closeFriendInfo.portrait
            model.relationName = closeFriendInfo.relationName
            model.bondURL = closeFriendInfo.bondUrl
            MethodTracer.o(27671)
            return model
        }
    }
}
