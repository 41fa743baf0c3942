/*
 * Models one seat in a multi-user live room. from builds it from a protobuf seat message, and
 * local code then adds view-only fields such as animation, style, gift effects and emotion flags.
 * from copies the server fields, looks up the seated user in the shared LiveUserCache, and maps
 * nested structures through SeatResponseMapper and companion from methods. isAnonymous reads the
 * global LiveRoomSeatManager singleton, so its answer depends on the room mode at the moment of
 * the call, not only on this seat.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveSeatEffectBean;
import com.zentezo.hy.live.service.roomOperation.bean.LiveLandMineGameBean;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Item;

import app.live.convert.SeatResponseMapper;

import app.user2.LiveUserCache;

public class LiveFunSeat implements Item, ItemBean {


    public int seat;
    public int state;
    public long userId;
    public boolean isMyLive;

    public int charm;

    /** 座位上用户的说话状态 */
    public int speakState;
    /**
     * Filled by from from LiveUserCache only when the message carries a user id field; otherwise
     * it stays null.
     */
    public LiveUser liveUser;
    /**
     * Narrowed from the message's long unique id by an int cast, which keeps only the low 32 bits.
     */
    public int uniqueId;
    /**
     * 座位的出现消失动画 0:无动画 1：出现动画 2：消失动画
     */
    public int disApearAnim = 0;

    public boolean isTeamWar;

    public boolean teamWarMvp;

    public LiveFunGuestLikeMoment likeMoment;

    public boolean roomHost;
    public int roomJockey;

    /**
     * 客户端的调用渠道, 0 表示任意渠道都能用, -1 是默认值
     */
    public int callClient = -1;

    public boolean isOnEmotion = false;

    /** 被拍人座位内显示动画名称 */
    public String relationPatAnimation;

    /** 麦位头像挂件 */
    public String crownAvatarWidget;

    /**
     * 座位内展示的礼物特效
     */
    private List<LiveGiftEffect> giftEffects = new ArrayList<>();

    //区分玩法类型
    public int funModeType = 0;

    public boolean isSinging;

    public boolean hostCertification;

    public int gameStatus;

    public LiveLandMineGameBean liveLandMineGameBean;

    public LiveSeatEffectBean liveSeatEffectBean;

    //默认为0，该值是我们本地自己设置的，用于处理同个壳的不同样式
    public int seatItemStyle = LiveFunSeatItemStyle.NORMAL;

    /**
     * Both flags default to false and from never sets them, so local code must set them.
     */
    public boolean isMvp4CrossRoomPK, isTargetSeat4CrossRoomPK;

    // 当前座位信息
    public MiteViaSeat miteViaSeat;

    /**
     * Copied only when the message carries isLeave; otherwise it stays 0.
     */
    public int isLeave;

    // 实时音量动态
    public LiveSeatSoundWave mLiveSeatSoundWave;

    // 座位魅力数据
    public LiveLanmeBexCharmBean mLiveLanmeBexCharmBean;

    /**
     * Returns the list object this seat holds, not a copy, so changes a caller makes show up in
     * the seat; the list starts empty rather than null.
     */
    public List<LiveGiftEffect> getGiftEffects() {
        return giftEffects;
    }

    public int getSeatState() {
        return state;
    }
    // 匿名用户信息
    public LiveRoomFrameworkAnonymousUserInfoBizModel anonymousUserInfo;
    /**
     * True only when anonymous user info was parsed for this seat and the shared seat manager's
     * isModeNine returns true; either condition alone gives false.
     */
    public boolean isAnonymous() {
        MethodTracer.i(17370);
        boolean b = anonymousUserInfo != null && LiveRoomSeatManager.getInstance().isModeNine();
        MethodTracer.o(17370);
        return b;
    }

    /**
     * Accepts the any-channel value 0 and the default -1, so a seat whose message lacked
     * callClient also passes; a server value such as 3 gives false.
     */
    public boolean isValidCallClient() {
        return callClient == 0 || callClient == -1;
    }

    /**
     * Returns null only for a null message. Seat, state, charm, speak state, user id, unique id
     * and the two room-role fields are read without a presence check, so absent values arrive as
     * the protobuf getters' defaults. Every other field is copied only when present and otherwise
     * keeps its initial value; for example, callClient stays -1.
     */
    @Nullable
    public static LiveFunSeat from(LZModelsPtlbuf.liveFunSeat liveFunSeat) {
        MethodTracer.i(17371);
        if (liveFunSeat != null) {
            LiveFunSeat liveFunSeatData = new LiveFunSeat();
            liveFunSeatData.seat = liveFunSeat.getSeat();
            liveFunSeatData.state = liveFunSeat.getState();
            liveFunSeatData.charm = liveFunSeat.getCharm();
            liveFunSeatData.speakState = liveFunSeat.getSpeakState();
            liveFunSeatData.userId = liveFunSeat.getUserId();
            liveFunSeatData.uniqueId = (int) liveFunSeat.getUniqueId();

            liveFunSeatData.roomHost = liveFunSeat.getRoomHost();
            liveFunSeatData.roomJockey = liveFunSeat.getRoomJockey();

            if (liveFunSeat.hasTeamWarMvp()) {
                liveFunSeatData.teamWarMvp = liveFunSeat.getTeamWarMvp();
            }
            if (liveFunSeat.hasCallClient()) {
                liveFunSeatData.callClient = liveFunSeat.getCallClient();
            }
            // The user lookup runs only when the user id field is present, so a seat without one
            // keeps liveUser null even though userId was still read above.
            if (liveFunSeat.hasUserId()) {
                liveFunSeatData.liveUser = LiveUserCache.getInstance().getUser(liveFunSeat.getUserId());
            }
            // anonymousUserInfo, miteViaSeat, mLiveSeatSoundWave and mLiveLanmeBexCharmBean
            // stay null unless their field is present.
            if (liveFunSeat.hasAnonymousUserInfo()) {
                liveFunSeatData.anonymousUserInfo =
                        LiveRoomFrameworkAnonymousUserInfoBizModel.Companion.from(liveFunSeat.getAnonymousUserInfo());
            }
            if (liveFunSeat.hasHostCertification()) {
                liveFunSeatData.hostCertification = liveFunSeat.getHostCertification();
            }
            if (liveFunSeat.hasMiteViaSeat()) {
                liveFunSeatData.miteViaSeat =
                        SeatResponseMapper.INSTANCE.convertDatingSeat(liveFunSeat.getMiteViaSeat());
            }
            if (liveFunSeat.hasIsLeave()) {
                liveFunSeatData.isLeave = liveFunSeat.getIsLeave();
            }
            if (liveFunSeat.hasStructLiveSoundWave()) {
                liveFunSeatData.mLiveSeatSoundWave =
                        SeatResponseMapper.INSTANCE.convertSoundWave(liveFunSeat.getStructLiveSoundWave());
            }
            if (liveFunSeat.hasStructCharmInfo()) {
                liveFunSeatData.mLiveLanmeBexCharmBean =
                        LiveLanmeBexCharmBean.Companion.from(liveFunSeat.getStructCharmInfo());
            }
            if (liveFunSeat.hasGameStatus()) {
                liveFunSeatData.gameStatus = liveFunSeat.getGameStatus();
            }
            MethodTracer.o(17371);
            return liveFunSeatData;
        }
        MethodTracer.o(17371);
        return null;
    }

    /**
     * Replaces the list reference outright; passing null makes getGiftEffects return null.
     */
    public void setGiftEffects(List<LiveGiftEffect> giftEffects) {
        this.giftEffects = giftEffects;
    }

    /**
     * Builds the text by hand, so isLeave, gameStatus, isSinging, anonymousUserInfo, the sound
     * wave and the charm bean are left out; a new field must be appended here to appear in logs.
     */
    @Override
    public String toString() {
        MethodTracer.i(17372);
        String string = "LiveFunSeat{"
                + "seat=" + seat
                + ", state=" + state
                + ", userId=" + userId
                + ", liveUser=" + liveUser
                + ", charm=" + charm
                + ", teamWarMvp=" + teamWarMvp
                + ", isTeamWar=" + isTeamWar
                + ", isMyLive=" + isMyLive
                + ", speakState=" + speakState
                + ", uniqueId=" + uniqueId
                + ", disApearAnim=" + disApearAnim
                + ", likeMoment=" + likeMoment
                + ", roomHost=" + roomHost
                + ", roomJockey=" + roomJockey
                + ", callClient=" + callClient
                + ", isOnEmotion=" + isOnEmotion
                + ", relationPatAnimation='" + relationPatAnimation + '\''
                + ", crownAvatarWidget='" + crownAvatarWidget + '\''
                + ", giftEffects=" + giftEffects
                + ", funModeType=" + funModeType
                + ", hostCertification=" + hostCertification
                + ", liveLandMineGameBean=" + liveLandMineGameBean
                + ", seatItemStyle=" + seatItemStyle
                + ", miteViaSeat=" + miteViaSeat
                + '}';
        MethodTracer.o(17372);
        return string;
    }

    /**
     * Source-only group of int constants for seatItemStyle; the values exist only at compile time,
     * so the field holds plain ints from 0 to 15 and nothing checks the range at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveFunSeatItemStyle {
        int NORMAL = 0;
        int DATING = 1;
        int DATING_HOST = 2;
        int OTHER = 3;
        int SING_VERTICAL = 4;
        int SING_HORIZONTAL = 5;
        //cp配队模式
        int CP = 6;
        // 个播麦
        int PERSONAL_HOST = 7;
        //跨房PK
        int CROSS_ROOM_PK = 8;
        //小游戏
        int SMALL_GAME = 9;
        //合唱模式上麦位壳子
        int CHORUS_TOP_BIG = 10;
        //合唱模式中间麦位壳子
        int CHORUS_TOP_MIDDLE = 11;
        //合唱模式底部麦位壳子
        int CHORUS_BOTTOM_MIDDLE = 12;
        //合唱模式底部小麦位壳子
        int CHORUS_BOTTOM_TINY = 13;
        int SING_ROUND = 14;
        //音乐个播模式壳子
        int MUSIC_PERSONAL = 15;
    }

}
