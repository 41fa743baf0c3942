/*
 * Event carrying an optional topic for refreshing feed head info. equals and hashCode depend only
 * on the topic, so events with equal topics match and a null topic hashes to 0.
 */
package square.trend.event

import com.zentezo.heiye.square.trend.topic.network.model.SquareTrendTopicMainItemBizModel

class TopicRefreshFeedHeadInfoEvent(val topic: SquareTrendTopicMainItemBizModel?){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicRefreshFeedHeadInfoEvent) return false

        if (topic != other.topic) return false

        return true
    }

    override fun hashCode(): Int {
        return topic?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SquareTrendTopicRefreshFeedHeadInfoEvent(topic=$topic)"
    }
}
