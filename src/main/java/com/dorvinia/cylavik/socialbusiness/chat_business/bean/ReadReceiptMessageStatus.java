/*
 * Mutable holder for one message's read-receipt state. A new instance's status is 0, which equals
 * STATUS_NONE.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean;

/**
 * 阅读回执的状态
 */
public class ReadReceiptMessageStatus {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_UN_READ = 1;
    public static final int STATUS_READED = 2;

    public String messagId;
    public long sessionId;
    public long sendTime;
    public String conversationId;
    public int status;
}
