package com.zentezo.hy.live.service.common.safety.contract;

/**
 * 直播数据代理
 */

public interface LiveIDataCallback<T> {
    /**
     * @param response 更新数据
     */
    void onResponse(T response);
}
