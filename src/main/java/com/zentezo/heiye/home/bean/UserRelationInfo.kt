/*
 * Holds a user-to-user relation (level, name, background colour) as a list item; form builds it
 * from a possibly null simpleUserRelation, copying only the fields the source reports as set.
 */
package com.zentezo.heiye.home.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness.simpleUserRelation

/**
 * @Description:用户与用户之间的关系
 */
class UserRelationInfo: ItemBean {

    /** 用户之间的关系等级*/
    var level: Int = 0

    /** 关系的名称*/
    var relationName: String = ""
        set(value) {
            field = value
        }

    /**关系背景色*/
    var background: String = ""
        set(value) {
            field = value
        }


    companion object {
        /**
         * A null relation, or one with no fields set, gives level 0 and empty strings, never null.
         */
        fun form(relation: simpleUserRelation?): UserRelationInfo {
            return UserRelationInfo().apply {
                if (relation != null) {
                    if (relation.hasLevel()) {
                        this.level = relation.level
                    }
                    if (relation.hasRelationName()) {
                        this.relationName = relation.relationName
                    }
                    if (relation.hasBackground()) {
                        this.background = relation.background
                    }
                }
            }
        }
    }
}
