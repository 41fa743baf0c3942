// Stand-in for the RTC SDK's FPA proxy IFpaServiceListener (the vendored FpaProxyServiceImpl calls
// it): told of each proxy event with its connection and error code.
package io.agora.fpa.proxy;

public interface IFpaServiceListener {
    void onProxyEvent(int event, FpaProxyConnectionInfo connectionInfo, int errorCode);
}
