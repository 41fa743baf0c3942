package com.dorvinia.cylavik.network.scene;

import app.common.Logger2;

import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import response.ResponseBody2;

public class ITResponseLiveProducts extends ResponseBody2 {

    public LZLiveBusinessPtlbuf.ResponseLiveProducts pbResp;

    /**
     * Returns the server rcode. A parse failure is logged and reported as -1, and pbResp keeps its
     * earlier value.
     */
    @Override
    public int parseLength(byte[] bytes) {
        try {
            pbResp = LZLiveBusinessPtlbuf.ResponseLiveProducts.parseFrom(bytes);
            return pbResp.getRcode();
        } catch (Exception e) {
            Logger2.error(e);
            return -1;
        }
    }
}
