/*
 * Holds one option as a Long id and its text; either may be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class NobleOptionsConfigItem(
        @JvmField var itemID: Long?,// 选项id
        @JvmField var text: String?// 选项内容
) : Struct
