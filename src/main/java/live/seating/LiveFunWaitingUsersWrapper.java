/*
 * Wraps a LiveFunWaitingUsersBean as the payload of a raw AbstractMessage.
 */
package live.seating;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import message.AbstractMessage;

/**
 * <p>功能：等待列表</p>
 */
public class LiveFunWaitingUsersWrapper extends AbstractMessage {

    public LiveFunWaitingUsersWrapper(LiveFunWaitingUsersBean bean) {
        super(bean);
    }
}
