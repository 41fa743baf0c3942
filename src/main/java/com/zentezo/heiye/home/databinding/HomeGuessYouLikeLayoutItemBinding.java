/*
 * Serves as the view binding for a layout whose root is a LiveGuessYouLikeView, and getRoot
 * returns whatever the public, reassignable guessItemView field holds, read through its getter.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.LiveGuessYouLikeView;

/**
 * HomeGuessYouLikeLayoutItem布局文件对应的viewbinding
 */
public final class HomeGuessYouLikeLayoutItemBinding implements ViewBinding {
    @NonNull
    public LiveGuessYouLikeView guessItemView;

    @NonNull
    public LiveGuessYouLikeView getGuessItemView() {
        return this.guessItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Enter and exit both use 32910, so each getRoot call is bracketed by one matched pair
        // around the field read.
        MethodTracer.onMethodEnter(32910);
        LiveGuessYouLikeView guessItemView = getGuessItemView();
        MethodTracer.onMethodExit(32910);
        return guessItemView;
    }

}
