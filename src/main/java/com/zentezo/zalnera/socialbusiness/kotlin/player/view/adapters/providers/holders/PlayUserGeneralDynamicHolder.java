/*
 * Binds one player card into a list row: avatar, age, name, gender-themed drawables, timbre,
 * persona, order count and praise rate. It also prepares a muted looping video from the card's
 * first video entry and an optional voice clip. A listener on the voice clip swaps the play/pause
 * icon, shows an SVGA wave and counts down the remaining seconds. Tapping the voice area toggles
 * playback and reports a click; with no voice clip, the tap opens a private chat instead. List
 * visibility callbacks report plays only when the row is fully visible, and they reset both
 * players when the row leaves the screen. The video starts only when outside code calls
 * isVideoLoaded and playVideo.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard;
import com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.PlayUserGeneralDynamicProvider;
import com.opensource.svgaplayer.SVGAImageView;
import com.renrerel.devkit.media.MediaListener;
import com.renrerel.devkit.media.core.AudioController;
import com.renrerel.devkit.media.core.MediaController;
import com.renrerel.devkit.media.core.VideoController;
import com.renrerel.devkit.media.jzvd.JZTextureView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;

import platform.common.business.player.feature.event.bus.ItemVisibleEvent;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import platform.common.shared.media.audio.AudioPlayerListener;
import platform.common.shared.media.image.ImageLoader;
import platform.common.shared.utils.text.StringUtils;
import image.loader.SvgaLoader;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import platform.foundation.core.analytics.event.player.report.PlayerEventReporter;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayUserGeneralDynamicHolder extends LzViewHolder<PlayerUserCard> {

    /**
     * Adapter position of the last bind. onLifecyclePause sets it to -1, and every reportPlay path
     * requires it to be >= 0, so no plays are reported after a pause until the next convert.
     */
    public int mCachePosition;

    /**
     * Receives reportPlay calls from onViewVisible and onViewEnter.
     */
    @NotNull
    public PlayUserGeneralDynamicProvider mProvider;
    /**
     * mPolymerizeId, mPageType and mSource are only read by the voice click report inside convert.
     */
    public final long mPolymerizeId;
    public int mPageType;
    public final int mSource;

    /**
     * Each player is created once per holder and reused across binds; every convert calls setUp on
     * it with a new URL or with "".
     */
    @NotNull
    public VoicePlayer voicePlayer;
    @NotNull
    public VideoPlayer videoPlayer;

    public PlayUserGeneralDynamicHolder(@NotNull View view,
                                        @NotNull PlayUserGeneralDynamicProvider provider,
                                        long polymerizeId, int pageType, int source) {
        super(view);
        this.mProvider = provider;
        this.mPolymerizeId = polymerizeId;
        this.mPageType = pageType;
        this.mSource = source;
        // Both players take the item view's context; as inner classes they keep a reference to
        // this holder.
        voicePlayer = new VoicePlayer(view.getContext());
        videoPlayer = new VideoPlayer(view.getContext());
    }


    @Override
    public void convert(@NotNull Context context, @NotNull ItemProvider<PlayerUserCard, DevViewHolder<ItemBean>> provider, @NotNull PlayerUserCard data, int position) throws Exception {

        MethodTracer.enter(113902);
        super.convert(context, provider, data, position);
        // Cached for the visibility callbacks, which have no position argument of their own.
        mCachePosition = position;
        setVisible(R.id.view_online, data.getOnlineStatus());

        SimpleUser simpleUser = data.getUser();
        if (simpleUser != null) {
            ImageView mBigAvatar = (ImageView) getView(R.id.iv_big_avatar);
            ImageView mAvatar = (ImageView) getView(R.id.iv_avatar);
            // String.valueOf on a null portrait URL yields the four-letter text "null", not a null
            // reference, so the loader always receives a string.
            ImageLoader.INSTANCE.loadRoundImage(context, String.valueOf(simpleUser.portrait == null ? null : simpleUser.portrait.url),
                    mBigAvatar, 8);
            setText(R.id.tv_age, simpleUser.age + "岁");
            setText(R.id.tv_name, simpleUser.name);
            // Only gender 1 selects the female drawables and border colour; every other value
            // takes the male branch. The voice listener below treats only gender 0 as male, so the
            // two checks differ for values other than 0 and 1.
            if (simpleUser.gender == 1) {
                setImageResource(R.id.ll_voice, R.drawable.social_bg_female_voice_img_list_small);

                setImageResource(R.id.play_btn, R.drawable.social_tab_user_play_btn_female_white_bg);

                setImageResource(R.id.tv_timbre, R.drawable.social_bg_female_timbre);

                ImageLoader.INSTANCE.loadImage(context, String.valueOf(simpleUser.portrait == null ? null : simpleUser.portrait.url),
                        mAvatar, ImageLoader.INSTANCE.buildBorderOptions(context, 2.0F, context.getResources().getColor(R.color.color_ffb1fa), R.drawable.base_default_user_cover));

            } else {
                setImageResource(R.id.ll_voice, R.drawable.social_bg_male_voice_img_list_small);

                setImageResource(R.id.play_btn, R.drawable.social_tab_user_play_btn_male_white_bg);

                setImageResource(R.id.tv_timbre, R.drawable.social_bg_male_timbre);

                ImageLoader.INSTANCE.loadImage(context, String.valueOf(simpleUser.portrait == null ? null : simpleUser.portrait.url),
                        mAvatar, ImageLoader.INSTANCE.buildBorderOptions(context, 2.0F, context.getResources().getColor(R.color.color_76c8ff), R.drawable.base_default_user_cover));
            }
            // The timbre view is shown only for a non-null, non-empty timbre; otherwise it is
            // hidden so a recycled row does not keep the old text.
            if (simpleUser.timbre != null && simpleUser.timbre.length() > 0) {
                setVisible(R.id.tv_timbre, true);
                setText(R.id.tv_timbre, simpleUser.timbre);
            } else {
                setVisible(R.id.tv_timbre, false);
            }
            if (null != simpleUser.persona) {
                setText(R.id.tv_persona, simpleUser.persona);
            }
        }

        // Order counts are abbreviated: 100000 or more gives "10万+"; 10000 to 99999 uses integer
        // division, so 23456 gives "2万+"; smaller counts print as-is, so 987 gives "987". The
        // result then fills the service-count format string.
        String format = context.getResources().getString(R.string.social_str_order_service_count);
        String service_count = "";
        if (data.getPlayerOrderCount() >= 100000) {
            service_count = "10万+";
        } else if (data.getPlayerOrderCount() >= 10000) {
            service_count = (data.getPlayerOrderCount() / 10000) + "万+";
        } else {
            service_count += data.getPlayerOrderCount();
        }
        String cs = String.format(format, service_count);
        setText(R.id.tv_service_count, cs);
        // A rate of zero or below hides the praise text entirely. Any positive rate shows the
        // prefix, the formatted number and a percent sign.
        if (data.getSatisfyRate() <= 0.0F) {
            ViewExtKt.gone(getView(R.id.tv_appraise));
        } else {
            setText(R.id.tv_appraise, StringUtils.getString(R.string.common_str_order_praise_rate) + StringUtils.formatDecimal(data.getSatisfyRate()) + "%");
            ViewExtKt.visible(getView(R.id.tv_appraise));
        }
        // An empty list is turned into null, so only a non-empty list reaches the lookup below.
        // Only the first entry is ever used.
        List<PlayerCommonMedia> video = data.getVideo();
        if (!(video.size() > 0)) {
            video = null;
        }
        PlayerCommonMedia playerCommonMedia = null;
        if (video != null) {
            if (true ^ video.isEmpty()) {
                playerCommonMedia = video.get(0);
            }
        }
        // A row with no video still gets setUp(""). That clears a URL left from an earlier bind,
        // so isVideoLoaded and playVideo see an empty URL and do nothing.
        if (playerCommonMedia != null) {
            getVideoPlayer().setUp(playerCommonMedia.getUrl());
        } else {
            getVideoPlayer().setUp("");
        }

        PlayerCommonMedia voice = data.getVoice();
        // Stays null when the card has no voice, which sends control into the no-voice branch
        // below.
        BaseViewHolder voiceClickListener = null;
        if (null != voice) {
            setVisible(R.id.ll_voice, true);
            setText(R.id.tv_voice_time, String.format(context.getResources().getString(R.string.common_voice_time), voice.getDuration()));
            getVoicePlayer().setUp(voice.getUrl());
            // A new listener replaces the previous one on each bind, so callbacks always refer to
            // the current card's voice and duration.
            getVoicePlayer().setMediaListener(new AudioPlayerListener() {
                // Captured at bind time; true only when a user exists and gender is 0. It picks
                // the male or female icon and animation in animPlay.
                private final boolean isMale = data.getUser() != null && data.getUser().gender == 0;

                public final boolean isMale() {
                    return isMale;
                }

                // Completion and reset both restore the full duration text and the idle play icon,
                // hiding the wave.
                @Override
                public void onAutoCompletion() {
                    MethodTracer.enter(115794);
                    super.onAutoCompletion();
                    setText(R.id.tv_voice_time, String.format(context.getResources().getString(R.string.common_voice_time), voice.getDuration()));
                    animPlayFor(PlayUserGeneralDynamicHolder.this, false, isMale);
                    MethodTracer.exit(115794);
                }

                @Override
                public void onReset() {
                    MethodTracer.enter(115795);
                    super.onReset();
                    setText(R.id.tv_voice_time, String.format(context.getResources().getString(R.string.common_voice_time), voice.getDuration()));
                    animPlayFor(PlayUserGeneralDynamicHolder.this, false, isMale);
                    MethodTracer.exit(115795);
                }

                @Override
                public void onStart() {
                    MethodTracer.enter(115797);
                    super.onStart();
                    animPlayFor(PlayUserGeneralDynamicHolder.this, true, isMale);
                    MethodTracer.exit(115797);
                }

                @Override
                public void onProgress(int bufferProgress, long currProgress, long totalProgress) {
                    MethodTracer.enter(115796);
                    super.onProgress(bufferProgress, currProgress, totalProgress);
                    // 剩余时长（秒）
                    double remaining = Math.rint(totalProgress - currProgress);
                    int progress = (int) (remaining / 1000);
                    setText(R.id.tv_voice_time, String.format(context.getResources().getString(R.string.common_voice_time), progress));
                    MethodTracer.exit(115796);
                }
            });
            // The first tap starts the clip. A tap while media is loaded resets it instead of
            // pausing, so playback restarts from the beginning next time.
            voiceClickListener = setOnClickListener(R.id.fl_voice_container, view -> {
                MethodTracer.enter(113909);
                if (getVoicePlayer().isLoadMedia()) {
                    getVoicePlayer().reset();
                } else {
                    getVoicePlayer().start();
                }

                SimpleUser user = data.getUser();
                if (user != null) {
                    // Page type 1 reports event 2 with position + 4; any other page type reports
                    // event 3 with position + 1. For example, position 0 is reported as 4 or as 1.
                    if (1 == mPageType) {
                        PlayerEventReporter.reportClick(2, mPolymerizeId, user.userId, "voice", position + 4, mSource);
                    } else {
                        PlayerEventReporter.reportClick(3, mPolymerizeId, user.userId, "voice", position + 1, mSource);
                    }
                }
                MethodTracer.exit(113909);
            });

        }
        // No-voice fallback: shows a zero duration, clears the voice URL and makes the same
        // container open a chat instead of playing audio.
        if (null == voiceClickListener) {

            setText(R.id.tv_voice_time, String.format(context.getResources().getString(R.string.common_voice_time), 0));
            getVoicePlayer().setUp("");
            setOnClickListener(R.id.fl_voice_container, view -> {
                MethodTracer.enter(113910);
                SimpleUser user = data.getUser();
                if (user != null) {
                    // The logged-in user tapping their own card gets a toast. Anyone else,
                    // including a logged-out viewer, opens a private chat carrying the card's
                    // skill id and polymerize id.
                    if (SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getUserId() == user.userId) {
                        // 是自己，不可聊天
                        ToastUtils.show(AppContextHolder.getContext(), R.string.social_player_myself_tip);
                    } else {
                        PrivateChatActivity.startFromPolymerize(context, user.userId, data.getSkillId(), data.getPolymerizeId());
                    }
                }
                MethodTracer.exit(113910);
            });
            // Hidden last, after the listener is attached, so the container still responds to taps
            // while the voice strip is gone.
            setVisible(R.id.ll_voice, false);
        }


        MethodTracer.exit(113902);
    }

    @Override
    public void onViewVisible() {
        MethodTracer.enter(113903);
        super.onViewVisible();
        // A play is reported only when the whole row is visible (ratio 1.0F), a bind position is
        // cached, and the bound item has a user.
        if (DensityUtils.isViewVisible(itemView, 1.0F) && mCachePosition >= 0) {
            if (itemData != null) {
                SimpleUser simpleUser = itemData.getUser();
                if (simpleUser != null) {
                    mProvider.reportPlay(itemData.getPolymerizeId(), simpleUser.userId, mCachePosition);
                }
            }
        }
        // Posted on every visible callback, even when no play was reported.
        EventBus.getDefault().post(new ItemVisibleEvent());
        MethodTracer.exit(113903);
    }

    @Override
    public void onViewEnter(boolean isEnter) {
        MethodTracer.enter(113904);
        super.onViewEnter(isEnter);
        // Entering applies the same fully-visible report rule as onViewVisible. Leaving stops both
        // players.
        if (isEnter) {
            if (DensityUtils.isViewVisible(itemView, 1.0F) && mCachePosition >= 0) {
                if (itemData != null) {
                    SimpleUser simpleUser = itemData.getUser();
                    if (simpleUser != null) {
                        mProvider.reportPlay(itemData.getPolymerizeId(), simpleUser.userId, mCachePosition);
                    }
                }
            }
        } else {
            // A reset is issued only when media is loaded, so a row that never played makes no
            // reset calls.
            if (voicePlayer.isLoadMedia()) {
                voicePlayer.reset();
            }
            if (videoPlayer.isLoadMedia()) {
                videoPlayer.reset();
            }
        }

        MethodTracer.exit(113904);
    }

    @Override
    public void onViewInvisible() {
        MethodTracer.enter(113905);
        super.onViewInvisible();

        // Same stop logic as leaving the viewport; a hidden row must not keep playing audio or
        // video.
        if (voicePlayer.isLoadMedia()) {
            voicePlayer.reset();
        }
        if (videoPlayer.isLoadMedia()) {
            videoPlayer.reset();
        }

        MethodTracer.exit(113905);
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.enter(113906);
        super.onViewRecycled();

        // A recycled holder is rebound to another card, so any playback still bound to the old
        // card is stopped here.
        if (voicePlayer.isLoadMedia()) {
            voicePlayer.reset();
        }
        if (videoPlayer.isLoadMedia()) {
            videoPlayer.reset();
        }

        MethodTracer.exit(113906);
    }

    @Override
    public void onLifecyclePause() {
        MethodTracer.enter(113907);
        super.onLifecyclePause();

        if (voicePlayer.isLoadMedia()) {
            voicePlayer.reset();
        }
        if (videoPlayer.isLoadMedia()) {
            videoPlayer.reset();
        }

        // Blocks play reports from visibility callbacks until convert caches a fresh position.
        mCachePosition = -1;
        MethodTracer.exit(113907);
    }


    /**
     * True when a video URL was set and MediaController.CURRENT_PLAYING() returns false. Actual
     * loading happens only in playVideo.
     */
    public final boolean isVideoLoaded() {
        MethodTracer.enter(113901);
        String url = videoPlayer.getUrl();
        boolean loaded = !(url == null || url.length() == 0) && !MediaController.CURRENT_PLAYING();
        MethodTracer.exit(113901);
        return loaded;
    }

    /**
     * The container must be assigned before start, because initTextureView reads mContainer to
     * attach the surface. The call is skipped when the URL is empty or media is already loaded, so
     * repeated calls do not restart a running video.
     */
    public final void playVideo() {
        MethodTracer.enter(113900);
        VideoPlayer player = videoPlayer;
        String url = player.getUrl();
        if (!(url == null || url.length() == 0) && !player.isLoadMedia()) {
            player.setContainer((ViewGroup) getView(R.id.fl_container));
            player.start();
        }
        MethodTracer.exit(113900);
    }

    @NotNull
    public final VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @NotNull
    public final VoicePlayer getVoicePlayer() {
        return voicePlayer;
    }

    /**
     * Replacing a player makes the lifecycle callbacks act on the new instance; the old one is not
     * reset here.
     */
    public final void setVoicePlayer(@NotNull VoicePlayer voicePlayer) {
        MethodTracer.enter(113898);
        this.voicePlayer = voicePlayer;
        MethodTracer.exit(113898);
    }

    public final void setVideoPlayer(@NotNull VideoPlayer videoPlayer) {
        MethodTracer.enter(113899);
        this.videoPlayer = videoPlayer;
        MethodTracer.exit(113899);
    }

    /**
     * When play is true, the wave view is shown, the gendered SVGA is loaded and the pause icon is
     * set. When play is false, the wave is hidden and the gendered play icon comes back.
     */
    private void animPlay(boolean play, boolean male) {
        MethodTracer.enter(113908);
        SVGAImageView mIvVoiceWave = (SVGAImageView) getView(R.id.iv_voice_wave);
        if (play) {
            mIvVoiceWave.setVisibility(View.VISIBLE);
            if (male) {
                SvgaLoader.load(mIvVoiceWave, "svga/anim_play_male_general_dynamic.svga", true);
                setImageResource(R.id.play_btn, R.drawable.social_tab_user_pause_btn_male_white_bg);

            } else {
                SvgaLoader.load(mIvVoiceWave, "svga/anim_play_female_general_dynamic.svga", true);
                setImageResource(R.id.play_btn, R.drawable.social_tab_user_pause_btn_female_white_bg);

            }
        } else {
            mIvVoiceWave.setVisibility(View.GONE);
            if (male) {
                setImageResource(R.id.play_btn, R.drawable.social_tab_user_play_btn_male_white_bg);
            } else {
                setImageResource(R.id.play_btn, R.drawable.social_tab_user_play_btn_female_white_bg);
            }
        }
        MethodTracer.exit(113908);
    }

    /**
     * Static entry point used by the anonymous voice listener to reach the private animPlay on
     * this holder.
     */
    public static final void animPlayFor(PlayUserGeneralDynamicHolder uDHolder, boolean play, boolean male) {
        MethodTracer.enter(113912);
        uDHolder.animPlay(play, male);
        MethodTracer.exit(113912);
    }


    /**
     * Voice controller whose only addition is a public setter for the inherited mMediaListener
     * field.
     */
    public final class VoicePlayer extends AudioController {

        public VoicePlayer(@NotNull Context context) {
            super(context);
        }

        public final void setMediaListener(@NotNull MediaListener listener) {
            MethodTracer.enter(116059);
            // Assignment replaces any earlier listener, so only one listener receives events at a
            // time.
            mMediaListener = listener;
            MethodTracer.exit(116059);
        }
    }

    /**
     * 视频播放控制器
     */
    public final class VideoPlayer extends VideoController {

        @Nullable
        public JZTextureView textureView;
        @Nullable
        public ViewGroup mContainer;
        @Nullable
        public String url;

        /**
         * Looping and muting are set in the constructor, so every card's video plays silently on
         * repeat.
         */
        public VideoPlayer(@NotNull Context context) {
            super(context);
            isLooping = true;
            isMute = true;
        }

        @Override
        public int getVideoImageType() {
            return 2;
        }

        /**
         * The URL is stored after super.setUp so that getUrl, isVideoLoaded and playVideo can
         * check it, including the empty string used for cards without video.
         */
        @Override
        public void setUp(@Nullable String url) {
            MethodTracer.enter(117101);
            super.setUp(url);
            this.url = url;
            MethodTracer.exit(117101);
        }

        @Override
        public void started() {
            MethodTracer.enter(117103);
            super.started();
            MethodTracer.exit(117103);
        }

        @Nullable
        public final String getUrl() {
            return url;
        }

        public final void setUrl(@Nullable String s) {
            url = s;
        }

        public final void setContainer(@NotNull ViewGroup viewGroup) {
            MethodTracer.enter(117100);
            mContainer = viewGroup;
            MethodTracer.exit(117100);
        }

        @Override
        public void autoCompletion() {
            MethodTracer.enter(117102);
            super.autoCompletion();
            MethodTracer.exit(117102);
        }

        @Nullable
        @Override
        public JZTextureView getTextureView() {
            return textureView;
        }

        /**
         * Does nothing until setContainer has run. If a texture view was made earlier, the
         * container is cleared first so only one surface is attached. The new view fills the
         * container, is centred, and sends its surface events to mediaInterface.
         */
        @Override
        public void initTextureView() {
            MethodTracer.enter(117105);
            ViewGroup mContainer = this.mContainer;
            if (mContainer != null) {
                if (textureView != null) {
                    mContainer.removeAllViews();
                }
                JZTextureView textureView = new JZTextureView(mContainer.getContext(), this);
                textureView.setSurfaceTextureListener(mediaInterface);
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                Gravity.CENTER);
                mContainer.addView(textureView, layoutParams);
                this.textureView = textureView;
            }
            MethodTracer.exit(117105);
        }

        /**
         * After the base reset, the container's views are removed and the reference is dropped.
         * playVideo must therefore call setContainer again before the next start.
         */
        @Override
        public void reset() {
            MethodTracer.enter(117104);
            super.reset();
            ViewGroup mContainer = this.mContainer;
            if (mContainer != null) {
                mContainer.removeAllViews();
            }
            this.mContainer = null;
            MethodTracer.exit(117104);
        }
    }
}
