package com.dorvinia.cylavik.lzlogan.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志拦截器
 */
public interface LogInterceptor {

    /**
     * 拦截日志
     *
     * @param tag 日志tag
     * @param message 原始日志内容
     * @return 如果拦截返回拦截message | 没有拦截返回null
     */
    @Nullable
    String intercept(@NonNull String tag, @NonNull String message);

}
