package fm.ocean.seal.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Sent under the "request" key of SealTokenService/getSealSDKToken; no caller sets fields yet.
 */
class RequestGrantSealClientToken : Struct
