/*
 * Wraps a nullable SongPlayInfo list, exposed as a public mutable field.
 */
package fm.lizhi.ocean.conch.protocol.response

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.ocean.conch.protocol.bean.SongPlayInfo

data class ResponseGetSongStructureList(
        @JvmField var sourceList: List<SongPlayInfo>?
) : Struct
