package com.dorvinia.cylavik.socialbusiness.common.managers;

/**
 * 动态评论：当前回复的用户和评论（0 = 不是回复，而是直接评论动态）。One instance for the app, so
 * the comment editor and the list share the reply target.
 */
public class TrendCommentManager {

    private static final TrendCommentManager INSTANCE = new TrendCommentManager();

    private long replyUserId;
    private long replyCommentId;

    public static TrendCommentManager getInstance() {
        return INSTANCE;
    }

    public void setReplyUserId(long replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyCommentId(long replyCommentId) {
        this.replyCommentId = replyCommentId;
    }
}
