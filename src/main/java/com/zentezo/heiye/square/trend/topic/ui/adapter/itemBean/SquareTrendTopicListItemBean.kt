/*
 * Holds one topic row for the multi-type list adapter. The from factory copies a network topic
 * model into a new bean, which the provider matches by type and the item view draws.
 */
package com.zentezo.heiye.square.trend.topic.ui.adapter.itemBean

import androidx.annotation.Keep
import com.zentezo.heiye.square.trend.topic.network.model.SquareTrendTopicMainItemBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

@Keep
class SquareTrendTopicListItemBean() : ItemBean {

    var topicID: Long = 0
    var coverURL: String? = null
    var labelURL: String? = null
    var title: String? = null
    var desc: String? = null

    companion object {
        const val TAG = "SquareTrendPublishTopicListItemBean"

        /**
         * Copies the fields one to one. Null strings stay null here, and the view puts in defaults
         * when it draws them.
         */
        fun from(data: SquareTrendTopicMainItemBizModel): SquareTrendTopicListItemBean {
            return SquareTrendTopicListItemBean().apply {
                topicID = data.topicID
                coverURL = data.topicCoverURL
                labelURL = data.topicLabelURL
                title = data.topicTitle
                desc = data.topicDescription
            }
        }
    }
}
