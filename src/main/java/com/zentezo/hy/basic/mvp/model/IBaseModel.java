/*
 * Model contract: a destroy hook and a destroyed-flag setter, both implemented by BaseModel.
 */
package com.zentezo.hy.basic.mvp.model;

public interface IBaseModel {
    /**
     * 销毁
     */
    void onDestroy();

    /**
     * 设置生命周期状态
     * @param isDestroy
     */
    public void setLifeCycleDestroy(boolean isDestroy);
}
