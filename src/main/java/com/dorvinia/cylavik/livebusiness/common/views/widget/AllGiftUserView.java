/*
 * Shows a seat user's selection effect as an SVGA animation with dynamic slots: the user's avatar,
 * plus either a seat-number text or a seat icon when seatPosition is negative. setGiftItem first
 * gets the avatar bitmap, loading it unless the URL is unchanged and a bitmap is cached. It then
 * loads the SVGA with a freshly built dynamic entity. Selection decides whether the effect plays
 * or rests on its first frame. The loading and loaded flags and currentUrl coordinate the
 * asynchronous callbacks. Results for an outdated URL are dropped, and a finished SVGA load plays
 * only if the view is still selected.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.svga.listener.OnSvgaAnimationLoadListener;
import com.zentezo.dorvinia.svga.widget.LtSvgaImageView;

import app.image.anim.DynamicSvgaEntity;
import app.social.core.service.common.live.bean.GiftSeatUser;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import image.loader.SvgaLoader;
import app.zone.infra.effect.svga.SvgaTextItem;
import app.zone.infra.effect.svga.SvgaTextConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AllGiftUserView extends RelativeLayout {

    private LtSvgaImageView svgaView;

    private GiftSeatUser giftItem;

    /**
     * Slot keys passed to the dynamic entity to choose where the avatar, seat image and seat text
     * go.
     */
    private final String avatarImageKey = "image_1";

    private final String seatImageKey = "image_2";

    private final String textImageKey = "text_1";

    //是否被选中
    private boolean selected = false;

    //是否正在loading
    private boolean loading = false;

    //是否已经loaded
    private boolean loaded = false;

    /**
     * URL of the most recent avatar request. Avatar callbacks for any other URL are ignored.
     */
    private String currentUrl = "";

    /**
     * Bitmap from the last accepted avatar result, or the default cover after a failure. It is
     * reused when the same URL comes back.
     */
    private Bitmap avatarBitmap = null;


    public AllGiftUserView(@NonNull Context context) {
        this(context, null);
    }

    public AllGiftUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AllGiftUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.live_view_all_gift_user, this);
        bindViews();
        // With child clipping off, the effect can draw outside this view's bounds.
        setClipChildren(false);
    }

    private void bindViews() {
        MethodTracer.enter(105582);
        svgaView = findViewById(R.id.svgaGiftSeatEffect);
        svgaView.setNeedCache(true);
        svgaView.setMemoryKey("KEY_LIVE_GIFT_SEAT_EFFECT_CACHE_MEMORY");
        MethodTracer.exit(105582);
    }

    private @NonNull DynamicSvgaEntity getSvgaDynamicEntity() {
        MethodTracer.enter(105588);
        //座位号为负时是主持位，显示主持图标而不是序号
        boolean showSeatJocky = giftItem.seatPosition < 0;
        List<SvgaTextItem> textList = new ArrayList<>();
        if (!showSeatJocky) {
            // Example: for seatPosition 2, the text is "2" when numbering is zero-based and "3"
            // otherwise.
            SvgaTextItem text = new SvgaTextItem(textImageKey, 2, "", String.valueOf(app.zone.infra.feature.business.live.gift.GiftSeatConfig.getInstance().isSeatNumberZeroBased() ? giftItem.seatPosition : giftItem.seatPosition + 1), 20, "#FFFFFF");
            textList.add(text);
        }
        SvgaTextConfig textHolder = SvgaTextConfig.Companion.create(textList, 0, true);
        DynamicSvgaEntity entity = SvgaLoader.createDynamicEntity(textHolder);
        // Without a bitmap, the avatar slot is not filled.
        if (avatarBitmap != null) {
            entity.setDynamicImage(avatarBitmap, avatarImageKey);
        }
        if (showSeatJocky) {
            // The seat icon is decoded again from resources on every call.
            entity.setDynamicImage(BitmapFactory.decodeResource(getResources(), R.drawable.live_icon_gift_seat_jocky), seatImageKey);
        }
        MethodTracer.exit(105588);
        return entity;
    }

    public void setGiftItem(GiftSeatUser giftItem) {
        MethodTracer.enter(105583);
        // clearAnimation here is the View method on this container.
        clearAnimation();
        // A null item is ignored, and the previous item and playback state are kept.
        if (giftItem != null) {
            this.giftItem = giftItem;
            updateGiftItem(giftItem);
            // After a new avatar load, loading is true, so updatePlayback waits and onLoadSuccess
            // starts playback. On the reuse path the flags keep their old values, so a previously
            // loaded effect may play at once and then restart from frame 1 when the reload
            // succeeds.
            setEffectSelected(this.giftItem.selected);
        }
        MethodTracer.exit(105583);
    }

    private void updateGiftItem(GiftSeatUser giftItem) {
        MethodTracer.enter(105584);
        if (currentUrl.equals(giftItem.avatarUrl) && avatarBitmap != null) {
            //用户头像没变化，重新刷新
            //更新svga文字动画
            loadEffect();
        } else {
            loadAvatar(giftItem.avatarUrl);
        }
        MethodTracer.exit(105584);
    }

    private void playEffect() {
        MethodTracer.enter(105586);
        svgaView.setVisibility(VISIBLE);
        svgaView.startAnimation();
        MethodTracer.exit(105586);
    }

    private void resetEffect() {
        MethodTracer.enter(105592);
        clearAnimation();
        showFirstFrame();
        MethodTracer.exit(105592);
    }

    public void setEffectSelected(boolean selected) {
        MethodTracer.enter(105590);
        this.selected = selected;
        // When deselected, the effect is frozen on its first frame and still visible.
        if (selected) {
            updatePlayback();
        } else {
            resetEffect();
        }
        MethodTracer.exit(105590);
    }

    private void updatePlayback() {
        MethodTracer.enter(105591);
        clearAnimation();
        // Playback requires a finished load. If nothing is loaded or loading, for example after a
        // failed SVGA load, the avatar and effect are requested again.
        if (loaded) {
            if (!svgaView.isAnimating()) {
                playEffect();
            }
        } else if (!loading) {
            loadAvatar(giftItem.avatarUrl);
        }
        MethodTracer.exit(105591);
    }

    private void loadAvatar(String url) {
        MethodTracer.enter(105585);
        // These fields are set before the request so that callbacks can compare against the latest
        // URL.
        currentUrl = url;
        loading = true;
        loaded = false;
        LZImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {

            @Override
            public void onException(String s, View view, Exception e) {
                MethodTracer.enter(63845);
                if (!Objects.equals(url, currentUrl)) {
                    MethodTracer.exit(63845);
                    return;
                }
                // An avatar failure falls back to the default cover, so the effect still loads.
                avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.base_default_user_cover);
                loadEffect();
                MethodTracer.exit(63845);
            }

            @Override
            public void onResourceReady(String s, View view, Bitmap bitmap) {
                MethodTracer.enter(63846);
                if (!Objects.equals(url, currentUrl)) {
                    MethodTracer.exit(63846);
                    return;
                }
                avatarBitmap = bitmap;
                loadEffect();
                MethodTracer.exit(63846);
            }
        });
        MethodTracer.exit(105585);
    }

    private void loadEffect() {
        MethodTracer.enter(105587);
        if (giftItem == null) {
            MethodTracer.exit(105587);
            return;
        }
        SvgaLoader.load(svgaView, "svga/live_gift_item_select_effect.svga", getSvgaDynamicEntity(), new OnSvgaAnimationLoadListener() {
            @Override
            public void onLoadSuccess(@NonNull SVGAImageView svgaImageView, @Nullable SVGAVideoEntity svgaVideoEntity) {
                MethodTracer.enter(91205);
                loading = false;
                loaded = true;
                // The effect always shows its first frame first, and it plays on only if the view
                // is still selected and not already animating.
                showFirstFrame();
                if (selected && !svgaView.isAnimating()) {
                    playEffect();
                }
                MethodTracer.exit(91205);
            }

            @Override
            public void onLoadFailed(@NonNull SVGAImageView svgaImageView) {
                MethodTracer.enter(91206);
                loading = false;
                loaded = false;
                // A failed load hides the effect and clears both flags, so the next selection
                // retries.
                svgaView.setVisibility(GONE);
                MethodTracer.exit(91206);
            }
        });
        MethodTracer.exit(105587);
    }

    private void showFirstFrame() {
        MethodTracer.enter(105589);
        svgaView.setVisibility(VISIBLE);
        // The false argument steps to frame 1 without starting playback.
        svgaView.stepToFrame(1, false);
        MethodTracer.exit(105589);
    }
}
