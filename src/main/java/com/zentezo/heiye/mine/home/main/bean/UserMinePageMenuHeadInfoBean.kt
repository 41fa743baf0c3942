/*
 * Head entry of the user's menu list, carrying the user record and a nullable list of level
 * medals.
 */
package com.zentezo.heiye.mine.home.main.bean

import com.zentezo.hy.basic.bean.MedalBean
import com.zentezo.hy.basic.common.bean.BaseUserMenuItemBean
import com.zentezo.hy.basic.temp.user.bean.UserPlus

class UserMinePageMenuHeadInfoBean : BaseUserMenuItemBean() {
    var user: UserPlus? = null
    var userLevels: MutableList<MedalBean>? = null
}
