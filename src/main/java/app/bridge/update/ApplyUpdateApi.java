/*
 * Handles the apply update event: handleEvent claims only an action equal to apply, invoke just
 * logs, and the Factory builds a fresh instance whatever JSON it gets.
 */
package app.bridge.update;

import app.bridge.core.BridgeApi;
import app.log.GameLog;

import org.json.JSONObject;

public final class ApplyUpdateApi extends BridgeApi {

    @Override
    public void invoke() {
        GameLog.log("WXGame", "未找到更新监听器");
    }

    @Override
    public final boolean handleEvent(String action, JSONObject params) {
        // A null action throws here instead of returning false.
        if (!action.equals("apply")) {
            return false;
        }
        return true;
    }

    @Override
    public void release() {
    }

    public static class Factory extends BridgeApi.Factory {
        @Override
        public final BridgeApi create(JSONObject jsonObject) {
            return new ApplyUpdateApi();
        }
    }
}
