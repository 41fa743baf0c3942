/*
 * Builds a card object from one room message of the business protocol through the static from
 * method. Each field is guarded by its has-check, so only fields set in the message are copied.
 * The card is a plain mutable holder with public fields and no other logic.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.zentezo.zalnera.ZalneRaBusiness;

/**
 * A live room as a search result card shows it. Fields the server leaves out keep their defaults.
 */
public class SimpleLiveCard {
    public String image;
    public String name;
    public int state;
    public long liveId;
    public int totalListeners;
    public String waveBand;
    public long previewTime;
    public String gameName;
    public boolean isGameRoom;
    public boolean isLock;

    /**
     * room must not be null, since its methods are called at once. Each call returns a new card.
     */
    public static SimpleLiveCard from(ZalneRaBusiness.structLZPPSimpleLiveCard room) {
        SimpleLiveCard card = new SimpleLiveCard();
        if (room.hasImage()) {
            card.image = room.getImage();
        }
        if (room.hasName()) {
            card.name = room.getName();
        }
        if (room.hasState()) {
            card.state = room.getState();
        }
        if (room.hasLiveId()) {
            card.liveId = room.getLiveId();
        }
        if (room.hasTotalListeners()) {
            card.totalListeners = room.getTotalListeners();
        }
        if (room.hasWaveBand()) {
            card.waveBand = room.getWaveBand();
        }
        if (room.hasPreviewTime()) {
            card.previewTime = room.getPreviewTime();
        }
        // The game name sits in a nested game room message, so both that message and its name must
        // be present. A room with game info but no name leaves gameName null.
        if (room.hasGameRoomInfo() && room.getGameRoomInfo().hasName()) {
            card.gameName = room.getGameRoomInfo().getName();
        }
        if (room.hasIsGameRoom()) {
            card.isGameRoom = room.getIsGameRoom();
        }
        if (room.hasLock()) {
            card.isLock = room.getLock();
        }
        return card;
    }
}
