/*
 * Encodes the cover status request as a protobuf message carrying the common header and the
 * current live ID.
 */
package app.live.coverstatus;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class MyLiveCoverStatusRequestPacket extends RequestBody2 {

    @Override
    public byte[] encode() {
        MethodTracer.i(17058);
        LZLiveBusinessPtlbuf.RequestMyLiveCoverStatus.Builder builder = LZLiveBusinessPtlbuf.RequestMyLiveCoverStatus.newBuilder();
        builder.setHead(getHead());
        // The live ID is read from LivePlayerHelper at encode time, so it reflects the room
        // current when the packet is encoded.
        builder.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        byte[] bytes = builder.build().toByteArray();
        MethodTracer.o(17058);
        return bytes;
    }

}
