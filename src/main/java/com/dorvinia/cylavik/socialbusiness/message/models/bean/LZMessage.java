/*
 * Wraps an IM Message as an Item for a multitype list, pairing it with an LZMessageType and an int
 * read-receipt value that the code here only stores.
 */
package com.dorvinia.cylavik.socialbusiness.message.models.bean;

import io.rong.imlib.model.Message;

import me.drakeet.multitype.Item;

public class LZMessage implements Item{

    public enum LZMessageType{
        RY_MESSAGE,                 //融云原始消息
        LZ_RY_MESSAGE               //我们自己的消息
    }

    private Message ryMessage;
    /**
     * Stays 0 until setReadReceipt is called; nothing here derives it from ryMessage.
     */
    private int readReceipt;
    private LZMessageType messageType;

    public LZMessage(Message ryMessage, LZMessageType messageType) {
        this.ryMessage = ryMessage;
        this.messageType = messageType;
    }

    public LZMessageType getMessageType() {
        return messageType;
    }

    public int getReadReceipt() {
        return readReceipt;
    }

    public Message getRyMessage() {
        return ryMessage;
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
