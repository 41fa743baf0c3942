/*
 * Holds a titled option list and the id of the selected option; any field, including the list, may
 * be null.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class NobleOptionsConfig(
        @JvmField var title: String?,// 配置标题
        @JvmField var currentSelectItemID: Long?,// 当前选中id
        @JvmField var itemList: List<NobleOptionsConfigItem>?// 选项配置
) : Struct
