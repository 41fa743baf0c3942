/*
 * Exposes a response's payload, which implementations may return as null.
 */
package com.zentezo.hy.common.network.base;

import androidx.annotation.Nullable;

public interface IBaseLiveResponse<R> {

    @Nullable
    R getResponseData();

}
