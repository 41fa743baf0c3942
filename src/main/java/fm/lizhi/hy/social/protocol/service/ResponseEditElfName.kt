/*
 * Response holding a single nullable Prompt, declared as a Struct.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseEditElfName(
    @JvmField
    var prompt: Prompt?
) : Struct
