/*
 * Binds a PlayerUserCard to an inflated card layout showing skill name, price and description,
 * online status, user name, avatar, an age and gender badge, a nine-patch skill background and an
 * optional voice clip. render stores the card and rebinds every part, because the same view can be
 * handed a new card; it also sets the click handlers. Tapping the card opens the user-plus page or
 * a private chat, unless the card is the signed-in user's own. Tapping the skill area toggles the
 * voice clip: startAnimPlay starts a per-second countdown label and an SVGA animation, and
 * resetPlayState undoes both. The isPlayVoice flag is shared by the tap handler, the media
 * callbacks and onDetachedFromWindow. The background is loaded asynchronously and is applied only
 * if the view's tag still holds the same URL.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.common.bean.BaseCommonMedia;
import com.zentezo.hy.common.common.home.manager.PageAppManager;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard;
import com.opensource.svgaplayer.SVGAImageView;
import com.renrerel.devkit.media.MediaListener;
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.module.common.resource.image.loader.ImageLoader;
import app.base.module.common.router.action.ActionDispatcher;
import app.base.module.common.router.action.ModuleServiceProvider;
import app.base.module.common.utils.image.AvatarLoader;
import image.loader.SvgaLoader;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import app.base.module.shared.voice.player.PlayerVoiceListener;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import k.d.e_2;
import k.d.h.d.a;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 玩家卡片
 */
public final class PlayUserCardItemView extends FrameLayout {

    /**
     * True while a clip counts as playing. It is written by setPlayingState and by the media
     * callbacks; it decides whether a tap starts or stops playback and whether detaching must
     * clean up.
     */
    public boolean isPlayVoice;

    /**
     * Subscription feeding the countdown label, or null when none has been started or after
     * resetRecordTime cleared it.
     */
    public @Nullable Disposable mTimeDisposable;

    /**
     * One player per view, created in the constructor and reused across every render call.
     */
    @NotNull
    public PlayerVoiceListener mPlayer;

    /**
     * Last card passed to render; resetRecordTime reads its voice duration to put the full length
     * back on the label.
     */
    public @Nullable
    PlayerUserCard mPlayerUserCard;

    public @Nullable OnCardClickListenter mOnCardClickListener;

    /**
     * Kept as a field so the same listener is handed to NineDrawableTool for every load; results
     * go through setSkillBackground, which drops stale URLs.
     */
    @NotNull
    public final NineDrawableTool.SafeLoadNineImagetListener mLoadBubbleEffectListener
            = (url, drawable) -> {
                MethodTracer.enter(112322);
                PlayUserCardItemView.this.setSkillBackground(url, drawable);
                MethodTracer.exit(112322);
            };

    public PlayUserCardItemView(@NotNull Context context) {
        super(context);
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below search them.
        inflate(context, R.layout.social_view_item_player_user_card, this);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // These callbacks write isPlayVoice directly rather than through setPlayingState, so
        // OnCardClickListenter.onCardVoiceCard is not called from them.
        mPlayer = new PlayerVoiceListener(context, new MediaListener() {
            @Override public void onReset() {
                MethodTracer.enter(112219);
                // A reset or natural end of the clip clears the flag and restores the icon and the
                // full-duration label.
                setPlayVoice(false);
                resetPlayState();
                MethodTracer.exit(112219);
            }

            @Override public void onProgress(int percent, long current, long total) {

            }

            @Override public void onSeekComplete() {

            }

            @Override public void onAutoCompletion() {
                MethodTracer.enter(112218);
                setPlayVoice(false);
                resetPlayState();
                MethodTracer.exit(112218);
            }

            @Override public void onStateError(int errorCode, int extra) {

            }

            @Override public void onStatePause() {

            }

            @Override public void onStart() {
                MethodTracer.enter(112220);
                // Only the flag is set here; the click handler has already started the countdown
                // and animation before calling start().
                setPlayVoice(true);
                MethodTracer.exit(112220);
            }

            @Override public void onVideoSizeChanged(int width, int height) {

            }

            @Override public void onBufferProgress(int percent) {

            }

            @Override public void onPrepared() {

            }

            @Override public void onStatePreparing() {

            }

            @Override public void onInfo(int what, int extra) {

            }
        });
    }

