package com.zentezo.hy.basic.bean;

import com.google.gson.Gson;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;

import java.util.ArrayList;
import java.util.List;

/**
 * A play list as PlayListDao stores it. icons and tags start empty so that rows read back can be
 * added to them. fromJson fills the fields by name (the comment message's target).
 */
public class PlayList {

    public long id;
    public String name;
    public String intro;
    public String cover;
    public List<String> icons = new ArrayList<>();
    public int size;
    public int timeStamp;
    public SimpleUser owner;
    public String shareUrl;
    public int permission;
    public int favorCount;
    public int shareCount;
    public String waveband;
    public List<String> tags = new ArrayList<>();
    public LabelClass category;

    public static PlayList fromJson(String jsonString) {
        return new Gson().fromJson(jsonString, PlayList.class);
    }
}
