/*
 * Pairs two non-null GrabCrownInfo seats, top and last, in one Struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveGrabCrown(
    @JvmField var topGrabCrownSeat: GrabCrownInfo,
    @JvmField var lastGrabCrownSeat: GrabCrownInfo
) : Struct
