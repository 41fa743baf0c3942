/*
 * Contract for a live-page model: it takes a context and an int source, fills itself from JSON,
 * exposes its view and releases itself.
 */
package com.zentezo.hy.basic.temp.live.constant;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public interface IMyLivePageModel {
    void from(int from);

    int getLivePageType();

    View getViewInternal();

    void parse(JSONObject output);

    void parseDefault(JSONObject output) throws JSONException;

    void releaseSelf();

    void setContext(Context context);
}
