package com.zentezo.fm.rtcdorime.protocol.request

import com.zentezo.itnet.lthrift.Struct

/**
 * Request of RtcInteractionService/getRtcConfig. No file builds one or reads its fields, so it
 * carries none.
 */
class RequestGetRtcConfig : Struct
