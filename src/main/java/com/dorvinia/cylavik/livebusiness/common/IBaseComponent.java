/*
 * Component lifecycle contract where init sets up and onDestroy tears down.
 */
package com.dorvinia.cylavik.livebusiness.common;

public interface IBaseComponent {

    /**
     * 初始化组件
     */
    void init();

    /**
     * 销毁组件
     */
    void onDestroy();
}
