/*
 * Host-side service that destroys the live player and reports whether it is playing.
 */
package com.zentezo.hy.basic.router.provider.host;

public interface ILiveEngineService {

    void destroyLivePlayer(boolean b);

    boolean isPlay();
}
