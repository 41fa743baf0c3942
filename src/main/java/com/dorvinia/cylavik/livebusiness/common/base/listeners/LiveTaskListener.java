/*
 * Deprecated notifier for the pre-live and live-playing states.
 */
package com.dorvinia.cylavik.livebusiness.common.base.listeners;

@Deprecated
public interface LiveTaskListener {
    void onLivePre();

    void onLivePlaying();
}
