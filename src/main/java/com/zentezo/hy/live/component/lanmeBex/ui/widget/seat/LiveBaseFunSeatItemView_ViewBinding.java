/*
 * Looks up views of a LiveBaseFunSeatItemView by resource id and stores them in its fields, then
 * clears those fields again on unbind. The constructor searches a source view, by default the
 * target itself, and assigns each result to the matching target field. unbind nulls the same
 * fields and drops its own reference to the target, so it may run only once per binding.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget.seat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentezo.hy.live.component.roomOperation.ui.widget.LiveLandMineSeatView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunModeReceiveGiftLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatItemEmotionView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatStatusView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ManualLifecycleSvgaImageView;
import com.zentezo.spider.ui.emoji.ui.SpiderDynamicEmojiView;
import com.zentezo.walrus.widget.WalrusAnimView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zentezo.hy.basic.ui.widget.GradientBorderLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live_base.liveavatarwidget.views.widgets.AvatarWidgetView;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 基础房间麦位视图---ViewBinding
 */
public class LiveBaseFunSeatItemView_ViewBinding implements Unbinder {
    /**
     * Non-null while the views are bound; unbind sets it to null, and that null marks the binding
     * as already released.
     */
    public LiveBaseFunSeatItemView target;

    /**
     * Uses the target as its own source, so every id is searched within the target's own view
     * tree.
     */
    @UiThread
    public LiveBaseFunSeatItemView_ViewBinding(LiveBaseFunSeatItemView target) {
        this(target, target);
    }

