package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A song segment of the session's list: ids, name and singers, the play URLs with sid and ticket, lyric and pitch files, the segment's bounds, the version code and the resource type.
 */
data class SongItem(
    @JvmField
    var songId: Long?,
    @JvmField
    var segmentId: Long?,
    @JvmField
    var songName: String?,
    @JvmField
    var singerList: List<String>?,
    @JvmField
    var sid: String?,
    @JvmField
    var ticket: String?,
    @JvmField
    var playUrlList: List<PlayUrl>?,
    @JvmField
    var lyric: Lyric?,
    @JvmField
    var pitchType: Boolean?,
    @JvmField
    var pitchUrl: String?,
    @JvmField
    var pitchFileType: String?,
    @JvmField
    var segmentStartMs: Int?,
    @JvmField
    var segmentEndMs: Int?,
    @JvmField
    var segmentDuration: Int?,
    @JvmField
    var versionCode: String?,
    @JvmField
    var resourceType: String?
) : Struct
