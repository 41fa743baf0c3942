/*
 * Holds app update details copied from a protobuf update message, and makes sure the download URL
 * carries a scheme.
 */
package com.zentezo.hy.basic.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class Update {
    public String feature;
    public String forceFeature;
    public String md5;
    public int minVersion;
    public String url;
    public String version;

    public void copyWithProtoBufRadio(LZModelsPtlbuf.update protoBufUpdate) {
        MethodTracer.i(47961);
        this.url = protoBufUpdate.getUrl();
        if (!this.url.startsWith("http://") && !this.url.startsWith("https://")) {
            this.url = "http://" + this.url;
        }
        this.md5 = protoBufUpdate.getMd5();
        this.feature = protoBufUpdate.getFeature();
        this.version = protoBufUpdate.getVersion();
        this.minVersion = protoBufUpdate.getMinVersion();
        this.forceFeature = protoBufUpdate.getForceFeature();
        MethodTracer.o(47961);
    }
}
