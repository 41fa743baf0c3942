/*
 * Callbacks for one animation's lifecycle: start, normal end, cancel, and an error with an integer
 * code and an optional message.
 */
package com.zalnera.loach.common;

import org.jetbrains.annotations.Nullable;

public interface LoachAnimListenter {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();

    void onError(int code, @Nullable String message);
}
