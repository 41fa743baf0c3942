// Stand-in for the ByteDance AppLog SDK's IAppLogInstance: the members the callers use.
package com.bytedance.applog;

public interface IAppLogInstance {
    String getDid();

    void addDataObserver(IDataObserver observer);

    void setOaidObserver(IOaidObserver observer);
}
