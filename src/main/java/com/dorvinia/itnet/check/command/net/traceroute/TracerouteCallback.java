/*
 * Takes the TracerouteResult and the CommandStatus of one traceroute; TracerouteCallback2 adds a
 * per-node callback.
 */
package com.dorvinia.itnet.check.command.net.traceroute;

import com.dorvinia.itnet.check.command.bean.CommandStatus;

import traceroutecheck.TracerouteResult;

/**
 * 网络检测TracerRoute完成时的回调
 */
public interface TracerouteCallback {

    void onTracerouteFinish(TracerouteResult tracerouteResponse, CommandStatus status);
}
