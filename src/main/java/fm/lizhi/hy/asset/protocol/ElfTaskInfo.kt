/*
 * Struct record of three task texts, a status code and current and max values, all nullable.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class ElfTaskInfo(
    @JvmField var title: String?,
    @JvmField var subTitle: String?,
    @JvmField var hint: String?,
    @JvmField var status: Int?,
    @JvmField var currentValue: Long?,
    @JvmField var maxValue: Long?
): Struct
