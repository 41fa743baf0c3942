package com.zentezo.hy.basic.temp.live.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

/**
 * A web or SVGA effect package to play in a live room. SVGA packages are named by svgaPackageId,
 * the others by packageId.
 */
public class LiveWebPackage {
    public long liveId;
    public long packageId;
    public long svgaPackageId;
    public long luckyBagId;
    public long effectPackageId;
    /**
     * When the package arrived; receivers play only packages newer than the last one they took.
     */
    public long timestamp;
    public String query;
    public int reason;
    /**
     * JSON of the form {"svgaKeyImages":[{"key":"url"}, ...]}: images to swap into the SVGA.
     */
    public String svgaKeyImages;
    public boolean fromPush;

    public boolean isSvga() {
        return svgaPackageId > 0;
    }

    /**
     * The package of a web-package push, stamped with the time it arrived. The push carries no
     * reason, query or swap images.
     */
    public static LiveWebPackage fromPush(LZModelsPtlbuf.liveWebPackage pb) {
        LiveWebPackage webPackage = new LiveWebPackage();
        webPackage.svgaPackageId = pb.getSvgaPackageId();
        webPackage.packageId = pb.getPackageId();
        webPackage.liveId = pb.getLiveId();
        webPackage.luckyBagId = pb.getLuckyBagId();
        webPackage.effectPackageId = pb.getEffectPackageId();
        webPackage.timestamp = System.currentTimeMillis();
        webPackage.fromPush = true;
        return webPackage;
    }

    @Override
    public String toString() {
        return "LiveWebPackage{liveId=" + liveId + ", packageId=" + packageId + ", svgaPackageId=" + svgaPackageId
                + ", timestamp=" + timestamp + ", reason=" + reason + ", query='" + query + "', fromPush=" + fromPush + '}';
    }
}
