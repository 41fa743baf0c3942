/*
 * Struct data class with one nullable, mutable Int field named type.
 */
package fm.lizhi.hy.basic.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class RequestScoreGuideAlertSetting(
    @JvmField var type: Int?
) : Struct
