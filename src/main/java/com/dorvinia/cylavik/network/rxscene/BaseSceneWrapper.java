/*
 * Creates RxScene objects for a SceneRequest and defines SceneException, which carries an error
 * code, an error type, a message and an optional request. Its predicate methods classify only
 * errCode. The two- and three-argument constructors log the exception through Logger2.error; the
 * four-argument one does not.
 */
package com.dorvinia.cylavik.network.rxscene;

import com.google.protobuf.GeneratedMessageLite;

import app.common.Logger2;

import app.scene.SceneRequest;

/**
 * RxScene 的操作类
 */
@Deprecated
public class BaseSceneWrapper {

    public <T extends GeneratedMessageLite> RxScene<T> createScene(SceneRequest scene) {
        // T is inferred at the call site, and the request is passed straight to RxScene.
        return new RxScene<>(scene);
    }

    /**
     * 业务错误异常
     */
    public static class SceneException extends Exception {

        /**
         * These public statuses are for callers. The predicates below compare only against the
         * private codes and the two token codes.
         */
        public static final int OK = 0;
        public static final int NETWORK_ERROR_STATUS = -100;
        public static final int SERVER_ERROR_STATUS = -200;
        public static final int SOCKET_TIMEOUT = -300;
        public static final int TOKEN_EXPIRED_CODE = 105;
        public static final int TOKEN_FAILURE_CODE = 102;

        private static final int ACCOUNT_ERROR_CODE = 40202;
        private static final int NOT_FOUND = 404;
        private static final int VERSION_LOW = 455;

        public int errCode;
        public int errType;
        public String errMsg;
        public SceneRequest scene;

        public SceneException(int rCode, String message) {
            // The two-argument form sets errType to 0 and ends up logging through the
            // three-argument constructor.
            this(0, rCode, message);
        }

        public boolean isAccountError(){

            return errCode == ACCOUNT_ERROR_CODE;
        }

        public boolean isNotFoundException(){

            return errCode == NOT_FOUND;
        }

        public boolean isTokenExpired() {

            // Both codes count as expired, so callers handle them the same way.
            return errCode == TOKEN_EXPIRED_CODE
                    || errCode == TOKEN_FAILURE_CODE;
        }


        public boolean isVersionLow() {

            return errCode == VERSION_LOW;
        }

        public SceneException(int errType, int errCode, String errMsg) {
            this(errType, errCode, errMsg, null);
            // Logging runs after the four-argument constructor has set every field, so the log
            // shows full values with scene null.
            Logger2.error(" SceneError = %s ", this);
        }

        public SceneException(int errType, int errCode, String errMsg, SceneRequest scene) {
            // The message goes to Exception as well, so getMessage and errMsg hold the same text.
            super(errMsg);
            this.errCode = errCode;
            this.errType = errType;
            this.errMsg = errMsg;
            this.scene = scene;
        }

        @Override
        public String toString() {
            // Includes the scene's own toString, which prints "null" when no request was given.
            return "SceneException{" +
                    "errCode=" + errCode +
                    ", errType=" + errType +
                    ", errMsg='" + errMsg + '\'' +
                    ", scene=" + scene +
                    '}';
        }
    }
}