    public final boolean isPlayVoice() {
        return isPlayVoice;
    }

    public final void setPlayVoice(boolean isPlayVoice) {
        this.isPlayVoice = isPlayVoice;
    }

    public final @Nullable OnCardClickListenter getMOnCardClickListener() {
        return mOnCardClickListener;
    }

    public final void setMOnCardClickListener(@Nullable
            OnCardClickListenter onCardClickListenter) {
        this.mOnCardClickListener = onCardClickListenter;
    }

    public final @NotNull PlayerVoiceListener getMPlayer() {
        return mPlayer;
    }

    public final void setMPlayer(@NotNull PlayerVoiceListener mediaController) {
        MethodTracer.enter(112309);
        this.mPlayer = mediaController;
        MethodTracer.exit(112309);
    }

    public final @Nullable Disposable getMTimeDisposable() {
        return this.mTimeDisposable;
    }

    public final void setMTimeDisposable(@Nullable Disposable disposable) {
        this.mTimeDisposable = disposable;
    }

    @Override public void onDetachedFromWindow() {
        MethodTracer.enter(112310);
        super.onDetachedFromWindow();
        // Cleanup runs only when a clip is marked playing. It stops the countdown and animation,
        // tells the listener playback ended, and resets the player, since the view is leaving the
        // window.
        if (isPlayVoice) {
            resetPlayState();
            setPlayingState(false);
            getMPlayer().reset();
        }
        MethodTracer.exit(112310);
    }

    public void onDataChanged() {
    }

