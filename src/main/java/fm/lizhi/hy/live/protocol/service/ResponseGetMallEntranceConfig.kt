/*
 * Pairs a prompt with mall entrance config, each a nullable mutable field exposed directly to
 * Java.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.live.protocol.LiveMallEntranceConfig

data class ResponseGetMallEntranceConfig(
    @JvmField var prompt: Prompt?,
    @JvmField var mallEntranceConfig: LiveMallEntranceConfig?
) : Struct
