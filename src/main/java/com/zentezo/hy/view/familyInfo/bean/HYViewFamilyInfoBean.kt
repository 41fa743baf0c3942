/*
 * Converts a nullable structFamilyInfo into a mutable view bean, copying only the fields the
 * source reports as present, so absent fields keep their zero or empty-string defaults.
 */
package com.zentezo.hy.view.familyInfo.bean

import com.zentezo.zalnera.ZalneRaBusiness.structFamilyInfo

/**
 * 家族信息
 */
class HYViewFamilyInfoBean {

    var familyID: Long = 0

    var role: Int = 0

    var iconURL: String = ""

    var familyName: String = ""

    var fullFamilyName: String = ""

    var clickAction: String = ""

    companion object {

        /**
         * Returns null only for null input; any non-null input yields a bean, even when no field
         * is set.
         */
        fun from(familyInfo: structFamilyInfo?): HYViewFamilyInfoBean? {
            if (familyInfo == null) return null
            return HYViewFamilyInfoBean().apply {
                if (familyInfo.hasFamilyId()) {
                    familyID = familyInfo.familyId
                }
                if (familyInfo.hasIconUrl()) {
                    iconURL = familyInfo.iconUrl
                }
                if (familyInfo.hasFamilyName()) {
                    familyName = familyInfo.familyName
                }
                if (familyInfo.hasCardFamilyName()) {
                    // fullFamilyName is filled from cardFamilyName, not familyName, and it is the
                    // name the view displays.
                    fullFamilyName = familyInfo.cardFamilyName
                }
                if (familyInfo.hasRole()) {
                    role = familyInfo.role
                }
                if (familyInfo.hasFamilyAction()) {
                    clickAction = familyInfo.familyAction
                }
            }
        }
    }
}
