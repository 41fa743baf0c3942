package fm.ocean.seal.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Sent under the "request" key of GameChannelService/getChannelToken; no caller sets fields yet.
 */
class RequestGetChannelToken : Struct
