package com.dorvinia.cylavik.probe;

/**
 * Receives what the native network probe reports through ProbeObserver: a probe result and an RDS
 * event, each as a string.
 */
public interface ProbeEventHandler {
    void onResult(String strResult);

    void onRds(String strRds);
}
