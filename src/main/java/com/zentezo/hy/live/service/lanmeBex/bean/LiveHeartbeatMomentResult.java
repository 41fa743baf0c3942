/*
 * Holds one guest's heartbeat-moment choice for a list item: who chose, from which seat, their
 * state and whom they selected. from copies these values from a LiveFunGuestLikeMoment, and
 * callers fill in the users, the selected seat and the mutual flag afterwards through the setters.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;

import me.drakeet.multitype.Item;

public class LiveHeartbeatMomentResult implements Item {

    /**
     * The fields are package-private, so code outside this package must use the getters and
     * setters.
     */
    long userId;
    LiveUser liveUser;
    int seat;
    int userLikeMomentState;
    long selectedUserId;
    LiveUser selectedLiveUser;
    int selectedSeat;
    boolean isLikeEachOther;

    /**
     * Returns null only for null input; liveUser and selectedLiveUser stay null, selectedSeat
     * stays 0 and isLikeEachOther stays false until a setter changes them.
     */
    @Nullable
    public static LiveHeartbeatMomentResult from(LiveFunGuestLikeMoment likeMoment) {
        MethodTracer.i(17379);
        if (likeMoment != null) {
            LiveHeartbeatMomentResult liveHeartbeatMomentResult = new LiveHeartbeatMomentResult();
            // Only four fields are copied; the seat comes from the like moment itself, while
            // selectedSeat is left for the caller.
            liveHeartbeatMomentResult.userId = likeMoment.userId;
            liveHeartbeatMomentResult.seat = likeMoment.seat;
            liveHeartbeatMomentResult.selectedUserId = likeMoment.selectedUserId;
            liveHeartbeatMomentResult.userLikeMomentState = likeMoment.userLikeMomentState;
            MethodTracer.o(17379);
            return liveHeartbeatMomentResult;
        }

        MethodTracer.o(17379);
        return null;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public LiveUser getLiveUser() {
        return liveUser;
    }

    public void setLiveUser(LiveUser liveUser) {
        this.liveUser = liveUser;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public int getUserLikeMomentState() {
        return userLikeMomentState;
    }

    public void setUserLikeMomentState(int userLikeMomentState) {
        this.userLikeMomentState = userLikeMomentState;
    }

    public long getSelectedUserId() {
        return selectedUserId;
    }

    public void setSelectedUserId(long selectedUserId) {
        this.selectedUserId = selectedUserId;
    }

    public LiveUser getSelectedLiveUser() {
        return selectedLiveUser;
    }

    public void setSelectedLiveUser(LiveUser selectedLiveUser) {
        this.selectedLiveUser = selectedLiveUser;
    }

    public int getSelectedSeat() {
        return selectedSeat;
    }

    public void setSelectedSeat(int selectedSeat) {
        this.selectedSeat = selectedSeat;
    }

    /**
     * Reports only what setLikeEachOther stored; nothing here compares the two users' choices.
     */
    public boolean isLikeEachOther() {
        return isLikeEachOther;
    }

    public void setLikeEachOther(boolean likeEachOther) {
        isLikeEachOther = likeEachOther;
    }
}
