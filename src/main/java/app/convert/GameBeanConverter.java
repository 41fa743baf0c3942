/*
 * Converts protocol messages for the grab-crown and land-mine games, plus their gift info, into
 * the bean types used by the room-operation layer. Each static method copies one message field by
 * field into a new bean and returns null when given null. The game converters reuse the smaller
 * ones: the grab-crown converter calls the seat converter twice, and the land-mine converter calls
 * the gift converter for its embedded gift. Every method pairs MethodTracer.i with MethodTracer.o
 * on each exit path, including the early null return, using one id per method.
 */
package app.convert;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomOperation.bean.LiveMiniGameGiftProductBean;
import com.zentezo.hy.live.service.roomOperation.bean.LiveGrabCrownGameBean;
import com.zentezo.hy.live.service.roomOperation.bean.LiveGrabCrownSeatBean;
import com.zentezo.hy.live.service.roomOperation.bean.LiveLandMineGameBean;

import fm.lizhi.hy.live.protocol.GrabCrownInfo;
import fm.lizhi.hy.live.protocol.LiveGrabCrown;
import fm.lizhi.hy.live.protocol.LiveLandMine;
import fm.lizhi.hy.live.protocol.RoomToolGiftInfo;

public final class GameBeanConverter {
    /**
     * All conversion methods are static, so this instance holds no state and exists only as a
     * shared handle.
     */
    public static final GameBeanConverter INSTANCE = new GameBeanConverter();

    public static final LiveMiniGameGiftProductBean toGiftProductBean(RoomToolGiftInfo roomToolGiftInfo) {
        MethodTracer.i(12396);
        // A null gift yields null, so a land-mine message without gift info produces a bean whose
        // gift product is null rather than failing.
        if (roomToolGiftInfo == null) {
            MethodTracer.o(12396);
            return null;
        }
        LiveMiniGameGiftProductBean liveMiniGameGiftProductBean = new LiveMiniGameGiftProductBean();
        liveMiniGameGiftProductBean.setId(roomToolGiftInfo.giftId);
        liveMiniGameGiftProductBean.setCover(roomToolGiftInfo.giftImg);
        liveMiniGameGiftProductBean.setName(roomToolGiftInfo.giftName);
        liveMiniGameGiftProductBean.setPrice(roomToolGiftInfo.giftPrice);
        MethodTracer.o(12396);
        return liveMiniGameGiftProductBean;
    }

    public static final LiveGrabCrownGameBean toGrabCrownGameBean(LiveGrabCrown liveGrabCrown) {
        MethodTracer.i(12398);
        if (liveGrabCrown == null) {
            MethodTracer.o(12398);
            return null;
        }
        LiveGrabCrownGameBean liveGrabCrownGameBean = new LiveGrabCrownGameBean();
        // The top and last seats are converted independently, so either one can be null on the
        // resulting bean while the other is set.
        liveGrabCrownGameBean.setTopGrabCrownBean(toGrabCrownSeatBean(liveGrabCrown.topGrabCrownSeat));
        liveGrabCrownGameBean.setLastGrabCrownBean(toGrabCrownSeatBean(liveGrabCrown.lastGrabCrownSeat));
        MethodTracer.o(12398);
        return liveGrabCrownGameBean;
    }

    public static final LiveGrabCrownSeatBean toGrabCrownSeatBean(GrabCrownInfo grabCrownInfo) {
        MethodTracer.i(12399);
        if (grabCrownInfo == null) {
            MethodTracer.o(12399);
            return null;
        }
        LiveGrabCrownSeatBean liveGrabCrownSeatBean = new LiveGrabCrownSeatBean();
        liveGrabCrownSeatBean.setUserId(grabCrownInfo.userId);
        liveGrabCrownSeatBean.setAvatarWidgetUrl(grabCrownInfo.avatarWidgetImg);
        // The seat index is copied as received, with no range check.
        liveGrabCrownSeatBean.setSeatIndex(grabCrownInfo.liveSeatIndex);
        MethodTracer.o(12399);
        return liveGrabCrownSeatBean;
    }

    public static final LiveLandMineGameBean toLandMineGameBean(LiveLandMine liveLandMine) {
        MethodTracer.i(12397);
        if (liveLandMine == null) {
            MethodTracer.o(12397);
            return null;
        }
        LiveLandMineGameBean liveLandMineGameBean = new LiveLandMineGameBean();
        liveLandMineGameBean.setGameStatus(liveLandMine.gameStatus);
        // The start, server and end times are copied without any unit conversion or offset.
        liveLandMineGameBean.setStartTime(liveLandMine.startTime);
        liveLandMineGameBean.setServerTime(liveLandMine.serverTime);
        liveLandMineGameBean.setEndTime(liveLandMine.endTime);
        liveLandMineGameBean.setHolderMineStatus(liveLandMine.holderLandMineStatus);
        liveLandMineGameBean.setHolderMineUserId(liveLandMine.holderLandMineUserId);
        liveLandMineGameBean.setRemainMineTime(liveLandMine.remainLandMineTime);
        liveLandMineGameBean.setSafeTime(liveLandMine.landMineSafeTime);
        liveLandMineGameBean.setGiftProduct(toGiftProductBean(liveLandMine.roomToolGiftInfo));
        MethodTracer.o(12397);
        return liveLandMineGameBean;
    }
}
