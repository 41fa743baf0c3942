// Stand-in for the zoloz face SDK's ZIMResponse: the verification outcome the callers read.
package com.alipay.face.api;

public class ZIMResponse {
    /** Code this stand-in answers with: verification did not pass. */
    public static final int CODE_NOT_PASSED = 1001;

    public int code;
    public String reason;
    public String retMessageSub;

    public ZIMResponse(int code, String reason, String retMessageSub) {
        this.code = code;
        this.reason = reason;
        this.retMessageSub = retMessageSub;
    }
}
