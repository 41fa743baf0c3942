package com.zentezo.component.itnet.probe.http;

/**
 * The timings of one probe call, in ms, as its event listener measured them. A reused connection
 * has no DNS, connect or TLS phase, so those stay 0.
 */
public class HttpEvent {
    public String ip;
    public long dns_cost;
    public long conn_cost;
    public boolean connStatus;
    public long ssl_cost;
    public boolean sslStatus;
    public long call_cost;
}
