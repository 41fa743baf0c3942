/*
 * Collection page model holding user info and an adapter item list that is created on first access
 * and mutated but never reassigned.
 */
package com.zentezo.heiye.mine.profile.collect.bean

import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class MineProfileCollectMainBean {

    companion object {
        const val TAG = "MineProfileCollectMainBean"
    }

    var userPlusInfo: PPUserPlus? = null
    val dataList: MutableList<ItemBean> by lazy { ArrayList<ItemBean>() }
}
