/*
 * Keeps one shared, in-memory picture of the seats in multi-seat live rooms and answers seat
 * questions about the current user. Room snapshots go into liveDataMap keyed by room id, and
 * almost every query reads the seat list of one snapshot, taking the current user's id from the
 * session. Besides the seat list it holds the room's mode numbers, the waiting-list snapshot, and
 * a team-war timer whose start and end times become one analytics event. Nothing is synchronised:
 * callers share the single instance from getInstance() and must set liveId before using the
 * queries that take no room id. Many members at the end are aliases that forward to the core
 * checks.
 */
package com.zentezo.hy.live.service.lanmeBex.manager;

import android.app.Activity;

import analytics.CobubTracker;
import app.common.AppContextHolder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager.LiveLanmeBexRealTimeLyricDataManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveCarouselRoom;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLineData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import role.UserRoleManager;

public class LiveRoomSeatManager {
    /**
     * Room snapshots keyed by boxed Long room id; the map is raw, so each read casts to
     * LiveFunData.
     */
    public Map liveDataMap = new HashMap();
    /**
     * Per-user line data keyed by boxed Long uid; getLineData casts whatever is stored to
     * LiveFunLineData.
     */
    public Map lineDataMap = new HashMap();
    /**
     * Latest accepted waiting-list snapshot; updateWaitingUsers replaces it only with a newer one
     * for the same room.
     */
    public LiveFunWaitingUsersBean waitingUsers;
    /**
     * The current room; getSeatByUserId, getSeatByIndex, getFirstSeatUserId, hasUserInSeat and the
     * aliases without a room id all read this value.
     */
    public long liveId;
    /**
     * Last fun-switch id seen by getFunSwitchId; it is kept as a fallback when the room's snapshot
     * has no fun switch.
     */
    public long funSwitchId;

    /**
     * Cleared by setLiveId, resetState and every isSelfInWaitingList call, and set only through
     * setPendingWaiting.
     */
    public boolean pendingWaiting = false;
    public boolean inRoom = false;
    public long timestamp = 0;
    public boolean leaveForbidden = false;
    public boolean dialogShown = false;
    public int level = 0;

    /**
     * -1 is the reset value written by resetLiveMode; the isModeX checks compare against this
     * field.
     */
    public int liveMode = -1;
    /**
     * 1 is the default restored by resetState; setSeatMode forces it back to 1 in mode 7 unless 2
     * is asked for.
     */
    public int seatMode = 1;
    public int subMode = 1;
    public boolean muted = false;
    public boolean seatPending = false;

    public boolean likeMomentOn = false;

    public boolean active = false;

    public LiveFunLikeMomentBean likeMoment;

    public boolean teamWarActive = false;

    public int layoutType = 0;
    public LiveFunTeamWar teamWar;
    public boolean carouselOn = false;

    /**
     * startTime and endTime are wall-clock milliseconds; reportGroupUserOpen turns the gap into
     * eventDuration in seconds and then zeroes all three.
     */
    public long startTime;
    public long endTime;
    public long eventDuration;
    // Most users seen seated at once (state 3 and above); the seat panel only ever raises it.
    public int maxUserCount = 0;

    /**
     * Gives 0 when there is no snapshot or when the snapshot belongs to another room, so a caller
     * never sees a timestamp from a stale room.
     */
    public long getWaitingTimestamp(long liveId) {
        if (waitingUsers == null) {
            return 0;
        }
        return waitingUsers.liveId == liveId ? waitingUsers.timestamp : 0;
    }

    public static LiveRoomSeatManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holds one eagerly built instance, created when the holder class is first loaded, which every
     * getInstance caller shares.
     */
    public abstract static class InstanceHolder {
        public static LiveRoomSeatManager instance = new LiveRoomSeatManager();

        public static LiveRoomSeatManager getInstance() {
            return instance;
        }
    }

    /**
     * Switching rooms drops the waiting snapshot and the pending flag, because both belong to the
     * previous room and updateWaitingUsers would reject a new room's snapshot only by liveId
     * otherwise.
     */
    public void setLiveId(long liveId) {
        this.liveId = liveId;
        pendingWaiting = false;
        waitingUsers = null;
    }

    public long getLiveId() {
        return liveId;
    }

    /**
     * Empties both maps, resets liveMode to -1 and funSwitchId to 0; the waiting snapshot is left
     * in place.
     */
    public void clearAllData() {
        MethodTracer.onMethodEnter(17423);
        if (liveDataMap != null) {
            liveDataMap.clear();
        }

        if (lineDataMap != null) {
            lineDataMap.clear();
        }

        // Without this, a mode flag from the old room would survive into the next one and change
        // computeLiveMode and the seat-mode rule.
        resetLiveMode();
        setFunSwitchId(0);

        MethodTracer.onMethodExit(17423);
    }

