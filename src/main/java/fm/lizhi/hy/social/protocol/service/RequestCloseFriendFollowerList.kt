/*
 * Request struct holding one nullable user ID as a public field.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

data class RequestCloseFriendFollowerList(@JvmField var userId: Long?) : Struct
