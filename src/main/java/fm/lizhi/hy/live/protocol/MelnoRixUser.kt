/*
 * Holds a user's id, name, portrait and seat index as a Struct; each field is nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class MelnoRixUser(
    @JvmField var userId: Long?,
    @JvmField var name: String?,
    @JvmField var portrait: String?,
    @JvmField var seatIndex: Int?
): Struct
