package com.zentezo.hy.basic.notification;

import android.content.Context;

/**
 * <p>消息主题</p>
 * <p>当前的观察者 观察某个消息主题的实现</p>
 */
public interface NotificationObserver {

    /**
     * 消息回调
     * @param notificationKey 消息key
     * @param object 消息实体
     */
    void onNotify(String notificationKey, Object object);


    /**
     * 当前观察者的Context
     * @return
     */
    Context getObserverContext();
}
