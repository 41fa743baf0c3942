/*
 * Each instance's init calls XquicLoader.loadLib(), so the native send and cancel can resolve.
 */
package com.zentezo.component.net.xquic.quic

class XquicShortNative {
    init {
        XquicLoader.loadLib()
    }

    external fun send(param: SendParams, xquicCallback: XquicCallback): Int

    external fun cancel(clientCtx: Long): Int
}
