/*
 * Wraps a nullable list of recommended rooms as a single Struct.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeRecommendGroup(
    @JvmField var roomList : List<OfficalRecommendRoom>?
): Struct
