package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

/**
 * Program Name: DeleteTrendResponse
 */
data class DeleteTrendResponse(@JvmField var code: Int?, @JvmField var prompt: Prompt?) : Struct
