/*
 * Builds a mutable family-info model from two optional protocol objects. Family fields come from
 * FamilyInfo, and the owner image and name come from LiveRoomInfo. Each source is applied
 * independently, so either one may be null.
 */
package com.zentezo.hy.live.component.roomInfo.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.FamilyInfo
import fm.lizhi.hy.live.protocol.LiveRoomInfo

class LiveRoomInfoMainFamilyInfoBizModel {
    var familyId: Long? = 0
    var familyName: String? = null
    var familyCover: String? = null
    var isFamily: Boolean? = false
    var familyAction: String? = null
    var roomUserImg:String?=null
    var roomUserName:String?=null

    companion object {
        fun from(familyInfo: FamilyInfo?, roomInfo: LiveRoomInfo?): LiveRoomInfoMainFamilyInfoBizModel {
            MethodTracer.i(3463)
            val model = LiveRoomInfoMainFamilyInfoBizModel()
            // When familyInfo is null, the defaults remain: familyId 0, isFamily false, and null
            // name, cover and action.
            familyInfo?.let {
                model.familyId = it.familyId
                model.familyName = it.familyName
                model.familyCover = it.familyCover
                model.isFamily = it.isFamily
                model.familyAction = it.familyAction
            }

            // A null roomInfo sets both owner fields to null, whatever the family data holds.
            model.roomUserImg = roomInfo?.roomUserImg
            model.roomUserName = roomInfo?.roomUserName
            MethodTracer.o(3463)
            return model
        }

        // Placeholder model with sample values
        fun def(): LiveRoomInfoMainFamilyInfoBizModel {
            MethodTracer.i(3464)
            // familyAction is not assigned here, so it stays null in the placeholder.
            val defaultModel = LiveRoomInfoMainFamilyInfoBizModel().apply {
                familyId = 0
                familyName = "mika家族"
                familyCover = ""
                isFamily = true
                roomUserImg = ""
                roomUserName = "mika房主"
            }
            MethodTracer.o(3464)
            return defaultModel
        }
    }
}
