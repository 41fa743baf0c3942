/*
 * Marks the empty state of the rocket launch block as a multi-adapter list item, with a log tag.
 */
package com.zentezo.heiye.mine.profile.rocketLaunch.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * 个人资料页-火箭发射-空状态模块
 */
class MineProfileRocketLaunchEmptyItemBean : ItemBean {
    companion object {
        /**
         * 日志TAG
         */
        const val TAG = "MineProfileRocketLaunchEmptyItemBean"
    }
}
