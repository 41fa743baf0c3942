/*
 * Receives each counted value as a long.
 */
package com.dorvinia.cylavik.livebusiness.live.base.listeners;

public interface CounterListner {

    void onCounted(long value);
}
