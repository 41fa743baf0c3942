package com.dorvinia.cylavik.network.scene;

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import request.RequestBody2;

/**
 * Body of the live products request (op 4695).
 */
public class ITRequestLiveProducts extends RequestBody2 {

    public int type;

    public int rFlag;

    public String performanceId;

    /**
     * The head and fields are read when this runs, not when the body is created.
     */
    @Override
    public byte[] encode() {
        LZLiveBusinessPtlbuf.RequestLiveProducts.Builder builder = LZLiveBusinessPtlbuf.RequestLiveProducts.newBuilder();
        builder.setHead(getHead());
        builder.setType(type);
        builder.setRFlag(rFlag);
        if (performanceId != null) {
            builder.setPerformanceId(performanceId);
        }
        return builder.build().toByteArray();
    }
}
