package fm.ocean.seal.protocol.response

import com.zentezo.itnet.lthrift.Struct

/**
 * Reply of GameChannelService/getChannelToken; no caller reads fields yet.
 */
class ResponseGetChannelToken : Struct
