package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Singer and user share the MelnoRixUser type; any of the four parts may be null.
 */
data class SingRecord (
    @JvmField var recordId: Long?,
    @JvmField var singer: MelnoRixUser?,
    @JvmField var user: MelnoRixUser?,
    @JvmField var song: SingSong?,
    @JvmField var gift: SongGift?,
): Struct
