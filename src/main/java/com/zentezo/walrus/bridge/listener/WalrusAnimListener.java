package com.zentezo.walrus.bridge.listener;

/**
 * Hears how a walrus animation plays: started, played to the end, cancelled, or failed (the
 * message may be null). Each callback does nothing unless overridden.
 */
public interface WalrusAnimListener {

    default void onAnimationStart() {
    }

    default void onAnimationEnd() {
    }

    default void onAnimationCancel() {
    }

    default void onError(String error) {
    }

    /** The effect starts again from the beginning (a repeat). */
    default void onAnimRestart() {
    }
}
