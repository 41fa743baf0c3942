package fm.ocean.seal.protocol.response

import com.zentezo.itnet.lthrift.Struct
import fm.ocean.seal.protocol.bean.InitSDKConfig

/**
 * One entry a channel; null when the server sent none.
 */
data class ResponseGetSDKConfig(
    @JvmField var initSDKConfigs: List<InitSDKConfig>?
) : Struct
