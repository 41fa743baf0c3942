package bridge;

import host.Sudcase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bridge call: parseParams reads its arguments from the call's JSON, show runs it on the host
 * and callback reports the outcome ("success" or "fail", with an optional result object) to the
 * listener set by the caller.
 */
public class ParamsBase {

    public interface ResultListener {
        void onResult(ParamsBase call, String state, JSONObject result);
    }

    public Sudcase mediaCapturer;
    public ResultListener resultListener;

    public void parseParams(JSONObject params) throws JSONException {
    }

    /**
     * Without a UI delegate on the host nothing can show the call, so it fails.
     */
    public void show() {
        callback("fail", null);
    }

    public void callback(String state, JSONObject result) {
        if (resultListener != null) {
            resultListener.onResult(this, state, result);
        }
    }
}
