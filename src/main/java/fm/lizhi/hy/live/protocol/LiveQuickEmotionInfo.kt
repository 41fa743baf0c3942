/*
 * Describes one quick emotion as a Struct, with separate icon URLs for its normal and selected
 * states.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class LiveQuickEmotionInfo(
    //快捷表情id
    @JvmField var emotionId: Long?,
    //图标地址
    @JvmField var iconURL: String?,
    //标题
    @JvmField var title: String?,
    //被选中的图标地址
    @JvmField var selectedIconURL: String?,
) : Struct
