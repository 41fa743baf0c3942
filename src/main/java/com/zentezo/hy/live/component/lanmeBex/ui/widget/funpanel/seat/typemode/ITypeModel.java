/*
 * Contract that turns a generic LiveFunSeat or its protobuf message into a typed seat T, builds
 * seats and defaults, and reports a fun-mode type.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget.funpanel.seat.typemode;

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public interface ITypeModel<T extends LiveFunSeat> {
    LiveFunSeat makeLiveFunSeat();

    T fromLiveFunSeat(LiveFunSeat liveFunSeat);

    T fromLiveFunSeat(LZModelsPtlbuf.liveFunSeat liveFunSeat);

    int getFunModeType();

    T makeDefalut(LiveFunSeat liveFunSeat);
}
