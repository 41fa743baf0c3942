/*
 * Struct data class holding one nullable Boolean isShow, so null stays distinct from false.
 */
package fm.lizhi.hy.basic.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class ResponseIsShowIncomePage(
    @JvmField var isShow: Boolean?
) : Struct
