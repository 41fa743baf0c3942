/*
 * Image view that, when mediaInfo.f.f has at least two entries, blanks the first two and sets its
 * own click listener before passing on to the parent's a method.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.valnezo.a.h.d.a_2;
import com.valnezo.sdk.widget.DTImageView;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import click.SafeClickListener;

public class PPDTImageView extends DTImageView {
    public PPDTImageView(Context context) {
        super(context);
    }

    public PPDTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(int downId, a_2 mediaInfo) {
        MethodTracer.enter(124779);
        if (mediaInfo.f != null && mediaInfo.f.f != null && mediaInfo.f.f.length > 1) {
            mediaInfo.f.f[0] = "";
            mediaInfo.f.f[1] = "";
            // The listener only makes the SafeClickListener before and after calls and does
            // nothing else; it replaces any click listener set earlier.
            setOnClickListener(v -> {
                MethodTracer.enter(124780);
                SafeClickListener.beforeClick(v);
                SafeClickListener.afterClick(0);
                MethodTracer.exit(124780);
            });
        }
        super.a(downId, mediaInfo);
        MethodTracer.exit(124779);
    }
}
