/*
 * Holds the image URL and aspect for a musician recommendation label.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class MusicianRecommendLabelInfo(
        @JvmField var imageURL: String?,
        @JvmField var aspect: String?
) : Struct
