/*
 * Wraps one LiveFunSeat as the payload of a raw AbstractMessage.
 */
package live.seating;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import message.AbstractMessage;

public class LiveFunSeatWrapper extends AbstractMessage {

    public LiveFunSeatWrapper(LiveFunSeat seat) {
        super(seat);
    }
}
