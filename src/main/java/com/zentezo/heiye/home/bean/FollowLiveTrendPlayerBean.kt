package com.zentezo.heiye.home.bean

import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import org.json.JSONObject

/**
 * 关注的人在播列表的一项
 */
class FollowLiveTrendPlayerBean : ItemBean {

    var simpleUser: SimpleUser = SimpleUser()

    /** 当前用户与该用户的关系，没有关系时为 null */
    var userRelationInfo: UserRelationInfo? = null

    /** 在线状态码 */
    var onlineStatusCode: Int = 0

    var isLock: Boolean = false

    var desc: String? = null

    /** 点击跳转的 action json */
    var action: String? = null

    companion object {
        /**
         * The live-trend response carries each user as a JSON string (field 4), read by SimpleUser's
         * JSON form; keys the string lacks keep the defaults.
         */
        fun copyFrom(user: String): FollowLiveTrendPlayerBean {
            val json = JSONObject(user)
            return FollowLiveTrendPlayerBean().apply {
                json.optJSONObject("simpleUser")?.let { simpleUser = SimpleUser(it) }
                json.optJSONObject("userRelationInfo")?.let {
                    userRelationInfo = UserRelationInfo().apply {
                        level = it.optInt("level")
                        relationName = it.optString("relationName")
                        background = it.optString("background")
                    }
                }
                onlineStatusCode = json.optInt("onlineStatusCode")
                isLock = json.optBoolean("isLock")
                desc = json.optString("desc")
                action = json.optString("action")
            }
        }
    }
}
