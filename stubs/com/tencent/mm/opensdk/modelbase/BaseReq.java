// Stand-in for the WeChat open SDK's BaseReq: a request relayed from the WeChat app (none arrive here).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
