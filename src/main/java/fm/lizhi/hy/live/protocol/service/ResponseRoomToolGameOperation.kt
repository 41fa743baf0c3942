/*
 * Wraps a single nullable prompt as the room-tool game operation reply.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt

data class ResponseRoomToolGameOperation(
    @JvmField
    var prompt: Prompt?
) : Struct
