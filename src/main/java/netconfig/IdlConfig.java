package netconfig;

/**
 * The idl part of the itnet config: whether requests may go over the websocket, and how its
 * connections race.
 */
public class IdlConfig {
    private boolean websocketEnable;
    private int racingType;

    public boolean getWebsocketEnable() {
        return websocketEnable;
    }

    public void setWebsocketEnable(boolean websocketEnable) {
        this.websocketEnable = websocketEnable;
    }

    public int getRacingType() {
        return racingType;
    }

    public void setRacingType(int racingType) {
        this.racingType = racingType;
    }
}
