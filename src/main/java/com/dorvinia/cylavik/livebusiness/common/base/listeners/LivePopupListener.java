/*
 * Declares the popup operations of a live screen. Each show method takes either a live id or
 * LivePopupData, together with the view to show on. dismissPopup returns a boolean. The
 * announcement popup also takes a LiveFragmentListener and has its own dismiss method.
 * requestPopTopicLiveInfo takes the same live id and view as showTopicPopup.
 */
package com.dorvinia.cylavik.livebusiness.common.base.listeners;

import android.view.View;

import base.platform.common.live.popup.model.data.LivePopupData;

public interface LivePopupListener {

    /**
     * 显示贵族到期弹窗
     *
     * @param popupData 弹窗的数据
     */
    public void showExpireGuradPopup(LivePopupData popupData, View popView);

    /**
     * 显示 排行榜 弹窗
     */
    public void showLizhiRankPopup(long liveId, View popView);

    /**
     * 显示守护榜 排行榜 弹窗
     */
    public void showGuardianPop(long liveId, View popView);

    /**
     * 显示粉丝牌弹窗
     */
    public void showFansMedalPopup(LivePopupData data, View popView);

    /**
     * 显示拥有新勋章弹窗
     */
    public void showGetFansMedalPopup(LivePopupData data, View popView);

    /**
     * 显示公告弹窗
     */
    public void showAnnouncedPopup(long liveId, View popView, LiveFragmentListener listener);

    /**
     * 显示话题创建弹窗
     */
    public void showTopicPopup(long liveId, View popView);

    /**
     * 尝试关闭弹窗
     */
    public boolean dismissPopup();

    /**
     * 关闭公告弹窗
     */
    public void dismissAnnouncedPopup();

    public void requestPopTopicLiveInfo(long liveId, View popView);
}
