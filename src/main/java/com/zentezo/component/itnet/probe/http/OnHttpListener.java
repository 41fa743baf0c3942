package com.zentezo.component.itnet.probe.http;

/**
 * Told by the probe's event listener when a call's connection has been set up (or failed) and
 * when the call has ended.
 */
public interface OnHttpListener {

    void onCallEnd(HttpEvent event);

    void onConnectEnd(HttpEvent event);
}
