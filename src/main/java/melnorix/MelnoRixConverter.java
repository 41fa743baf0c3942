/*
 * Maps sing-room protocol objects onto the app's bean classes through the stateless singleton
 * INSTANCE. convertResponse is the entry point for a polling reply: it copies the code and hands
 * the prompt and heart to convertPrompt and convertPolling. convertPolling then descends through
 * convertRecordList and convertRecord into the user, song and gift converters. Most converters
 * return an empty bean for null input, but convertRecord returns null. convertLiveUser and
 * convertFunSeat build the same user bean from local seat data instead of protocol objects.
 */
package melnorix;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.live.component.common.bean.LivePromptBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixSong;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixUser;
import com.zentezo.hy.live.service.roomSing.bean.LiveSongGift;
import com.zentezo.hy.live.service.roomSing.bean.response.MelnoRixRoomLoopingResponse;
import com.zentezo.itnet.lthrift.service.ITResponse;

import fm.lizhi.hy.common.protocol.Prompt;
import fm.lizhi.hy.live.protocol.SingRecord;
import fm.lizhi.hy.live.protocol.SingRoomPolling;
import fm.lizhi.hy.live.protocol.SingSong;
import fm.lizhi.hy.live.protocol.SongGift;
import fm.lizhi.hy.live.protocol.service.ResponseGetSingRoomPolling;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 唱歌房间Model转换器
 */
public final class MelnoRixConverter {

    /**
     * Methods keep no state, so this single instance can be shared; the converters call one
     * another through it.
     */
    public static final MelnoRixConverter INSTANCE = new MelnoRixConverter();


    public final LivePromptBean convertPrompt(Prompt prompt) {
        MethodTracer.i(13344);
        LivePromptBean livePromptBean = new LivePromptBean();
        if (prompt != null) {
            livePromptBean.setMsg(prompt.msg);
            livePromptBean.setAction(prompt.action);
            livePromptBean.setType(prompt.type);
        }
        MethodTracer.o(13344);
        return livePromptBean;
    }


    public final MelnoRixPollingData convertPolling(SingRoomPolling melnoRixHeart) {
        MethodTracer.i(13346);
        MelnoRixPollingData melnoRixPolling = new MelnoRixPollingData();
        if (melnoRixHeart != null) {
            melnoRixPolling.setInterval(melnoRixHeart.interval);
            melnoRixPolling.setWaitingSingCount(
                    melnoRixHeart.waitingSingCount);
            // singingInfo may end up null here, since convertRecord returns null for a null
            // record.
            melnoRixPolling.setSingingInfo(INSTANCE.convertRecord(
                    melnoRixHeart.singingInfo));
            melnoRixPolling.setWaitingSingSongList(INSTANCE.convertRecordList(
                    melnoRixHeart.waitingSingSongList));

            // A missing stageState becomes 0 instead of failing on unboxing.
            Integer num = melnoRixHeart.stageState;
            melnoRixPolling.setStageState(num != null ? num.intValue() : 0);
        }
        MethodTracer.o(13346);
        return melnoRixPolling;
    }


    public final MelnoRixRecord convertRecord(SingRecord melnoRixRecord) {
        MethodTracer.i(13348);
        // Returns null instead of an empty record, so a record list can hold null entries and the
        // polling data's singing info can be null.
        if (null == melnoRixRecord) {
            MethodTracer.o(13348);
            return null;
        }
        MelnoRixRecord melnoRixRecord2 = new MelnoRixRecord();
        melnoRixRecord2.setRecordId(melnoRixRecord.recordId);
        melnoRixRecord2.setSinger(
                INSTANCE.convertSingUser(
                        melnoRixRecord.singer));
        melnoRixRecord2.setUser(
                INSTANCE.convertSingUser(
                        melnoRixRecord.user));
        melnoRixRecord2.setSong(
                INSTANCE.convertSong(
                        melnoRixRecord.song));
        melnoRixRecord2.setGift(
                INSTANCE.convertGift(
                        melnoRixRecord.gift));
        MethodTracer.o(13348);
        return melnoRixRecord2;
    }


    /**
     * A null song still yields a bean, so convertRecord always sets a non-null song.
     */
    public final MelnoRixSong convertSong(SingSong liveSong) {
        MethodTracer.i(13350);
        MelnoRixSong melnoRixSong = new MelnoRixSong();
        if (liveSong != null) {
            melnoRixSong.setSongId(liveSong.songId);
            melnoRixSong.setName(liveSong.name);
        }
        MethodTracer.o(13350);
        return melnoRixSong;
    }


