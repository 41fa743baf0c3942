/*
 * Base activity that owns one animation web view, created lazily and added to the window's content
 * view when needed. getAnimWebView creates or re-attaches the view and plays an effect if one is
 * given. closeWebView hides and detaches it, and getLiveAnimEffectRes looks up resources only
 * while it is attached. onDestroy removes the view and clears the field, so a later getAnimWebView
 * builds a new one. Each method wraps its body in MethodTracer.i and MethodTracer.o calls with its
 * own id.
 */
package com.zentezo.hy.basic.ui.activity;

import android.view.ViewGroup;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.basic.temp.login.ui.activity.NeedLoginOrRegisterActivity;

public abstract class BaseLiveAnimActivity extends NeedLoginOrRegisterActivity implements WebAnimEffect {
    public LiveAnimWebView animWebView;


    @Override public boolean closeWebView(boolean isFocus) {
        MethodTracer.i(49017);
        // Returns false when there is no view or it is already detached, so callers can tell
        // whether anything was closed.
        if (animWebView == null || animWebView.getParent() == null) {
            MethodTracer.o(49017);
            return false;
        }
        animWebView.setShowState(false);
        ((ViewGroup) animWebView.getParent()).removeView(animWebView);
        MethodTracer.o(49017);
        return true;

    }

    @Override public LiveAnimWebView getAnimWebView(LiveWebAnimEffect effect) {
        MethodTracer.i(49016);
        if (animWebView == null) {
            animWebView = new LiveAnimWebView(this);
        }
        // Re-attaches the same instance after closeWebView detached it, instead of building a new
        // view.
        if (animWebView.getParent() == null) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(animWebView);
        }
        if (effect != null) {
            animWebView.playEffect(effect);
        }

        MethodTracer.o(49016);
        return animWebView;
    }

    @Override
    public LiveAnimEffectRes getLiveAnimEffectRes(String effectResId) {
        MethodTracer.i(49018);
        // Returns null while the view is detached, even if an instance still exists.
        if (animWebView == null || animWebView.getParent() == null) {
            MethodTracer.o(49018);
            return null;
        }
        LiveAnimEffectRes ider = animWebView.getEffectRes(effectResId);
        MethodTracer.o(49018);
        return ider;
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(49019);
        super.onDestroy();

        if (animWebView != null) {
            animWebView.removeSelf();
            animWebView = null;
        }
        MethodTracer.o(49019);
    }
}
