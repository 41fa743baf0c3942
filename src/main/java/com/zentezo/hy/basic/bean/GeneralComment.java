/*
 * Comment model read from and written to JSON. parseJson reads each present key inside one try
 * block, so a failing conversion ends parsing and returns whatever was filled so far; createTime
 * and originId are guarded separately and fall back to 0. toJson writes the core fields back as
 * strings but leaves out type, floor and commentEffect, so a round trip loses them. Text colour is
 * read lazily from the commentEffect JSON and cached in textColor.
 */
package com.zentezo.hy.basic.bean;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.UserLevel;
import com.zentezo.hy.basic.temp.user.bean.UserRole;
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia;

import java.util.List;

import org.json.JSONObject;

import app.common.Logger2;

public class GeneralComment {
    /**
     * A targetId such as "123@voice" is matched against these markers to pick the COMMENT_TYPE
     * value with the same suffix.
     */
    public static final String COMMENT_STRING_VOICE = "@voice";
    public static final String COMMENT_STRING_SPECIAL = "@special";
    public static final String COMMENT_STRING_PLAYLIST = "@playlist";
    public static final int COMMENT_TYPE_FOR_VOICE = 1;
    public static final int COMMENT_TYPE_FOR_SPECIAL = 2;
    public static final int COMMENT_TYPE_FOR_PLAYLIST = 3;
    public static final int EXAMINE_STATUS_NORMAL = 0;
    public static final int EXAMINE_STATUS_DELETE = 2;
    public long id;

    public SimpleUser simpleUser;

    public long targetId;

    public String content;

    public int createTime;

    public SimpleUser toUser;

    public int laudCount;

    public int floor;

    public boolean hot;

    public long originId;

    public String originContent;

    public int generalType;

    public boolean isFollowGuide = false;
    public boolean isFromLocal = false;

    public int sendStatus;

    public UserRole userRole;

    public List<String> userRoleUrlList;

    public List<UserLevel> mUserNoZeroLevelList;

    public String commentEffect;
    /**
     * -1 means not yet resolved; setTextColor(-1) makes the next getTextColor parse commentEffect
     * again.
     */
    private int textColor = -1;
    public boolean showMoreView;

    public SpannableStringBuilder mEllipsizeContent;
    public String mFloorAndTime;

    public DetailImage detailImage;

    public int type;

    public int flag;

    public BaseMedia baseMedia;
    public int uuid;
    public long upLoadImgId;
    //审核状态 0: 正常(默认),  2: 删除
    public int examineStatus = EXAMINE_STATUS_NORMAL;

    public boolean isMyself() {
        return false;
    }

    /**
     * True for a parsed server image or a locally picked media item, whichever is set.
     */
    public boolean isImage() {
        return this.detailImage != null || this.baseMedia != null;
    }

    /**
     * 是否系统消息
     */
    public boolean isSystem() {
        // Tests the bit with value 8: type 9 (1001 in binary) is system, type 7 (0111) is not.
        return (generalType & 8) > 0;
    }

