/*
 * Defines a response Struct that carries one nullable configuration JSON string.
 */
package com.zentezo.fm.rtcdorime.protocol.response

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class ResponseGetRtcConfig(@JvmField var configJson: String?) : Struct
