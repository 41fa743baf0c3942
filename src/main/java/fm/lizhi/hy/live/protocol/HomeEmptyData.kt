/*
 * Struct data class of four nullable strings: image URL, text, action and button text.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

data class HomeEmptyData(
    @JvmField var emptyImageURL: String?,
    @JvmField var emptyText: String?,
    @JvmField var action: String?,
    @JvmField var buttonText: String?
) : Struct
