// Stand-in for the face verification SDK's RpcException: an unchecked RPC failure with a code and message (this stand-in knows no over-rate code, so hasOverRateException answers false).
package com.dtf.face.network.mpass.biz.rpc.exception;

public class RpcException extends RuntimeException implements IRpcException {
    private final int code;
    private final String msg;
    protected RpcException sourceException;

    public RpcException(int code, String msg) {
        super(code + ": " + msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The code of the wrapped exception when there is one, else this one's. */
    @Override
    public int getSourceCode() {
        return sourceException != null ? sourceException.getSourceCode() : code;
    }

    /** Whether the failure was a call rejected over the rate limit; always false here. */
    public static boolean hasOverRateException(Throwable t) {
        return false;
    }
}
