package fm.lizhi.ocean.dolphin.protocol.bean

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

/**
 * A score a scorer can give: its level, description, value and card image.
 */
data class ScoreOption(
    @JvmField
    var scoreLevel: String?,
    @JvmField
    var scoreDesc: String?,
    @JvmField
    var score: Int?,
    @JvmField
    var cardImage: String?
) : Struct
