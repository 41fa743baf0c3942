// Stand-in for the dtf face SDK's IVerifyResultCallBack: the result callback the callers hold.
package com.dtf.face.verify;

public interface IVerifyResultCallBack {
    void sendResAndExit(String errCode, String errMsg);
}
