/*
 * Shows a seat's avatar widget effect in an HYEffectView, optionally preceded by a one-shot
 * pre-animation. bindSeat looks up the widget for a seat and session and passes it to
 * updateWidget, which skips unchanged widgets, plays the pre-animation when there is one, and
 * otherwise starts or keeps the looping widget effect. When the pre-animation ends, animListener
 * drops it from the widget, writes the widget back to UserWidgetManager and starts the main
 * effect. With loadDelay set, SVGA or zip effects are deferred 50 ms through one reusable
 * main-handler task and a throttle, and clearEffect cancels that task as well as clearing the
 * view.
 */
package com.zentezo.hy.live.component.lanmeBex.avatarWidget.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.common.manager.BasicShortTimeMultiRequestOpManager;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveChatRoomUserWidget;
import com.zentezo.spider.core.SpiderCoreComponent;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import kotlin.Unit;

import live.widget.UserWidgetManager;

import app.effect.EffectUtils;

import effect2.DisplayConfig;
import effect2.EffectState;

public class LiveAvatarWidgetView extends LinearLayout {
    /**
     * Set by bindSeat and read by animListener when it writes the widget back, so it must match
     * the seat this view shows.
     */
    public int seatIndex;
    public LiveChatRoomUserWidget widget;
    public HYEffectView effectView;
    public DelayedPlayTask playTask;

    /**
     * When this key is empty, playAnimUrl attaches no DisplayConfig to the effect.
     */
    public String memoryCacheKey = LiveMiddlewareEffectMemoryCacheManager.Companion.get().getSeatAvatarWidget();

    // 加载资源是否延迟
    public boolean loadDelay = false;
    // 是否显示为图片
    public boolean showStaticAvatar = false;
    /**
     * 前置动画的监听
     */
    public final WalrusAnimListener animListener = new WalrusAnimListener() {

        @Override
        public void onAnimationStart() {

        }

        // Runs after the pre-animation finishes. The pre-animation is removed before the widget is
        // stored back under seatIndex, and the view is cleared before the looping effect starts.
        @Override
        public void onAnimationEnd() {
            MethodTracer.i(16169);
            Logz.i("[dev userWidget] onFinish play preAnimation");
            widget.preAnimation = null;
            UserWidgetManager.getInstance().updateUserWidget(seatIndex, widget);
            clearEffect();
            playWidgetAnimation();
            MethodTracer.o(16169);
        }

        @Override
        public void onAnimationCancel() {

        }

        @Override
        public void onError(String error) {

        }
    };

    public LiveAvatarWidgetView(Context context) {
        this(context, null);
    }

    public LiveAvatarWidgetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAvatarWidgetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setLoadDelay(boolean loadDelay) {
        this.loadDelay = loadDelay;
    }

    public void setMemoryCacheKey(String memoryCacheKey) {
        this.memoryCacheKey = memoryCacheKey;
    }

    public void setShowStaticAvatar(boolean showStaticAvatar) {
        this.showStaticAvatar = showStaticAvatar;
    }

    /**
     * With widget null, isSameWidget returns false for any next widget, so the following
     * updateWidget call always re-evaluates and plays.
     */
    public void clearWidget() {
        MethodTracer.i(16175);
        widget = null;
        clearEffect();
        MethodTracer.o(16175);
    }

    /**
     * Removing the pending task first stops a delayed play from starting an effect after the view
     * has been cleared.
     */
    public void clearEffect() {
        MethodTracer.i(16179);
        //清除runnable
        SpiderCoreComponent.Companion.get().getMainHandler().removeCallbacks(playTask);
        effectView.clear();
        MethodTracer.o(16179);
    }

    /**
     * Checks run in order: expiry, pre-animation, user, then play URL. Pre-animations are compared
     * only when both are non-null, so a null on one side passes that check. For example, the same
     * non-image URL while the effect view has stopped gives false, and the caller replays it.
     */
    public final boolean isSameWidget(LiveChatRoomUserWidget newWidget) {
        MethodTracer.i(16178);
        if (widget == null) {
            MethodTracer.o(16178);
            return false;
        }
        if (widget.expireDuration != newWidget.expireDuration) {
            MethodTracer.o(16178);
            return false;
        }
        if (widget.preAnimation != null && newWidget.preAnimation != null) {
            if (!widget.preAnimation.equals(newWidget.preAnimation)) {
                MethodTracer.o(16178);
                return false;
            }
        }
        if (widget.userId != newWidget.userId) {
            MethodTracer.o(16178);
            return false;
        }
        // Both inner widgets must be non-null, and URLs are taken for the current showStaticAvatar
        // mode.
        boolean isSameWidget = widget.widget != null
                && newWidget.widget != null
                && widget.getPlayUrl(showStaticAvatar).equals(newWidget.getPlayUrl(showStaticAvatar));
        // 同一地址时，图片或仍在播放的动效才算相同
        isSameWidget = isSameWidget && (EffectUtils.isImageFile(newWidget.getPlayUrl(showStaticAvatar)) || effectView.isRunning());
        MethodTracer.o(16178);
        return isSameWidget;
    }

    public int getEffectViewHashCode() {
        MethodTracer.i(16173);
        int effectViewHashCode = effectView.hashCode();
        MethodTracer.o(16173);
        return effectViewHashCode;
    }

