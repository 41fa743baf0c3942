/*
 * Carries type, switchState and optionsID, each nullable, in a mutable request value implementing
 * Struct.
 */
package fm.lizhi.hy.user.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestSetNobleExclusiveSetting(
    @JvmField
    var type: Int?,
    @JvmField
    var switchState: Int?,
    @JvmField
    var optionsID: Long?
) : Struct
