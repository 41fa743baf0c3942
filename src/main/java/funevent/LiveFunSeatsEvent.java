package funevent;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;

import java.util.List;

/**
 * The seats of a live room as last received.
 */
public class LiveFunSeatsEvent {
    public final List<LiveFunSeat> seats;
    public final long liveId;

    public LiveFunSeatsEvent(List<LiveFunSeat> seats, long liveId) {
        this.seats = seats;
        this.liveId = liveId;
    }
}
