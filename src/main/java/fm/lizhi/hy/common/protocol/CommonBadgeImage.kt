/*
 * Carries three nullable strings for a badge image as a mutable Struct.
 */
package fm.lizhi.hy.common.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class CommonBadgeImage(

    @JvmField
    var badgeUrl: String?,

    @JvmField
    var badgeAspect: String?,

    @JvmField
    var action: String?
) : Struct
