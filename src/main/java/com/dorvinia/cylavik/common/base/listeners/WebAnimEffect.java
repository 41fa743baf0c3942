package com.dorvinia.cylavik.common.base.listeners;

import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect;
import com.dorvinia.cylavik.common.base.views.widget.LiveAnimWebView;

/**
 * 提供直播WebView容器操作和获取相关画布接口
 *
 */
public interface WebAnimEffect {
    /**
     * 获取对应H5动画的WebView
     * @param liveWebAnimEffect
     * @return
     */
    LiveAnimWebView getAnimWebView(LiveWebAnimEffect liveWebAnimEffect);

    /**
     * 获取对应H5动画的画布大小
     * @param resourceUrl
     * @return
     */
    LiveAnimEffectRes getLiveAnimEffectRes(String resourceUrl);

    /**
     * 关闭动画容器
     * @param isImmediately 是否立即终止
     */
    boolean closeWebView(boolean isImmediately);
}
