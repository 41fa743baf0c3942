/*
 * Holds a mutable list of child ItemBean rows, starting empty, inside one list item.
 */
package com.zentezo.heiye.accompany.buddy.main.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class AccompanyBuddMainBuddyAcolyteInfo:ItemBean{
    /**
     * 随扈信息list
     */
    val buddyAcolyteInfoList = mutableListOf<ItemBean>()
}
