/*
 * Image metadata filled from a protocol detail image or by Gson through the serialized names. Size
 * is derived lazily: getHeight treats originSize as a pixel area and aspect as height over width,
 * and getWidth divides that height by aspect, each caching its result once positive.
 */
package com.zentezo.hy.basic.bean;

import com.google.gson.annotations.SerializedName;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.dorvinia.cylavik.plugin.imagepicker.utils.ImageUtils;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

public class DetailImage implements Serializable, ItemBean {

    /**
     * aspect : 0.5625
     * originSize : 732609
     * imageId : 55429481139018
     * state : 0
     *
     */
    @SerializedName("url")
    public String url;
    @SerializedName("aspect")
    public float aspect;
    @SerializedName("originSize")
    public int originSize;
    @SerializedName("imageId")
    public long imageId;
    @SerializedName("state")
    public int state;

    public int width;
    public int height;

    public int getWidth() {
        MethodTracer.i(47911);
        if (this.width <= 0) {
            // With aspect 0.5625 and height 641, width is (int)(641 / 0.5625) = 1139; aspect ≤ 0
            // gives 0, which is recomputed on each call.
            this.width = this.aspect > 0 ? (int) (this.getHeight() * 1f / this.aspect) : 0;
        }
        int width = this.width;
        MethodTracer.o(47911);
        return width;
    }

    public int getHeight() {
        MethodTracer.i(47912);
        if (this.height <= 0) {
            // E.g. originSize 732609 and aspect 0.5625 give sqrt(412092.56) ≈ 641.9, truncated to
            // 641.
            this.height = (int) Math.sqrt(this.originSize * this.aspect);
        }
        int i = this.height;
        MethodTracer.o(47912);
        return i;
    }

    public DetailImage(LZModelsPtlbuf.detailImage detailImage) {
        if (detailImage.hasUrl()) {
            // Strips "_<w>x<h>" size suffixes, but keeps the stripped URL only for GIFs; other
            // images keep the original.
            String tempUrl = detailImage.getUrl().replaceAll("_\\d+x\\d+", "");
            this.url = ImageUtils.isGif(tempUrl) ? tempUrl : detailImage.getUrl();
        }
        if (detailImage.hasAspect()) {
            this.aspect = detailImage.getAspect();
        }
        if (detailImage.hasOriginSize()) {
            this.originSize = detailImage.getOriginSize();
        }
        if (detailImage.hasImageId()) {
            this.imageId = detailImage.getImageId();
        }
        if (detailImage.hasState()) {
            this.state = detailImage.getState();
        }
    }
}
