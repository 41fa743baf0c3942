package com.dorvinia.itnet.check.command.net.ping;

import pingcheck.PingBean;

/**
 * 网络检测Ping的回调，除最终结果外还回调每次Ping的结果
 */
public interface PingCallback2 extends PingCallback {
    /**
     * 每次Ping调用后的回调
     */
    void onPing(PingBean pingBean);
}
