package com.dorvinia.cylavik.probe;

/**
 * The calls of a network probe: start it against a server, stop it, point it at a debug domain,
 * or run a test. Each returns the probe's status code.
 */
public abstract class ProbeApi {
    public abstract int Start(String ip, String port, String token);

    public abstract int Stop();

    public abstract int SetDebug(String strDomain);

    public abstract int Test();
}
