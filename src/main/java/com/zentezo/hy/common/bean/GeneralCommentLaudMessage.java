/*
 * Wraps a GeneralCommentMessage built from a protobuf msg. The message stays null until
 * createGeneralCommentMessage runs, and each later call replaces it.
 */
package com.zentezo.hy.common.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.GeneralCommentMessage;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class GeneralCommentLaudMessage {
    private GeneralCommentMessage message;

    public void createGeneralCommentMessage(LZModelsPtlbuf.msg msg) {
        MethodTracer.i(44607);
        message = new GeneralCommentMessage();
        message.copyFrom(msg, 1);
        MethodTracer.o(44607);
    }

    public GeneralCommentMessage getGeneralCommentMessage() {
        // Returns null if createGeneralCommentMessage has not been called.
        return message;
    }
}
