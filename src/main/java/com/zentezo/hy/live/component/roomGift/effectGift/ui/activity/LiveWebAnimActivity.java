/*
 * Shows a full-screen web animation for one gift effect, which is read from a static field when
 * the activity is created. Callers must store the effect in that field before starting the intent
 * from intentFor. Enter and exit transitions are both turned off, and onDestroy clears the field.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.dorvinia.cylavik.livebusiness.R;

import app.common.IntentBuilder;

public class LiveWebAnimActivity extends BaseLiveAnimActivity {
    public LiveAnimWebView webView;
    /**
     * Static, so it is shared by every instance. It must be set before launch, or onCreate plays
     * nothing.
     */
    public static LiveWebAnimEffect mLiveWebAnimEffect;

    public static Intent intentFor(Context context) {
        MethodTracer.i(15069);
        IntentBuilder builder = new IntentBuilder(context, LiveWebAnimActivity.class);
        Intent intent = builder.getIntent();
        MethodTracer.o(15069);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(15070);
        // Passing zero for both animations before the window appears removes the opening
        // transition.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentViewWithLayoutId(R.layout.live_activity_web_anim, true);
        webView = findViewById(R.id.live_web_anim);
        // With no effect set, the layout still shows, but the web view stays idle.
        if (mLiveWebAnimEffect != null) {
            webView.playEffect(mLiveWebAnimEffect);
        }
        MethodTracer.o(15070);
    }

    @Override
    public boolean closeWebView(boolean isAppendEffectQueue) {
        MethodTracer.i(15072);
        finish();
        MethodTracer.o(15072);
        return true;
    }

    @Override
    public void finish() {
        MethodTracer.i(15071);
        super.finish();
        // Called after super.finish so that the zero-zero pair replaces the closing transition.
        overridePendingTransition(0, 0);
        MethodTracer.o(15071);
    }

    @Override
    public LiveAnimEffectRes getLiveAnimEffectRes(String resUrl) {
        MethodTracer.i(15073);
        if (webView != null) {
            LiveAnimEffectRes effectRes = webView.getEffectRes(resUrl);
            MethodTracer.o(15073);
            return effectRes;
        }
        MethodTracer.o(15073);
        return null;
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(15074);
        super.onDestroy();
        // Clearing the static field keeps a later launch from replaying this effect when nothing
        // new was set.
        mLiveWebAnimEffect = null;
        MethodTracer.o(15074);
    }
}
