/*
 * Callback for preparing an animation: it either delivers the finished non-null file or reports an
 * error code with an optional message.
 */
package com.zalnera.loach.common.listenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

public interface LoachPrepareAnimListener {

    void onComplete(@NotNull File file);

    void onError(int code, @Nullable String message);
}
