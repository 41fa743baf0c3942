package com.dorvinia.cylavik.sdk.platformtools;

/**
 * 触发操作接口
 */
public interface BumpHandle {
    // 停止操作
    public void stop();

    // 触发
    public void bump();
}
