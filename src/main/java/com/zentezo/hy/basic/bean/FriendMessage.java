package com.zentezo.hy.basic.bean;

/**
 * 朋友间消息
 *
 */

public class FriendMessage {

    /** 消息类型-请求*/
    public static final int TYPE_REQUEST = 0;


    /**消息ID*/
    public long msgId;

    /**消息类型*/
    public int type;

    /**消息内容*/
    public String content;

    /**消息发送人*/
    public long senderId;

    /**消息发送人头像*/
    public Photo senderPortrait;

    /**发送时间*/
    public int stamp;

    /**发送人名称*/
    public String senderName;

    /**会话ID*/
    public long sessionId;

    /** 是否已读 */
    public boolean isReaded = false;

}
