package com.zentezo.hy.basic.temp.live.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One resource a web gift animation asks for by key: its type, file url and extra data.
 */
public class LiveAnimEffectRes implements Serializable {
    public String key;
    public int type;
    public String url;
    public String data;

    public LiveAnimEffectRes() {
    }

    public LiveAnimEffectRes(String key, int type, String url, String data) {
        this.key = key;
        this.type = type;
        this.url = url;
        this.data = data;
    }

    /** From the JSON form {key, type, url, data}; null for null. */
    public static LiveAnimEffectRes createLiveAnimEffectRes(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new LiveAnimEffectRes(json.optString("key"), json.optInt("type"), json.optString("url"), json.optString("data"));
    }
}
