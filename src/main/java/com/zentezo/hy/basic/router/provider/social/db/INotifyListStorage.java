/*
 * Declares storage for system notification messages. It adds them, counts unread ones, updates
 * read state, removes them all and manages paired listeners.
 */
package com.zentezo.hy.basic.router.provider.social.db;

import com.zentezo.hy.basic.bean.SystemMessage;
import com.zentezo.hy.basic.temp.social.listener.NotifyDBListener;

/**
 * 通知列表的增删改查
 */
public interface INotifyListStorage {
    void addNotify(SystemMessage ubosMsgBody);

    int getUnReadCount();

    /**
     * Takes no message id, so it cannot target one notification.
     */
    boolean updateNotifyReadState();

    void removeAllNotify();

    void addChangeListener(NotifyDBListener listener);

    void removeChangeListener(NotifyDBListener listener);
}
