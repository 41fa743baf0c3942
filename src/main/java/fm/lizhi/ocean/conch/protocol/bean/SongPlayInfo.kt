package fm.lizhi.ocean.conch.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A song's play record from the song structure list: its validation code (changes when the song's
 * resources change), name, the accompaniment (URL, sid, ticket and encryption code), and the
 * lyric (type code, URL) and pitch line (format name, URL).
 */
data class SongPlayInfo(
    @JvmField
    var validationCode: String?,
    @JvmField
    var songName: String?,
    @JvmField
    var playURL: String?,
    @JvmField
    var sid: String?,
    @JvmField
    var ticket: String?,
    @JvmField
    var encryptionMode: Int?,
    @JvmField
    var lyricType: Int?,
    @JvmField
    var lyricURL: String?,
    @JvmField
    var pitchType: String?,
    @JvmField
    var pitchURL: String?
) : Struct
