/*
 * Network-check outcome: an exception, or a JSON object with info, ping IP, byte size and command.
 */
package com.dorvinia.cylavik.netcheck.checker.callback;

import org.json.JSONObject;

public interface NetCheckResultListener {

    void onFail(Exception exception);

    void onSuccess(JSONObject jsonObject, String info, String pingIP, int minChunkPingSizeInBytes, int command);
}
