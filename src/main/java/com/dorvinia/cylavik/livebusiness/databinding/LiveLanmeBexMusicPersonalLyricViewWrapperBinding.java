/*
 * Presents a LiveLanmeBexChorusLyricView through the ViewBinding interface, with that view as its
 * root. The field is public and not final, and getRoot returns its current value via getLyricView.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusLyricView;

public final class LiveLanmeBexMusicPersonalLyricViewWrapperBinding implements ViewBinding {
    @NonNull
    public LiveLanmeBexChorusLyricView lyricView;

    @NonNull
    public LiveLanmeBexChorusLyricView getLyricView() {
        return lyricView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(18871);
        LiveLanmeBexChorusLyricView lyricView = getLyricView();
        MethodTracer.o(18871);
        return lyricView;
    }
}
