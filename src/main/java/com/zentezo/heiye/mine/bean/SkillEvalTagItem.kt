package com.zentezo.heiye.mine.bean

import com.zentezo.zalnera.ZalneRaBusiness
import java.io.Serializable

/**
 * One evaluation tag of a skill with how many evaluations gave it; name stays empty and count 0
 * when the message lacks them.
 */
class SkillEvalTagItem(tagStatInfo: ZalneRaBusiness.structSkillEvalTagStatInfo) : Serializable {

    var name: String = ""
    var count: Int = 0

    init {
        if (tagStatInfo.hasName()) {
            this.name = tagStatInfo.name
        }
        if (tagStatInfo.hasCount()) {
            this.count = tagStatInfo.count
        }
    }
}
