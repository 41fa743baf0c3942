/*
 * Centered dialog that plays a PAG effect from the url given to setEffectUrl and closes when the
 * animation ends or the background is tapped. showDialog adds a translucent black backdrop, and
 * afterShowDialog starts playback. The url is read only when afterShowDialog runs, so it has to be
 * set before then, and later changes do not affect a running animation.
 */
package com.zentezo.hy.accompany.ui.widgets;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zentezo.hy.accompany.R;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.zentezo.walrus.bridge.WalrusAnimType;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.zalnera.base.widgets.SimpleCenterDialog;

import effect.EffectParams;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccompanyEffectDialog extends SimpleCenterDialog {

    /**
     * Public and mutable. It is read only in removeShadowView, where it is turned into the effect
     * source.
     */
    @NotNull
    public String url = "";

    public AccompanyEffectDialog(@NotNull FragmentActivity activity) {
        super(activity);
    }

    public final void setEffectUrl(@NotNull String url) {
        MethodTracer.enter(32494);
        this.url = url;
        MethodTracer.exit(32494);
    }

    @Override
    public int getLayoutId() {
        return R.layout.accompany_dialog_effect_view;
    }

    @Override
    public void initView() {
        MethodTracer.enter(32496);
        // Tapping the background view dismisses the dialog even while the effect is still playing.
        findViewById(R.id.ivBgView).setOnClickListener(v -> {
            MethodTracer.enter(32499);
            dismiss();
            MethodTracer.exit(32499);
        });
        MethodTracer.exit(32496);
    }

    @Override
    public void showDialog() {
        MethodTracer.enter(32495);
        super.showDialog();
        setViewBackgroundResource(R.color.standard_black_60);
        MethodTracer.exit(32495);
    }

    @Override
    public void afterShowDialog() {
        MethodTracer.enter(32497);
        removeShadowView();
        MethodTracer.exit(32497);
    }

    /**
     * Makes the effect view visible and starts the animation with a single-play setting. It then
     * attaches a listener whose end callback clears and hides the view and dismisses the dialog.
     * Each step looks up effectView again and null-checks it, so a layout without that id skips
     * every step without error.
     */
    private void removeShadowView() {
        MethodTracer.enter(32498);
        HyEffectView view = (HyEffectView) findViewById(R.id.effectView);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        Uri effectUri = Uri.parse(url);
        EffectParams tCEffectInfo = new EffectParams(effectUri.toString());
        // setLoop(1) requests one loop of the animation.
        tCEffectInfo.setLoop(1);
        HyEffectView effectView = (HyEffectView) findViewById(R.id.effectView);
        if (effectView != null) {
            effectView.playAnim(WalrusAnimType.TYPE_PAG, tCEffectInfo, null);
        }
        HyEffectView effectView2 = (HyEffectView) findViewById(R.id.effectView);
        if (effectView2 != null) {
            // The listener is attached only after playAnim has been called.
            effectView2.setAnimListener(new WalrusAnimListener() {
                @Override
                public void onAnimationCancel() {
                    MethodTracer.enter(30176);
                    // Cancel, start and error fall back to the interface defaults, so only the end
                    // of the animation closes the dialog.
                    WalrusAnimListener.super.onAnimationCancel();
                    MethodTracer.exit(30176);
                }

                @Override
                public void onAnimationEnd() {
                    MethodTracer.enter(30175);
                    // Clears the effect view, then hides it, then dismisses, so the dialog closes
                    // without the view holding its last frame.
                    HyEffectView effectView = (HyEffectView) findViewById(R.id.effectView);
                    if (effectView != null) {
                        effectView.clear();
                    }
                    effectView = (HyEffectView) findViewById(R.id.effectView);
                    if (effectView != null) {
                        effectView.setVisibility(View.GONE);
                    }
                    dismiss();
                    MethodTracer.exit(30175);
                }

                @Override
                public void onAnimationStart() {
                    MethodTracer.enter(30177);
                    WalrusAnimListener.super.onAnimationStart();
                    MethodTracer.exit(30177);
                }

                @Override
                public void onError(@Nullable String s) {
                    MethodTracer.enter(30178);
                    WalrusAnimListener.super.onError(s);
                    MethodTracer.exit(30178);
                }
            });
        }
        MethodTracer.exit(32498);
    }
}
