package fm.ocean.seal.protocol.response

import com.zentezo.itnet.lthrift.Struct

/**
 * Reply of GameProxyService/invokeTarget; no caller reads fields yet.
 */
class ResponseInvokeTarget : Struct
