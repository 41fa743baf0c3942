/*
 * Times the phases of each OkHttp call for a probe and reports them through an OnHttpListener.
 * OkHttp asks the factory for one listener per call. That listener fills a single HttpEvent as the
 * DNS, connect, TLS and call events arrive, and passes the same object to onConnectEnd after each
 * connect attempt and to onCallEnd when the call succeeds or fails.
 */
package com.zentezo.component.itnet.probe.http;

import com.dorvinia.cylavik.util.PrivacyMethodProcessor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;

/**
 * Gives each call its own listener, which times the call's phases into an HttpEvent and hands it
 * to the OnHttpListener: onConnectEnd once the connection is set up or has failed, onCallEnd when
 * the call ends or fails.
 */
public class HttpEventFactory implements EventListener.Factory {
    private final OnHttpListener listener;

    public HttpEventFactory(OnHttpListener listener) {
        this.listener = listener;
    }

    @Override
    public EventListener create(Call call) {
        // A new listener per call keeps the start times and the event of concurrent calls apart.
        return new Listener();
    }

    private class Listener extends EventListener {
        /**
         * The same instance goes to both callbacks and is still written after onConnectEnd, so a
         * receiver that keeps it sees call_cost filled in later.
         */
        private final HttpEvent event = new HttpEvent();
        private long callStart;
        private long dnsStart;
        private long connStart;
        private long sslStart;

        @Override
        public void callStart(Call call) {
            callStart = System.currentTimeMillis();
        }

        @Override
        public void dnsStart(Call call, String domainName) {
            dnsStart = System.currentTimeMillis();
        }

        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
            event.dns_cost = System.currentTimeMillis() - dnsStart;
        }

        @Override
        public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
            // OkHttp may try several routes for one call. Each attempt restarts this timer,
            // overwrites ip and ends in its own onConnectEnd. A pooled connection sends no connect
            // events, so onConnectEnd is not called for it.
            connStart = System.currentTimeMillis();
            InetAddress address = inetSocketAddress.getAddress();
            // An unresolved socket address has no InetAddress, so ip stays null.
            event.ip = address == null ? null : PrivacyMethodProcessor.getHostAddress(address);
        }

        @Override
        public void secureConnectStart(Call call) {
            sslStart = System.currentTimeMillis();
        }

        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            event.ssl_cost = System.currentTimeMillis() - sslStart;
            event.sslStatus = handshake != null;
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
            event.conn_cost = System.currentTimeMillis() - connStart;
            event.connStatus = true;
            listener.onConnectEnd(event);
        }

        @Override
        public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
            event.conn_cost = System.currentTimeMillis() - connStart;
            event.connStatus = false;
            listener.onConnectEnd(event);
        }

        @Override
        public void callEnd(Call call) {
            // Measured from callStart: a call that starts at 1000 and ends at 1450 gets call_cost
            // 450. A call ends in either callEnd or callFailed, and both report through onCallEnd.
            event.call_cost = System.currentTimeMillis() - callStart;
            listener.onCallEnd(event);
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            event.call_cost = System.currentTimeMillis() - callStart;
            listener.onCallEnd(event);
        }
    }
}
