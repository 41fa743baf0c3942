/*
 * Carries one entry's userId, liveId, name, cover and voice URLs, voiceLine and gender; every
 * field is nullable and mutable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeHorizontalHeartbeatSoundCardDetailItem(
    @JvmField var userId: Long?,
    @JvmField var liveId: Long?,
    @JvmField var name: String?,
    @JvmField var coverImageURL: String?,
    @JvmField var voiceURL: String?,
    @JvmField var voiceLine: String?,
    @JvmField var gender: Int?
) : Struct
