/*
 * Struct data class holding a nullable String sceneID and a nullable Int grayState.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class GrayInfo(
    @JvmField var sceneID: String?,
    @JvmField var grayState: Int?
) : Struct
