/*
 * Callback for a request result, carrying an error type, an error code, an optional message and
 * non-null data.
 */
package com.zentezo.hy.live.service.common.contract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 请求结果回调
 */
public interface LiveIReqSceneBlock<T> {
    void onResp(final int errType, final int errCode, @Nullable String errMsg, @NotNull T data);
}
