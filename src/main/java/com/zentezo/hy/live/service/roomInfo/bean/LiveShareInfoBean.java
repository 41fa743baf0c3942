/*
 * Copies a live room's share details from the protocol's liveShareInfo message into a plain
 * serializable bean with eight string fields.
 */
package com.zentezo.hy.live.service.roomInfo.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

/**
 * 直播间分享信息bean
 */
public class LiveShareInfoBean implements Serializable {
    public String showTitle;
    public String showSubtitle;
    public String title;
    public String description;
    public String url;
    public String imageUrl;
    public String miniProgramId;
    public String pagePath;


    /**
     * Always returns a new bean and never null. A null message yields a bean with every field
     * null. Each field is copied only when the message reports it present, so absent fields stay
     * null rather than taking the getter's default value.
     */
    public static LiveShareInfoBean from(LZModelsPtlbuf.liveShareInfo liveShareInfo) {
        MethodTracer.i(17029);
        LiveShareInfoBean liveShareInfoBean = new LiveShareInfoBean();
        if (liveShareInfo != null) {
            if (liveShareInfo.hasShowTitle()) {
                liveShareInfoBean.showTitle = liveShareInfo.getShowTitle();
            }

            if (liveShareInfo.hasShowSubtitle()) {
                liveShareInfoBean.showSubtitle = liveShareInfo.getShowSubtitle();
            }

            if (liveShareInfo.hasTitle()) {
                liveShareInfoBean.title = liveShareInfo.getTitle();
            }

            if (liveShareInfo.hasDescription()) {
                liveShareInfoBean.description = liveShareInfo.getDescription();
            }

            if (liveShareInfo.hasUrl()) {
                liveShareInfoBean.url = liveShareInfo.getUrl();
            }

            if (liveShareInfo.hasImageUrl()) {
                liveShareInfoBean.imageUrl = liveShareInfo.getImageUrl();
            }

            if (liveShareInfo.hasMiniProgramId()) {
                liveShareInfoBean.miniProgramId = liveShareInfo.getMiniProgramId();
            }

            if (liveShareInfo.hasPagePath()) {
                liveShareInfoBean.pagePath = liveShareInfo.getPagePath();
            }
        }

        MethodTracer.o(17029);
        return liveShareInfoBean;
    }
}
