/*
 * Database query that, when RxDB runs it, executes a RemarkUpdateTask for the stored message and
 * remark and returns true as its result; notifyNewMessage creates one per new message, always with
 * a non-null remark.
 */
package com.dorvinia.cylavik.socialbusiness.message.base.listeners;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import task.RemarkUpdateTask;

import io.rong.imlib.model.Message;

public class RemarkMessageTask extends RxDB.DbQuery {
    public final Message message;
    public final String remark;

    public RemarkMessageTask(Message message, String remark) {
        this.message = message;
        this.remark = remark;
    }

    @Override
    public Object queryData() {
        MethodTracer.i(23937);
        Boolean result = runUpdate();
        MethodTracer.o(23937);
        return result;
    }

    public Boolean runUpdate() {
        MethodTracer.i(23936);
        new RemarkUpdateTask(message, remark).run();
        MethodTracer.o(23936);
        return true;
    }
}
