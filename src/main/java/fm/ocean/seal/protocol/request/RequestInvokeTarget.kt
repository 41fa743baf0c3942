package fm.ocean.seal.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Sent under the "request" key of GameProxyService/invokeTarget; no caller sets fields yet.
 */
class RequestInvokeTarget : Struct
