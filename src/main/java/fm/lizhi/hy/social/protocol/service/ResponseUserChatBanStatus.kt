/*
 * Holds a nullable Int banStatus and nullable Long unbanTime as mutable Struct fields.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class ResponseUserChatBanStatus(@JvmField var banStatus: Int?, @JvmField var unbanTime: Long?): Struct
