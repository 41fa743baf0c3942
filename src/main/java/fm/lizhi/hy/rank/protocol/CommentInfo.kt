/*
 * Pairs an avatar string with comment content, and both fields are nullable.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

data class CommentInfo(
        @JvmField var avatar: String?,
        @JvmField var content: String?
) : Struct
