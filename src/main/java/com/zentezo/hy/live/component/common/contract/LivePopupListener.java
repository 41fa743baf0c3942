package com.zentezo.hy.live.component.common.contract;

import android.view.View;

/**
 * Popup control for the live room. dismissPopup closes every popup and returns a boolean result.
 */
public interface LivePopupListener {
    
    /**
     * 消失主播端的信息详情
     */
    void dismissAnnouncedPopup();
    
    /**
     * request pop topic live info
     *
     * @param userid        用户id
     * @param headerImgView 头像视图
     */
    void requestPopTopicLiveInfo(long userid, View headerImgView);
    
    /**
     * 关掉所有popup
     */
    boolean dismissPopup();
}
