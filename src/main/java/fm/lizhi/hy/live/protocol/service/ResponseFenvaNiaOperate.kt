/*
 * Reply to the operate request, holding a nullable result code and prompt as a Struct.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import kotlin.jvm.JvmField

data class ResponseFenvaNiaOperate(
        @JvmField var code: Int?,
        @JvmField var prompt: Prompt?
) : Struct
