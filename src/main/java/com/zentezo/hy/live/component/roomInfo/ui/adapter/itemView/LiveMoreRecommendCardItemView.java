/*
 * Shows one recommended live room as a card: avatar, room name, tag, listener count, lock icon,
 * on-mic avatars and two looping effects. The constructor inflates the layout and binds the child
 * views; setData stores a card and updateContent fills every view from its live data, then starts
 * the wave and mark effects. Attaching the view to a window starts both effects again. Style
 * setters and the custom wave background are independent of the data and can be called at any
 * time, though a new wave background takes effect only when the wave animation next starts.
 */
package com.zentezo.hy.live.component.roomInfo.ui.adapter.itemView;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.common.live.ui.widget.LiveUpMicPortraitLayout;
import com.zentezo.hy.effect.constant.HYEffectResizeType;
import com.zentezo.hy.effect.params.HYEffectResizeParams;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.ScreenUtils;

import java.util.ArrayList;

import app.common.AppContextHolder;
import effect2.EffectState;
import od.DensityUtils2;

/**
 * Effect and content methods all check hasLiveData first, so calls made before setData with a card
 * that has live data do nothing.
 */
public class LiveMoreRecommendCardItemView extends RelativeLayout {

    public IconFontTextView lockIcon;
    public ImageView avatarView;
    public TextView nameView;
    public LiveUpMicPortraitLayout micPortraitLayout;
    public TextView tagView;
    public HYEffectView waveEffectView;
    public ImageLoaderOptions avatarOptions;
    public HYEffectView markEffectView;
    public TextView onlineCountView;
    /**
     * Asset path for the wave animation; null or empty falls back to the default wave asset in
     * playWaveEffect.
     */
    public String waveBackground;
    /**
     * Assigned only by setData, and only with a card whose live field is non-null.
     */
    public LiveMediaCard mediaCard;
    public CardView cardContainer;

    public LiveMoreRecommendCardItemView(Context context) {
        this(context, null);
    }

    public LiveMoreRecommendCardItemView(Context context, AttributeSet attrs) {
        // -1 is passed on to the superclass as the default style attribute.
        this(context, attrs, -1);
    }

