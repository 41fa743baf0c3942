/*
 * An invisible view that, once attached, hides its whole window root. It then looks up the login
 * submit layout in that root and reports either ready, passing itself, or failure to its listener.
 * onLogin then clicks that layout, so it does nothing until attachment has found it.
 */
package com.zentezo.hy.common.common.login.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.commonbusiness.R;

@SuppressLint("ViewConstructor")
public class OneLoginView extends View implements IOneLogin {

    public View loginSubmitView;
    public OnOneLoginListener listener;

    public OneLoginView(Context context, OnOneLoginListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(44630);
        super.onAttachedToWindow();
        final View rootView = this.getRootView();
        // Alpha 0 and GONE are applied to the root, not just this view, so the entire hosting
        // hierarchy is hidden.
        rootView.setAlpha(0.0f);
        rootView.setVisibility(GONE);
        loginSubmitView = rootView.findViewById(R.id.gt_one_login_submit_layout);
        if (loginSubmitView != null) {
            // The listener is called without a null check, so the constructor needs a non-null
            // one.
            listener.onLoginReady(this);
        } else {
            listener.onLoginFail();
        }
        MethodTracer.o(44630);
    }

    @Override
    public void onDraw(Canvas canvas) {
        MethodTracer.i(44631);
        super.onDraw(canvas);
        MethodTracer.o(44631);
    }

    @Override
    public void onLogin() {
        MethodTracer.i(44632);
        if (loginSubmitView != null) {
            loginSubmitView.performClick();
        }
        MethodTracer.o(44632);
    }
}
