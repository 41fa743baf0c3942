package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.common.glide.GlideImageLoader;

import java.util.List;

/**
 * The gift a seat's user last received: its image and count, shown over the seat. Hidden while an
 * emotion or dynamic emoji plays on the seat, and again shown when it ends.
 */
public class LiveFunModeReceiveGiftLayout extends RelativeLayout {

    public ImageView giftIv;
    public LinearLayout giftNumll;
    public TextView giftNumTv;
    public View rootView;
    public View mViewGiftBg;

    private long receiveId;
    private LiveGiftEffect currentEffect;
    private boolean effectsHidden = false;

    public LiveFunModeReceiveGiftLayout(Context context) {
        this(context, null);
    }

    public LiveFunModeReceiveGiftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveFunModeReceiveGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.live_layout_receivegift, this);
        new LiveFunModeReceiveGiftLayout_ViewBinding(this, this);
        rootView.setVisibility(GONE);
    }

    /**
     * The seat's user; only effects received by this user are shown.
     */
    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    /**
     * Shows the latest effect received by the seat's user; with none, the layout is cleared.
     */
    public void renderGiftEffects(List<LiveGiftEffect> giftEffects) {
        LiveGiftEffect latest = null;
        if (giftEffects != null) {
            for (LiveGiftEffect effect : giftEffects) {
                if (effect != null && effect.getReceiverId() == receiveId) {
                    latest = effect;
                }
            }
        }
        if (latest == null) {
            clearGiftEffects();
            return;
        }
        currentEffect = latest;
        GlideImageLoader.INSTANCE.loadImage(getContext(), latest.getImageUrl(), giftIv);
        giftNumTv.setText("x" + latest.giftSumCount);
        giftNumll.setVisibility(latest.giftSumCount > 0 ? VISIBLE : GONE);
        rootView.setVisibility(effectsHidden ? GONE : VISIBLE);
    }

    public void clearGiftEffects() {
        currentEffect = null;
        giftIv.setImageDrawable(null);
        giftNumTv.setText("");
        rootView.setVisibility(GONE);
    }

    public void hideGiftEffects() {
        effectsHidden = true;
        rootView.setVisibility(GONE);
    }

    public void showGiftEffects() {
        effectsHidden = false;
        rootView.setVisibility(currentEffect != null ? VISIBLE : GONE);
    }

    /**
     * In a team war the seat shows its team colour, so the gift background is hidden.
     */
    public void updateTeamWar(boolean isTeamWar, boolean isMyLive) {
        mViewGiftBg.setVisibility(isTeamWar ? GONE : VISIBLE);
    }
}
