/*
 * Image reference made of a base url and two variants, thumb and original, each with a file, width
 * and height. It is built from protobuf, from JSON, or from two direct urls. In the protobuf and
 * JSON paths, each variant's file is the base url joined to that variant's file key. The getters
 * fall back from one variant to the other and then to the bare url. toJson writes the same shape
 * that parseJson reads.
 */
package com.zentezo.hy.basic.bean;

import com.zentezo.hy.basic.utils.ObjectUtils;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

public class Photo implements Serializable {
    public String url;
    /**
     * Both variants start as empty images so constructors can set file without null checks; a JSON
     * parse without a variant keeps the empty image.
     */
    public Image thumb = new Image();
    public Image original = new Image();

    public Photo() {
    }

    public Photo(String thumbUrl, String originUrl) {
        this();
        thumb.file = thumbUrl;
        original.file = originUrl;
    }

    public Photo(LZModelsPtlbuf.photo photoPtlbuf) {
        this();
        if (photoPtlbuf.hasUrl()) {
            url = photoPtlbuf.getUrl();
        }
        if (photoPtlbuf.hasThumb()) {
            thumb.file = photoPtlbuf.getUrl() + photoPtlbuf.getThumb().getFile();
            thumb.width = photoPtlbuf.getThumb().getWidth();
            thumb.height = photoPtlbuf.getThumb().getHeight();
            if (photoPtlbuf.getThumb().hasImageData()) {
                saveDataToDisk(photoPtlbuf.getThumb().getImageData().toByteArray());
            }

        }
        if (photoPtlbuf.hasOriginal()) {
            original.file = photoPtlbuf.getUrl() + photoPtlbuf.getOriginal().getFile();
            original.width = photoPtlbuf.getOriginal().getWidth();
            original.height = photoPtlbuf.getOriginal().getHeight();
            if (photoPtlbuf.getOriginal().hasImageData()) {
                saveDataToDisk(photoPtlbuf.getOriginal().getImageData().toByteArray());
            }
        }


    }

    private void saveDataToDisk(byte[] dataArray) {
        // image data is currently not persisted
    }

    /**
     * The url prefix is applied to a variant only when it is non-empty; a key of the wrong JSON
     * type throws JSONException to the caller.
     */
    public static Photo parseJson(JSONObject jsonObj) throws JSONException {
        Photo photo = new Photo();
        if (jsonObj.has("url")) {
            photo.url = jsonObj.getString("url");
        }

        if (jsonObj.has("original")) {
            String url = null;
            if (jsonObj.has("url")) {
                url = jsonObj.getString("url");
            }
            photo.original = Photo.Image.parseJson(jsonObj.getJSONObject("original"), url);
        }
        if (jsonObj.has("thumb")) {
            String url = null;
            if (jsonObj.has("url")) {
                url = jsonObj.getString("url");
            }
            photo.thumb = Photo.Image.parseJson(jsonObj.getJSONObject("thumb"), url);
        }

        return photo;
    }


    /**
     * 获取原始图的url
     */
    public String getOriginUrl() {
        // Order is original, then thumb, then url, then "". For example, a photo with only a thumb
        // file returns that thumb file.
        if (original != null && ObjectUtils.isNotEmpty(original.file)) {
            return original.file;
        } else if (thumb != null && ObjectUtils.isNotEmpty(thumb.file)) {
            return thumb.file;
        } else if (ObjectUtils.isNotEmpty(url)) {
            return url;
        } else {
            return "";
        }
    }

    /**
     * 获取缩略图的url
     */
    public String getThumbUrl() {
        // Same fallback as getOriginUrl, with thumb checked first.
        if (thumb != null && ObjectUtils.isNotEmpty(thumb.file)) {
            return thumb.file;
        } else if (original != null && ObjectUtils.isNotEmpty(original.file)) {
            return original.file;
        } else if (ObjectUtils.isNotEmpty(url)) {
            return url;
        } else {
            return "";
        }
    }

    public JSONObject toJson() {
        JSONObject jObj = new JSONObject();
        try {

            // With org.json, putting a null url leaves the key out of the result.
            jObj.put("url", url);
            jObj.put("thumb", thumb.toJson());
            jObj.put("original", original.toJson());

        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return jObj;
    }

    /**
     * Returns the thumb file key without the url prefix, or null when the photo, its thumb or the
     * file is missing.
     */
    public static String getPbPhotoThumb(LZModelsPtlbuf.photo p) {
        if (null == p) {
            return null;
        }
        if (p.hasThumb() && p.getThumb().hasFile()) {
            return p.getThumb().getFile();
        }
        return null;
    }

    public static String getPbPhotoThumbUrl(LZModelsPtlbuf.photo p) {
        if (null == p) {
            return null;
        }
        String photoKey = getPbPhotoThumb(p);
        // Joins only when both parts exist, e.g. url "u/" and key "k" give "u/k"; otherwise null.
        if (p.hasUrl() && !StringUtils.isNullOrEmpty(photoKey)) {
            return p.getUrl() + photoKey;
        }
        return null;
    }

    public static class Image implements Serializable {
        public int width;
        public int height;
        public String file;

        /**
         * Width and height are read from the short keys "w" and "h"; absent keys leave them at 0.
         */
        public static Image parseJson(JSONObject jsonObj, String urlPre) throws JSONException {
            Image image = new Image();

            if (jsonObj.has("file")) {
                if (!StringUtils.isEmpty(urlPre)) {
                    image.file = urlPre + jsonObj.getString("file");
                } else {
                    image.file = jsonObj.getString("file");
                }
            }
            if (jsonObj.has("h")) {
                image.height = jsonObj.getInt("h");
            }
            if (jsonObj.has("w")) {
                image.width = jsonObj.getInt("w");
            }

            return image;
        }

        public JSONObject toJson() {
            JSONObject jObj = new JSONObject();

            try {
                jObj.put("file", file);
                // Width and height are written as strings, e.g. "120"; org.json's getInt in
                // parseJson accepts numeric strings, so the round trip holds.
                jObj.put("w", width + "");
                jObj.put("h", height + "");
            } catch (JSONException e) {
                Logger2.logException(e);
            }

            return jObj;
        }
    }


}
