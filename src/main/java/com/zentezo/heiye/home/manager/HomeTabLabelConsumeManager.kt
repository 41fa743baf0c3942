/*
 * Tracks which home-tab label is consumed by keeping one string per device and user in
 * CommonPrefs, written by saveLabelInfo and compared by isLabelConsumed.
 */
package com.zentezo.heiye.home.manager

import app.session.SessionUserChecker
import com.zentezo.heiye.home.bean.HomeTabLabelInfo
import com.zentezo.hy.basic.utils.DeviceIdUtils
import common.prefs.CommonPrefs

object HomeTabLabelConsumeManager {

    // 保存标签信息
    fun saveLabelInfo(labelInfo: HomeTabLabelInfo) {
        // 标签条件如果相等就不更改
        if (CommonPrefs.getString(buildCacheKey()) == buildLabelValue(labelInfo)) return
        CommonPrefs.putString(buildCacheKey(), buildLabelValue(labelInfo))
    }

    // 判断标签是否已消费
    fun isLabelConsumed(labelInfo: HomeTabLabelInfo): Boolean {
        // True only when the stored string matches this label exactly; for example labelID 7, time
        // 100 and name Hot must equal 7_100_Hot.
        return CommonPrefs.getString(buildCacheKey()) == buildLabelValue(labelInfo)
    }

    // 缓存的值
    fun buildLabelValue(info: HomeTabLabelInfo) =
        "${info.labelID}_${info.labelUpdateTime}_${info.labelName}"

    // 缓存的key
    fun buildCacheKey() = "homeTabLabelConsume_${DeviceIdUtils.getDeviceId()}_${
        SessionUserChecker.currentUserId()
    }"
}
