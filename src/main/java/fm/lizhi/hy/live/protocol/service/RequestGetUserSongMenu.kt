/*
 * Request struct holding a single user id; equality compares that id only.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestGetUserSongMenu(
    @JvmField var userId: Long
) : Struct
