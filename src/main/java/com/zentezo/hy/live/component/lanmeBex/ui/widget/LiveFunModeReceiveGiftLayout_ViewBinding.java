/*
 * Binds a LiveFunModeReceiveGiftLayout's gift image, count container, count text, root view and
 * gift background from a source view, and nulls them in unbind(). No click handlers are attached,
 * so unbinding only clears fields.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public class LiveFunModeReceiveGiftLayout_ViewBinding implements Unbinder {
    public LiveFunModeReceiveGiftLayout target;

    @UiThread
    public LiveFunModeReceiveGiftLayout_ViewBinding(LiveFunModeReceiveGiftLayout target, View source) {
        this.target = target;

        target.giftIv = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'giftIv'", ImageView.class);
        target.giftNumll = Utils.findRequiredViewAsType(source, R.id.ll_giftnum, "field 'giftNumll'", LinearLayout.class);
        target.giftNumTv = Utils.findRequiredViewAsType(source, R.id.tv_giftnum, "field 'giftNumTv'", TextView.class);
        // rootView and mViewGiftBg use findRequiredView, so only their presence is checked and any
        // view type is accepted, while the three lookups above are also type-checked.
        target.rootView = Utils.findRequiredView(source, R.id.rl_receive_gift, "field 'rootView'");
        target.mViewGiftBg = Utils.findRequiredView(source, R.id.iv_gift_bg, "field 'mViewGiftBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.begin(114131);
        LiveFunModeReceiveGiftLayout target = this.target;
        // A null target means unbind() already ran; end() precedes the throw so the tracer pair
        // stays balanced.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.end(114131);
            throw illegalStateException;
        }
        // Nulled first so any later call fails at the guard above.
        this.target = null;

        target.giftIv = null;
        target.giftNumll = null;
        target.giftNumTv = null;
        target.rootView = null;
        target.mViewGiftBg = null;

        MethodTracer.end(114131);
    }
}
