/*
 * Response to a group admin operation, holding only a nullable prompt.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseGroupAdminOperate(
    @JvmField var prompt: Prompt?
) : Struct
