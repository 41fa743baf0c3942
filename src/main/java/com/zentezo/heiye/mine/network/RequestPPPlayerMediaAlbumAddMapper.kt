/*
 * Turns a filled-in response builder into the built response message, so it can be passed wherever
 * a function from that builder to that response is expected.
 */
package com.zentezo.heiye.mine.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness

internal object RequestPPPlayerMediaAlbumAddMapper : (ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd.Builder) -> ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd {
    override fun invoke(pbResp: ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd.Builder): ZalneRaBusiness.ResponsePPPlayerMediaAlbumAdd {
        MethodTracer.i(26440);
        val build = pbResp.build()
        MethodTracer.o(26440);
        return build
    }

}
