/*
 * Declares calls for posting notification-tip and update events, and for building recharge-page
 * data as a JSON object or as a string.
 */
package com.zentezo.hy.basic.buried.contract

import android.content.Context
import org.json.JSONObject

interface BasicILanvoTixServiceContract {
    fun postNotificationTipsShow(isIm:Boolean)

    fun postUpdateEvent(context: Context?, event_id: String?, type: Int, acc: Int)

    fun getJumbToRecharageActivityJson(source: Int): JSONObject
    fun getJumbToRecharageActivityJsonString(source: Int): String
}
