package com.zentezo.hy.basic.bean.anim;

import app.manager.SpectrumAnimManager;

/**
 * Drives the spectrum animations: each round it lets SpectrumAnimManager promote queued models
 * (trimCache) and asks every running model's view to redraw, until running is cleared.
 */
public class LoopThread extends Thread {
    /**
     * Time between two frames. Not given in the tree: about SpectrumAnimView's 530 ms animation
     * spread over the 15 one-pixel steps from its shortest bar to its tallest.
     */
    public static final long FRAME_INTERVAL_MS = 35;

    public volatile boolean running = true;

    @Override
    public void run() {
        while (running) {
            SpectrumAnimManager manager = SpectrumAnimManager.getInstance();
            manager.trimCache();
            for (AnimViewModel model : manager.getModels().values()) {
                if (model != null && model.isRunning && model.view != null) {
                    model.view.postInvalidate();
                }
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
