/*
 * Declares the one callback a network service must provide, onDestroy.
 */
package com.zentezo.hy.live.service.common.contract;

public interface LiveINetworkService {

    void onDestroy();
}
