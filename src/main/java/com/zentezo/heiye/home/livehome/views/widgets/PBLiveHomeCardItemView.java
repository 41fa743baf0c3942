/*
 * Displays one live-room card: it sizes itself from the screen width, then fills avatar, name,
 * listener count, room label, lock icon, mic portraits, mark animation and mark banner from a
 * LiveMediaCard. setData ignores a null card or one without live data; otherwise it resizes the
 * views, stores the card and binds it. The stored card is what onAttachedToWindow later uses to
 * restart the wave and mark animations, live status, mark banner and room border, while
 * onDetachedFromWindow releases the banner and clears the border effect. Each attach-time step
 * guards against a missing card, so attaching before setData does not fail.
 */
package com.zentezo.heiye.home.livehome.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.liveFlow.manager.HomeLiveFlowInfoLogicManager;
import com.zentezo.heiye.home.room.feed.liveCard.bean.HomeRoomFeedLiveStatus;
import com.zentezo.heiye.home.room.feed.liveCard.ui.widget.HomeRoomFeedLiveCardLiveStatusAnimView;
import com.zentezo.heiye.home.ui.view.HomeLiveMarkBanner;
import com.zentezo.hy.basic.ext.ResStringExt;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.temp.live.bean.LiveRoomLabelBean;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.utils.shape.DevShape;
import com.zentezo.hy.common.common.live.ui.widget.LiveUpMicPortraitLayout;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.dorvinia.cylavik.library.ImageLoaderOptions;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

import com.zentezo.heiye.home.livehome.bean.MarkBeanConverter;

import java.util.ArrayList;
import java.util.List;

import effect.EffectParams;

import app.common.AppContextHolder;

import com.dorvinia.cylavik.common.base.utils.shape.ShapeBuilder;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;

