/*
 * Lets any number of click listeners share a button. One internal listener, installed by every
 * constructor, calls each listener in a list that addOnClickListener fills and
 * removeOnClickListener trims, and it wraps each pass in click-trace reporting calls.
 * setOnClickListener always throws, so that internal listener cannot be replaced.
 */
package com.valnezo.store.widget;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class DTStoreSendButton extends Button {
    /**
     * Duplicates are allowed, so a listener added twice runs twice per click. Removal drops only
     * the first matching entry.
     */
    private List<OnClickListener> clickListeners = new ArrayList<>();

    public DTStoreSendButton(Context context) {
        super(context);
        initListeners(context);
    }

    public DTStoreSendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners(context);
    }

    public DTStoreSendButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners(context);
    }
    
    // Forwards every click to all registered listeners.
    private void initListeners(Context context) {
        MethodTracer.h(81941);
        // super is needed because this class's own setOnClickListener throws.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodTracer.h(81996);
                CobraClickReport.startTrace(view);
                // Listeners run in the order added and receive the button. Adding or removing a
                // listener from inside onClick takes effect from the next click.
                for (OnClickListener listener : new ArrayList<OnClickListener>(clickListeners)) {
                    listener.onClick(DTStoreSendButton.this);
                }
                CobraClickReport.reportSafely(0);
                MethodTracer.k(81996);
            }
        });
        MethodTracer.k(81941);
    }

    public void addOnClickListener(OnClickListener clickListener) {
        MethodTracer.h(81943);
        clickListeners.add(clickListener);
        MethodTracer.k(81943);
    }

    public void removeOnClickListener(OnClickListener clickListener) {
        MethodTracer.h(81944);
        clickListeners.remove(clickListener);
        MethodTracer.k(81944);
    }

    @Deprecated
    @Override
    public void setOnClickListener(OnClickListener l) {
        MethodTracer.h(81942);
        // Thrown for every argument, including null, so callers must use addOnClickListener.
        RuntimeException exception = new RuntimeException("This method is disabled for BQMMSendButton. Please use addOnClickListener instead.");
        MethodTracer.k(81942);
        throw exception;
    }
}
