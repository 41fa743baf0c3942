/*
 * Generic contract that loads a resource from a source of type T and returns a string, which may
 * be null.
 */
package com.zalnera.loach.resource;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestResourceProvider<T> {

    /**
     * 根据source, 开始加载资源
     */
    @Nullable
    String load(@NotNull Context context, T source);
}
