/*
 * Holds a user's family details (name, role, id, icon URL, action and card name) as mutable
 * properties that start as empty strings or zero, and the companion's from builds an instance from
 * a structFamilyInfo.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.zalnera.ZalneRaBusiness.structFamilyInfo

class CommonUserFamilyInfoBizModel {

    companion object {
        /**
         * Copies the six fields one to one into a fresh instance, with no conversion or checking
         * of any value.
         */
        fun from(familyInfo: structFamilyInfo): CommonUserFamilyInfoBizModel {
            return CommonUserFamilyInfoBizModel().apply {
                familyName = familyInfo.familyName
                role = familyInfo.role
                familyId = familyInfo.familyId
                iconUrl = familyInfo.iconUrl
                familyAction = familyInfo.familyAction
                cardFamilyName = familyInfo.cardFamilyName
            }
        }
    }

    var familyName: String = ""
        get() = field
        set(value) {
            field = value
        }

    var role: Int = 0

    var familyId: Long = 0

    var iconUrl: String = ""
        get() = field
        set(value) {
            field = value
        }

    var familyAction: String = ""
        get() = field
        set(value) {
            field = value
        }

    var cardFamilyName: String = ""
        get() = field
        set(value) {
            field = value
        }

}
