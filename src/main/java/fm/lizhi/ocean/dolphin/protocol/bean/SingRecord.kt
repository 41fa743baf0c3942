package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * One sing of a round: the singer, how the sing was joined and ended, the song segment sung, the scorers' votes and the scores.
 */
data class SingRecord(
    @JvmField
    var singRecordId: Long?,
    @JvmField
    var singerUser: VoiceUser?,
    @JvmField
    var recordType: String?,
    @JvmField
    var joinType: String?,
    @JvmField
    var recordStatus: String?,
    @JvmField
    var popularityScoreMax: Boolean?,
    @JvmField
    var scorerVoteDetails: List<ScorerVoteDetail>?,
    @JvmField
    var songId: Long?,
    @JvmField
    var segmentId: Long?,
    @JvmField
    var segmentDurationSeconds: Int?,
    @JvmField
    var songName: String?,
    @JvmField
    var systemScore: Long?,
    @JvmField
    var scorerScore: Long?,
    @JvmField
    var popularityScore: Long?,
    @JvmField
    var totalScore: Long?
) : Struct
