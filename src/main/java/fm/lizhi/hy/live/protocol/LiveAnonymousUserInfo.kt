/*
 * An lthrift struct carrying an anonymous user's id, avatar URL and nickname.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveAnonymousUserInfo(
   @JvmField var userID: Long?,
   @JvmField var avatarURL: String?,
   @JvmField var nickName: String?,
) : Struct