public class PBLiveHomeCardItemView extends RelativeLayout {
    /**
     * Computed once when the class is first loaded, from the screen width at that moment minus 32
     * dp, and shared by every card; a 1080 px screen at density 3 gives 1080 - 96 = 984 px.
     */
    public static final float cardWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext()) - ResStringExt.dpToPx(32.0f);
    /**
     * With the 984 px width, 984 / 3.988372 is about 246.7, truncated to 246 px wherever it is
     * cast to int.
     */
    public static final float cardHeight = (cardWidth / 3.988372f);
    /**
     * With the 984 px width, 984 * 1.0408163 is about 1024.2, so 1024 px, a little wider than the
     * card; resizeViews gives this width to the border effect.
     */
    public static final int cardContainerWidth = ((int) (cardWidth * 1.0408163f));
    public ConstraintLayout cardLayout;
    public CardView containerView;
    public HyEffectView borderEffectView;
    public LiveMediaCard mediaCard;
    public ImageView avatarView;
    public TextView nameView;
    public TextView onlineCountView;
    public TextView labelView;
    public LiveUpMicPortraitLayout micPortraitLayout;
    public LiveSingerUserInfoView singerInfoView;
    public LtSvgaImageView markSvgaView;
    public LtSvgaImageView playerSvgaView;
    public HomeLiveMarkBanner markBanner;
    public IconFontTextView lockIcon;
    /**
     * Built on the first avatar load and reused for every later one.
     */
    public ImageLoaderOptions avatarOptions;

    public HomeRoomFeedLiveCardLiveStatusAnimView liveStatusView;

    /**
     * When null or empty, loadWaveSvga falls back to the default wave file path.
     */
    public String fallbackSvgaPath;

    /**
     * Fallback label background, created the first time a label's colors fail to apply and reused
     * afterwards.
     */
    public DevShape labelBackgroundShape;

    public PBLiveHomeCardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PBLiveHomeCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(context, R.layout.home_live_view_card_item, this);
        // Turns off clipping of children to this view's bounds; resizeViews makes the border
        // effect wider than the card itself.
        setClipChildren(false);
        // 直接缓存所有视图引用
        bindViews();
    }

    public interface LiveCardItemListener {
        void onItemClicked(int position, LiveMediaCard data);
    }

    public final boolean hasLiveData() {
        // Guard for the binding and attach-time steps, so they do nothing until a card carrying
        // live data has been set.
        return mediaCard != null && mediaCard.live != null;
    }

    public final void bindViews() {
        MethodTracer.enter(121375);
        lockIcon = findViewById(R.id.iconLock);
        avatarView = findViewById(R.id.ivLiveRoomHead);
        nameView = findViewById(R.id.tvLiveRoomName);
        labelView = findViewById(R.id.tvRoomLabel);
        onlineCountView = findViewById(R.id.tvOnlineCount);
        playerSvgaView = findViewById(R.id.svgaPlayer);
        micPortraitLayout = findViewById(R.id.liveMicPortrait);
        singerInfoView = findViewById(R.id.liveSingerInfo);
        markSvgaView = findViewById(R.id.svgaIvMark);
        markBanner = findViewById(R.id.homeLiveMarkBanner);
        containerView = findViewById(R.id.clContainer);
        cardLayout = findViewById(R.id.layoutLiveItemCard);

        liveStatusView = findViewById(R.id.liveStatusAnimView);
        borderEffectView = findViewById(R.id.hyEffectViewRoomBorder);
        MethodTracer.exit(121375);
    }

    public final void updateMarkBanner() {
        MethodTracer.enter(121385);
        if (hasLiveData() && markBanner != null) {
            markBanner.setMarkList(MarkBeanConverter.INSTANCE.convert(mediaCard.live.homeLiveMarkBeanList));
        }
        MethodTracer.exit(121385);
    }

    public final void playMarkAnimation() {
        MethodTracer.enter(121383);
        if (hasLiveData()) {
            if (markSvgaView != null) {
                HomeLiveFlowInfoLogicManager.getInstance().showMark(getContext(), markSvgaView, mediaCard.live.mark);
            }
        }
        MethodTracer.exit(121383);
    }

    public final void resizeViews() {
        MethodTracer.enter(121377);
        // Needs the view to already have layout params, as after being added to a parent; if
        // getLayoutParams returns null the next line throws.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = (int) cardWidth;
        params.height = (int) cardHeight;
        setLayoutParams(params);

        ViewGroup.LayoutParams avatarParams = avatarView.getLayoutParams();
        // The cast applies to cardHeight before the subtraction: with the example height, 246 - 48
        // = 198 px at density 3, a square avatar 16 dp shorter than the card.
        avatarParams.width = (int) cardHeight - ResStringExt.dpToPxInt(16);
        avatarParams.height = (int) cardHeight - ResStringExt.dpToPxInt(16);
        avatarView.setLayoutParams(avatarParams);

        ViewGroup.LayoutParams borderParams = borderEffectView.getLayoutParams();
        borderParams.width = cardContainerWidth;
        // Height follows the border width: 1024 * 0.27450982 is about 281 px in the example.
        borderParams.height = (int) (borderParams.width * 0.27450982f);
        borderEffectView.setLayoutParams(borderParams);
        MethodTracer.exit(121377);
    }

    public final void loadAvatar(String avatarUrl) {
        MethodTracer.enter(121391);
        if (avatarOptions == null) {
            avatarOptions = new ImageLoaderOptions.Builder()
                    .animation(R.anim.base_anim_load_img)
                    .placeholder(R.drawable.home_default_card_user_avatar)
                    .roundCorner(DensityUtils.dpToPx(8.0f))
                    .build();
        }
        LZImageLoader.getInstance().displayImage(avatarUrl, avatarView, avatarOptions);
        MethodTracer.exit(121391);
    }

    public final void bindData() {
        MethodTracer.enter(121389);
        if (!hasLiveData()) {
            MethodTracer.exit(121389);
            return;
        }

        // Every step below reads mediaCard.live, which the check above has proven non-null.
        loadWaveSvga();
        loadAvatar(mediaCard.live.image);
        nameView.setText(TextUtils.isEmpty(mediaCard.live.name) ? "" : mediaCard.live.name);
        updateLabel();
        // Concatenating with an empty string turns the count into its decimal text.
        onlineCountView.setText(mediaCard.live.totalListeners + "");
        onlineCountView.setTypeface(Typeface.createFromAsset(AppContextHolder.getContext().getAssets(), "iconfont/pbTypefaceFont.ttf"), Typeface.BOLD);

        playMarkAnimation();
        updateMarkBanner();
        lockIcon.setVisibility(mediaCard.live.isLock ? VISIBLE : GONE);
        lockIcon.setTextColor(ContextCompat.getColor(getContext(), mediaCard.live.isMale() ? R.color.common_color_884DFF : R.color.color_ff50c8));
        lockIcon.setFillColor(ContextCompat.getColor(getContext(), mediaCard.live.isMale() ? R.color.common_color_8858ff_10 : R.color.color_ff50c8_10));

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
        // goneLeftMargin only takes effect when the view that nameView is constrained to on its
        // left is GONE; here it is 12 dp while the lock is hidden and 0 otherwise.
        layoutParams.goneLeftMargin = DensityUtils.dpToPx(lockIcon.getVisibility() == GONE ? 12.0f : 0.0f);
        nameView.setLayoutParams(layoutParams);

        List<String> onlineUserAvatars = mediaCard.live.onlineUserAvatars;
        // A missing avatar list becomes an empty one, so the portrait layout always receives a
        // list.
        if (onlineUserAvatars == null) {
            onlineUserAvatars = new ArrayList<>();
        }
        micPortraitLayout.setData(onlineUserAvatars);

        MethodTracer.exit(121389);
    }

    public final void updateLiveStatus(LiveMediaCard liveMediaCard) {
        MethodTracer.enter(121378);
        // Also called with the stored card on attach, where it may still be null before setData
        // has run.
        if (liveMediaCard == null || liveMediaCard.live == null) {
            liveStatusView.setVisibility(GONE);
        } else {
            liveStatusView.setLiveStatus(HomeRoomFeedLiveStatus.Companion.from(liveMediaCard.live.liveStatus));
        }
        MethodTracer.exit(121378);
    }

    public final void loadRoomBorder() {
        MethodTracer.enter(121386);
        // Nothing plays without live data or a border URL; this runs only from onAttachedToWindow,
        // not from setData.
        if (!hasLiveData() || TextUtils.isEmpty(mediaCard.live.roomBorderURL)) {
            MethodTracer.exit(121386);
            return;
        }
        // 循环播放
        EffectParams params = new EffectParams(mediaCard.live.roomBorderURL);
        params.setLoop(0);

        borderEffectView.play(params);
        MethodTracer.exit(121386);
    }

    public final void updateLabel() {
        MethodTracer.enter(121390);
        // Hidden first so a label from the previously bound card does not linger when the new card
        // has none.
        labelView.setVisibility(GONE);
        // Reads mediaCard without a null check; bindData calls this only after hasLiveData has
        // passed.
        LiveRoomLabelBean liveRoomLabelBean = mediaCard.roomLabelBean;
        if (liveRoomLabelBean != null && !TextUtils.isEmpty(liveRoomLabelBean.getText())) {
            LiveRoomLabelBean labelBean = mediaCard.roomLabelBean;
            labelView.setVisibility(VISIBLE);
            labelView.setText(labelBean.getText());
            try {
                // Color.parseColor throws on a null or unrecognized color string; any exception
                // from these two lines lands in the catch, which applies the fixed fallback text
                // color and background.
                labelView.setTextColor(Color.parseColor(labelBean.getTextColor()));
                ShapeBuilder.create(0).cornerRadius(50.0f).solidColor(labelBean.getBgColor()).into(labelView);
            } catch (Exception e) {
                // If the text color was already applied before the failure, it is replaced by the
                // fallback here.
                labelView.setTextColor(Color.parseColor("#FF735A"));
                if (labelBackgroundShape == null) {
                    labelBackgroundShape = ShapeBuilder.create(0).cornerRadius(50.0f).solidColor("#1AFF735A");
                }
                labelBackgroundShape.into(labelView);
            }
        }

        if (micPortraitLayout != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) micPortraitLayout.getLayoutParams();
            // The portrait row sits 8 dp from a visible label and 12 dp otherwise.
            layoutParams.leftMargin = DensityUtils.dpToPx(labelView.getVisibility() == VISIBLE ? 8.0f : 12.0f);
            micPortraitLayout.setLayoutParams(layoutParams);
        }
        MethodTracer.exit(121390);
    }

    public final void loadWaveSvga() {
        MethodTracer.enter(121388);
        // Skips when the view is hidden or already animating, so repeated binds and attaches do
        // not restart a running wave.
        if (hasLiveData() && playerSvgaView != null && playerSvgaView.getVisibility() == VISIBLE && !playerSvgaView.isAnimating()) {
            HomeLiveFlowInfoLogicManager.getInstance().playSvga(playerSvgaView, fallbackSvgaPath != null && !fallbackSvgaPath.isEmpty() ? fallbackSvgaPath : "svga/anim_wave_black_40.svga");
        }
        MethodTracer.exit(121388);
    }

    public boolean isMicShowing() {
        MethodTracer.enter(121379);
        // A hidden portrait layout counts as not showing, whatever its own state reports.
        if (micPortraitLayout.getVisibility() != VISIBLE) {
            MethodTracer.exit(121379);
            return false;
        }
        boolean isMicShowing = micPortraitLayout.isShowing();
        MethodTracer.exit(121379);
        return isMicShowing;
    }

    public boolean isMarkShowing() {
        MethodTracer.enter(121387);
        if (markBanner != null) {
            boolean isMarkShowing = markBanner.isShowing();
            MethodTracer.exit(121387);
            return isMarkShowing;
        }
        MethodTracer.exit(121387);
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.enter(121380);
        // Replays what onDetachedFromWindow released; before any setData the stored card is null,
        // so each step below does nothing except updateLiveStatus, which hides the status view.
        super.onAttachedToWindow();
        playMarkAnimation();
        loadWaveSvga();
        updateLiveStatus(mediaCard);
        updateMarkBanner();
        loadRoomBorder();
        MethodTracer.exit(121380);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.enter(121381);
        super.onDetachedFromWindow();
        // Releases the banner and clears the border effect; onAttachedToWindow starts both again
        // from the stored card.
        markBanner.release();
        borderEffectView.clear();
        MethodTracer.exit(121381);
    }

    public void setData(LiveMediaCard mediaCard) {
        MethodTracer.enter(121376);
        // A null card or one without live data is ignored, leaving the previous card's content on
        // screen.
        if (mediaCard == null || mediaCard.live == null) {
            MethodTracer.exit(121376);
            return;
        }
        // Resizing does not depend on the card, so it can run before mediaCard is stored; bindData
        // must come after the assignment because it reads the field.
        resizeViews();
        this.mediaCard = mediaCard;
        bindData();
        updateLiveStatus(mediaCard);
        MethodTracer.exit(121376);
    }
}
