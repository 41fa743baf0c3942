package com.dorvinia.cylavik.livebusiness.live.base.mvp;

/**
 * 轮询任务的管理接口
 */
public interface IBasePollingPresenter {
    //请求数据
    void requestData();
    //开始轮询
    void startPolling();
    //停止轮询
    void onStopPolling();
    //恢复轮询
    void onResumePolling();
    //结束轮询
    void endPolling();
}
