package com.dorvinia.cylavik.itnet.network;

/**
 * 一次请求与其响应：请求包、响应包与分发所需的信息
 */
public interface ITReqResp {

    ITBaseClientPacket getRequest();

    ITBaseServerPacket getResponse();

    int getOP();

    String getUri();

    /**
     * 0 表示不需要响应包
     */
    int reqRespFlag();

    int getSeq();

    void setSeq(int seq);

    long getSceneId();

    int getRetryCount();

    void setRetryCount(int retryCount);
}
