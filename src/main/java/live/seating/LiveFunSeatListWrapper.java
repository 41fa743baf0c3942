/*
 * Wraps a list of LiveFunSeat as the payload and keeps the version number passed in alongside it.
 */
package live.seating;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import message.AbstractMessage;

import java.util.List;

public class LiveFunSeatListWrapper extends AbstractMessage<List<LiveFunSeat>> {

    public long version;

    public LiveFunSeatListWrapper(List<LiveFunSeat> data, long version) {
        super(data);
        this.version = version;
    }
}
