/*
 * Fills a comment-notification record from a protobuf message whose raw bytes hold a UTF-8 JSON
 * object. copyFrom reads each optional JSON key into a public field. It takes at most one of
 * program, special or playlist as the commented target and copies that target's id into generalId,
 * along with a matching type code. The caller supplies the laud flag, and every successful parse
 * marks the record unread. A parse failure is logged, and the fields set before it keep their new
 * values.
 */
package com.zentezo.hy.basic.bean;

import com.zentezo.hy.basic.temp.live.bean.Voice;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import org.json.JSONObject;

import app.common.Logger2;

public class GeneralCommentMessage {

    public static final int TYPE_GENERAL_COMMENT_LAUD = 1;                     //点赞
    public static final int TYPE_PROGRAM_GENERAL_COMMENT = 1;                  //节目评论
    public static final int TYPE_SPECIAL_GENERAL_COMMENT = 2;                  //专辑评论
    public static final int TYPE_PLAYLIST_GENERAL_COMMENT = 3;                 //单曲评论

    //评论的状态
    public static final int READ_STATE_UNREAD = 0;
    public static final int READ_STATE_READED = 1;

    public long id;
    public SimpleUser fromUser;
    public String content;
    public boolean notify;

    public int type;
    public Voice program;
    public PlayList playlist;
    public Special special;

    public long commentId;

    /**
     * 普通评论后的相关数据?
     */
    public String originContent;//对方评论的内容
    public int time;//评论的时间
    public long generalId;//需要评论的的Id 需要和其他有关类型的Id相结合 区分
    public int readState;//阅读状态
    public int laudFlag;//点赞状态
    public SimpleUser toUser;

    /**
     * Only fields whose keys are present are overwritten, so a reused instance keeps earlier
     * values for absent keys. laudFlag and readState are set only after every JSON read has
     * succeeded, so an exception leaves those two unchanged.
     */
    public void copyFrom(LZModelsPtlbuf.msg base, int laudFlag) {
        try {
            this.id = base.getMsgId();
            JSONObject json = new JSONObject(base.getRawData().toStringUtf8());
            Logger2.log(" GeneralCommentMessage json=%s", json.toString());

            if (json.has("fromUser")) {
                this.fromUser = new SimpleUser(json.getJSONObject("fromUser"));
            }
            if (json.has("content")) {
                this.content = json.getString("content");
            }
            if (json.has("notify")) {
                this.notify = json.getBoolean("notify");
            }
            if (json.has("time")) {
                this.time = json.getInt("time");
            }
            // The three branches are exclusive in this order: if the JSON has both program and
            // special, only program is read and type becomes 1.
            if (json.has("program")) {
                this.program = Voice.parseJson(json.getJSONObject("program"));
                // When the parser returns null, generalId keeps its previous value while type is
                // still set.
                if (null != this.program) {
                    this.generalId = this.program.voiceId;
                }
                this.type = TYPE_PROGRAM_GENERAL_COMMENT;
            } else if (json.has("special")) {
                this.special = Special.parseJson(json.getJSONObject("special"));
                if (null != this.special) {
                    this.generalId = this.special.id;
                }
                this.type = TYPE_SPECIAL_GENERAL_COMMENT;
            } else if (json.has("playlist")) {
                // Unlike the other two targets, playlist is read with getString and handed to
                // PlayList.fromJson as text rather than as a nested object.
                this.playlist = PlayList.fromJson(json.getString("playlist"));
                if (null != this.playlist) {
                    this.generalId = this.playlist.id;
                }
                this.type = TYPE_PLAYLIST_GENERAL_COMMENT;
            }
            if (json.has("commentId")) {
                this.commentId = json.getLong("commentId");
            }
            if (json.has("toUser")) {
                this.toUser = new SimpleUser(json.getJSONObject("toUser"));
            }
            if (json.has("originContent")) {
                this.originContent = json.getString("originContent");
            }
            this.laudFlag = laudFlag;
            this.readState = READ_STATE_UNREAD;

        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
