/*
 * Takes the PingResult and the CommandStatus of one ping check; PingCallback2 builds on it.
 */
package com.dorvinia.itnet.check.command.net.ping;

import com.dorvinia.itnet.check.command.bean.CommandStatus;

import pingcheck.PingResult;

/**
 * 网络检测Ping完成时的回调
 */
public interface PingCallback {

    void onPingFinish(PingResult pingResponse, CommandStatus status);
}
