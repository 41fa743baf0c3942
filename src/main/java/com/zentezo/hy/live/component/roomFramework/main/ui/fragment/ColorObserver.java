/*
 * Receives a colour from an observable stream and passes it to the fragment's
 * setDanmuBackgroundColor. A non-zero colour is applied only when a bitmap was supplied; otherwise
 * the call does nothing.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.rx.util.CallbackObserver;
import app.disposable.DisposableGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 将取色结果应用到直播间，结果为 0 时使用默认色
 */
public class ColorObserver extends CallbackObserver {
    public final LiveStudioFragment fragment;
    public final Bitmap bitmap;

    public ColorObserver(LiveStudioFragment fragment, DisposableGroup disposableGroup, Bitmap bitmap) {
        super(disposableGroup);
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onNext(Object color) {
        MethodTracer.i(14581);
        // Each emitted value is cast to Integer, then unboxed when applyColor compares it with 0.
        applyColor((Integer) color);
        MethodTracer.o(14581);
    }

    public void applyColor(Integer color) {
        MethodTracer.i(14580);
        if (color == 0) {
            fragment.setDanmuBackgroundColor(Color.parseColor("#8858FF"));
        } else if (bitmap != null) {
            fragment.setDanmuBackgroundColor(color);
        }
        MethodTracer.o(14580);
    }
}
