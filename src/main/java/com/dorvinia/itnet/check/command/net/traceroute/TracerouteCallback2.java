package com.dorvinia.itnet.check.command.net.traceroute;

import traceroutecheck.TracerouteNode;

/**
 * 网络检测TracerRoute的回调，除最终结果外还回调每个路由节点的结果
 */
public interface TracerouteCallback2 extends TracerouteCallback {
    /**
     * 每个路由节点的回调
     */
    void onTracerouteNode(TracerouteNode tracerouteNodeBean);
}
