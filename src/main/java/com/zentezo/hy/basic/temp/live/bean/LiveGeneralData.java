/*
 * Wraps a protobuf payload together with its format flag; getUnGzipData returns it with
 * gzip-compressed data already expanded.
 */
package com.zentezo.hy.basic.temp.live.bean;

import androidx.annotation.Nullable;

import com.google.protobuf.ByteString;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.patch.ZipUtils2;

public class LiveGeneralData {

    public int format;//0原始数据、1gzip压缩
    public ByteString data;

    /**
     * Copies only the fields the message has set; otherwise format stays 0 and data stays null.
     */
    public LiveGeneralData(LZModelsPtlbuf.liveGeneralData proto) {
        if (proto.hasFormat()) format = proto.getFormat();
        if (proto.hasData()) data = proto.getData();
    }

    /**
     * Returns null for a null message or when gunzip throws. A format-1 payload has its data
     * replaced by the unzipped bytes, but if data is absent or gunzip returns null the compressed
     * bytes are kept. Any other format is returned unchanged.
     */
    @Nullable
    public static LiveGeneralData getUnGzipData(LZModelsPtlbuf.liveGeneralData proto) {
        MethodTracer.i(48644);
        if (null == proto) {
            MethodTracer.o(48644);
            return null;
        }
        LiveGeneralData liveGeneralData = new LiveGeneralData(proto);
        if (liveGeneralData.format == 1) {
            try {
                byte[] bytes = liveGeneralData.data != null ? ZipUtils2.gunzip(liveGeneralData.data.toByteArray()) : null;
                if (bytes != null) {
                    liveGeneralData.data = ByteString.copyFrom(bytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MethodTracer.o(48644);
                return null;
            }
        }
        MethodTracer.o(48644);
        return liveGeneralData;
    }

}