    /**
     * Ids of zero or below are ignored, and a missing key is a no-op.
     */
    public void removeLiveData(long liveId) {
        MethodTracer.onMethodEnter(17422);
        if (liveDataMap != null && liveId > 0 && liveDataMap.containsKey(liveId)) {
            liveDataMap.remove(liveId);
        }
        MethodTracer.onMethodExit(17422);
    }

    /**
     * A null snapshot is ignored, so an existing entry for the room is kept instead of being
     * cleared.
     */
    public void putLiveData(long liveId, LiveFunData liveFunData) {
        MethodTracer.onMethodEnter(17418);
        if (liveDataMap != null && liveFunData != null) {
            liveDataMap.put(liveId, liveFunData);
        }
        MethodTracer.onMethodExit(17418);
    }

    /**
     * Returns null for ids of zero or below and for rooms with no entry; the long is boxed to
     * Long, which matches the keys put by putLiveData.
     */
    public LiveFunData getLiveData(long liveId) {
        MethodTracer.onMethodEnter(17390);
        if (liveId <= 0 || !liveDataMap.containsKey(liveId)) {
            MethodTracer.onMethodExit(17390);
            return null;
        }
        LiveFunData liveFunData = (LiveFunData) liveDataMap.get(liveId);
        MethodTracer.onMethodExit(17390);
        return liveFunData;
    }

    /**
     * A null lineData is ignored rather than stored, so removeLineData is the only way to drop an
     * entry.
     */
    public void putLineData(long uid, LiveFunLineData lineData) {
        MethodTracer.onMethodEnter(17419);
        if (lineDataMap != null && lineData != null) {
            lineDataMap.put(uid, lineData);
        }
        MethodTracer.onMethodExit(17419);
    }

    public void removeLineData(long uid) {
        MethodTracer.onMethodEnter(17420);
        if (lineDataMap != null && lineDataMap.containsKey(uid)) {
            lineDataMap.remove(uid);
        }
        MethodTracer.onMethodExit(17420);
    }

    /**
     * Returns null when the uid has no entry.
     */
    public LiveFunLineData getLineData(long uid) {
        MethodTracer.onMethodEnter(17421);
        LiveFunLineData lineData = (LiveFunLineData) lineDataMap.get(uid);
        MethodTracer.onMethodExit(17421);
        return lineData;
    }

    /**
     * Returns true only when the snapshot was stored. For example, with a stored timestamp of 100
     * an incoming 100 is rejected and 101 is accepted; a snapshot for another room is always
     * rejected.
     */
    public boolean updateWaitingUsers(LiveFunWaitingUsersBean waitingUsersBean) {
        if (waitingUsersBean == null) {
            return false;
        }
        if (liveId != waitingUsersBean.liveId) {
            return false;
        }
        // The strict comparison drops duplicates and out-of-order deliveries of the same list.
        if (waitingUsers != null && waitingUsersBean.timestamp <= waitingUsers.timestamp) {
            return false;
        }
        waitingUsers = waitingUsersBean;
        return true;
    }

    public LiveFunWaitingUsersBean getWaitingUsers() {
        return waitingUsers;
    }

    /**
     * Counts user ids in the snapshot only if it belongs to the asked room; a null id list counts
     * as 0.
     */
    public int getWaitingUserCount(long liveId) {
        MethodTracer.onMethodEnter(17388);
        if (waitingUsers != null && waitingUsers.liveId == liveId) {
            List<Long> userIds = waitingUsers.userIds;
            if (userIds != null) {
                int size = userIds.size();
                MethodTracer.onMethodExit(17388);
                return size;
            }
        }
        MethodTracer.onMethodExit(17388);
        return 0;
    }

    public void clearWaitingUsers() {
        waitingUsers = null;
    }

    /**
     * Leaving the room also clears the live mode and the pending seat flag, so a later room starts
     * from the defaults.
     */
    public void setInRoom(boolean inRoom) {
        MethodTracer.onMethodEnter(17411);
        this.inRoom = inRoom;
        if (!inRoom) {
            resetLiveMode();
            resetSeatPending();
        }
        MethodTracer.onMethodExit(17411);
    }

    public boolean isInRoom() {
        return inRoom;
    }

