package com.dorvinia.cylavik.common.base.mvp;

import app.netbase.NetScene;

/**
 * A scene that reached the server but ended in failure (network error type or error code), passed
 * down an Rx stream so the subscriber can read the failure and the scene that caused it.
 */
public class OnLogicFailedException extends Exception {

    public final int errType;
    public final int errCode;
    public final String errMsg;
    public final NetScene scene;

    public OnLogicFailedException(int errType, int errCode, String errMsg, NetScene scene) {
        super("errType=" + errType + ", errCode=" + errCode + ", errMsg=" + errMsg);
        this.errType = errType;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.scene = scene;
    }
}
