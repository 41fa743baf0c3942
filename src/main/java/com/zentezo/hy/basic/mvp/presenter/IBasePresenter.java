/*
 * Presenter contract: a Context-based init and a destroy, plus start and stop hooks for the
 * presenter's logic.
 */
package com.zentezo.hy.basic.mvp.presenter;

import android.content.Context;

public interface IBasePresenter {
    /**
     * 初始化
     *
     * @param context
     */
    void init(Context context);

    /**
     * 销毁
     */
    void onDestroy();

    /**
     * 开启逻辑
     */
    void onStartLogic();

    /**
     * 关闭逻辑
     */
    void onStopLogic();
}
