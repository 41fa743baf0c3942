package com.zentezo.heiye.trend.bean;

import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

/**
 * One comment under a moment: its author, text and time, its likes, the users it replies to
 * and, for a reply, the comment it answers.
 */
public class TrendComment implements ItemBean {

    public long commentId;
    public String content;
    public long createTime;
    public SimpleUser user;
    public List<ReplyUser> replyUsers;
    public TrendComment originComment;
    public boolean like;
    public int likeCount;

    public TrendComment() {
    }

    public TrendComment(ZalneRaBusiness.structPPTrendComment comment) {
    }

    public long getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public SimpleUser getUser() {
        return user;
    }

    public List<ReplyUser> getReplyUsers() {
        return replyUsers;
    }

    public TrendComment getOriginComment() {
        return originComment;
    }

    public boolean isLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
