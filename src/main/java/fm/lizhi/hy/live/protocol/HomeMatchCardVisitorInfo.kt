/*
 * A Struct holding a nullable member count, an action string and a title image URL.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchCardVisitorInfo(
        @JvmField var memberCount: Int?,
        @JvmField var action: String?,
        @JvmField var titleImageURL: String?
) : Struct
