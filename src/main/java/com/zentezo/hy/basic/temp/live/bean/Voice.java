package com.zentezo.hy.basic.temp.live.bean;

import com.google.gson.Gson;
import com.zentezo.hy.basic.bean.Photo;

import org.json.JSONObject;

/**
 * A voice program: its id, its length in seconds and its cover image. parseJson fills the fields
 * by name (the program a comment message points at).
 */
public class Voice {

    public long voiceId;
    public String name;
    /**
     * Length in seconds.
     */
    public int duration;
    public Photo image;

    public static Voice parseJson(JSONObject json) {
        return new Gson().fromJson(json.toString(), Voice.class);
    }

    /**
     * The cover's original image url when original is true, else its thumbnail url; null when the
     * voice has no cover.
     */
    public String getImageUrl(boolean original) {
        if (image == null) {
            return null;
        }
        return original ? image.getOriginUrl() : image.getThumbUrl();
    }
}
