package com.dorvinia.cylavik.livebusiness.gamestate.events;

import message.AbstractMessage;

/**
 * Posted when the game room's call ends (hung up, or a phone call took over): its data says the
 * game is dismissed.
 */
public class GameDismissEvent extends AbstractMessage<Boolean> {

    public GameDismissEvent(boolean dismiss) {
        super(dismiss);
    }
}
