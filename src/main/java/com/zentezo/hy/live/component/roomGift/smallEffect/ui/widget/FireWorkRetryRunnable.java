/*
 * Last step of the firework chain: replays the image through the saved view with the saved
 * arguments, and this time passes the saved particle flag.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

/**
 * 按保存的参数再次播放烟花图片，需要时带光点
 */
public class FireWorkRetryRunnable implements Runnable {

    public final FireWorkRunnable runnable;

    public FireWorkRetryRunnable(FireWorkRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.view.showFireImage(runnable.x, runnable.y, runnable.resId, runnable.withParticles,
                runnable.count, runnable.offsetsY, runnable.offsetsX);
    }
}
