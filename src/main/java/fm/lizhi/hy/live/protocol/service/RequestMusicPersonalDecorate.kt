/*
 * A single-field Struct holding a nullable user ID, compared by value.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestMusicPersonalDecorate(
        @JvmField var userID: Long?
) : Struct
