package com.zentezo.hy.basic.bean;

import com.google.gson.Gson;

/**
 * 播单（评论消息里的目标之一，见 GeneralCommentMessage）
 */
public class PlayList {
    public long id;

    /**
     * Gson fills the fields by name.
     */
    public static PlayList fromJson(String jsonString) {
        Gson gson = new Gson();
        PlayList playList = gson.fromJson(jsonString, PlayList.class);
        return playList;
    }

    public PlayList() {
    }
}
