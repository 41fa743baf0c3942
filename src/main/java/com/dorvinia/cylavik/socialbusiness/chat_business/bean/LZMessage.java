/*
 * List item that wraps an IM Message together with one of two LZMessageType tags and a
 * read-receipt value. Implementing Item lets it be placed in a multitype adapter's list.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.bean;

import io.rong.imlib.model.Message;

import me.drakeet.multitype.Item;

public class LZMessage implements Item {


    public enum LZMessageType {
        RY_MESSAGE, // Message走这份
        LZ_RY_MESSAGE; //结合ext
    }


    private Message ryMessage;

    private LZMessageType messageType;

    /**
     * The constructor does not set this, so it is 0 until setReadReceipt is called.
     */
    private int readReceipt;


    public LZMessageType getMessageType() {
        return messageType;
    }

    public int getReadReceipt() {
        return readReceipt;
    }

    public Message getRyMessage() {
        return ryMessage;
    }

    /**
     * Either argument may be null; nothing is checked.
     */
    public LZMessage(Message message, LZMessageType messageType){
        this.ryMessage = message;
        this.messageType = messageType;
    }

    public void setMessageType(LZMessageType messageType) {
        this.messageType = messageType;
    }

    public void setReadReceipt(int readReceipt) {
        this.readReceipt = readReceipt;
    }

    public void setRyMessage(Message ryMessage) {
        this.ryMessage = ryMessage;
    }
}
