/*
 * List item that owns a mutable list of nested list items.
 */
package com.zentezo.heiye.mine.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class UserBuddyAcolyteInfo : ItemBean {
    val buddyAcolyteInfoList = mutableListOf<ItemBean>()
}
