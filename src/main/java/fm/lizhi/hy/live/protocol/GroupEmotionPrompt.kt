/*
 * Display type, text and action for an emotion group's prompt; each field may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class GroupEmotionPrompt(
        @JvmField
        var type: Int?,    // 显示类型
        @JvmField
        var content: String?,   // 显示内容
        @JvmField
        var action: String?  // action

) : Struct
