package app.bridge.core;

import org.json.JSONObject;

/**
 * A bridge API a game calls: its Factory makes one from the call's JSON, invoke runs it, handleEvent
 * takes the game's later actions on it (true when handled) and release frees it.
 */
public abstract class BridgeApi {

    public abstract void invoke();

    public boolean handleEvent(String action, JSONObject params) {
        return false;
    }

    public void release() {
    }

    public abstract static class Factory {
        public abstract BridgeApi create(JSONObject jsonObject);
    }
}
