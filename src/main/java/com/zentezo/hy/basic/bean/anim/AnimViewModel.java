package com.zentezo.hy.basic.bean.anim;

import android.view.View;

/**
 * One animated view as SpectrumAnimManager keeps it: the view to redraw and whether its
 * animation is still running.
 */
public class AnimViewModel {
    public boolean isRunning;
    public View view;
}
