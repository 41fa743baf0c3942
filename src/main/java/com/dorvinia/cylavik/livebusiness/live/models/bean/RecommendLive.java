/*
 * Holds one recommended live room and builds it from either of two protobuf messages. Only fields
 * the message reports as set are copied, so unset ones stay 0 or null. Cover URLs pass through
 * reSizeUrl, which swaps any size tag in the file name for the _50x50 suffix. Equality and hash
 * depend only on liveId, so two entries for the same room are equal whatever their URLs.
 */
package com.dorvinia.cylavik.livebusiness.live.models.bean;

import androidx.annotation.Nullable;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import common.StringUtils;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

public class RecommendLive implements Serializable {

    public long liveId;
    public String cover;
    public String highUrl;
    public String lowUrl;
    public String reportData;
    public boolean isAutoJoin;
    public static final String NEW_SIZE_SUFFIX = "_50x50";

    @Nullable
    public static RecommendLive from(LZModelsPtlbuf.recommendLive recommendLive) {
        MethodTracer.enter(101221);
        if (recommendLive == null) {
            MethodTracer.exit(101221);
            return null;
        }

        RecommendLive data = new RecommendLive();
        if (recommendLive.hasLiveId()) {
            data.liveId = recommendLive.getLiveId();
        }

        if (recommendLive.hasCover()) {
            data.cover = reSizeUrl(recommendLive.getCover());
        }
        if (recommendLive.hasHighUrl()) {
            data.highUrl = recommendLive.getHighUrl();
        }
        if (recommendLive.hasLowUrl()) {
            data.lowUrl = recommendLive.getLowUrl();
        }
        if (recommendLive.hasReportData()) {
            data.reportData = recommendLive.getReportData();
        }
        MethodTracer.exit(101221);
        return data;
    }

    /**
     * Unlike the other overload, reportData is always the empty string here because this message
     * carries none. isAutoJoin is left false by both overloads.
     */
    public static RecommendLive from(ZalneRaBusiness.structPPSlideRecommendLive recommendLive) {
        MethodTracer.enter(101222);
        if (recommendLive == null) {
            MethodTracer.exit(101222);
            return null;
        }

        RecommendLive data = new RecommendLive();
        if (recommendLive.hasId()) {
            data.liveId = recommendLive.getId();
        }

        if (recommendLive.hasCoverUrl()) {
            data.cover = reSizeUrl(recommendLive.getCoverUrl());
        }
        if (recommendLive.hasHighUrl()) {
            data.highUrl = recommendLive.getHighUrl();
        }
        if (recommendLive.hasLowUrl()) {
            data.lowUrl = recommendLive.getLowUrl();
        }

        data.reportData = "";
        MethodTracer.exit(101222);
        return data;
    }

    /**
     * Cuts the file name at its last underscore, or at its extension when there is none, then
     * appends _50x50 and the extension. For example, "h/a/b_200x200.jpg" becomes
     * "h/a/b_50x50.jpg", and "h/a/b.png" becomes "h/a/b_50x50.png". A null or empty input returns
     * "" rather than null.
     */
    public static String reSizeUrl(String initUrl) {
        MethodTracer.enter(101223);
        String resizeUrl = "";
        Logz.d("origion url = " + initUrl);
        if (StringUtils.isEmpty(initUrl)) {
            MethodTracer.exit(101223);
            return resizeUrl;
        }

        String suffix = initUrl.substring(initUrl.lastIndexOf("."));
        int underscore = initUrl.lastIndexOf("_");
        // An underscore before the last slash belongs to a directory, not the file name. For
        // example, in "h/img_x/a.jpg" it is ignored, and the cut falls at ".jpg".
        if (underscore < initUrl.lastIndexOf("/")) {
            underscore = -1;
        }
        String pre = initUrl.substring(0, (underscore == -1 ? initUrl.lastIndexOf(suffix) :
                underscore));

        StringBuilder stringBuilder = new StringBuilder(pre);
        stringBuilder.append(NEW_SIZE_SUFFIX)
                .append(suffix);
        Logz.d("resize url = " + stringBuilder.toString());

        resizeUrl = stringBuilder.toString();

        MethodTracer.exit(101223);
        return resizeUrl;
    }

    @Override
    public boolean equals(Object o) {
        MethodTracer.enter(101224);
        if (this == o) {
            MethodTracer.exit(101224);
            return true;
        }
        if (o == null || RecommendLive.class != o.getClass()) {
            MethodTracer.exit(101224);
            return false;
        }

        RecommendLive live = (RecommendLive) o;
        boolean result = liveId == live.liveId;
        MethodTracer.exit(101224);
        return result;
    }

    /**
     * Folds the high 32 bits of liveId into the low 32 bits, the same result as Long.hashCode.
     * This keeps hashing consistent with equals, which compares liveId alone.
     */
    @Override
    public int hashCode() {
        return (int) (liveId ^ (liveId >>> 32));
    }

    @Override
    public String toString() {
        // reportData and isAutoJoin are left out of the text.
        MethodTracer.enter(101225);
        final StringBuilder sb = new StringBuilder();
        sb.append("RecommendLive{");
        sb.append("liveId=").append(liveId);
        sb.append(", cover='").append(cover).append('\'');
        sb.append(", highUrl='").append(highUrl).append('\'');
        sb.append(", lowUrl='").append(lowUrl).append('\'');
        sb.append('}');
        MethodTracer.exit(101225);
        return sb.toString();
    }
}
