package com.dorvinia.cylavik.base;

import android.os.Bundle;

/**
 * One network task as the transport sees it: its id and settings (op, timeout, ... in a Bundle),
 * the request body it encodes, the response body it decodes, and the end of the task.
 */
public interface ITNetTaskWrapper {

    int getTaskId();

    void setTaskId(int taskId);

    Bundle getProperties();

    /**
     * Encodes the request; an empty array means the request is invalid.
     */
    byte[] req2Buf(int taskId);

    /**
     * Decodes length bytes of buffer from offset into the response; 0 means success.
     */
    int buf2Resp(int taskId, byte[] buffer, int offset, int length);

    /**
     * Called once when the task ends: errType 0 is success, otherwise errCode says why.
     */
    void onTaskEnd(int taskId, int errType, int errCode);
}
