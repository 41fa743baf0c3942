// Stand-in for the X5 web SDK's SslErrorHandler: go on or stop after a TLS failure.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
