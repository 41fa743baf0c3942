package com.zentezo.hy.basic.bean.anim;

/**
 * A view that runs a looping animation it can start, stop and report on.
 */
public interface AnimFun {
    void start();

    void stop();

    boolean isRunning();
}
