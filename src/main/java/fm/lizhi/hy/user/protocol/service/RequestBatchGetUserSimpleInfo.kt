/*
 * Request Struct carrying a nullable list of Long user ids.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestBatchGetUserSimpleInfo(@JvmField var userIds:List<Long>?) : Struct
