/*
 * Rejects every payment request: show always reports failure with error code 1, and parseParams
 * only reads the fields, throwing JSONException when mode, offerId or currencyType is missing.
 */
package app.bridge.payment;

import bridge.ParamsBase;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestPaymentApi extends ParamsBase {
    @Override
    public void show() {
        JSONObject responseJson = new JSONObject();
        // A failed put is ignored, so the fail callback still fires.
        try {
            responseJson.put("errMsg", "not impl");
            responseJson.put("errCode", 1);
        } catch (JSONException e) {
        }
        callback("fail", responseJson);
    }

    @Override
    public void parseParams(JSONObject jsonObject) throws JSONException {
        jsonObject.getString("mode");
        jsonObject.optInt("env");
        jsonObject.getString("offerId");
        jsonObject.getString("currencyType");
        jsonObject.optString("platform");
        jsonObject.optInt("buyQuantity");
        jsonObject.optString("zoneId", "1");
    }
}
