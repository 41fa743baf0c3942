/*
 * Shows one user in the gift panel's user list as a selection animation whose named slots get the
 * user's avatar and either a seat number or a jockey icon, plus a singing marker. bindUser stores
 * the bean, then either replays the animation at once when the avatar URL is unchanged and a
 * bitmap is already held, or starts an avatar load whose callback stores the bitmap and replays.
 * playSelectEffect builds a fresh effect state on each call but reuses the display config, seat
 * text style and jockey bitmap, each created lazily once per view. It reads user, so bindUser must
 * run before setSelectState.
 */
package com.zentezo.hy.live.component.roomGift.giftPanel.ui.adapter.itemView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixHelper;
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity;
import com.zentezo.walrus.common.dynamic.WalrusTextStyle;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.livebusiness.R;

import effect2.DisplayConfig;
import effect2.EffectState;

public class LiveAllGiftUserItemView extends RelativeLayout {

    public HYEffectView effectView;
    /**
     * URL of the most recent avatar request: load callbacks compare against it to drop results
     * meant for an earlier user, and bindUser compares against it to skip reloading.
     */
    public String avatarUrl = "";
    public Bitmap avatarBitmap = null;

    public Bitmap jockeyBitmap;

    public WalrusTextStyle seatTextStyle;

    public LiveAllGiftUserBean user;
    public ImageView singingIcon;
    public DisplayConfig animationConfig;

    public LiveAllGiftUserItemView(@NonNull Context context) {
        this(context, null);
    }

    public LiveAllGiftUserItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveAllGiftUserItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.live_view_all_gift_user, this);

        // The layout is inflated into this view first so that initViews can find the effect view
        // and the singing icon.
        initViews();

        // With clipping off, the child effect view can draw past its own bounds.
        setClipChildren(false);
    }

    public final void initViews() {
        MethodTracer.i(15362);
        effectView = findViewById(R.id.hyEffectViewUser);
        singingIcon = findViewById(R.id.ivSinging);
        MethodTracer.o(15362);
    }

    public final void loadAvatar(String avatarUrl) {
        MethodTracer.i(15364);
        this.avatarUrl = avatarUrl;
        LZImageLoader.getInstance().loadImage(avatarUrl, new ImageLoadingListener() {
            @Override
            public void onException(String id, View view, Exception e) {
                MethodTracer.i(15360);
                // The URL captured here is the one this request was made for, so if user A's load
                // finishes after user B was bound, A's result no longer matches the field and is
                // dropped.
                if (!TextUtils.equals(avatarUrl, LiveAllGiftUserItemView.this.avatarUrl)) {
                    MethodTracer.o(15360);
                    return;
                }
                // A failed load falls back to the default cover, so the avatar slot is still
                // filled when the animation replays.
                avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.base_default_user_cover);
                playSelectEffect(user.isSelected);
                MethodTracer.o(15360);
            }

            @Override
            public void onResourceReady(String id, View view, Bitmap resource) {
                MethodTracer.i(15361);
                if (!TextUtils.equals(avatarUrl, LiveAllGiftUserItemView.this.avatarUrl)) {
                    MethodTracer.o(15361);
                    return;
                }
                avatarBitmap = resource;
                playSelectEffect(user.isSelected);
                MethodTracer.o(15361);
            }
        });
        MethodTracer.o(15364);
    }

    public void setSelectState(boolean select) {
        MethodTracer.i(15366);
        playSelectEffect(select);
        MethodTracer.o(15366);
    }

    public final void playSelectEffect(boolean isSelect) {
        MethodTracer.i(15365);

        EffectState effectState = new EffectState("svga/live_gift_item_select_effect.svga");
        effectState.setPending(true);
        effectState.setRepeatCount(1);//播放次数
        effectState.setEnabled(false);

        // The config and its text are read from the cache manager only on first use, so later
        // changes there do not reach this view.
        if (animationConfig == null) {
            animationConfig = new DisplayConfig();
            animationConfig.setShown(true);
            animationConfig.setText(LiveMiddlewareEffectMemoryCacheManager.Companion.get().getGiftPanelSelectUserEffect());
        }
        effectState.setCallback(animationConfig);
        if (!isSelect) {
            effectState.setSizes(new int[]{0, 1});
        }

        final WalrusDynamicEntity entity = new WalrusDynamicEntity();
        // A negative seat shows the jockey icon instead of a number, and the bitmap is decoded
        // again if it has been recycled.
        if (user.seat < 0) {
            if (jockeyBitmap == null || jockeyBitmap.isRecycled()) {
                jockeyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.live_icon_gift_seat_jocky);
            }
            entity.addDynamicImage("image_2", jockeyBitmap);
        } else {
            // When isModeSix is true the seat index is shown as it is; otherwise one is added, so
            // seat 0 shows "0" or "1" respectively.
            String text = String.valueOf(LiveRoomSeatManager.getInstance().isModeSix() ? user.seat : user.seat + 1);
            if (seatTextStyle == null) {
                seatTextStyle = new WalrusTextStyle();
                seatTextStyle.setBold(true);
                seatTextStyle.setColor(Color.parseColor("#FFFFFF"));
                seatTextStyle.setFontSize(32.0f);
            }
            entity.addDynamicText("text_1", text, seatTextStyle);
        }
        // Until the first avatar load finishes no bitmap is held, and the avatar slot is left
        // unfilled.
        if (avatarBitmap != null) {
            entity.addDynamicImage("image_1", avatarBitmap);
        }

        effectState.setEntity(entity);//添加替换信息

        effectView.playAnim(effectState);
        MethodTracer.o(15365);
    }

    public void bindUser(LiveAllGiftUserBean userBean) {
        MethodTracer.i(15363);
        if (userBean != null) {
            user = userBean;
            if (avatarUrl.equals(userBean.avatar) && avatarBitmap != null) { //头像未变化时不需要重新加载头像bitmap
                playSelectEffect(user.isSelected);
            } else {
                // In this branch the animation first plays when the load callback fires, whether
                // the load succeeds or fails.
                loadAvatar(userBean.avatar);
            }

            //当前用户已上麦 或者  正在唱歌或被拉歌
            int isSinging = LiveLanmeBexChorusDataManager.Companion.get().isPlayingUser(userBean.userId) ? 1 : (MelnoRixHelper.Companion.get().isUserSinging(userBean.userId) ? 1 : 0);
            // Either chorus playback or singing turns the marker on, and INVISIBLE rather than
            // GONE keeps the icon's space in the layout.
            singingIcon.setVisibility(isSinging == 0 ? INVISIBLE : VISIBLE);
        }
        MethodTracer.o(15363);
    }
}
