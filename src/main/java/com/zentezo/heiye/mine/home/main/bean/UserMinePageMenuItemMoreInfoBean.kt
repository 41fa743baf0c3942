/*
 * Pairs a menu type id with its list of medals.
 */
package com.zentezo.heiye.mine.home.main.bean

import com.zentezo.hy.basic.bean.MedalBean

data class UserMinePageMenuItemMoreInfoBean(
    var typeId: Long,
    var list: MutableList<MedalBean>
)
