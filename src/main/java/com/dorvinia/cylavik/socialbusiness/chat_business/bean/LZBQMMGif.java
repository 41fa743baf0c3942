/*
 * Serializable sticker or GIF description. It is filled either field by field through setters or
 * in one step from a JSON object. toString prints all eight fields.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

import org.json.JSONObject;

public class LZBQMMGif implements Serializable {

    private String text;

    private int is_gif;

    private String gif_thumb;

    private String main;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Declared after its accessors, but it is still serialized and read from the "thumb" key like
     * the other fields.
     */
    private String thumb;

    /**
     * Plain ints with no unit conversion here; each is 0 when its key is absent from the JSON.
     */
    private int sticker_width;
    private int sticker_height;
    private String sticker_id;

    public int getIs_gif() {
        return is_gif;
    }

    public void setIs_gif(int is_gif) {
        this.is_gif = is_gif;
    }

    public String getGif_thumb() {
        return gif_thumb;
    }

    public void setGif_thumb(String gif_thumb) {
        this.gif_thumb = gif_thumb;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public int getSticker_width() {
        return sticker_width;
    }

    public void setSticker_width(int sticker_width) {
        this.sticker_width = sticker_width;
    }

    public int getSticker_height() {
        return sticker_height;
    }

    public void setSticker_height(int sticker_height) {
        this.sticker_height = sticker_height;
    }

    public String getSticker_id() {
        return sticker_id;
    }

    public void setSticker_id(String sticker_id) {
        this.sticker_id = sticker_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        MethodTracer.i(22723);
        // String fields are quoted and ints printed bare; a null string field prints as 'null'.
        String s = "LZBQMMGif{" +
                "text='" + text + '\'' +
                ", gif_thumb='" + gif_thumb + '\'' +
                ", main='" + main + '\'' +
                ", thumb='" + thumb + '\'' +
                ", sticker_width=" + sticker_width +
                ", sticker_height=" + sticker_height +
                ", is_gif=" + is_gif +
                ", sticker_id='" + sticker_id + '\'' +
                '}';
        MethodTracer.o(22723);
        return s;
    }


    public LZBQMMGif() {

    }

    /**
     * Each key is read with optString or optInt, so a missing key gives "" or 0 instead of null or
     * an exception. For example, {"text":"hi","sticker_width":120} yields text "hi", width 120,
     * height 0 and an empty main. Keys are matched exactly, underscores included.
     */
    public LZBQMMGif(JSONObject json) {


        setText(json.optString("text"));
        setGif_thumb(json.optString("gif_thumb"));
        setMain(json.optString("main"));
        setThumb(json.optString("thumb"));
        setSticker_width(json.optInt("sticker_width"));
        setSticker_height(json.optInt("sticker_height"));
        setIs_gif(json.optInt("is_gif"));
        setSticker_id(json.optString("sticker_id"));

    }
}
