/*
 * Copies the extra part of a structPPMenuItem, which is a type code and a text, into a plain bean.
 */
package com.zentezo.heiye.mine.home.main.bean

import com.zentezo.zalnera.ZalneRaBusiness.structPPMenuItem

class UserMinePageMenuItemExtraBean {

    var type = TYPE_NONE
    var text = ""

    companion object {
        const val TYPE_NONE = -1

        //粉带
        const val TYPE_PRETTY_BAND = 1

        //礼物墙
        const val TYPE_GIFT_WALL = 2

        fun from(bean: structPPMenuItem?): UserMinePageMenuItemExtraBean? {
            // A null item, or one lacking the extra part, yields null; otherwise the type is
            // copied without being checked against the constants below.
            if (bean != null && bean.hasStructMenuExtra()) {
                bean.structMenuExtra.run {
                    return UserMinePageMenuItemExtraBean().apply {
                        text = this@run.text
                        type = this@run.type
                    }
                }
            } else {
                return null
            }
        }
    }
}
