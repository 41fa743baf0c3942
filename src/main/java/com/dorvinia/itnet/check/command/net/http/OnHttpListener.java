/*
 * Gets an HttpCallBean when a call ends and when its connect step ends.
 */
package com.dorvinia.itnet.check.command.net.http;

import httpcheck.HttpCallBean;

public interface OnHttpListener {

   public void onCallEnd(HttpCallBean callEndBean);

   public void onConnectEnd(HttpCallBean connectEndBean);
}
