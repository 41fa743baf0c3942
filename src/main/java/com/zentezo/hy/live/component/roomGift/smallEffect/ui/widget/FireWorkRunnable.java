/*
 * Second step of the firework chain started by LiveFireWorkView.fire. It holds the fire arguments,
 * with the offset arrays shared by reference and not copied. It replays the image without
 * particles, then schedules FireWorkRetryRunnable for the replay that may carry particles.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

/**
 * 再次播放烟花图片（不带光点），并延迟触发下一次播放
 */
public class FireWorkRunnable implements Runnable {

    public final LiveFireWorkView view;
    public final int x;
    public final int y;
    public final int resId;
    public final boolean withParticles;
    public final int count;
    public final int[] offsetsY;
    public final int[] offsetsX;

    public FireWorkRunnable(LiveFireWorkView view, int x, int y, int resId, int count, int[] offsetsY, int[] offsetsX, boolean withParticles) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.resId = resId;
        this.count = count;
        this.offsetsY = offsetsY;
        this.offsetsX = offsetsX;
        this.withParticles = withParticles;
    }

    @Override
    public void run() {
        view.showFireImage(x, y, resId, false, count, offsetsY, offsetsX);
        // Posted 100 ms after this run, so one fire call gives bursts at about 0, 100 and 200 ms,
        // and only the last can have particles.
        view.postDelayed(new FireWorkRetryRunnable(this), 100);
    }

}