    public LiveMoreRecommendCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view first so that bindViews can find the children by
        // id.
        View.inflate(context, R.layout.live_view_recommend_card_item, this);
        bindViews();
    }

    public final boolean hasLiveData() {
        return mediaCard != null && mediaCard.live != null;
    }

    public final void bindViews() {
        MethodTracer.onMethodEnter(15695);
        this.lockIcon = (IconFontTextView) findViewById(R.id.iconLock);
        avatarView = (ImageView) findViewById(R.id.ivLiveRoomHead);
        nameView = (TextView) findViewById(R.id.tvLiveRoomName);
        onlineCountView = (TextView) findViewById(R.id.tvOnlineCount);
        waveEffectView = (HYEffectView) findViewById(R.id.effectViewLivingWave);
        micPortraitLayout = findViewById(R.id.liveMicPortrait);
        markEffectView = (HYEffectView) findViewById(R.id.effectViewRoomMark);
        cardContainer = (CardView) findViewById(R.id.clContainer);
        tagView = (TextView) findViewById(R.id.tvLiveRoomTag);
        MethodTracer.onMethodExit(15695);
    }

    public final void playMarkEffect() {
        MethodTracer.onMethodEnter(15702);
        if (hasLiveData()) {
            if (markEffectView != null) {
                // The effect source is the live room's mark value; the repeat count is cleared,
                // the effect is marked pending and it is resized by height to 16dp.
                EffectState pendingView = new EffectState(mediaCard.live.mark);
                pendingView.clearRepeatCount();
                pendingView.setPending(Boolean.TRUE);
                HYEffectResizeParams anim = new HYEffectResizeParams();
                anim.setResizeType(HYEffectResizeType.TYPE_HEIGHT);
                anim.setSize(SpiderViewCoreExtKt.getDp(16));
                pendingView.setResizeParams(anim);
                markEffectView.playAnim(pendingView);
            }
        }
        MethodTracer.onMethodExit(15702);
    }

    public final void loadAvatar(String url) {
        MethodTracer.onMethodEnter(15705);
        // Built once on first use and reused for every later avatar load: loading animation
        // placeholder, default avatar on error and 8dp rounded corners.
        if (this.avatarOptions == null) {
            this.avatarOptions = new ImageLoaderOptions.Builder()
                    .setPlaceholderResId(R.anim.base_anim_load_img)
                    .setErrorResId(R.drawable.common_default_card_user_avatar)
                    .setCornerRadius(ScreenUtils.dpToPx(8.0f))
                    .build();
        }
        LZImageLoader.getInstance().displayImage(url, avatarView, this.avatarOptions);
        MethodTracer.onMethodExit(15705);
    }

    public final void updateContent() {
        MethodTracer.onMethodEnter(15704);
        if (!hasLiveData()) {
            MethodTracer.onMethodExit(15704);
            return;
        }
        playWaveEffect();
        loadAvatar(mediaCard.live.image);
        // A null or empty name or type is shown as an empty string.
        nameView.setText(TextUtils.isEmpty(mediaCard.live.name) ? "" : mediaCard.live.name);
        tagView.setText(TextUtils.isEmpty(mediaCard.live.type) ? "" : mediaCard.live.type);
        // Concatenating with "" turns the count into text, for example 1234 becomes "1234".
        onlineCountView.setText("" + mediaCard.live.totalListeners);
        // The bold font is loaded from the app's assets again on every content update.
        onlineCountView.setTypeface(Typeface.createFromAsset(AppContextHolder.getAppContext().getAssets(), "iconfont/pbTypefaceFont.ttf"), Typeface.BOLD);
        playMarkEffect();
        lockIcon.setVisibility(mediaCard.live.isLock ? View.VISIBLE : View.GONE);
        // The text and fill colour resources are both chosen by isMale, so the lock icon's two
        // colours always come from the same pair.
        lockIcon.setTextColor(ContextCompat.getColor(getContext(), mediaCard.live.isMale() ? R.color.common_color_884DFF : R.color.color_ff50c8));
        lockIcon.setFillColor(ContextCompat.getColor(getContext(), mediaCard.live.isMale() ? R.color.common_color_8858ff_10 : R.color.color_ff50c8_10));

        // Null avatars are replaced by an empty list, so the layout is always given a list.
        if (mediaCard.live.onlineUserAvatars != null) {
            micPortraitLayout.setAvatars(mediaCard.live.onlineUserAvatars, null);
        } else {
            micPortraitLayout.setAvatars(new ArrayList<>(), null);
        }

        MethodTracer.onMethodExit(15704);
    }

    public final void playWaveEffect() {
        MethodTracer.onMethodEnter(15703);
        if (hasLiveData()) {
            if (waveEffectView != null) {
                // A running wave is left alone, so changing waveBackground while it plays has no
                // visible effect until the wave is started again.
                if (!waveEffectView.isRunning()) {
                    String bg = "";
                    if (waveBackground != null && !waveBackground.isEmpty()) {
                        bg = waveBackground;
                    } else {
                        bg = "svga/anim_wave_black_40.svga";
                    }
                    EffectState pendingView = new EffectState(bg);
                    pendingView.clearRepeatCount();
                    pendingView.setPending(Boolean.TRUE);
                    waveEffectView.playAnim(pendingView);
                }
            }
        }
        MethodTracer.onMethodExit(15703);
    }

    public void applyCompactLayout() {
        MethodTracer.onMethodEnter(15700);
        // INVISIBLE hides the on-mic avatars but keeps their space in the layout.
        micPortraitLayout.setVisibility(View.INVISIBLE);
        tagView.setVisibility(View.VISIBLE);
        // The room name keeps at least 100dp of width in the compact layout.
        nameView.setMinimumWidth(DensityUtils2.dpToPx(getContext(), 100f));
        MethodTracer.onMethodExit(15700);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.onMethodEnter(15701);
        super.onAttachedToWindow();
        // Restarts both effects each time the view is attached; their own guards skip this when
        // there is no live data.
        playMarkEffect();
        playWaveEffect();
        MethodTracer.onMethodExit(15701);
    }

    public void setData(LiveMediaCard card) {
        MethodTracer.onMethodEnter(15696);
        // A null card or a card without live data is ignored, and the previous card stays
        // displayed.
        if (card == null || card.live == null) {
            MethodTracer.onMethodExit(15696);
            return;
        }
        mediaCard = card;
        updateContent();
        MethodTracer.onMethodExit(15696);
    }

    /**
     * Takes a colour resource id, unlike setLiveCardBackground, which takes a resolved colour
     * value.
     */
    public void setDesColor(int resId) {
        MethodTracer.onMethodEnter(15699);
        onlineCountView.setTextColor(ContextCompat.getColor(getContext(), resId));
        MethodTracer.onMethodExit(15699);
    }

    public void setLiveCardBackground(int color) {
        MethodTracer.onMethodEnter(15697);
        cardContainer.setCardBackgroundColor(color);
        MethodTracer.onMethodExit(15697);
    }

    public void setRoomNameColor(int resId) {
        MethodTracer.onMethodEnter(15698);
        nameView.setTextColor(ContextCompat.getColor(getContext(), resId));
        MethodTracer.onMethodExit(15698);
    }

    /**
     * Only stores the path; it is read the next time playWaveEffect starts the wave.
     */
    public void setWaveCustomBackground(String bg) {
        waveBackground = bg;
    }

    /**
     * Callback receiving the clicked item's position and its card.
     */
    public interface LiveCardItemListener {

        void onItemClicked(int position, LiveMediaCard card);

    }
}
