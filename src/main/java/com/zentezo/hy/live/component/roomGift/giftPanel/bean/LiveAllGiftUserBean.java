package com.zentezo.hy.live.component.roomGift.giftPanel.bean;

import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;

/**
 * One receiver in the gift panel's all-users row: who it is, the avatar shown, the seat it sits on
 * (a negative seat is the room's jockey) and whether it is selected.
 */
public class LiveAllGiftUserBean {

    public long userId;
    public String avatar;
    public int seat;
    public boolean isSelected;

    /**
     * Null when there is no user to show.
     */
    public static LiveAllGiftUserBean fromUserPlus(UserPlus userPlus, int seat) {
        if (userPlus == null || userPlus.user == null || userPlus.user.userId <= 0) {
            return null;
        }
        LiveAllGiftUserBean bean = new LiveAllGiftUserBean();
        bean.userId = userPlus.user.userId;
        bean.avatar = userPlus.getThumbFile();
        bean.seat = seat;
        return bean;
    }

    /**
     * Null for an empty seat. In mode four the room host's seat is shown as the jockey's.
     */
    public static LiveAllGiftUserBean fromFunSeat(LiveFunSeat funSeat, boolean isModeFour) {
        if (funSeat == null || funSeat.userId <= 0) {
            return null;
        }
        LiveAllGiftUserBean bean = new LiveAllGiftUserBean();
        bean.userId = funSeat.userId;
        bean.avatar = funSeat.liveUser != null ? funSeat.liveUser.portrait : null;
        bean.seat = isModeFour && funSeat.roomHost ? -1 : funSeat.seat;
        return bean;
    }
}
