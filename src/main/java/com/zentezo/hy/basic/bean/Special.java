package com.zentezo.hy.basic.bean;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 专辑（专题）：本地表 special 的一行（见 SpecialStorage）
 */
public class Special implements Serializable {
    public long id;
    public String title;
    public String intro;
    public Photo cover;
    public int specialStamp;
    public int listStamp;
    public int type;
    public int dataCount;
    public String shareUrl;
    public String shareText;
    public String webUrl;
    public int flag;

    /**
     * Fills the fields by name (the album a comment message points at).
     */
    public static Special parseJson(JSONObject json) {
        return new Gson().fromJson(json.toString(), Special.class);
    }
}
