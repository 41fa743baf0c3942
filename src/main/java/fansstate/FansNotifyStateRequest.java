/*
 * Encodes the fan-notification state request as a RequestFansNotifyState protobuf that carries
 * only the common head.
 */
package fansstate;

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

public class FansNotifyStateRequest extends RequestBody2 {

    @Override
    public byte[] encode() {
        LZLiveBusinessPtlbuf.RequestFansNotifyState.Builder builder = LZLiveBusinessPtlbuf.RequestFansNotifyState.newBuilder();
        builder.setHead(getHead());
        return builder.build().toByteArray();
    }
}
