/*
 * Wraps the optional VIP background image from a protobuf VIP notice, leaving it null when the
 * input is null or lacks that field.
 */
package com.zentezo.hy.common.common.live.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class EnterLiveRoomVipNotice {

    private String vipBackgroundImage;

    public EnterLiveRoomVipNotice(LZModelsPtlbuf.enterLiveRoomVipNotice vipNotice) {
        if (vipNotice != null && vipNotice.hasVipBackgroundImage()) {
            vipBackgroundImage = vipNotice.getVipBackgroundImage();
        }
    }

    public String getVipBackgroundImage() {
        return vipBackgroundImage;
    }
}
