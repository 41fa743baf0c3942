/*
 * Wraps one integer status as a Struct; unlike its siblings, the field cannot be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveStatus(
    @JvmField var status: Int
): Struct
