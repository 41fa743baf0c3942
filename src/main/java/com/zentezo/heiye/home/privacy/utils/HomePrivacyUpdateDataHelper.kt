/*
 * Shows the privacy-update dialog when an update is newer than the user's last agreement. It
 * compares the update's start time with the time stored in CommonPrefs, and MineNavigator opens
 * the dialog over the current top activity.
 */
package com.zentezo.heiye.home.privacy.utils

import com.zentezo.heiye.home.privacy.bean.HomePrivacyUpdateAlertBean
import com.dorvinia.cylavik.lzlogan.Logz
import common.prefs.CommonPrefs
import app.manager.ActivityStack
import navigation.MineNavigator

/**
 * 首页隐私更新信息帮助类
 */
class HomePrivacyUpdateDataHelper {

    fun handlePrivacyUpdateData(data: HomePrivacyUpdateAlertBean) {
        val localAgreeTime =
            CommonPrefs.instance.getLong("key_privacy_agree_time", 0L)
        Logz.tag(TAG).d("handle privacy update data , localAgreeTime = $localAgreeTime, updateStartTime = ${data.startTime}")
        // With no stored time the default 0 is used, so any positive start time shows the dialog;
        // equal times do not.
        if (data.startTime > localAgreeTime) {
            // Null when the top activity is destroyed or finishing; the null is still passed to
            // the navigator.
            val topActivity = ActivityStack.getInstance().currentActivity?.takeIf {
                !it.isDestroyed && !it.isFinishing
            }
            Logz.tag(TAG).d("start privacy update dialog activity - 1")
            MineNavigator.showPrivacyUpdateDialog(topActivity, data.title, data.content)
        }
    }

    companion object {
        private const val TAG = "privacyUpdateDialog"
        private val instanceLazy = lazy { HomePrivacyUpdateDataHelper() }
        private val instance by instanceLazy
        fun get() = instance
    }
}
