/*
 * Holds a nullable Long targetUserID and nullable String remark as mutable fields.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class UpdateUserRemarkRequest(@JvmField var targetUserID: Long?, @JvmField var remark: String?): Struct
