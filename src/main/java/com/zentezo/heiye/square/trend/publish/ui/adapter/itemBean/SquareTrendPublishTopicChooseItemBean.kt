package com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean

import com.zentezo.heiye.square.trend.topic.network.model.SquareTrendTopicMainItemBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * One topic of the publish page's topic chooser.
 */
class SquareTrendPublishTopicChooseItemBean : ItemBean {

    var topicId: Long = 0

    var title: String? = null

    var bubble: String? = null

    var isSelected: Boolean = false

    companion object {

        fun from(model: SquareTrendTopicMainItemBizModel): SquareTrendPublishTopicChooseItemBean {
            return SquareTrendPublishTopicChooseItemBean().apply {
                topicId = model.topicID
                title = model.topicTitle
                bubble = model.topicBubble
            }
        }
    }
}
