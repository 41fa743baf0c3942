package fm.lizhi.ocean.conch.protocol.request

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * Asks for the play records of songs or segments: the ids, and whether they are song ids (SONG)
 * or segment ids (SEGMENT).
 */
data class RequestGetSongStructureList(
    @JvmField
    var ids: List<String>?,
    @JvmField
    var structureType: String?
) : Struct
