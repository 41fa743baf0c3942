/*
 * Callback run after a dispatcher task, given the command number and its raw byte buffer.
 */
package com.zentezo.hy.basic.temp.live.listener;

/**
 * 直播间组件同/异步解析器
 */
public interface SyncWrapDispatcherListener {

    void afterSyncWrapDispatcherTask(int cmd, byte[] buffer);
}
