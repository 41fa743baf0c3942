package seatstyle;

import com.zentezo.hy.live.component.lanmeBex.ui.widget.funpanel.seat.typemode.ITypeModel;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

/**
 * Seat type of the play-game fun mode (type 3). Its seats are plain LiveFunSeat beans, so a
 * seat is taken over as it is and a message seat is read with LiveFunSeat.from.
 */
public class LiveFunSeatTypeModel implements ITypeModel<LiveFunSeat> {

    @Override
    public LiveFunSeat makeLiveFunSeat() {
        return new LiveFunSeat();
    }

    @Override
    public LiveFunSeat fromLiveFunSeat(LiveFunSeat liveFunSeat) {
        return liveFunSeat;
    }

    @Override
    public LiveFunSeat fromLiveFunSeat(LZModelsPtlbuf.liveFunSeat liveFunSeat) {
        return LiveFunSeat.from(liveFunSeat);
    }

    @Override
    public int getFunModeType() {
        return 3;
    }

    @Override
    public LiveFunSeat makeDefalut(LiveFunSeat liveFunSeat) {
        return fromLiveFunSeat(liveFunSeat);
    }
}
