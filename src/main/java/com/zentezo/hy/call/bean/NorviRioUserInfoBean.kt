/*
 * Holds a user's id, nickname, avatar URL and whether they are followed.
 */
package com.zentezo.hy.call.bean

class NorviRioUserInfoBean {
    var userId: Long = 0L
    var nickName: String? = null
    var avatarUrl: String? = null
    var isFollowed: Boolean = false
}
