package com.zentezo.component.net.xquic.mode

/**
 * What an xquic call or socket received: its body.
 */
class XResponse(val xResponseBody: XResponseBody)
