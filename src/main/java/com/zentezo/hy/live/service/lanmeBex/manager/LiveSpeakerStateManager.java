/*
 * Keeps the speaker states of a live room in one shared HashMap of LiveSpeakerStateBean.
 * onGuestJoined and restoreGuestState fill it from LiveRoomSeatManager for the current live id,
 * updateSpeakerState merges a bean into it, removeSpeakerByUniqueId drops entries and clear
 * empties it. getSpeakerStates hands out the map itself, so callers see and change the same
 * instance.
 */
package com.zentezo.hy.live.service.lanmeBex.manager;

import app.common.AppContextHolder;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean;
import com.dorvinia.cylavik.audio.AudioSpeakerInfo;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LiveSpeakerStateManager {

    public static LiveSpeakerStateManager instance = new LiveSpeakerStateManager();

    /**
     * 注意 :这个 key  指得是  lanmeBex 的 受众，抱麦用户，麦上用户的 id
     */
    public Map<Long, LiveSpeakerStateBean> speakerStates = new HashMap<>();

    public static LiveSpeakerStateManager getInstance() {
        return instance;
    }

    public void putSpeakerState(long id, LiveSpeakerStateBean speakerState) {
        MethodTracer.i(17382);
        speakerStates.put(id, speakerState);
        MethodTracer.o(17382);
    }

    public void clear() {
        MethodTracer.i(17384);
        speakerStates.clear();
        MethodTracer.o(17384);
    }

    public Map<Long, LiveSpeakerStateBean> getSpeakerStates() {
        return speakerStates;
    }

    public void onGuestJoined(long uniqueId) {
        MethodTracer.i(17386);

        // Stores whatever LiveRoomSeatManager returns for the current live id, then sends the
        // channel-enter tracking event with arguments 1 and 0.
        putSpeakerState(uniqueId, LiveRoomSeatManager.getInstance().getSpeakerState(LivePlayerHelper.getInstance().getLiveId(), uniqueId));
        LiveEventLanvoTix.trackSoundnetEnter(AppContextHolder.getContext(), LivePlayerHelper.getInstance().getLiveId(), 1, 0);

        Logz.tag("LiveFunGuestJoinCallManager").i("jocket onJoinChannelSuccess");
        MethodTracer.o(17386);
    }

    public void restoreGuestState(long uniqueId) {
        MethodTracer.i(17387);
        // Same lookup and store as onGuestJoined, without the tracking event or log.
        putSpeakerState(uniqueId, LiveRoomSeatManager.getInstance().getSpeakerState(LivePlayerHelper.getInstance().getLiveId(), uniqueId));
        MethodTracer.o(17387);
    }

    public void removeSpeakerByUniqueId(long uniqueId) {
        MethodTracer.i(17383);
        // Removal goes through the iterator so the map can shrink while it is walked without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<Long, LiveSpeakerStateBean>> iterator = speakerStates.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, LiveSpeakerStateBean> entry = iterator.next();
            if (speakerStates != null && speakerStates.containsKey(entry.getKey())) {
                LiveSpeakerStateBean speakerState = speakerStates.get(entry.getKey());
                // Matching is on the bean field, so an entry keyed 5 whose bean has uniqueId 7 is
                // removed for uniqueId 7.
                if (speakerState.uniqueId == uniqueId) {
                    iterator.remove();
                }
            }
        }
        AudioSpeakerInfo infoRemove = new AudioSpeakerInfo();
        infoRemove.uid = uniqueId;
        infoRemove.volume = 0;
        MethodTracer.o(17383);
    }

    /**
     * 更新已有记录的状态，没有对应记录时新增
     *
     * @param speakerState
     */
    public void updateSpeakerState(LiveSpeakerStateBean speakerState) {
        MethodTracer.i(17385);
        if (speakerState == null) {
            MethodTracer.o(17385);
            return;
        }
        boolean updated = false;
        // Each matching entry keeps its existing bean object; only status and source are copied
        // over from the argument.
        for (Long key : speakerStates.keySet()) {
            if (speakerState.uniqueId == speakerStates.get(key).uniqueId) {
                speakerStates.get(key).status = speakerState.status;
                speakerStates.get(key).source = speakerState.source;
                updated = true;
            }
        }
        if (!updated) {
            // Only when no bean matched: for example, a bean with uniqueId 9 and no match is
            // stored under key 9.
            speakerStates.put(speakerState.uniqueId, speakerState);
        }
        MethodTracer.o(17385);
    }

}
