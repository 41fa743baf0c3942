/*
 * Background color, border color and border width held in GroupEmotion.uiConfig; each may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class GroupEmotionUIConfig(
        @JvmField
        var backgroundColor: String?,    // 背景颜色
        @JvmField
        var borderColor: String?,   // 边框颜色
        @JvmField
        var borderWidth: Double?  // 边框宽度

) : Struct
