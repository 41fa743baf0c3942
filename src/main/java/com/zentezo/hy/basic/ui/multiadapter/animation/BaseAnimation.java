package com.zentezo.hy.basic.ui.multiadapter.animation;

import android.animation.Animator;
import android.view.View;

/**
 * How an adapter item's view animates in: the animators to run on it.
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
