package com.zentezo.hy.basic.temp.social.listener;

import com.zentezo.hy.basic.bean.SystemMessage;

/**
 * Change callbacks for stored system notifications. updateNotify() does not say which notification
 * changed.
 */
public interface NotifyDBListener {
    /**
     * 新增消息
     *
     * @param notify 通知消息
     */
    void add(SystemMessage notify);

    /**
     * 删除消息
     *
     * @param notify 通知消息
     */
    void remove(SystemMessage notify);

    /**
     * 移除所有通知消息
     */
    void removeAllNotify();

    /**
     * 更新消息
     */
    void updateNotify();

}