    /**
     * Each findViewById result is looked up again at each use. The click listeners capture this
     * card, so a later render replaces them with ones bound to the new card.
     */
    public final void render(@NotNull PlayerUserCard card) {
        MethodTracer.enter(112311);
        this.mPlayerUserCard = card;
        TextView textView = (TextView) this.findViewById(R.id.ivPlayerGamename);
        if (textView != null) {
            textView.setText(card.getSkillName());
        }
        TextView textView1 = (TextView) this.findViewById(R.id.ivPlayerGamePrice);
        if (textView1 != null) {
            textView1.setText(card.getSkillPriceDesc());
        }
        View view = (View) this.findViewById(R.id.vPlayerUserOnline);
        if (view != null) {
            view.setBackground(ContextCompat.getDrawable(this.getContext(), card.getOnlineStatus() ? R.drawable.social_bg_online
                    : R.drawable.social_bg_offline));
        }
        TextView textView2 = (TextView) this.findViewById(R.id.tvPlayerUserOnline);
        if (textView2 != null) {
            textView2.setText(card.getOnlineStatusDesc());
        }
        // With no user, the name, avatar, age and gender views keep whatever a previous render put
        // there.
        if (card.getUser() != null) {
            SimpleUser simpleUser = card.getUser();
            // A null name also leaves the previous text in place.
            if (simpleUser.name != null) {
                TextView textView3 = (TextView) this.findViewById(R.id.tvPlayerUserName);
                if (textView3 != null) {
                    SimpleUser simpleUser1 = card.getUser();
                    textView3.setText(simpleUser1.name);
                }
            }
            if (card.getUser() != null) {
                SimpleUser simpleUser2 = card.getUser();
                // A missing portrait falls back to the default cover image, so a reused view never
                // shows another user's avatar.
                if (simpleUser2.portrait != null) {
                    SimpleUser simpleUser3 = card.getUser();
                    AvatarLoader.loadAvatar(simpleUser3.portrait.url, (CircleImageView) this.findViewById(R.id.ivPlayerUserAvatar));
                } else {
                    ((CircleImageView) this.findViewById(R.id.ivPlayerUserAvatar)).setImageDrawable(
                            ContextCompat.getDrawable(this.getContext(), R.drawable.base_default_user_cover));
                }
            } else {
                ((CircleImageView) this.findViewById(R.id.ivPlayerUserAvatar)).setImageDrawable(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.base_default_user_cover));
            }
            LinearLayout linearLayout;
            LinearLayout.LayoutParams params;
            SimpleUser simpleUser4 = card.getUser();
            // An age of 0 or below turns the badge into a fixed 18 x 18 dp box with no padding,
            // holding only the gender icon. A positive age lets the width follow content, with 7
            // dp side padding, and writes the number in.
            if (simpleUser4.age <= 0) {
                linearLayout = (LinearLayout) this.findViewById(R.id.lPlayerGenderLayout);
                if (linearLayout != null) {
                    params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(18.0F), DensityUtils.dpToPx(18.0F));
                    linearLayout.setLayoutParams(params);
                }

                ((LinearLayout) this.findViewById(R.id.lPlayerGenderLayout)).setPadding(0, 0, 0, 0);
                ((LinearLayout) this.findViewById(R.id.lPlayerGenderLayout)).setGravity(17);
                TextView textView4 = (TextView) this.findViewById(R.id.tvPlayerAge);
                if (textView4 != null) {
                    textView4.setVisibility(8);
                }
            } else {
                linearLayout = (LinearLayout) this.findViewById(R.id.lPlayerGenderLayout);
                if (linearLayout != null) {
                    params = new LinearLayout.LayoutParams(-2, DensityUtils.dpToPx(18.0F));
                    linearLayout.setLayoutParams(params);
                }

                ((LinearLayout) this.findViewById(R.id.lPlayerGenderLayout)).setPadding(DensityUtils.dpToPx(7.0F), 0, DensityUtils.dpToPx(7.0F), 0);
                ((LinearLayout) this.findViewById(R.id.lPlayerGenderLayout)).setGravity(17);
                TextView textView5 = (TextView) this.findViewById(R.id.tvPlayerAge);
                if (textView5 != null) {
                    textView5.setVisibility(0);
                }
                TextView textView6 = (TextView) this.findViewById(R.id.tvPlayerAge);
                if (textView6 != null) {
                    SimpleUser simpleUser5 = card.getUser();
                    Object[] ageArgs = new Object[]{simpleUser5.age};
                    // Formatting with %s only turns the number into text; for example, age 23
                    // becomes "23". Arrays.copyOf passes the same single value.
                    String ageText = String.format("%s", Arrays.copyOf(ageArgs, ageArgs.length));
                    textView6.setText(ageText);
                }
            }

