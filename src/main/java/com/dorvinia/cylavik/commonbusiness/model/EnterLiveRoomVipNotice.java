/*
 * Wraps the VIP background image of an entry notice, built either from a protobuf
 * enterLiveRoomVipNotice or from a given image string. A message without the image leaves the
 * field null.
 */
package com.dorvinia.cylavik.commonbusiness.model;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 入场、入频的vip信息
 */
public class EnterLiveRoomVipNotice {

    public String vipBackgroundImage;

    public EnterLiveRoomVipNotice(LZModelsPtlbuf.enterLiveRoomVipNotice notice) {
        //notice有可能为空，这里做空判断
        if (notice != null) {
            if (notice.hasVipBackgroundImage()) {
                vipBackgroundImage = notice.getVipBackgroundImage();
            }
        }
    }

    /**
     * Stores the string as given, null or empty included; EnterLiveRoomNotice treats either as no
     * VIP notice.
     */
    public EnterLiveRoomVipNotice(String vipBackgroundImage) {
        this.vipBackgroundImage = vipBackgroundImage;
    }

    public String getVipBackgroundImage() {
        return vipBackgroundImage;
    }

    /**
     * Builds a notice around one fixed background image string, skipping the protobuf path.
     */
    public static EnterLiveRoomVipNotice getTest() {
        MethodTracer.begin(77800);
        EnterLiveRoomVipNotice enterLiveRoomVipNotice = new EnterLiveRoomVipNotice("http://pic.616pic.com/origin_img/00/03/61/EwBqRO71p6.png");
        MethodTracer.end(77800);
        return enterLiveRoomVipNotice;
    }
}
