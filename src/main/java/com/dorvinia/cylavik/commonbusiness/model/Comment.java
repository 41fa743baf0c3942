/*
 * Converts a protobuf comment into a plain object. It copies the id, the author wrapped as a
 * SimpleUser, the creation time, the content and the flag without presence checks, and logs the id
 * and content on every construction.
 */
package com.dorvinia.cylavik.commonbusiness.model;

import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.base.common.utils.helper.AppLogger;

public class Comment {

    public long commentId;

    public SimpleUser fromUser;

    public int createTime;

    public String content;

    public int flag;

    public Comment(LZModelsPtlbuf.comment comment) {
        this.commentId = comment.getCommentId();
        this.fromUser = new SimpleUser(comment.getFromUser());
        this.createTime = comment.getCreateTime();
        this.content = comment.getContent();
        this.flag = comment.getFlag();
        AppLogger.log("comment commentId=%s,content=%s", this.commentId, this.content);
    }
}
