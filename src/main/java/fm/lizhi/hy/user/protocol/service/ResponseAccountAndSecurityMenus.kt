/*
 * Response Struct wrapping a nullable list of AccountSecurityInfo entries, so callers must handle
 * null as well as empty.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.live.protocol.AccountSecurityInfo
import kotlin.jvm.JvmField

data class ResponseAccountAndSecurityMenus(@JvmField var accountAndSecurityMenus:List<AccountSecurityInfo>?) : Struct