    /**
     * Called from the constructor and attaches the layout to this view; effectView must be set
     * before any other method runs.
     */
    public final void initView(Context context) {
        MethodTracer.i(16172);
        View rootView = inflate(context, R.layout.live_view_avatar_widget, this);
        effectView = rootView.findViewById(R.id.effectView);
        MethodTracer.o(16172);
    }

    /**
     * An empty play URL leaves playUrl null, so nothing plays.
     */
    public final void playWidgetAnimation() {
        MethodTracer.i(16181);
        Logz.i("[dev userWidget] playWidgetAnimation");
        String playUrl = null;
        if (widget != null && widget.widget != null) {
            playUrl = !TextUtils.isEmpty(widget.getPlayUrl(showStaticAvatar)) ? widget.getPlayUrl(showStaticAvatar) : playUrl;
            if (playUrl != null) {
                // Detaches the pre-animation listener so the end of this effect does not rerun
                // onAnimationEnd.
                effectView.setAnimListener(null);
                // Only one task is kept; any pending post is removed before reposting, so only the
                // latest URL plays, 50 ms later.
                if (EffectUtils.isSvgaOrZipFile(playUrl) && loadDelay) {
                    if (playTask == null) {
                        playTask = new DelayedPlayTask(playUrl);
                    } else {
                        SpiderCoreComponent.Companion.get().getMainHandler().removeCallbacks(playTask);
                    }
                    playTask.setPlayUrl(playUrl);
                    SpiderCoreComponent.Companion.get().getMainHandler().postDelayed(playTask, 50);
                } else {
                    playAnimUrl(playUrl);
                }
            }
        }
        MethodTracer.o(16181);
    }

    /**
     * seatIndex is stored before updateWidget so that a pre-animation ending later writes back to
     * this seat.
     */
    public void bindSeat(int seatIndex, long sessionId) {
        MethodTracer.i(16177);
        LiveChatRoomUserWidget chatRoomUserWidget = UserWidgetManager.getInstance().findUserWidget(seatIndex, sessionId);
        this.seatIndex = seatIndex;
        updateWidget(chatRoomUserWidget);
        MethodTracer.o(16177);
    }

    /**
     * A null widget clears the current widget and stops the effect.
     */
    public final void updateWidget(LiveChatRoomUserWidget newWidget) {
        MethodTracer.i(16176);
        if (newWidget == null) {
            clearWidget();
            MethodTracer.o(16176);
            return;
        }
        if (isSameWidget(newWidget)) {
            MethodTracer.o(16176);
            return;
        }
        // True only when a previous widget had a different URL. For example, with old a.svga
        // running and new b.svga, the old effect is stopped and the new one plays.
        boolean needPlayFlag = false;
        if (widget != null) {
            needPlayFlag = !newWidget.getPlayUrl(showStaticAvatar).equals(widget.getPlayUrl(showStaticAvatar));
        }
        widget = newWidget;
        // A non-empty pre-animation takes priority, and the widget effect follows from
        // animListener when it ends.
        if (!TextUtils.isEmpty(widget.preAnimation)) {
            playPreAnimation(widget.preAnimation);
        } else if (widget.preAnimation == null && widget.widget != null) {
            if (needPlayFlag && effectView.isRunning()) {
                effectView.stopAnim();
            }
            // If the effect with the same URL is still running, it keeps running and is not
            // restarted.
            if (!effectView.isRunning()) {
                playWidgetAnimation();
            }
        } else {
            if (!effectView.isRunning()) {
                ViewExtKt.setInVisible(effectView);
            }
        }
        MethodTracer.o(16176);
    }

    public final void playPreAnimation(String path) {
        MethodTracer.i(16180);
        // Clearing first cancels a pending delayed play that could otherwise start over the
        // pre-animation.
        clearEffect();
        effectView.setAnimListener(animListener);
        effectView.playAnim(new EffectState(path));
        MethodTracer.o(16180);
    }

    /**
     * Builds an effect that loops with no repeat count at 0.8 speed, and passes memoryCacheKey as
     * DisplayConfig text when it is non-empty.
     */
    public final void playAnimUrl(String playUrl) {
        MethodTracer.i(16182);
        EffectState effectState = new EffectState(playUrl);
        effectState.clearRepeatCount();
        effectState.setLooping(true);
        effectState.setSpeed(0.8f);
        effectState.setVisible(false);
        if (!TextUtils.isEmpty(memoryCacheKey)) {
            DisplayConfig callback = new DisplayConfig();
            callback.setShown(true);
            callback.setText(memoryCacheKey);
            effectState.setCallback(callback);
        }
        effectView.playAnim(effectState);
        MethodTracer.o(16182);
    }

    /**
     * Inner, non-static task that calls the outer playAnimUrl. The same instance is reused, and
     * setPlayUrl overwrites its URL before each post.
     */
    public class DelayedPlayTask implements Runnable {

        public String playUrl;

        public DelayedPlayTask(String playUrl) {
            this.playUrl = playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        @Override
        public void run() {
            MethodTracer.i(16170);
            // Hands the URL to the throttle together with a callback; whether and when playback
            // happens is decided by that processor.
            BasicShortTimeMultiRequestOpManager.Companion.get().getLiveAvatarWidgetResourceProcessor().throttle(playUrl, this::playOnMainThread);
            MethodTracer.o(16170);
        }

        public final Unit playOnMainThread() {
            MethodTracer.i(16171);
            playAnimUrl(playUrl);
            MethodTracer.o(16171);
            return Unit.INSTANCE;
        }
    }
}
