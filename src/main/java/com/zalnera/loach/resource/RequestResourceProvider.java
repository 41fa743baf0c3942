package com.zalnera.loach.resource;

import android.content.Context;

import e.c.a.d_2;
import e.c.a.e_2;

/**
 * Each implementation decides how its source type T becomes the returned String.
 */
public interface RequestResourceProvider<T> {

    /**
     * 根据source, 开始加载资源
     */
    @e_2
    String load(@d_2 Context context, T source);
}
