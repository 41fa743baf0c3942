/*
 * Wraps a GeneralCommentMessage built from a protobuf msg. createGeneralCommentMessage must run
 * first, since getGeneralCommentMessage returns null until then.
 */
package com.dorvinia.cylavik.commonbusiness.model;

import com.zentezo.hy.basic.bean.GeneralCommentMessage;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class GeneralCommentLaudMessage {

    public GeneralCommentMessage message;

    public void createGeneralCommentMessage(LZModelsPtlbuf.msg msg) {
        MethodTracer.begin(68701);
        message = new GeneralCommentMessage();
        // Each call replaces the held message with a newly copied one.
        message.copyFrom(msg, 1);
        MethodTracer.end(68701);
    }

    public GeneralCommentMessage getGeneralCommentMessage() {
        return message;
    }
}