    public static GeneralComment parseJson(JSONObject json) {
        MethodTracer.i(47913);
        GeneralComment comment = new GeneralComment();
        // E.g. commentId "abc" throws NumberFormatException here and every later key is skipped.
        try {
            Logger2.log("GeneralComment parseJson =%s", json.toString());
            if (json.has("commentId")) {
                comment.id = Long.parseLong(json.getString("commentId"));
            }

            if (json.has("user")) {
                JSONObject u = json.getJSONObject("user");
                comment.simpleUser = SimpleUser.parseJson(u);
            }

            if (json.has("targetId")) {
                String tid = json.getString("targetId");
                // "123@voice" gives targetId 123 and type 1; without "@" both stay 0, and a
                // non-numeric prefix aborts the remaining parse. Markers are checked in the order
                // voice, special, playlist.
                if (!TextUtils.isEmpty(tid) && tid.contains("@")) {
                    String tidstr = tid.substring(0, tid.indexOf("@"));
                    comment.targetId = Long.parseLong(tidstr);
                    if (tid.contains(COMMENT_STRING_VOICE)) {
                        comment.type = COMMENT_TYPE_FOR_VOICE;
                    } else if (tid.contains(COMMENT_STRING_SPECIAL)) {
                        comment.type = COMMENT_TYPE_FOR_SPECIAL;
                    } else if (tid.contains(COMMENT_STRING_PLAYLIST)) {
                        comment.type = COMMENT_TYPE_FOR_PLAYLIST;
                    }
                }
            }

            if (json.has("content")) {
                comment.content = json.getString("content");
            }

            if (json.has("createTime")) {
                // Uses parseInt with default 0, so a bad timestamp leaves 0 instead of aborting
                // the parse.
                comment.createTime = parseInt(json.getString("createTime"), 0);
            }

            if (json.has("toUser")) {
                JSONObject to = json.getJSONObject("toUser");
                comment.toUser = SimpleUser.parseJson(to);
            }

            if (json.has("laudedCount")) {
                comment.laudCount = json.getInt("laudedCount");
            }

            if (json.has("originId")) {
                // A nested catch keeps a malformed originId at 0 without stopping later keys.
                try {
                    comment.originId = Long.parseLong(json.getString("originId"));
                } catch (Exception ignored) {}
            }
            if (json.has("originContent")) {
                comment.originContent = json.getString("originContent");
            }

            if (json.has("type")) {
                // The JSON "type" goes to generalType, the flag field read by isSystem; the type
                // field is set from targetId instead.
                comment.generalType = json.getInt("type");
            }
            if (json.has("floor")) {
                comment.floor = json.getInt("floor");
            }

            if (json.has("commentEffect")) {
                comment.commentEffect = json.getString("commentEffect");
            }

        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(47913);
        return comment;
    }

    public JSONObject toJson() {
        MethodTracer.i(47914);
        JSONObject json = new JSONObject();
        try {
            json.put("commentId", String.valueOf(id));
            if (simpleUser != null) {
                json.put("user", simpleUser.toJson());
            }
            // Writes the bare numeric id without the "@voice"-style suffix, so parseJson on this
            // output leaves targetId and type at 0.
            json.put("targetId", String.valueOf(targetId));
            // A null content or originContent leaves that key out, since JSONObject.put with a
            // null value removes the mapping.
            json.put("content", content);
            json.put("createTime", String.valueOf(createTime));
            if (toUser != null) {
                json.put("toUser", toUser.toJson());
            }
            json.put("laudedCount", String.valueOf(laudCount));
            json.put("originId", String.valueOf(originId));
            json.put("originContent", originContent);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(47914);
        return json;
    }

    public int getTextColor() {
        MethodTracer.i(47915);
        if ( this.textColor != -1 ) {
            int i = this.textColor;
            MethodTracer.o(47915);
            return i;
        }
        // Caching 0 before parsing means missing or malformed effects resolve once and are not
        // parsed again.
        this.textColor = 0;

        if ( !TextUtils.isEmpty(commentEffect) ) {
            try {
                // Expected shape is {"android":{"textColor":<int>}}; any other shape leaves the
                // colour at 0.
                JSONObject jsonObject = new JSONObject(commentEffect);
                JSONObject jsonObjectAndroid = null;
                if ( jsonObject.has("android") ) {
                    jsonObjectAndroid = jsonObject.getJSONObject("android");
                }

                if ( jsonObjectAndroid != null && jsonObjectAndroid.has("textColor") ) {
                    this.textColor = jsonObjectAndroid.getInt("textColor");
                }
            } catch (Exception ignore) {

            }
        }

        int i = this.textColor;

        MethodTracer.o(47915);
        return i;
    }

    public void setTextColor( int textColor ) {
        this.textColor = textColor;
    }

    public static int parseInt(String string, int defaultValue) {
        MethodTracer.i(47916);
        try {
            // Any failure, including a null string, returns defaultValue unchanged: "12a" with
            // default 0 gives 0.
            defaultValue = Integer.parseInt(string);
        } catch (Exception ignored) {
        }
        MethodTracer.o(47916);
        return defaultValue;
    }
}
