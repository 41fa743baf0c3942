/*
 * Turns a protobuf message whose raw bytes hold a UTF-8 JSON payload into a comment-notification
 * record. copyFrom takes the message id from the protobuf, then parses the JSON and fills each
 * field only when its key is present, so a missing key keeps whatever the field held before. At
 * most one of program, special or playlist is taken, in that priority, and it decides both type
 * and generalId. Any parsing failure is logged and leaves the object partly filled.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.Logger2;
import com.zentezo.hy.basic.bean.PlayList;
import com.zentezo.hy.basic.bean.Special;
import com.zentezo.hy.basic.temp.live.bean.Voice;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONObject;

public class GeneralCommentMessage {

    /**
     * Values for laudFlag. They share numbers with the type constants below (1 is both "laud" and
     * "program"), so compare each field only with its own group.
     */
    public static final int TYPE_GENERAL_COMMENT_UNLAUD = 0;

    public static final int TYPE_GENERAL_COMMENT_LAUD = 1;

    public static final int TYPE_PROGRAM_GENERAL_COMMENT = 1;

    public static final int TYPE_SPECIAL_GENERAL_COMMENT = 2;

    public static final int TYPE_PLAYLIST_GENERAL_COMMENT = 3;

    public static final int READ_STATE_UNREAD = 0;
    public static final int READ_STATE_READED = 1;
    public long id;
    public SimpleUser fromUser;
    public String content;
    public boolean notify;
    public int time;
    public Voice program;
    public Special special;

    public PlayList playlist;

    /**
     * Stays 0, which matches none of the type constants, when the payload has no program, special
     * or playlist key.
     */
    public int type;

    /**
     * Id of the commented item: voiceId for a program, id for a special or playlist; left
     * unchanged when the parsed item is null.
     */
    public long generalId;

    public long commentId;

    public SimpleUser toUser;

    public String originContent;
    public int laudFlag;
    public int readState;

    /**
     * laudStatus is stored unchanged and readState is reset to unread, but only if every earlier
     * step succeeds; an exception after id is set skips both.
     */
    public void copyFrom(LZModelsPtlbuf.msg pbMsg, int laudStatus) {
        MethodTracer.enter(87429);
        try {
            id = pbMsg.getMsgId();
            // A malformed payload throws here and drops straight to the catch, so only id is
            // updated.
            JSONObject json = new JSONObject(pbMsg.getRawData().toStringUtf8());
            Logger2.debug(" GeneralCommentMessage json=%s", json.toString());
            if (json.has("fromUser")) {
                fromUser = new SimpleUser(json.getJSONObject("fromUser"));
            }
            if (json.has("content")) {
                content = json.getString("content");
            }
            if (json.has("notify")) {
                notify = json.getBoolean("notify");
            }
            if (json.has("time")) {
                time = json.getInt("time");
            }
            // Priority is program, then special, then playlist; for example, a payload holding
            // both "program" and "special" gives type 1 and generalId from program.voiceId, and
            // special stays untouched.
            if (json.has("program")) {
                program = Voice.parseJson(json.getJSONObject("program"));
                if (program != null) {
                    generalId = program.voiceId;
                }
                type = TYPE_PROGRAM_GENERAL_COMMENT;
            } else if (json.has("special")) {
                special = Special.parseJson(json.getJSONObject("special"));
                if (special != null) {
                    generalId = special.id;
                }
                type = TYPE_SPECIAL_GENERAL_COMMENT;
            } else if (json.has("playlist")) {
                // Unlike program and special, which are read as JSON objects, playlist is read
                // with getString and parsed by PlayList.fromJson.
                playlist = PlayList.fromJson(json.getString("playlist"));
                if (playlist != null) {
                    generalId = playlist.id;
                }
                type = TYPE_PLAYLIST_GENERAL_COMMENT;
            }
            if (json.has("commentId")) {
                commentId = json.getLong("commentId");
            }
            if (json.has("toUser")) {
                toUser = new SimpleUser(json.getJSONObject("toUser"));
            }
            if (json.has("originContent")) {
                originContent = json.getString("originContent");
            }
            laudFlag = laudStatus;
            readState = READ_STATE_UNREAD;
        } catch (Exception e) {
            Logger2.error(e);
        }
        MethodTracer.exit(87429);
    }
}
