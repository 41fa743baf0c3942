package fm.ocean.seal.protocol.response

import com.zentezo.itnet.lthrift.Struct

/**
 * Reply of the GameService call; no caller reads fields yet.
 */
class ResponseUpdateGameConfig : Struct
