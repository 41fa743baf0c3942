/*
 * List item carrying a nullable action string and a nullable user id, defaulting to empty and 0.
 */
package com.zentezo.heiye.accompany.buddy.main.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class AccompanyBuddMainBuddyInviteBean : ItemBean {
    var action: String? = ""
    var userId: Long? = 0L
}
