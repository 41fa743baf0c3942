package fm.ocean.seal.protocol.response

import com.zentezo.itnet.lthrift.Struct

/**
 * Reply of SealTokenService/getSealSDKToken; no caller reads fields yet.
 */
class ResponseGrantSealClientToken : Struct
