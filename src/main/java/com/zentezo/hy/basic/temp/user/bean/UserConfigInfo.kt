/*
 * Serializable tag record of id, name and value.
 */
package com.zentezo.hy.basic.temp.user.bean

import java.io.Serializable

data class UserConfigInfo(
    var tagId: Long = 0,
    var tagName: String = "",
    var tagValue: String = "",
) : Serializable {
    companion object {
        /**
         * Known tagId values; match tagId against them to tell what tagValue holds.
         */
        const val TAGID_ID: Long = 1 //ID
        const val TAGID_CONSTELLATION: Long = 2 //星座
        const val TAGID_CITY: Long = 3 //城市
        const val TAGID_AGE: Long = 4 //年龄
    }
}
