package com.zentezo.hy.accompany.ui.widgets;

/**
 * @Description  陪练语音卡点击回调
 */
public interface AccompanyIVoiceOnClick {

    /**
     * 点击语音
     * @param id id
     * @param isStop 是否停止
     */
    void onVoiceClick(int id,boolean isStop);

}
