package com.dorvinia.cylavik.itnet.network;

/**
 * 请求结束后的回调：任务号、错误类型、错误码、错误信息与该请求的请求/响应包
 */
public interface ResponseHandle {

    void onResponse(int taskId, int errType, int errCode, String msg, ITReqResp reqResp);
}
