/*
 * Holds one guest's like-moment state, copied from a liveFunGuestLikeMoment protobuf message, and
 * exposes the three state codes as boolean checks. from returns null for a null message; otherwise
 * it copies userId, state, seat and selectedUserId. It never sets selectedSeat or selectResult, so
 * both stay 0.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

import me.drakeet.multitype.Item;

/**
 * 嘉宾的心动时刻信息
 */
public class LiveFunGuestLikeMoment implements Item, Serializable {

    public long userId;                    //用户ID
    public int userLikeMomentState;        //状态，1:选择中 2:已选择 3:放弃
    public int seat;                       //座位
    public long selectedUserId;            //被选中用户uid
    public int selectedSeat;               //被选中用户座位
    public int selectResult;               //选中结果
    public static @Nullable LiveFunGuestLikeMoment from(LZModelsPtlbuf.liveFunGuestLikeMoment guestLikeMoment) {
        MethodTracer.i(17368);
        if (guestLikeMoment != null) {
            LiveFunGuestLikeMoment guestLikeMomentBean = new LiveFunGuestLikeMoment();
            guestLikeMomentBean.userId = guestLikeMoment.getUserId();
            guestLikeMomentBean.userLikeMomentState = guestLikeMoment.getUserLikeMomentState();
            guestLikeMomentBean.seat = guestLikeMoment.getSeat();
            guestLikeMomentBean.selectedUserId = guestLikeMoment.getSelectedUserId();
            MethodTracer.o(17368);
            return guestLikeMomentBean;
        }
        MethodTracer.o(17368);
        return null;
    }

    /**
     * An unset state is 0, so a bean built here reports none of selecting, selected or given up,
     * as does any code other than 1, 2 or 3.
     */
    public LiveFunGuestLikeMoment() {
    }

    /**
     * 选择中
     */
    public boolean isSelecting() {
        return userLikeMomentState == 1;
    }

    public boolean isSelected() {
        return userLikeMomentState == 2;
    }

    public boolean isGiveUp() {
        return userLikeMomentState == 3;
    }
}
