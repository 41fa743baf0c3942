package com.dorvinia.cylavik.itnet.network;

/**
 * Work run against the network dispatcher when a proxy scene ends; the dispatcher may be null when
 * the network service isn't bound.
 */
public interface AsyncInvoker {
    void invoke(Dispatcher stub);
}
