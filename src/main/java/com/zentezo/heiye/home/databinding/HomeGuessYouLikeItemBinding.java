/*
 * Serves as the view binding for a layout whose root is a LiveGuessYouLikeItemView, and getRoot
 * returns whatever the public, reassignable guessItemView field holds, read through its getter.
 */
package com.zentezo.heiye.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.livehome.views.LiveGuessYouLikeItemView;

/**
 * HomeGuessYouLikeItem对应的viewbinding
 */
public final class HomeGuessYouLikeItemBinding implements ViewBinding {
    @NonNull
    public LiveGuessYouLikeItemView guessItemView;

    @NonNull
    public LiveGuessYouLikeItemView getGuessItemView() {
        return this.guessItemView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Enter and exit share 32902, so each getRoot call produces one matched pair around the
        // field read.
        MethodTracer.onMethodEnter(32902);
        LiveGuessYouLikeItemView guessItemView = getGuessItemView();
        MethodTracer.onMethodExit(32902);
        return guessItemView;
    }

}