    /**
     * seatIndex is applied only when the user is present; for a null user the bean keeps whatever
     * seat index it starts with.
     */
    public final MelnoRixUser convertLiveUser(LiveUser baseLiveUser, int seatIndex) {
        MethodTracer.i(13343);
        MelnoRixUser melnoRixUser = new MelnoRixUser();
        if (baseLiveUser != null) {
            melnoRixUser.setUserId(baseLiveUser.id);
            melnoRixUser.setUserName(baseLiveUser.name);
            melnoRixUser.setPortrait(baseLiveUser.portrait);
            melnoRixUser.setSeatIndex(seatIndex);
        }
        MethodTracer.o(13343);
        return melnoRixUser;
    }

    public final MelnoRixUser convertFunSeat(LiveFunSeat liveFunSeat) {
        MethodTracer.i(13342);
        MelnoRixUser melnoRixUser = new MelnoRixUser();
        // Both the seat and its liveUser must be non-null; a seat without a user yields an empty
        // bean, and the user id comes from the seat, not from liveUser.
        if ((liveFunSeat != null ? liveFunSeat.liveUser : null) != null) {
            melnoRixUser.setUserId(liveFunSeat.userId);
            melnoRixUser.setUserName(liveFunSeat.liveUser.name);
            melnoRixUser.setPortrait(liveFunSeat.liveUser.portrait);
            melnoRixUser.setSeatIndex(liveFunSeat.seat);
        }
        MethodTracer.o(13342);
        return melnoRixUser;
    }


    /**
     * The parameter is fully qualified because the bean class with the same simple name is
     * imported.
     */
    public final MelnoRixUser convertSingUser(fm.lizhi.hy.live.protocol.MelnoRixUser melnoRixUser) {
        MethodTracer.i(13349);
        MelnoRixUser melnoRixUser2 = new MelnoRixUser();
        if (melnoRixUser != null) {
            melnoRixUser2.setUserId(melnoRixUser.userId);
            melnoRixUser2.setUserName(melnoRixUser.name);
            melnoRixUser2.setPortrait(melnoRixUser.portrait);
            melnoRixUser2.setSeatIndex(melnoRixUser.seatIndex);
        }
        MethodTracer.o(13349);
        return melnoRixUser2;
    }


    /**
     * All five gift fields are copied; a null gift gives an empty LiveSongGift.
     */
    public final LiveSongGift convertGift(SongGift songGift) {
        MethodTracer.i(13351);
        LiveSongGift liveSongGift = new LiveSongGift();
        if (songGift != null) {
            liveSongGift.setGiftId(songGift.giftId);
            liveSongGift.setGiftIcon(songGift.giftIcon);
            liveSongGift.setGiftName(songGift.giftName);
            liveSongGift.setNeedCount(songGift.needCount);
            liveSongGift.setTotalCoin(songGift.totalCoin);
        }
        MethodTracer.o(13351);
        return liveSongGift;
    }


    public final MelnoRixRoomLoopingResponse convertResponse(ITResponse<ResponseGetSingRoomPolling> singRoomPollingITResponse) {
        MethodTracer.i(13345);
        MelnoRixRoomLoopingResponse melnoRixRoomLoopingResponse = new MelnoRixRoomLoopingResponse();
        // A null response gives an empty bean with no code set; null data still yields a non-null
        // empty prompt and polling object, because both converters accept null.
        if (singRoomPollingITResponse != null) {
            melnoRixRoomLoopingResponse.setRcode(singRoomPollingITResponse.code);
            melnoRixRoomLoopingResponse.setPrompt(
                    INSTANCE.convertPrompt(
                            singRoomPollingITResponse.data != null ? singRoomPollingITResponse.data.prompt : null));
            melnoRixRoomLoopingResponse.setSingPollingData(
                    INSTANCE.convertPolling(
                            singRoomPollingITResponse.data != null ? singRoomPollingITResponse.data.heart : null));
        }
        MethodTracer.o(13345);
        return melnoRixRoomLoopingResponse;
    }


    public final List convertRecordList(List<SingRecord> singRecordList) {
        ArrayList records;
        MethodTracer.i(13347);
        if (singRecordList != null) {
            // Since the argument is a List, collectionSizeOrDefault returns its size, so 3 records
            // give capacity 3; the 10 applies only to iterables that are not collections.
            records = new ArrayList(CollectionsKt.collectionSizeOrDefault(singRecordList, 10));
            Iterator<SingRecord> it = singRecordList.iterator();
            while (it.hasNext()) {
                // Null elements map to null entries through convertRecord, so the output keeps the
                // input's length and order.
                records.add(
                        INSTANCE.convertRecord(it.next()));
            }
        } else {
            records = null;
        }
        // A null input list ends here as a new empty list, so callers never receive null.
        if (records == null) {
            records = new ArrayList();
        }
        MethodTracer.o(13347);
        return records;
    }
}
