/*
 * Home card record implementing Struct: an Int cardType sits beside one nullable field for each
 * card kind.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeCardItem(
    @JvmField var cardType: Int?,
    @JvmField var liveCardItem: HomeLiveCardItem?,
    @JvmField var activityCardItem: HomeActivityCardItem?,
    @JvmField var heartbeatSoundCardItem: HomeHeartbeatSoundCardItem?,
    @JvmField var bannerCardItem: HomeBannerCardItem?,
    @JvmField var horizontalLiveCardItem: HomeHorizontalLiveCardItem?,
    @JvmField var horizontalHeartbeatSoundCardItem: HomeHorizontalHeartBeatSoundCardItem?,
    @JvmField var musicianRecommend: MusicianRecommend?,
    @JvmField var personaLivelCardItem: PersonaLivelCardItem?
) : Struct
