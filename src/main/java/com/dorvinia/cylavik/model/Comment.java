/*
 * Wraps one LZModelsPtlbuf.comment message: the constructor copies its id, time, content and flag,
 * converts the sender into a SimpleUser and logs the id and content through Logger2.
 */
package com.dorvinia.cylavik.model;

import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;

public class Comment {
    public long commentId;
    public int createTime;
    public SimpleUser fromUser;
    public int flag;
    public String content;
    
    public Comment(LZModelsPtlbuf.comment comment) {
        // Fields are read without has-checks, so an unset field takes whatever its getter returns.
        commentId = comment.getCommentId();
        fromUser = new SimpleUser(comment.getFromUser());
        createTime = comment.getCreateTime();
        content = comment.getContent();
        flag = comment.getFlag();
        Logger2.info("comment commentId=%s,content=%s", commentId, content);
    }
}
