/*
 * Exception for a failed network scene that carries the error type, code and message together with
 * the NetScene. Only the four-argument constructor fills those fields; the other constructors
 * leave them at 0 or null.
 */
package com.dorvinia.cylavik.common.base;

import android.os.Build;

import androidx.annotation.RequiresApi;

import app.netbase.NetScene;

public class SceneFailError extends Exception {
    public int errType;
    public int errCode;
    public String errMsg;
    public NetScene scene;

    public SceneFailError() {
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getErrType() {
        return errType;
    }

    public NetScene getScene() {
        return scene;
    }

    public SceneFailError(String message) {
        super(message);
    }

    public SceneFailError(String message, Throwable cause) {
        super(message, cause);
    }

    public SceneFailError(Throwable cause) {
        super(cause);
    }

    /**
     * Needs API 24 (N) or higher, as the four-argument Exception constructor it calls does.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public SceneFailError(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public SceneFailError(int errType, int errCode, String errMsg, NetScene scene) {
        // For example, (1, 404, "x", scene) gives the message "errType=1, errCode=404,
        // errMsg=x,scene=" followed by the scene's string form.
        super("errType=" + errType + ", errCode=" + errCode + ", errMsg=" + errMsg+",scene="+scene);
        this.errType = errType;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.scene = scene;
    }
}
