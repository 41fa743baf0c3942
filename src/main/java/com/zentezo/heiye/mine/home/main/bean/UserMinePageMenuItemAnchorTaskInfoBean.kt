/*
 * Holds an anchor's level and task progress as a menu entry, filled from a protocol AnchorTaskInfo
 * by the companion's copyForm, which sets all eleven fields on a new instance.
 */
package com.zentezo.heiye.mine.home.main.bean

import com.zentezo.hy.basic.common.bean.BaseUserMenuItemBean
import fm.lizhi.hy.live.protocol.AnchorTaskInfo

class UserMinePageMenuItemAnchorTaskInfoBean(
) : BaseUserMenuItemBean() {

    /**
     * 等级名字
     */
    var levelName: String? = null

    /**
     * 当前等级下任务经验
     */
    var currentLevelExp: Int = 0

    /**
     * 当前等级下的总经验
     */
    var currentLevelTotalExp: Int = 0

    /**
     * 任务描述
     */
    var missionDescription: String? = null

    /**
     * 当前完成的任务
     */
    var curTaskCount: Int = 0

    /**
     * 总任务数量
     */
    var totalTaskCount: Int = 0

    /**
     * 等级
     */
    var level: Int = 0

    /**
     * 经验值
     */
    var missionExp: Int = 0

    /**
     * 功能执行入口
     */
    var action: String? = null

    /**
     * 等级图片
     */
    var levelImage: String? = null

    /**
     * 是否完成任务
     */
    var finishTask: Boolean? = false

    companion object {

        /**
         * Returns null when the source is null, so callers get no entry rather than an empty one.
         */
        fun copyForm(temp: AnchorTaskInfo?): UserMinePageMenuItemAnchorTaskInfoBean? {
            if (temp == null) return null
            val userMineItem = UserMinePageMenuItemAnchorTaskInfoBean()
            userMineItem.action = temp.action
            // Numeric fields that arrive null fall back to 0; a source lacking curTaskCount and
            // totalTaskCount yields a bean showing 0 of 0 tasks.
            userMineItem.currentLevelExp = temp.currentLevelExp ?: 0
            userMineItem.currentLevelTotalExp = temp.currentLevelTotalExp ?: 0
            userMineItem.missionDescription = temp.missionDescription
            userMineItem.curTaskCount = temp.curTaskCount ?: 0
            userMineItem.totalTaskCount = temp.totalTaskCount ?: 0
            userMineItem.level = temp.level ?: 0
            userMineItem.levelName = temp.levelName
            userMineItem.levelImage = temp.levelImage
            userMineItem.missionExp = temp.missionExp ?: 0
            // finishTask gets no fallback, unlike the numeric fields, so the source value replaces
            // the false default as is.
            userMineItem.finishTask = temp.finishTask
            return userMineItem
        }

    }
}
