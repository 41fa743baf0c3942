/*
 * A plain Struct record for one home match card, grouping text fields with four nested info
 * objects.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchCardItem(
        @JvmField var type: Int?,
        @JvmField var cardId: String?,
        @JvmField var backgroundURL: String?,
        @JvmField var title: String?,
        @JvmField var subTitle: String?,
        @JvmField var matchInfo: HomeMatchCardMatchInfo?,
        @JvmField var visitorInfo: HomeMatchCardVisitorInfo?,
        @JvmField var followInfo: HomeMatchCardFollowInfo?,
        @JvmField var musicClub: HomeMatchCardMusicClub?
) : Struct