    /**
     * Each id must resolve in source, and Butterknife throws if a view is missing or has the wrong
     * type. The quoted field name appears in that error message. Lookups run in order, so on a
     * failure the fields assigned before it stay set.
     */
    @UiThread
    public LiveBaseFunSeatItemView_ViewBinding(LiveBaseFunSeatItemView target, View source) {
        this.target = target;

        target.mWaveBack = Utils.findRequiredViewAsType(source, R.id.liveSeatVoiceRipple1, "field 'mWaveBack'", ImageView.class);
        target.mWaveFront = Utils.findRequiredViewAsType(source, R.id.liveSeatVoiceRipple2, "field 'mWaveFront'", ImageView.class);
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.liveIvSeatAvatar, "field 'mAvatarView'", ImageView.class);
        target.mIvStatusView = Utils.findRequiredViewAsType(source, R.id.liveTvSeatIconStatus, "field 'mIvStatusView'", LiveFunSeatStatusView.class);
        target.ivMicDisabled = Utils.findRequiredViewAsType(source, R.id.liveLvSeatMicDisabled, "field 'ivMicDisabled'", ImageView.class);
        target.mAvatarBorder = Utils.findRequiredViewAsType(source, R.id.liveSeatAvatarBorder, "field 'mAvatarBorder'", GradientBorderLayout.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.liveTvSeatNickname, "field 'mNameView'", TextView.class);
        target.mLikeIcon = Utils.findRequiredViewAsType(source, R.id.liveIvSeatLikeIcon, "field 'mLikeIcon'", ImageView.class);
        target.mLikeLayout = Utils.findRequiredViewAsType(source, R.id.liveLlSeatLike, "field 'mLikeLayout'", LinearLayout.class);
        target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.liveTvSeatLikeCount, "field 'mLikeCount'", TextView.class);
        target.mReceiveGiftLayout = Utils.findRequiredViewAsType(source, R.id.liveSeatReceiveGiftLayout, "field 'mReceiveGiftLayout'", LiveFunModeReceiveGiftLayout.class);
        target.mAvatarWidgetView = Utils.findRequiredViewAsType(source, R.id.liveSeatAvatarWidget, "field 'mAvatarWidgetView'", AvatarWidgetView.class);
        target.svgaImageViewBeat = Utils.findRequiredViewAsType(source, R.id.liveSeatBeat, "field 'svgaImageViewBeat'", SVGAImageView.class);
        // Uses findRequiredView with no type argument, so any View class satisfies this lookup.
        target.mItemView = Utils.findRequiredView(source, R.id.liveSeatItemView, "field 'mItemView'");
        target.ivJockeyIcon = Utils.findRequiredViewAsType(source, R.id.liveIvSeatJockeyIcon, "field 'ivJockeyIcon'", ImageView.class);
        target.ivHostIcon = Utils.findRequiredViewAsType(source, R.id.liveIvSeatHostIcon, "field 'ivHostIcon'", ImageView.class);
        target.itemEntMainSofa = Utils.findRequiredViewAsType(source, R.id.liveIvSeatEntMainSofa, "field 'itemEntMainSofa'", ImageView.class);
        target.ivCrownAvatarWidget = Utils.findRequiredViewAsType(source, R.id.liveIvSeatCrownAvatarWidget, "field 'ivCrownAvatarWidget'", ImageView.class);
        target.liveMiniGameCountDownView = Utils.findRequiredViewAsType(source, R.id.liveSeatMiniGameCountDownView, "field 'liveMiniGameCountDownView'", LiveLandMineSeatView.class);
        target.svgaIvLandMine = Utils.findRequiredViewAsType(source, R.id.liveSvgaSeatLandMine, "field 'svgaIvLandMine'", LtSvgaImageView.class);
        target.emotionView = Utils.findRequiredViewAsType(source, R.id.liveSeatEmotionView, "field 'emotionView'", LiveFunSeatItemEmotionView.class);
        target.dynamicEmojiView = Utils.findRequiredViewAsType(source, R.id.liveSeatDynamicEmojiView, "field 'dynamicEmojiView'", SpiderDynamicEmojiView.class);
        target.llNickname = Utils.findRequiredViewAsType(source, R.id.liveLlSeatNickname, "field 'llNickname'", LinearLayout.class);
        target.livePagAnimView = Utils.findRequiredViewAsType(source, R.id.liveSeatAnimView, "field 'livePagAnimView'", WalrusAnimView.class);
        // Each field bound in this constructor has a matching null assignment in unbind, and a new
        // binding needs both.
        target.liveSeatAnimSvgaView = Utils.findRequiredViewAsType(source, R.id.liveSeatAnimSvgaView, "field 'liveSeatAnimSvgaView'", ManualLifecycleSvgaImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodTracer.enter(81451);
        // The local copy keeps the fields reachable after this.target is cleared below.
        LiveBaseFunSeatItemView target = this.target;
        // A second unbind finds target null and throws. The tracer exit runs before the throw, so
        // this path also pairs enter with exit.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodTracer.exit(81451);
            throw illegalStateException;
        }
        // Cleared before the fields are nulled, so any later call sees the binding as released.
        this.target = null;

        // Nulling each field leaves the target holding no references to the views that were bound
        // to it.
        target.mWaveBack = null;
        target.mWaveFront = null;
        target.mAvatarView = null;
        target.mIvStatusView = null;
        target.ivMicDisabled = null;
        target.mAvatarBorder = null;
        target.mNameView = null;
        target.mLikeIcon = null;
        target.mLikeLayout = null;
        target.mLikeCount = null;
        target.mReceiveGiftLayout = null;
        target.mAvatarWidgetView = null;
        target.svgaImageViewBeat = null;
        target.mItemView = null;
        target.ivJockeyIcon = null;
        target.ivHostIcon = null;
        target.itemEntMainSofa = null;
        target.ivCrownAvatarWidget = null;
        target.liveMiniGameCountDownView = null;
        target.svgaIvLandMine = null;
        target.emotionView = null;
        target.dynamicEmojiView = null;
        target.llNickname = null;
        target.livePagAnimView = null;
        target.liveSeatAnimSvgaView = null;
        MethodTracer.exit(81451);
    }
}
