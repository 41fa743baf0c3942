/*
 * Holds a user's relation label (level, name and background) and builds it from a
 * simpleUserRelation message through form.
 */
package com.zentezo.hy.common.bean

import com.zentezo.zalnera.ZalneRaBusiness.simpleUserRelation

/**
 * 用户标签数据承载数据类
 */
class CommonSimpleUserRelation {
    var level: Int = 0
    var relationName: String = ""
    var background: String = ""

    companion object {
        /**
         * Returns a new object even for null input. Each field is copied only when its has-check
         * passes and otherwise keeps its default, so null gives level 0 and two empty strings.
         */
        fun form(simple: simpleUserRelation?): CommonSimpleUserRelation {
            return CommonSimpleUserRelation().apply {
                if (simple != null) {
                    if (simple.hasLevel()) {
                        level = simple.level
                    }
                    if (simple.hasRelationName()) {
                        relationName = simple.relationName
                    }
                    if (simple.hasBackground()) {
                        background = simple.background
                    }
                }
            }
        }
    }
}
