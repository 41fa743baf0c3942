/*
 * Holds a comment batch as received, compressed or plain, and turns it into
 * ResponseLiveCommentsData on demand. The constructor records the format flag and raw bytes;
 * getResponseLiveCommentsData gunzips when the flag is 1, then parses and converts the bytes.
 */
package com.zentezo.hy.live.service.roomChat.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.patch.ZipUtils2;

/**
 * 直播消息数据包装类
 */
public class ResponseLiveCommentsWrapper {
    public int zipFormat;
    public ByteString rawData;

    public ResponseLiveCommentsWrapper(LZModelsPtlbuf.responseLiveCommentsWrapper
                                               responseLiveCommentsWrapper) {
        if (responseLiveCommentsWrapper.hasZipFormat()) {
            zipFormat = responseLiveCommentsWrapper.getZipFormat();
        }
        if (responseLiveCommentsWrapper.hasRawData()) {
            rawData = responseLiveCommentsWrapper.getRawData();
        }
    }

    /**
     * 解析成responseLiveCommentsData
     */
    public ResponseLiveCommentsData getResponseLiveCommentsData(long liveId) {
        MethodTracer.i(16829);
        //处理为gzip的方式
        if (zipFormat == 1) {
            byte[] bytes = null;
            if (rawData != null) {
                bytes = ZipUtils2.gunzip(rawData.toByteArray());
            }
            // When gunzip yields null, rawData stays as received and the parse below runs on those
            // bytes.
            if (bytes != null) {
                // Overwrites rawData while zipFormat stays 1, so a second call runs gunzip on the
                // already decompressed bytes.
                rawData = ByteString.copyFrom(bytes);
            }
        }
        ResponseLiveCommentsData responseLiveCommentsData;
        // A parse failure is only printed and becomes a null result, so callers must handle null.
        try {
            responseLiveCommentsData = new ResponseLiveCommentsData(LZModelsPtlbuf.responseLiveCommentsData.parseFrom(rawData),liveId);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            MethodTracer.o(16829);
            return null;
        }
        MethodTracer.o(16829);
        return responseLiveCommentsData;
    }

}
