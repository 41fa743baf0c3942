/*
 * Service holding a network connection time value that can be read and overwritten.
 */
package com.zentezo.hy.basic.router.provider.host;

import com.zentezo.hy.basic.router.provider.IBaseService;

public interface INetCheckTaskManager extends IBaseService {

    long getConnNetTime();
    void setConnNetTime(long time);
}