    /**
     * Full teardown on leaving: clearAllData also resets liveMode and funSwitchId, then the
     * waiting snapshot, the flags and both seat modes go back to their defaults.
     */
    public void resetState() {
        MethodTracer.onMethodEnter(17417);
        inRoom = false;
        active = false;
        clearAllData();
        clearWaitingUsers();
        pendingWaiting = false;
        leaveForbidden = false;
        resetSeatPending();
        seatMode = 1;
        subMode = 1;
        MethodTracer.onMethodExit(17417);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setLeaveForbidden(boolean leaveForbidden) {
        this.leaveForbidden = leaveForbidden;
    }

    public void setDialogShown(boolean dialogShown) {
        this.dialogShown = dialogShown;
    }

    /**
     * Returns the uniqueId of the first seat whose userId matches the session user, or 0 when the
     * room or seat is not found.
     */
    public int getSelfUniqueId(long liveId) {
        MethodTracer.onMethodEnter(17405);
        long selfId = 0;

        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        // A logged-in session whose uid is 0 returns 0 at once, so a zero id never matches a seat.
        if (null != sessionHelper && SessionManager.getSessionHelper().isLoggedIn()) {
            selfId = SessionManager.getSessionHelper().getUid();
            if (selfId == 0) {
                MethodTracer.onMethodExit(17405);
                return 0;
            }
        }
        // The room's entry is looked up again for each condition; all of them must hold before the
        // seat list is iterated.
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if (selfId == next.userId) {
                    int uniqueId = next.uniqueId;
                    MethodTracer.onMethodExit(17405);
                    return uniqueId;
                }
            }
        }
        MethodTracer.onMethodExit(17405);
        return 0;
    }
    /**
     * True only when the room's carousel room has a user and reports isSelf; a logged-in session
     * with uid 0 gives false at once.
     */
    public boolean isSelfOnCarousel(long liveId) {
        MethodTracer.onMethodEnter(17404);
        if (SessionManager.getSessionHelper() != null && SessionManager.getSessionHelper().isLoggedIn() && SessionManager.getSessionHelper().getUid() == 0) {
            MethodTracer.onMethodExit(17404);
            return false;
        }
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).liveCarouselRoom != null && ((LiveFunData) liveDataMap.get(liveId)).liveCarouselRoom.hasUser() && ((LiveFunData) liveDataMap.get(liveId)).liveCarouselRoom.isSelf()) {
            MethodTracer.onMethodExit(17404);
            return true;
        }
        MethodTracer.onMethodExit(17404);
        return false;
    }

    /**
     * Reads the room's funSwitch.uniqueId into the funSwitchId field and returns it; if the room
     * has no snapshot or no fun switch, the previously stored value is returned unchanged, which
     * is 0 after clearAllData.
     */
    public long getFunSwitchId(long liveId) {
        MethodTracer.onMethodEnter(17406);
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).funSwitch != null) {
            funSwitchId = ((LiveFunData) liveDataMap.get(liveId)).funSwitch.uniqueId;
        }
        MethodTracer.onMethodExit(17406);
        return funSwitchId;
    }

    public void setFunSwitchId(long funSwitchId) {
        this.funSwitchId = funSwitchId;
    }

    /**
     * Always returns a bean carrying the requested uniqueId; userId and seat stay at their
     * defaults when no seat matches.
     */
    public LiveSpeakerStateBean getSpeakerState(long liveId, long uniqueId) {
        MethodTracer.onMethodEnter(17407);
        LiveSpeakerStateBean liveSpeakerStateBean = new LiveSpeakerStateBean();
        liveSpeakerStateBean.uniqueId = uniqueId;
        LiveFunData liveFunData = (LiveFunData) liveDataMap.get(liveId);
        // The room's snapshot was already read above, so a missing room returns the bean with only
        // uniqueId set.
        if (liveDataMap == null || !liveDataMap.containsKey(liveId) || liveFunData == null) {
            MethodTracer.onMethodExit(17407);
            return liveSpeakerStateBean;
        }
        // uniqueId is (low 16 bits of userId) * 100 + seat; the carousel host uses seat 99
        if (liveFunData.liveCarouselRoom != null && liveFunData.liveCarouselRoom.hasUser() && (uniqueId - 99) / 100 == (0xffffL & liveFunData.liveCarouselRoom.userPlus.user.userId)) {
            LiveCarouselRoom liveCarouselRoom = liveFunData.liveCarouselRoom;
            if (liveCarouselRoom != null) {
                liveSpeakerStateBean.userId = liveCarouselRoom.userPlus.user.userId;
                liveSpeakerStateBean.seat = 99;
                MethodTracer.onMethodExit(17407);
                return liveSpeakerStateBean;
            }
        }
        if (liveFunData.seats != null) {
            Iterator<LiveFunSeat> iterator = liveFunData.seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                // The same decoding for each seat: seat 3 held by userId 74565 has uniqueId
                // 902903, and (902903 - 3) / 100 = 9029 matches 74565 & 0xffff. The first match
                // wins.
                if ((uniqueId - next.seat) / 100 == (0xffffL & next.userId)) {
                    liveSpeakerStateBean.userId = next.userId;
                    liveSpeakerStateBean.seat = next.seat;
                    break;
                }
            }
        }
        MethodTracer.onMethodExit(17407);
        return liveSpeakerStateBean;
    }

    public boolean isLikeMomentOn() {
        return likeMomentOn;
    }

    /**
     * Searches only the current room held in liveId; returns null when liveId is 0 or no seat
     * matches, whatever the seat's state.
     */
    public LiveFunSeat getSeatByUserId(long userId) {
        MethodTracer.onMethodEnter(17394);
        if (liveId == 0) {
            MethodTracer.onMethodExit(17394);
            return null;
        }
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if (userId == next.userId) {
                    MethodTracer.onMethodExit(17394);
                    return next;
                }
            }
        }
        MethodTracer.onMethodExit(17394);
        return null;
    }

    /**
     * Returns the userId of the first element of the seat list, which is list order and not a seat
     * index; 0 when liveId is 0 or the list is missing or empty.
     */
    public Long getFirstSeatUserId() {
        MethodTracer.onMethodEnter(17393);
        if (liveId == 0) {
            MethodTracer.onMethodExit(17393);
            return 0L;
        }
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null && !((LiveFunData) liveDataMap.get(liveId)).seats.isEmpty()) {
            Long l = ((LiveFunData) liveDataMap.get(liveId)).seats.get(0).userId;
            MethodTracer.onMethodExit(17393);
            return l;
        }
        MethodTracer.onMethodExit(17393);
        return 0L;
    }

    /**
     * Matches the seat's seat number, not the position in the list; returns null when liveId is 0
     * or no seat has that number.
     */
    public LiveFunSeat getSeatByIndex(int index) {
        MethodTracer.onMethodEnter(17395);
        if (liveId == 0) {
            MethodTracer.onMethodExit(17395);
            return null;
        }
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if (index == next.seat) {
                    MethodTracer.onMethodExit(17395);
                    return next;
                }
            }
        }
        MethodTracer.onMethodExit(17395);
        return null;
    }

    /**
     * Occupied here means a positive userId on that seat number; the seat state is not checked.
     */
    public boolean hasUserInSeat(int index) {
        MethodTracer.onMethodEnter(17415);
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if (index == next.seat && next.userId > 0) {
                    MethodTracer.onMethodExit(17415);
                    return true;
                }
            }
        }
        MethodTracer.onMethodExit(17415);
        return false;
    }

    /**
     * Only seats in state 3 or 4 count; a seat held by the user in any other state returns false.
     */
    public boolean isUserOnSeatWithState(long liveId, long userId) {
        MethodTracer.onMethodEnter(17399);
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if ((next.state == 3 || next.state == 4) && userId == next.userId) {
                    MethodTracer.onMethodExit(17399);
                    return true;
                }
            }
        }
        MethodTracer.onMethodExit(17399);
        return false;
    }

    /**
     * A userId of zero or below is never first; otherwise the first element of the room's seat
     * list must hold this userId.
     */
    public boolean isUserFirstSeat(long liveId, long userId) {
        MethodTracer.onMethodEnter(17400);
        if (userId <= 0) {
            MethodTracer.onMethodExit(17400);
            return false;
        }
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null
                && ((LiveFunData) liveDataMap.get(liveId)).seats.size() > 0 && ((LiveFunData) liveDataMap.get(Long.valueOf(liveId))).seats.get(0).userId == userId) {
            MethodTracer.onMethodExit(17400);
            return true;
        }
        MethodTracer.onMethodExit(17400);
        return false;
    }

    /**
     * When there is no session the id passed is 0, which isUserFirstSeat rejects.
     */
    public boolean isSelfFirstSeat(long liveId) {
        MethodTracer.onMethodEnter(17401);
        boolean isFirst = isUserFirstSeat(liveId, SessionManager.getSessionHelper() != null ? SessionManager.getSessionHelper().getUid() : 0);
        MethodTracer.onMethodExit(17401);
        return isFirst;
    }

    /**
     * Checks every seat and returns true on the first positive userId, whatever its state.
     */
    public boolean hasAnyUserOnSeats(long liveId) {
        MethodTracer.onMethodEnter(17414);
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null && ((LiveFunData) liveDataMap.get(liveId)).seats.size() > 0) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().userId > 0) {
                    MethodTracer.onMethodExit(17414);
                    return true;
                }
            }
        }
        MethodTracer.onMethodExit(17414);
        return false;
    }

    /**
     * True only when the user's seat is in state 3; state 4 is not enough here, unlike
     * isSelfOnSeat.
     */
    public boolean isSelfOccupiedSeat(long liveId) {
        MethodTracer.onMethodEnter(17408);
        long selfId = 0;
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper != null && SessionManager.getSessionHelper().isLoggedIn()) {
            selfId = SessionManager.getSessionHelper().getUid();
            if (selfId == 0) {
                MethodTracer.onMethodExit(17408);
                return false;
            }
        }

        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if (selfId == next.userId) {
                    // Any seat held by the current user clears the waiting snapshot, even when the
                    // state check below fails, so calling this method changes state.
                    clearWaitingUsers();
                    if (next.state == 3) {
                        MethodTracer.onMethodExit(17408);
                        return true;
                    }
                }
            }
        }
        MethodTracer.onMethodExit(17408);
        return false;
    }

    /**
     * Returns true when any seat holds the current user and clears the waiting snapshot at the
     * same moment; the seat state is not checked.
     */
    public boolean tryClearSelfSeat(long liveId) {
        MethodTracer.onMethodEnter(17409);
        long selfId = 0;
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper != null && SessionManager.getSessionHelper().isLoggedIn()) {
            selfId = SessionManager.getSessionHelper().getUid();
            if (selfId == 0) {
                MethodTracer.onMethodExit(17409);
                return false;
            }
        }
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                if (selfId == iterator.next().userId) {
                    clearWaitingUsers();
                    MethodTracer.onMethodExit(17409);
                    return true;
                }
            }
        }
        MethodTracer.onMethodExit(17409);
        return false;
    }

    /**
     * Returns true only when the current user's id is in the waiting snapshot; the snapshot's room
     * id is not compared with the argument.
     */
    public boolean isSelfInWaitingList(long liveId) {
        MethodTracer.onMethodEnter(17410);
        // Cleared on entry, so the flag returned at the end is false whenever the id is not found.
        pendingWaiting = false;
        long selfId = 0;
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper != null && SessionManager.getSessionHelper().isLoggedIn()) {
            selfId = SessionManager.getSessionHelper().getUid();
            if (selfId == 0) {
                MethodTracer.onMethodExit(17410);
                return false;
            }
        }
        if (waitingUsers != null && waitingUsers.userIds != null) {
            Iterator<Long> iterator = waitingUsers.userIds.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (selfId == iterator.next().longValue()) {
                    MethodTracer.onMethodExit(17410);
                    return true;
                }
                pendingWaiting = false;
            }
        }
        boolean pendingWaiting = this.pendingWaiting;
        MethodTracer.onMethodExit(17410);
        return pendingWaiting;
    }

    /**
     * Returns the seat number of the current user's seat in state 3 or 4, or the starting sentinel
     * when there is none.
     */
    public int getSelfSeatIndexInLive(long liveId) {
        MethodTracer.onMethodEnter(17403);
        long selfId = 0;
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        // This sentinel is returned unchanged both for a logged-in uid of 0 and when no seat in
        // state 3 or 4 matches.
        int index = -100086;
        if (sessionHelper != null && SessionManager.getSessionHelper().isLoggedIn()) {
            selfId = SessionManager.getSessionHelper().getUid();
            if (selfId == 0) {
                MethodTracer.onMethodExit(17403);
                return index;
            }
        }
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if ((next.state == 3 || next.state == 4) && selfId == next.userId) {
                    index = next.seat;
                    break;
                }
            }
        }
        MethodTracer.onMethodExit(17403);
        return index;
    }

    /**
     * Uses the current room held in liveId and ignores the seat state; -1 means no session, no
     * positive uid, or no seat.
     */
    public int getSelfSeatIndex() {
        MethodTracer.onMethodEnter(17392);
        if (SessionManager.getSessionHelper() == null) {
            MethodTracer.onMethodExit(17392);
            return -1;
        }
        if (SessionManager.getSessionHelper().getUid() <= 0) {
            MethodTracer.onMethodExit(17392);
            return -1;
        }

        // getSeatByUserId returns null when liveId is 0, so -1 is also the answer before a room is
        // set.
        LiveFunSeat seat = getSeatByUserId(SessionManager.getSessionHelper().getUid());
        if (seat == null || seat.userId <= 0) {
            MethodTracer.onMethodExit(17392);
            return -1;
        }
        int seatIndex = seat.seat;
        MethodTracer.onMethodExit(17392);
        return seatIndex;
    }

    public void setSeatPending(boolean seatPending) {
        this.seatPending = seatPending;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public void resetSeatPending() {
        seatPending = false;
    }

    /**
     * The reference check for being seated: a seat in state 3 or 4 holding the session uid. The
     * aliases further down and onSeatLeft build on it.
     */
    public boolean isSelfOnSeat(long liveId) {
        MethodTracer.onMethodEnter(17402);
        long selfId = 0;
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper != null && SessionManager.getSessionHelper().isLoggedIn()) {
            selfId = SessionManager.getSessionHelper().getUid();
            if (selfId == 0) {
                MethodTracer.onMethodExit(17402);
                return false;
            }
        }
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if ((next.state == 3 || next.state == 4) && selfId == next.userId) {
                    MethodTracer.onMethodExit(17402);
                    return true;
                }
            }
        }
        MethodTracer.onMethodExit(17402);
        return false;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public int getMaxUserCount() {
        return maxUserCount;
    }

    public void setMaxUserCount(int maxUserCount) {
        this.maxUserCount = maxUserCount;
    }

    /**
     * Returns false and shows the forbidding dialog while the current user is seated; returns true
     * otherwise.
     */
    public boolean canLeaveSeat(BaseActivity baseActivity, long liveId) {
        MethodTracer.onMethodEnter(17412);
        boolean isSelfInSeat = isSelfOnSeat(liveId);
        if (isSelfInSeat) {
            showLeaveForbiddenDialog(baseActivity);
        }
        MethodTracer.onMethodExit(17412);
        return !isSelfInSeat;
    }
    public final void showLeaveForbiddenDialog(Activity activity) {
        MethodTracer.onMethodEnter(17413);
        // Activities that are not a BaseActivity get no dialog and no other feedback.
        if (activity instanceof BaseActivity) {
            DialogExtKt.showConfirmDialog(
                    (BaseActivity) activity,
                    null,
                    activity.getResources().getString(R.string.live_fun_leave_forbid),
                    activity.getResources().getString(R.string.iknow),
                    null
            );
        }
        MethodTracer.onMethodExit(17413);
    }

    public boolean isModeZero() {
        return liveMode == 0;
    }

    public boolean isModeSix() {
        return liveMode == 6;
    }

    public boolean isModeSeven() {
        return liveMode == 7;
    }

    public boolean isModeEight() {
        return liveMode == 8;
    }

    public boolean isModeFive() {
        return liveMode == 5;
    }

    public boolean isModeFour() {
        return liveMode == 4;
    }

    public void setCarouselOn(boolean carouselOn) {
        this.carouselOn = carouselOn;
    }

    public boolean isCarouselOn() {
        return carouselOn;
    }

    /**
     * The guide is allowed only inside a room and outside modes 4 and 5.
     */
    public boolean canShowGuide() {
        MethodTracer.onMethodEnter(17429);
        boolean canShow = isInRoom() && !getInstance().isModeFour() && !getInstance().isModeFive();
        MethodTracer.onMethodExit(17429);
        return canShow;
    }

    public boolean isModeNine() {
        return liveMode == 9;
    }

    public int getLevel() {
        return level;
    }

    public boolean isModeTen() {
        return liveMode == 10;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Counts seats in state 3 or 4 only; a seated user in another state is not counted.
     */
    public int countOccupiedSeats(long liveId) {
        MethodTracer.onMethodEnter(17397);
        int index = 0;
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if (next.state == 3 || next.state == 4) {
                    index++;
                }
            }
        }
        MethodTracer.onMethodExit(17397);
        return index;
    }

    /**
     * Returns a new list on each call with every positive userId in list order; an empty list when
     * the room or its seats are missing.
     */
    public List<Long> getSeatUserIds(long liveId) {
        MethodTracer.onMethodEnter(17398);
        List<Long> userIds = new ArrayList<>();
        if (liveDataMap != null && liveDataMap.containsKey(liveId) && liveDataMap.get(liveId) != null && ((LiveFunData) liveDataMap.get(liveId)).seats != null) {
            Iterator<LiveFunSeat> iterator = ((LiveFunData) liveDataMap.get(liveId)).seats.iterator();
            while (iterator.hasNext()) {
                LiveFunSeat next = iterator.next();
                if (next.userId > 0) {
                    userIds.add(Long.valueOf(next.userId));
                }
            }
        }
        MethodTracer.onMethodExit(17398);
        return userIds;
    }

    public boolean isSeatModeTwo() {
        return seatMode == 2;
    }

    public int getSeatMode() {
        return seatMode;
    }

    /**
     * Example: in mode 7, setSeatMode(3) stores 1 while setSeatMode(2) stores 2; in any other
     * mode, 3 is stored as given.
     */
    public void setSeatMode(int seatMode) {
        MethodTracer.onMethodEnter(17430);
        this.seatMode = seatMode;
        // liveMode must already be set for this rule to apply, so setLiveMode should come before
        // setSeatMode.
        if (seatMode != 2 && LiveRoomSeatManager.getInstance().isModeSeven()) {
            this.seatMode = 1;
        }
        // The lyric manager receives the value actually stored, after the mode 7 adjustment.
        LiveLanmeBexRealTimeLyricDataManager.Companion.get().updateLyricMode(this.seatMode);
        MethodTracer.onMethodExit(17430);
    }

    public boolean isSeatModeNotTwo() {
        return seatMode != 2;
    }

    public int getSubMode() {
        return subMode;
    }

    public void setSubMode(int subMode) {
        this.subMode = subMode;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public final void resetLiveMode() {
        liveMode = -1;
    }

    /**
     * Maps liveMode to a type code: 0 gives 1, 1 gives 2, 6, 7 and 8 give themselves, and every
     * other value, including 5 and the reset value -1, gives 1.
     */
    public int computeLiveMode() {
        MethodTracer.onMethodEnter(17431);
        int mode = 1;
        if (liveMode != 0) {
            if (liveMode == 1) {
                mode = 2;
            } else if (!LiveRoomSeatManager.getInstance().isModeFive()) {
                if (LiveRoomSeatManager.getInstance().isModeSix()) {
                    mode = 6;
                } else if (LiveRoomSeatManager.getInstance().isModeSeven()) {
                    mode = 7;
                } else if (LiveRoomSeatManager.getInstance().isModeEight()) {
                    mode = 8;
                }
            }
        }
        MethodTracer.onMethodExit(17431);
        return mode;
    }

    /**
     * teamWar must not be null because its state is read at once; the first switch to state 1
     * starts the timer, and any other state ends the seated period.
     */
    public void setTeamWar(LiveFunTeamWar teamWar) {
        MethodTracer.onMethodEnter(17424);
        this.teamWar = teamWar;
        // This must be set before recordStartTime runs, because that method reads isTeamWarActive
        // on the shared instance.
        teamWarActive = teamWar.state == 1;
        // teamWarStart stays non-zero until onSeatLeft or resetTeamWarStart, so repeated state-1
        // updates do not restart the timer.
        if (teamWarActive && teamWarStart == 0) {
            teamWarStart = System.currentTimeMillis();
            recordStartTime();
        }
        // Every inactive update goes through onSeatLeft, which zeroes teamWarStart and reports
        // only if the user is still seated.
        if (!teamWarActive) {
            onSeatLeft();
        }
        MethodTracer.onMethodExit(17424);
    }

    public boolean isTeamWarActive() {
        return teamWarActive;
    }

    public LiveFunTeamWar getTeamWar() {
        return teamWar;
    }

    /**
     * Millisecond start of the current team war, or 0 when none is running.
     */
    public long teamWarStart = 0;

    public void setPendingWaiting(boolean pendingWaiting) {
        this.pendingWaiting = pendingWaiting;
    }

    /**
     * Clears both the active flag and the start mark without reporting anything.
     */
    public void resetTeamWarStart() {
        teamWarActive = false;
        teamWarStart = 0;
    }

    /**
     * Ends the timing: zeroes teamWarStart and, if the user is seated in the current room, stamps
     * endTime and reports; any exception is printed and not rethrown.
     */
    public void onSeatLeft() {
        MethodTracer.onMethodEnter(17425);
        try {
            if (teamWarStart > 0) {
                teamWarStart = 0;
            }
            if (isSelfOnSeat(liveId)) {
                endTime = System.currentTimeMillis();
                reportGroupUserOpen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodTracer.onMethodExit(17425);
    }

    /**
     * Records a start only while a team war is active; otherwise startTime keeps its old value.
     */
    public void recordStartTime() {
        MethodTracer.onMethodEnter(17426);
        if (LiveRoomSeatManager.getInstance().isTeamWarActive()) {
            startTime = System.currentTimeMillis();
        }
        MethodTracer.onMethodExit(17426);
    }

    /**
     * Stamps the end time and reports, only while a team war is active.
     */
    public void recordEndTime() {
        MethodTracer.onMethodEnter(17427);
        if (LiveRoomSeatManager.getInstance().isTeamWarActive()) {
            endTime = System.currentTimeMillis();
            reportGroupUserOpen();
        }
        MethodTracer.onMethodExit(17427);
    }

    /**
     * Sends one event only when both times are set and at least a whole second has passed; either
     * way all three fields are zeroed afterwards.
     */
    public void reportGroupUserOpen() {
        MethodTracer.onMethodEnter(17428);
        if (this.endTime > 0 && this.startTime > 0) {
            // Example: a start of 1000 ms and an end of 61500 ms give 60500 / 1000 = 60 seconds; a
            // gap under 1000 ms gives 0 and nothing is sent.
            long duration = ((this.endTime - this.startTime) / 1000);
            this.eventDuration = duration;
            if (duration > 0) {
                JSONObject json = new JSONObject();
                try {
                    json.put("eventTime", this.eventDuration);
                    json.put("liveId", this.liveId);
                    CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_GROUP_USER_OPEN", json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reset even when no event was sent, so a stale start cannot pair with a later end.
        this.startTime = 0;
        this.endTime = 0;
        this.eventDuration = 0;
        MethodTracer.onMethodExit(17428);
    }

    /**
     * likeMoment must not be null; only state 1 turns the flag on.
     */
    public void setLikeMoment(LiveFunLikeMomentBean likeMoment) {
        this.likeMoment = likeMoment;
        this.likeMomentOn = 1 == likeMoment.likeMomentState;
    }

    // The studio screens call the members below under these names. Each delegates to the member
    // that the built screens use for the same check (MyLiveStudioActivity.getLiveRoomType and the
    // "game_mode"/"entertainment_mode" reports).

    public boolean isUserSeated(long liveId) {
        return isSelfOnSeat(liveId);
    }

    public boolean isUserOnSeat(long liveId) {
        return isSelfOnSeat(liveId);
    }

    /**
     * Seats in state 3 or 4 only, as isUserOnSeatWithState.
     */
    public boolean isSeatOccupiedBy(long liveId, long userId) {
        return isUserOnSeatWithState(liveId, userId);
    }

    /**
     * Same as setActive; only the active flag changes.
     */
    public void setSeatActive(boolean active) {
        setActive(active);
    }

    public boolean isGameMode() {
        return isModeFour();
    }

    public boolean isEntertainmentMode() {
        return isInRoom();
    }

    /**
     * Like isEntertainmentMode and isFunModeEnabled, this answers only whether the user is in a
     * room, not which mode the room is in.
     */
    public boolean isFunMode() {
        return isInRoom();
    }

    public boolean isFunModeEnabled() {
        return isInRoom();
    }

    public LiveFunData getFunData(long liveId) {
        return getLiveData(liveId);
    }

    public LiveFunData getLiveFunData(long liveId) {
        return getLiveData(liveId);
    }

    /**
     * Writes only the carouselOn flag; no snapshot is refreshed or cleared here.
     */
    public void setNeedRefreshFunData(boolean needRefresh) {
        setCarouselOn(needRefresh);
    }

    public boolean isNormalFunMode() {
        return isModeFive();
    }

    public boolean isTeamWarMode() {
        return isModeSix();
    }

    public boolean isDatingMode() {
        return isModeSeven();
    }

    public boolean isCarouselMode() {
        return isModeEight();
    }

    // Seat layout styles: in sing mode (7) seat mode 2 is the horizontal layout and 1 the vertical
    // one, which shows the sing entrance; in the other modes seat mode 2 is the compact style.

    public boolean isHorizontalSingStyle() {
        return isModeSeven() && seatMode == 2;
    }

    public boolean isShowSingEntrance() {
        return isModeSeven() && seatMode != 2;
    }

    public boolean isCompactSeatStyle() {
        return isSeatModeTwo();
    }

    /**
     * Returns the raw liveMode, -1 after a reset; it does not go through computeLiveMode.
     */
    public int getLiveType() {
        return getLiveMode();
    }

    /**
     * Whether the current user holds the granted role in the current room (roles are kept by room
     * id, as LiveRoomRoleChecker reads them).
     */
    public boolean isUserRole(int roleType) {
        return UserRoleManager.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), roleType);
    }

    /**
     * The uniqueId of the seat that holds the user, or 0 when the user holds none.
     */
    public long getJockeySeatId(long userId) {
        // uniqueId is an int widened to long; the search uses the current room held in liveId.
        LiveFunSeat seat = getSeatByUserId(userId);
        return seat != null ? seat.uniqueId : 0;
    }

    public long getLiveSeatId(long liveId) {
        return getSelfUniqueId(liveId);
    }

    /**
     * In music personal mode the singer is the user on seat 0.
     */
    public long getSingingUserId() {
        return getFirstSeatUserId();
    }

    /**
     * Any seat record with this userId counts, whatever its state, but only in the current room.
     */
    public boolean isGuest(long userId) {
        return getSeatByUserId(userId) != null;
    }

    /**
     * Reads only liveMode; the liveId argument is not used.
     */
    public boolean isDatingRoom(long liveId) {
        return isModeSix();
    }

    public boolean hasSeat(long liveId) {
        return isSelfOnSeat(liveId);
    }

    public boolean isOnSeatLive(long liveId) {
        return isSelfOnSeat(liveId);
    }

    public boolean isOnFunSeat(long liveId) {
        return isSelfOnSeat(liveId);
    }

    public boolean isOnMic(long liveId) {
        return isSelfOnSeat(liveId);
    }

    /**
     * On a call when the current user's own seat is a valid call client.
     */
    public boolean isUserOnCall(long liveId) {
        // Checks the room's snapshot, not the seat list; a missing room gives false.
        LiveFunData liveFunData = getLiveData(liveId);
        return liveFunData != null && liveFunData.isValidCallClient();
    }

    public boolean isInviteLiving(long liveId) {
        return isSelfInWaitingList(liveId);
    }

    public void resetFunData() {
        clearAllData();
    }

    /**
     * Drops only the current room's snapshot; line data, waiting users and modes are left as they
     * are.
     */
    public void resetSeats() {
        removeLiveData(liveId);
    }

    /**
     * The mic is operated by the room's admin role (6), as the seat presenter checks it.
     */
    public boolean canOperateMic() {
        return isUserRole(6);
    }

    /**
     * The call list is closed while the current room's fun switch is off.
     */
    public boolean isCallListClosed() {
        LiveFunData liveFunData = getLiveData(liveId);
        // Example: with no snapshot for the current room the list counts as closed, so
        // getCallingSwitchStatus returns 0.
        return liveFunData == null || liveFunData.funSwitch == null || !liveFunData.funSwitch.isFunMode;
    }

    /**
     * Bond lines are limited to the users shown on seats once the current room's seat list is
     * known, as the seat-list render path always passes its seats.
     */
    public boolean isFilterBondLine() {
        LiveFunData liveFunData = getLiveData(liveId);
        return liveFunData != null && liveFunData.seats != null;
    }

    /**
     * 1 while the current room's fun switch is on, else 0.
     */
    public int getCallingSwitchStatus() {
        // Derived entirely from isCallListClosed, so the same three conditions give 0.
        return isCallListClosed() ? 0 : 1;
    }
}
