/*
 * Turns a JSON string into the fields of an order message, parsed once in the constructor. Keys
 * missing from the JSON leave empty strings or 0, since only opt lookups are used. The companion
 * constants list the values that type and role are compared against.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import org.json.JSONObject

class AccompanyOrderMessageBean(json: String) {

    var number: String = ""//订单号
    var type: Int = 0//类型（用来判断状态）
    var title: String = ""//标题
    var time: String = ""//时间
    var skills: String = ""//技能
    var createTime: String = ""//生成时间
    var action: String = ""//点击跳转操作
    var role: Int = 0//用户角色 1.普通用户 2.主播用户
    var extra: String = ""//预留字段

    companion object {
        private const val KEY_ID = "number"
        private const val KEY_TYPE = "type"
        private const val KEY_TITLE = "title"
        private const val KEY_TIME = "time"
        private const val KEY_SKILL = "skills"
        private const val KEY_CREATE_TIME = "createTime"
        private const val KEY_ACTION = "action"
        private const val KEY_ROLE = "role"
        private const val KEY_EXTRA = "extra"

        const val ORDER_STATUS_WAIT_START_TYPE = 0 //未开始
        const val ORDER_STATUS_FINISH_TYPE = 1 //完成
        const val ORDER_STATUS_WAIT_SERVICE_TYPE = 2 //待服务
        const val ORDER_STATUS_IN_SERVICE_TYPE = 3 //进行中
        const val ORDER_STATUS_CANCEL_TYPE = 4 //取消
        const val ORDER_STATUS_QUIT_TYPE = 5 //退款中
        const val ROLE_USER = 1
        const val ROLE_ANCHOR = 2
    }

    init {
        try {
            // This local shadows the constructor parameter, so from here on json is the parsed
            // object.
            val json = JSONObject(json)
            number = json.optString(KEY_ID)
            // optInt gives 0 for a missing or non-numeric type, the same value as
            // ORDER_STATUS_WAIT_START_TYPE.
            type = json.optInt(KEY_TYPE)
            title = json.optString(KEY_TITLE)
            time = json.optString(KEY_TIME)
            skills = json.optString(KEY_SKILL)
            createTime = json.optString(KEY_CREATE_TIME)
            action = json.optString(KEY_ACTION)
            role = json.optInt(KEY_ROLE)
            extra = json.optString(KEY_EXTRA)
        } catch (e: Exception) {
            // Invalid JSON is only logged, so the object still exists with its default field
            // values.
            e.printStackTrace()
        }
    }
}
