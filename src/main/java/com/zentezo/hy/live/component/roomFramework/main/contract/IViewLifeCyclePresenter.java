package com.zentezo.hy.live.component.roomFramework.main.contract;

/**
 * 管理View生命周期的Presenter接口
 */
public interface IViewLifeCyclePresenter {
    
    /**
     * 页面恢复时调用
     */
    void onResume();
    
    /**
     * 页面停止时调用
     */
    void onStop();
    
    /**
     * 页面销毁时调用
     */
    void onDestroy();
}
