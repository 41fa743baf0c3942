/*
 * Holds one GeneralCommentMessage built from an LZModelsPtlbuf.msg and tagged
 * MomentMessage.TYPE_LAUD; getGeneralCommentMessage returns null until createGeneralCommentMessage
 * runs, and each later call replaces the message.
 */
package com.dorvinia.cylavik.model;

import com.dorvinia.cylavik.common.base.models.bean.GeneralCommentMessage;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class GeneralCommentLaudMessage {
    private GeneralCommentMessage message;

    public void createGeneralCommentMessage(LZModelsPtlbuf.msg protoMsg) {
        message = new GeneralCommentMessage();
        message.copyFrom(protoMsg, MomentMessage.TYPE_LAUD);
    }

    public GeneralCommentMessage getGeneralCommentMessage() {
        return message;
    }
}
