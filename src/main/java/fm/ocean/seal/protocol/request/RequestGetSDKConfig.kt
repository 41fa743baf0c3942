package fm.ocean.seal.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Asks for the SDK init config of every channel of an app.
 */
data class RequestGetSDKConfig(
    @JvmField var appId: String?
) : Struct
