/*
 * Decides whether the sign-in popup should show today and runs its configured action. The flags
 * and saved date are read from AppPreferences once, on first use of the object; shouldShowToday
 * applies the cloud-test, interval, disabled and stateOpen checks, then compares the saved show
 * date with currentDate through daysBetween, saving the new date whenever it answers true.
 */
package com.zentezo.hy.common.common.user.manager

import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.manager.CloudTestManager
import com.zentezo.hy.common.utils.AppPreferences
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * 签到弹窗状态
 *
 * 注：
 * stateOpen 为 2 时不再弹窗
 * intervalDays 弹窗间隔的天数
 *
 */
object SignActionState {

    var disabled = false

    var stateOpen = AppPreferences.getInt("key_state_open", 0)

    var configAction: String = AppPreferences.getString("key_config_action")

    var intervalDays = 1

    var showDate: String = AppPreferences.getString("key_show_date")

    /**
     * Captured once on first use of the object, so later checks measure from that moment unless
     * the field is reassigned.
     */
    var currentDate = Date()

    /*
         * 判断上次弹窗的日期是否在配置显示天数之内，在以内不展示，不在配置天数以内，展示
         */
    fun shouldShowToday(): Boolean {
        try {
            if (CloudTestManager.getInstance().isCloudTest) {
                return false
            }
            if (intervalDays == 0) {
                return false
            }
            if (disabled) {
                return false
            }

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            if(stateOpen == 2){
                showDate = simpleDateFormat.format(currentDate)
                return false
            }

            if (showDate == "") {
                showDate = simpleDateFormat.format(currentDate)
                AppPreferences.putString("key_show_date", simpleDateFormat.format(currentDate))
                return true
            }
            // A saved date that fails to parse throws, which the catch below logs, so the method
            // answers false.
            val d = simpleDateFormat.parse(showDate)
            val interval = daysBetween(d!!,currentDate)
            // With intervalDays 3 and a date saved on the 1st, the 3rd gives 2 and stays hidden,
            // while the 4th gives 3 and shows.
            if(interval >= intervalDays){
                showDate = simpleDateFormat.format(currentDate)
                AppPreferences.putString("key_show_date", simpleDateFormat.format(currentDate))
                return true
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
        return false
    }

    /**
     * Counts calendar-day boundaries and ignores the time of day, so 23:59 to 00:01 the next day
     * is 1. Across years it adds each year's length from year1: 2023-12-31 (day 365) to 2024-01-02
     * (day 2) gives 365 + (2 - 365) = 2.
     */
    fun daysBetween(date1: Date, date2: Date): Int {
        val cal1 = Calendar.getInstance()
        cal1.setTime(date1)
        val cal2 = Calendar.getInstance()
        cal2.setTime(date2)
        val time1 = cal1.get(Calendar.DAY_OF_YEAR)
        val time2 = cal2.get(Calendar.DAY_OF_YEAR)
        val year1: Int = cal1.get(Calendar.YEAR)
        val year2: Int = cal2.get(Calendar.YEAR)
        if (year1 != year2) {   //不同年
            var timeDistance = 0
            for (i in year1 until year2) {
                timeDistance += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {    //闰年
                    366
                } else {    //不是闰年
                    365
                }
            }
            return timeDistance + (time2 - time1)
        } else {  //同一年
            println("判断day2 - day1 : " + (time2 - time1))
            return time2 - time1
        }
    }


    fun executeConfigAction() {
        if (configAction != "") {
            try {
                // A JSONException here is logged and the action dropped.
                val action = Action.parseJson(JSONObject(configAction), "")
                ModuleServiceUtil.HostService.actionService.action(
                    action,
                    AppContextHolder.getAppContext()
                )
            } catch (e: JSONException) {
                Logz.e(e)
            }
        }
    }

    fun resetStateOpen(){
        AppPreferences.putInt("key_state_open", 0)
        stateOpen = 0
    }


}
