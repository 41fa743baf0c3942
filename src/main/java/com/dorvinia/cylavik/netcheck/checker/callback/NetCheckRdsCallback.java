/*
 * Reports two network-check HTTP events, each with a domain, status code, elapsed time and error
 * text.
 */
package com.dorvinia.cylavik.netcheck.checker.callback;

public interface NetCheckRdsCallback {

    void postEventNetHttpPrenetchecker(String domain, int urlcode, long costTime, String errorMsg);

    void postEventTetHttpNetchecker(String domain, int httpcode, long cost_time, String error);

}
