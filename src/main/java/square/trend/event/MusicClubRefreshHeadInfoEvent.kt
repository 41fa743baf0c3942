/*
 * Event carrying optional music club detail for a head-info refresh. Equality and hash depend only
 * on that detail, so two events with equal or both-null details compare equal, and a null detail
 * hashes to 0.
 */
package square.trend.event

import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedMusicClubDetailBizModel

class MusicClubRefreshHeadInfoEvent(val musicClubInfo: SquareTrendFeedMusicClubDetailBizModel? = null){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicClubRefreshHeadInfoEvent) return false

        if (musicClubInfo != other.musicClubInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return musicClubInfo?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SquareTrendTopicMusicClubRefreshHeadInfoEvent(musicClubInfo=$musicClubInfo)"
    }
}
