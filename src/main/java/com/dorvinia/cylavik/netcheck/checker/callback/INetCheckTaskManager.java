/*
 * Stores and returns a network connection time as a long.
 */
package com.dorvinia.cylavik.netcheck.checker.callback;

public interface INetCheckTaskManager {

    void setConnNetTime(long connNetTime);

    long getConnNetTime();
}
