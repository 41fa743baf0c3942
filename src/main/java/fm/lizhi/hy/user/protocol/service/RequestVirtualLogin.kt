/*
 * Request Struct carrying one nullable authCode string as a Java field.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class RequestVirtualLogin(@JvmField
                               var authCode: String?) : Struct
