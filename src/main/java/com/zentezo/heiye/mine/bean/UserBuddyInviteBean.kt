/*
 * List item carrying an action string and a user id, both nullable.
 */
package com.zentezo.heiye.mine.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class UserBuddyInviteBean : ItemBean {
    var action: String? = ""
    var userId: Long? = 0
}
