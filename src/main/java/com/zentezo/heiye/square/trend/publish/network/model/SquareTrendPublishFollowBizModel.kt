package com.zentezo.heiye.square.trend.publish.network.model

import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import org.json.JSONObject

/**
 * One followed user offered in the @ panel.
 */
class SquareTrendPublishFollowBizModel {

    var simpleUser: SimpleUser = SimpleUser()

    companion object {

        /**
         * The follow list carries each user as a JSON string, read by SimpleUser's JSON form.
         */
        fun from(liveTrendUser: String): SquareTrendPublishFollowBizModel {
            return SquareTrendPublishFollowBizModel().apply {
                simpleUser = SimpleUser(JSONObject(liveTrendUser))
            }
        }
    }
}
