/*
 * Wraps a LiveFunLikeMomentBean as the payload of an AbstractMessage typed to that bean.
 */
package live.seating;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import message.AbstractMessage;

public class LiveFunLikeMomentWrapper extends AbstractMessage<LiveFunLikeMomentBean> {

    public LiveFunLikeMomentWrapper(LiveFunLikeMomentBean likeMomentWrapper) {
        super(likeMomentWrapper);
    }
}