            SimpleUser simpleUser6 = card.getUser();
            // Only gender 0 gets the man icon and the 01c3ff resources; every other value,
            // including unexpected ones, gets the woman icon and ff528b styling.
            if (simpleUser6.gender == 0) {
                ((LinearLayout) this.findViewById(R.id.lPlayerGenderLayout)).setBackground(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.social_bg_rect_radius11_01c3ff));
                ((TextView) this.findViewById(R.id.tvPlayerAge)).setTextColor(
                        ContextCompat.getColor(this.getContext(), R.color.color_01c3ff));
                ((IconFontTextView) this.findViewById(R.id.vPlayerUserGender)).setTextColor(
                        ContextCompat.getColor(this.getContext(), R.color.color_01c3ff));
                ((IconFontTextView) this.findViewById(R.id.vPlayerUserGender)).setText(
                        this.getResources().getString(R.string.icon_new_gender_man));
            } else {
                ((LinearLayout) this.findViewById(R.id.lPlayerGenderLayout)).setBackground(
                        ContextCompat.getDrawable(this.getContext(), R.drawable.social_bg_rect_radius11_ff528b));
                ((TextView) this.findViewById(R.id.tvPlayerAge)).setTextColor(
                        ContextCompat.getColor(this.getContext(), R.color.color_ff528b));
                ((IconFontTextView) this.findViewById(R.id.vPlayerUserGender)).setTextColor(
                        ContextCompat.getColor(this.getContext(), R.color.color_ff528b));
                ((IconFontTextView) this.findViewById(R.id.vPlayerUserGender)).setText(
                        this.getResources().getString(R.string.icon_new_gender_woman));
            }
        }

        // TextUtils.isEmpty is true for both null and "". The two branches set the description
        // view's visibility in opposite directions, so a reused view is corrected either way.
        if (TextUtils.isEmpty(card.getSkillDesc())) {
            TextView textView7 = (TextView) this.findViewById(R.id.ivPlayerGameDesc);
            if (textView7 != null) {
                textView7.setVisibility(8);
            }
        } else {
            // Only non-overlapping pairs are halved: "a\n\n\n\nb" becomes "a\n\nb", and three
            // newlines become two.
            String skillDesc = card.getSkillDesc().replace("\n\n", "\n");
            TextView textView9 = (TextView) this.findViewById(R.id.ivPlayerGameDesc);
            if (textView9 != null) {
                textView9.setVisibility(0);
            }

            TextView textView8 = (TextView) this.findViewById(R.id.ivPlayerGameDesc);
            if (textView8 != null) {
                textView8.setText(skillDesc);
            }
        }

        // Starts the asynchronous background load; its result arrives later through the image
        // loader callbacks.
        this.renderSkillBg(card.getSkillBgImg());
        this.setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                MethodTracer.enter(112319);
                // Clicking your own card only shows a toast. The check needs a session whose uid
                // equals the card id.
                if (SessionManager.getInstance().hasSession() && SessionManager.getInstance().getSessionUid() == card.getId()) {
                    ToastUtils.showToast(AppContextHolder.getContext(), R.string.social_player_myself_tip);
                } else {
                    // User-plus mode is used only when LoginEntrance is also set; otherwise a
                    // private chat opens with the source label "trending". The listener is
                    // notified after either navigation.
                    if (PageAppManager.Companion.getInstance().isUserPlusMode()
                            && ActionDispatcher.LoginEntrance != null) {
                        ModuleServiceProvider.userPlusService.startUserPlusActivity(card.getId(), "");
                    } else {
                        getContext().startActivity(PrivateChatActivity.intentFor(getContext(), card.getId(),
                                "trending"));
                    }
                    OnCardClickListenter cardClickListener = PlayUserCardItemView.this.mOnCardClickListener;
                    if (cardClickListener != null) {
                        cardClickListener.onCardClick(card);
                    }
                }
                MethodTracer.exit(112319);
            }
        });

        // The voice row is shown with the clip's full duration as the starting label. The tap
        // target is the skill background area, not the voice row.
        if (card.getVoice() != null) {
            ((LinearLayout) this.findViewById(R.id.llPlayerVoiceLayout)).setVisibility(0);
            TextView recordTimeView = (TextView) this.findViewById(R.id.tvRecordTimeView);
            BaseCommonMedia baseCommonMedia = card.getVoice();
            Object[] durationArgs = new Object[]{baseCommonMedia.getDuration()};
            String durationText = String.format("%s", Arrays.copyOf(durationArgs, durationArgs.length));
            recordTimeView.setText(durationText);
            LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.llPlayerUserSkillBg);
            if (linearLayout != null) {
                linearLayout.setOnClickListener(new OnClickListener() {
                    public final void onClick(View it) {
                        MethodTracer.enter(112320);
                        // Starting order: countdown and animation first, then the flag and
                        // listener notification, then the player is set up with the clip URL and
                        // started. Stopping resets the UI before the player.
                        if (!isPlayVoice()) {
                            BaseCommonMedia voice = card.getVoice();
                            // The clip duration becomes the countdown's start value.
                            startAnimPlay(voice.getDuration());
                            setPlayingState(true);
                            getMPlayer().setUp(card.getVoice().getUrl());
                            getMPlayer().start();
                        } else {
                            resetPlayState();
                            setPlayingState(false);
                            getMPlayer().reset();
                        }
                        MethodTracer.exit(112320);
                    }
                });
            }
        } else {
            ((LinearLayout) this.findViewById(R.id.llPlayerVoiceLayout)).setVisibility(View.GONE);
            // With no voice, the tap handler is removed and any running countdown or animation
            // from a previous card is cleared.
            LinearLayout skillBgLayout = (LinearLayout) this.findViewById(R.id.llPlayerUserSkillBg);
            if (skillBgLayout != null) {
                skillBgLayout.setOnClickListener(null);
            }

            resetPlayState();
        }
        MethodTracer.exit(112311);
    }

    /**
     * 开始播放动画，并且开始倒计时
     */
    private final void startAnimPlay(int startTime) {
        MethodTracer.enter(112312);
        // Any earlier countdown is disposed first, so only one subscription writes to the label.
        resetPlayState();
        // Each value reaching CountdownFunction becomes start minus that value. The subscription
        // is stored so resetRecordTime can dispose it.
        this.mTimeDisposable = e_2.d(0L, 1L, TimeUnit.SECONDS)
                .v(new CountdownFunction(startTime)).c(a.a()).a(a.a()).i(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) {
                        MethodTracer.enter(112321);
                        // The count turns negative once the elapsed value passes the start; for
                        // example, start 5 and elapsed 6 give -1. The reset then disposes this
                        // subscription and restores the full-duration label; isPlayVoice is not
                        // touched here.
                        if (count < 0L) {
                            resetPlayState();
                            MethodTracer.exit(112321);
                            return;
                        }

                        // Non-negative counts are written as plain text, so the label reads 5, 4,
                        // 3 and so on down to 0.
                        TextView textView = (TextView) findViewById(R.id.tvRecordTimeView);
                        if (textView != null) {
                            Object[] countArgs = new Object[]{count};
                            String countText = String.format("%s", Arrays.copyOf(countArgs, countArgs.length));
                            textView.setText(countText);
                        }
                        MethodTracer.exit(112321);
                    }
                });
        // Swaps the static play icon for the animated view while the countdown runs.
        IconFontTextView iconFontTextView = (IconFontTextView) this.findViewById(R.id.svgaPlayIcon);
        if (iconFontTextView != null) {
            iconFontTextView.setVisibility(View.GONE);
        }

        SVGAImageView svgaImageView = (SVGAImageView) this.findViewById(R.id.svgaPlay);
        if (svgaImageView != null) {
            svgaImageView.setVisibility(View.VISIBLE);
        }

        if ((SVGAImageView) this.findViewById(R.id.svgaPlay) != null) {
            SVGAImageView playView = (SVGAImageView) this.findViewById(R.id.svgaPlay);
            if (playView != null) {
                playView.setLoops(0);
            }

            // The animation is loaded from an app asset only when the animation view exists in the
            // layout.
            SvgaLoader.loadAsset((SVGAImageView) this.findViewById(R.id.svgaPlay), "svga/anim_play_voice_play.svga", true, true);
        }
        MethodTracer.exit(112312);
    }

    private final void resetPlayState() {
        MethodTracer.enter(112313);
        // Undoes startAnimPlay's UI: the countdown is disposed and the label is restored first,
        // then the animation view is stopped if its check passes, then the static icon is shown
        // and the animation view hidden. It changes neither isPlayVoice nor the player; callers
        // handle those.
        this.resetRecordTime();
        if ((SVGAImageView) this.findViewById(R.id.svgaPlay) != null && ((SVGAImageView) this.findViewById(R.id.svgaPlay)).e()) {
            ((SVGAImageView) this.findViewById(R.id.svgaPlay)).i();
        }

        IconFontTextView iconFontTextView = (IconFontTextView) this.findViewById(R.id.svgaPlayIcon);
        if (iconFontTextView != null) {
            iconFontTextView.setVisibility(View.VISIBLE);
        }

        SVGAImageView svgaImageView = (SVGAImageView) this.findViewById(R.id.svgaPlay);
        if (svgaImageView != null) {
            svgaImageView.setVisibility(View.GONE);
        }
        MethodTracer.exit(112313);
    }

    private final void resetRecordTime() {
        MethodTracer.enter(112314);
        Disposable timeDisposable = this.mTimeDisposable;
        if (timeDisposable != null) {
            // The field is cleared only when the subscription was still live, so one that had
            // already finished stays referenced until the next start replaces it.
            if (!timeDisposable.isDisposed()) {
                Disposable currentDisposable = this.mTimeDisposable;
                if (currentDisposable != null) {
                    currentDisposable.dispose();
                }

                this.mTimeDisposable = null;
            }
        }

        // With no rendered card, or a card without voice, the label keeps its current text.
        PlayerUserCard playerUserCard = this.mPlayerUserCard;
        if (playerUserCard != null) {
            if (playerUserCard.getVoice() != null) {
                TextView recordTimeView = (TextView) this.findViewById(R.id.tvRecordTimeView);
                if (recordTimeView != null) {
                    BaseCommonMedia voice = this.mPlayerUserCard.getVoice();
                    String durationText = String.format("%s", Arrays.copyOf(new Object[]{voice.getDuration()}, 1));
                    recordTimeView.setText(durationText);
                }
            }
        }

        MethodTracer.exit(112314);
    }

    private final void setPlayingState(boolean playing) {
        MethodTracer.enter(112315);
        // This is the only place that reports play state to the listener. The media callbacks set
        // isPlayVoice without it.
        this.isPlayVoice = playing;
        OnCardClickListenter cardClickListener = this.mOnCardClickListener;
        if (cardClickListener != null) {
            cardClickListener.onCardVoiceCard(playing);
        }
        MethodTracer.exit(112315);
    }

    private final void renderSkillBg(String bgImageUrl) {
        MethodTracer.enter(112316);
        ((LinearLayout) this.findViewById(R.id.llPlayerUserSkillBg)).setTag(bgImageUrl);
        ImageLoader.getInstance().load(bgImageUrl).asBitmap().into(new ImageLoadingListener() {
            @Override
            public void onException(@Nullable String url, @Nullable View view,
                                    @Nullable Exception e) {
                MethodTracer.enter(117354);
                // A failed load is only logged; the layout keeps its previous background.
                Logz.Companion.e(e);
                MethodTracer.exit(117354);
            }

            @Override
            public void onResourceReady(@Nullable String url, @Nullable View view, @Nullable
                    Bitmap bitmap) {
                MethodTracer.enter(117355);
                // A result missing either the URL or the bitmap is dropped.
                if (url != null && bitmap != null) {
                    PlayUserCardItemView.this.loadBubbleEffect(url, bitmap);
                }
                MethodTracer.exit(117355);
            }
        });
        MethodTracer.exit(112316);
    }

    private final void setSkillBackground(String url, NinePatchDrawable drawable) {
        MethodTracer.enter(112317);
        LinearLayout skillBgLayout = (LinearLayout) this.findViewById(R.id.llPlayerUserSkillBg);
        // Objects.equals copes with a null tag. For example, if the view was rendered with URL A
        // and then URL B, and A's drawable arrives late, the tag B does not match A and the
        // drawable is ignored.
        if (Objects.equals(skillBgLayout == null ? null : skillBgLayout.getTag(), url)) {
            LinearLayout backgroundLayout = (LinearLayout) this.findViewById(R.id.llPlayerUserSkillBg);
            if (backgroundLayout != null) {
                backgroundLayout.setBackground(drawable);
            }
        }
        MethodTracer.exit(112317);
    }

    private final void loadBubbleEffect(String url, Bitmap bitmap) {
        MethodTracer.enter(112318);
        // Converts the downloaded bitmap into a nine-patch drawable; the result comes back through
        // mLoadBubbleEffectListener.
        NineDrawableTool.loadNinePatchDrawable(getContext(), url, bitmap, mLoadBubbleEffectListener);
        MethodTracer.exit(112318);
    }

    /**
     * onCardClick fires after the card has navigated away, but not for the user's own card.
     * onCardVoiceCard receives true when a tap starts playback and false when a tap or detaching
     * stops it.
     */
    public interface OnCardClickListenter {
        void onCardClick(@NotNull PlayerUserCard card);

        void onCardVoiceCard(boolean play);
    }
}
