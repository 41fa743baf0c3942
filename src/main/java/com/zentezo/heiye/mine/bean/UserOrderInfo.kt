package com.zentezo.heiye.mine.bean

/**
 * Mutable holder of a user id, skill id and source; the custom setters only store the value.
 */
class UserOrderInfo {
    var userId = 0L
    var skillId: String = ""
        set(skillId) {
            field = skillId
        }

    var source: String = ""
        set(source) {
            field = source
        }
}
