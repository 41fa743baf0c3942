// Stand-in for the WeChat open SDK's BaseResp: a response relayed from the WeChat app (none arrive here).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
