/*
 * Receives the result of a finished HTTP check along with its command status.
 */
package com.dorvinia.itnet.check.command.net.http;

import httpcheck.HttpResult;

import com.dorvinia.itnet.check.command.bean.CommandStatus;

public interface HttpCallback {

    void onHttpFinish(HttpResult httpResponse, CommandStatus status);
}
