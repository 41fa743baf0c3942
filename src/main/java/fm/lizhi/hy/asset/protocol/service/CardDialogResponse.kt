/*
 * Holds a dialog's count, values, show flag and prompt; each field is nullable and mutable.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class CardDialogResponse(@JvmField var count: Long?, @JvmField var values: Long?, @JvmField var isShow: Int?, @JvmField var prompt: Prompt?) : Struct {
}
