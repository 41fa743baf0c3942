/*
 * Tab label data shared by both gem item levels and child menus.
 */
package com.zentezo.heiye.mine.profile.collect.bean

open class MineProfileCollectGemTitleBean {
    var name: String? = null
    var treasureType = 0
    var typeId: Long = 0
}
