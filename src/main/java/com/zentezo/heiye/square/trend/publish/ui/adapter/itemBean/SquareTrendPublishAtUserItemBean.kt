/*
 * One selectable user in the @ panel, built from a followed user or a ppUserPlus. Either path
 * copies the id, the name and the image. The remark is left null and isSelected stays false until
 * the panel changes it. toMentionInfo turns the user into the mention model that is sent when
 * publishing.
 */
package com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean

import com.zentezo.heiye.square.trend.publish.define.SquareTrendPublishMentionSceneType
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishFollowBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMentionInfoBizModel
import com.zentezo.heiye.square.trend.publish.util.TrendMentionFormatter
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * One user of the @ panel, from the follow list, the conversation list or a search.
 */
class SquareTrendPublishAtUserItemBean : ItemBean {

    /**
     * 0 means no user, which the follow-list factory rejects.
     */
    var userId: Long = 0

    var name: String? = null

    /**
     * Neither factory fills this.
     */
    var remark: String? = null

    var image: String? = null

    /**
     * Starts false for every new bean.
     */
    var isSelected: Boolean = false

    /**
     * The mention that publishing sends for this user.
     */
    fun toMentionInfo(): SquareTrendPublishMentionInfoBizModel {
        // The mention is always tagged as a USER scene.
        return SquareTrendPublishMentionInfoBizModel().apply {
            sceneType = SquareTrendPublishMentionSceneType.USER
            userID = userId
            // A null name is formatted as an empty string instead of failing.
            text = TrendMentionFormatter.formatMention(name.orEmpty())
            // The rule is the same formatted string as the displayed text.
            rule = text
        }
    }

    companion object {

        /**
         * Null when the follow entry carries no user (id 0).
         */
        fun from(followItem: SquareTrendPublishFollowBizModel): SquareTrendPublishAtUserItemBean? {
            // A follow entry whose JSON had no user id leaves its default SimpleUser with id 0.
            val user = followItem.simpleUser
            if (user.userId == 0L) return null
            return SquareTrendPublishAtUserItemBean().apply {
                userId = user.userId
                name = user.name
                image = user.getImage()
            }
        }

        /**
         * This factory has no id check, so a user whose id is 0 still yields a bean with userId 0.
         */
        fun from(user: ZalneRaBusiness.ppUserPlus): SquareTrendPublishAtUserItemBean {
            // Builds a SimpleUser from the protocol user so that name and image come out the same
            // way as in the follow path.
            val simpleUser = SimpleUser(user.user)
            return SquareTrendPublishAtUserItemBean().apply {
                userId = simpleUser.userId
                name = simpleUser.name
                image = simpleUser.getImage()
            }
        }
    }
}
