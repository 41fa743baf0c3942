/*
 * Binds one player user card into a list row and drives its inline media. convert fills the
 * avatar, name, age, gender styling, order count and first skill. It also prepares a muted looping
 * video player and a voice player from the card's media, and attaches a VoiceProgressListener that
 * calls back into this holder to update the countdown text and the play animation. When the row is
 * fully on screen, the visibility callbacks report the user and position to the provider. Leaving
 * view, pausing or recycling resets any player that has media loaded. mCachePosition links convert
 * to those callbacks.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerSimpleUserSkill;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard;
import com.opensource.svgaplayer.SVGAImageView;
import com.renrerel.devkit.media.MediaListener;
import com.renrerel.devkit.media.core.AudioController;
import com.renrerel.devkit.media.core.MediaController;
import com.renrerel.devkit.media.core.VideoController;
import com.renrerel.devkit.media.jzvd.JZTextureView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import image.loader.SvgaLoader;
import com.app.common.base.image.ImageOptions;
import com.app.live.socialbusiness.kotlin.player.view.adapters.providers.PlayUserCardProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * desc: 小卡
 */
public final class PlayUserCardHolder extends LzViewHolder<PlayerUserCard> {

    /**
     * Receives the exposure reports sent from onViewVisible and onViewEnter(true).
     */
    public PlayUserCardProvider mProvider;
    public PlayUserCardHolder.VoicePlayer mVoicePlayer;
    public PlayUserCardHolder.VideoPlayer mVideoPlayer;
    /**
     * Adapter position from the last convert. onViewRecycled sets it to -1, and both exposure
     * paths return early while it is negative.
     */
    public int mCachePosition;
    
    @NotNull
    public static final Companion Companion = new Companion();

    public static final int MALE_COLOR = R.color.color_44B3FE;
    public static final int FEMALE_COLOR = R.color.color_F95384;

    /**
     * Both players are created once per holder and reused on every bind; convert only calls setUp
     * on them with new URLs.
     */
    public PlayUserCardHolder(@NotNull View view, @NotNull PlayUserCardProvider provider) {
        super(view);
        mProvider = provider;
        Context context = view.getContext();
        mVoicePlayer = new PlayUserCardHolder.VoicePlayer(context);
        Context context1 = view.getContext();
        mVideoPlayer = new PlayUserCardHolder.VideoPlayer(context1);
    }

    @Override
    public void convert(@NotNull Context context, @NotNull ItemProvider<PlayerUserCard, DevViewHolder<ItemBean>> provider, @NotNull PlayerUserCard data, int position) throws Exception {
        MethodTracer.begin(116874);
        super.convert(context, provider, data, position);
        // The position is cached before any view is filled so that the visibility callbacks can
        // report it later for this binding.
        mCachePosition = position;
        setVisible(R.id.view_online, data.getOnlineStatus());
        SimpleUser user = data.getUser();
        if (user != null) {
            setImageUrl(R.id.iv_big_avatar, String.valueOf(user.portrait == null ? null : user.portrait.url), ImageOptions.getBigAvatarOptions());
            setImageUrl(R.id.iv_avatar, String.valueOf(user.portrait == null ? null : user.portrait.url), ImageOptions.getAvatarOptions());
            setText(R.id.tv_age, String.valueOf(user.age));
            setText(R.id.tv_name, user.name);
            CircleImageView view = (CircleImageView) getView(R.id.iv_avatar);
            // Gender 1 selects the female drawables, border color and mask; any other value,
            // including 0, takes the male styling.
            if (user.gender == 1) {
                String string = context.getResources().getString(R.string.icon_new_gender_woman);
                setText(R.id.tv_gender, string);
                setBackgroundResource(R.id.ll_voice, R.drawable.social_bg_female_voice);
                setBackgroundResource(R.id.fl_icon, R.drawable.social_bg_female_icon_voice);
                view.setBorderColor(context.getResources().getColor(R.color.color_ff7c93));
                setImageResource(R.id.iv_mask_bg, R.drawable.social_bg_play_card_female);
            } else {
                String string = context.getResources().getString(R.string.icon_new_gender_man);
                setText(R.id.tv_gender, string);
                setBackgroundResource(R.id.ll_voice, R.drawable.social_bg_male_voice);
                setBackgroundResource(R.id.fl_icon, R.drawable.social_bg_male_icon_voice);
                view.setBorderColor(context.getResources().getColor(R.color.color_44b3fe));
                setImageResource(R.id.iv_mask_bg, R.drawable.social_bg_play_card_male);
            }
        } else {
            // With no user, every user field is blanked and the male styling is applied, so a
            // reused row keeps nothing from the card it showed before.
            setImageUrl(R.id.iv_big_avatar, "", ImageOptions.getBigAvatarOptions());
            setImageUrl(R.id.iv_avatar, "", ImageOptions.getAvatarOptions());
            setText(R.id.tv_age, "");
            setText(R.id.tv_name, "");
            setText(R.id.tv_gender, "");
            setBackgroundResource(R.id.ll_voice, R.drawable.social_bg_male_voice);
            setBackgroundResource(R.id.fl_icon, R.drawable.social_bg_male_icon_voice);
            ((CircleImageView) getView(R.id.iv_avatar)).setBorderColor(context.getResources().getColor(R.color.color_44b3fe));
            setImageResource(R.id.iv_mask_bg, R.drawable.social_bg_play_card_male);
        }

        // The format string receives the player's order count as its only argument.
        setText(R.id.tv_service_count, String.format(context.getResources().getString(R.string.social_str_service_count),
                data.getPlayerOrderCount()));

        List<PlayerCommonMedia> videos = data.getVideo();
        // Only the first video entry is used. If the list is empty or its first element is null,
        // setUp("") clears the URL, and playVideo and isVideoLoaded then treat the row as having
        // no video.
        boolean videoSet = false;
        if (videos.size() > 0) {
            PlayerCommonMedia videoMedia = videos.isEmpty() ? null : videos.get(0);
            if (videoMedia != null) {
                getMVideoPlayer().setUp(videoMedia.getUrl());
                videoSet = true;
            }
        }
        if (!videoSet) {
            getMVideoPlayer().setUp("");
        }
        // This stays null unless the card has a voice clip; a null value selects the fallback
        // branch below.
        BaseViewHolder viewHolder = null;

        PlayerCommonMedia media = data.getVoice();
        if (media != null) {
            setVisible(R.id.ll_voice, true);
            // The initial text shows the clip's full duration, which the listener later replaces
            // with the remaining seconds during playback.
            String strVoice = String.format(context.getResources().getString(R.string.common_voice_time),
                    media.getDuration());
            setText(R.id.tv_voice_time, strVoice);
            getMVoicePlayer().setUp(media.getUrl());
            // A new listener is attached on each bind, carrying this card and media, so its
            // callbacks write only to this row's views.
            getMVoicePlayer().setMediaListener(new VoiceProgressListener(data, this, context, media));
            // Tapping the voice container toggles playback through playCallBack instead of opening
            // the chat.
            viewHolder = setOnClickListener(R.id.fl_voice_container, it -> playCallBack(this, it));
        }

        // Without a voice clip the countdown shows 0, the voice player URL is cleared, the voice
        // area is hidden, and tapping the container opens the user chat.
        if (viewHolder == null) {
            String strVoice = String.format(context.getResources().getString(R.string.common_voice_time),
                    0);
            setText(R.id.tv_voice_time, strVoice);
            getMVoicePlayer().setUp("");
            setOnClickListener(R.id.fl_voice_container, it -> onUserClick(data, context, it));
            setVisible(R.id.ll_voice, false);
        }

        // skillHolder is non-null only when the first skill name was written; otherwise the text
        // is cleared so a reused row shows no old skill.
        LzViewHolder<?> skillHolder = null;
        List<PlayerSimpleUserSkill> skillList = data.getSkillList();
        if (skillList.size() > 0) {
            PlayerSimpleUserSkill skill = skillList.isEmpty() ? null : skillList.get(0);
            if (skill != null) {
                skillHolder = setText(R.id.tv_skills, skill.getName());
            }
        }

        if (skillHolder == null) {
            setText(R.id.tv_skills, "");
        }
        MethodTracer.end(116874);
    }

    /**
     * Does nothing when the card has no user. A logged-in user tapping their own card (same
     * userId) gets a toast; any other case opens a private chat with the card's user.
     */
    public static final void onUserClick(PlayerUserCard data, Context context, View it) {
        MethodTracer.begin(116882);
        SimpleUser user = data.getUser();
        if (user != null) {
            if (SessionManager.getInstance().isLogin() && SessionManager.getInstance().getUserId() == user.userId) {
                ToastUtils.showToast(AppContextHolder.getContext(), R.string.social_player_myself_tip);
            } else {
                PrivateChatActivity.startFromPlayHome(context, user.userId);
            }
        }
        MethodTracer.end(116882);
    }

    /**
     * Acts as a toggle: if the voice player reports media loaded it is reset, otherwise playback
     * starts. The listener's callbacks then switch the animation and the text.
     */
    public static final void playCallBack(PlayUserCardHolder holder, View it) {
        MethodTracer.begin(116881);
        if (holder.getMVoicePlayer().isLoadMedia()) {
            holder.getMVoicePlayer().reset();

        } else {
            holder.getMVoicePlayer().start();
        }
        MethodTracer.end(116881);
    }

    @Override
    public void onViewVisible() {
        MethodTracer.begin(116875);
        super.onViewVisible();
        // An exposure counts only when the whole item view is visible (ratio 1.0). Partly visible
        // rows report nothing.
        if (!DensityUtils.isViewVisible(itemView, 1.0f)) {
            MethodTracer.end(116875);
            return;
        }

        if (mCachePosition < 0) {
            MethodTracer.end(116875);
            return;
        }

        //上报曝光位置
        PlayerUserCard data = (PlayerUserCard) mData;
        if (data == null) {
            MethodTracer.end(116875);
            return;
        }

        SimpleUser user = data.getUser();
        if (user == null) {
            MethodTracer.end(116875);
            return;
        }

        // Sends the user id and the cached adapter position, e.g. user 42 bound at position 3
        // reports (42, 3).
        mProvider.reportPlayPosition(user.userId, mCachePosition);
        MethodTracer.end(116875);

    }

    /**
     * 滑出
     */
    @Override
    public void onViewInvisible() {
        MethodTracer.begin(116877);
        super.onViewInvisible();
        // Each player is reset only if it has media loaded, so a row without media makes no reset
        // calls.
        if (mVoicePlayer.isLoadMedia()) {
            mVoicePlayer.reset();
        }
        if (mVideoPlayer.isLoadMedia()) {
            mVideoPlayer.reset();
        }

        MethodTracer.end(116877);
    }

    @Override
    public void onViewEnter(boolean enter) {
        // enter true repeats the onViewVisible checks and sends the same report. enter false
        // resets loaded players, as onViewInvisible does.
        MethodTracer.begin(116876);
        super.onViewEnter(enter);
        if (enter) {

            if (!DensityUtils.isViewVisible(itemView, 1.0f)) {
                MethodTracer.end(116876);
                return;
            }

            if (mCachePosition < 0) {
                MethodTracer.end(116876);
                return;
            }

            //上报曝光位置
            PlayerUserCard data = (PlayerUserCard) mData;
            if (data == null) {
                MethodTracer.end(116876);
                return;
            }

            SimpleUser user = data.getUser();
            if (user == null) {
                MethodTracer.end(116876);
                return;
            }

            mProvider.reportPlayPosition(user.userId, mCachePosition);
        } else {
            if (mVoicePlayer.isLoadMedia()) {
                mVoicePlayer.reset();
            }
            if (mVideoPlayer.isLoadMedia()) {
                mVideoPlayer.reset();
            }
        }
        MethodTracer.end(116876);
    }

    @Override
    public void onLifecyclePause() {
        MethodTracer.begin(116878);
        // Pausing the lifecycle resets both players with the same loaded-media checks as leaving
        // view.
        super.onLifecyclePause();

        if (mVoicePlayer.isLoadMedia()) {
            mVoicePlayer.reset();
        }
        if (mVideoPlayer.isLoadMedia()) {
            mVideoPlayer.reset();
        }
        MethodTracer.end(116878);
    }

    @Override
    public void onViewRecycled() {
        MethodTracer.begin(116879);
        // Recycling resets the players and marks the position invalid, so this holder reports
        // nothing until the next convert sets a new position.
        super.onViewRecycled();
        if (mVoicePlayer.isLoadMedia()) {
            mVoicePlayer.reset();
        }
        if (mVideoPlayer.isLoadMedia()) {
            mVideoPlayer.reset();
        }
        mCachePosition = -1;
        MethodTracer.end(116879);
    }

    @NotNull
    public final PlayUserCardHolder.VoicePlayer getMVoicePlayer() {
        return mVoicePlayer;
    }

     /**
      * Replacing the player here takes effect for later binds and callbacks, which all read the
      * field through the getters or directly.
      */
     public final void setMVoicePlayer(@NotNull PlayUserCardHolder.VoicePlayer voicePlayer) {
         MethodTracer.begin(116870);
        mVoicePlayer = voicePlayer;
         MethodTracer.end(116870);
    }

     @NotNull
    public final PlayUserCardHolder.VideoPlayer getMVideoPlayer() {
        return mVideoPlayer;
    }

     public final void setMVideoPlayer(@NotNull PlayUserCardHolder.VideoPlayer videoPlayer) {
         MethodTracer.begin(116871);
        this.mVideoPlayer = videoPlayer;
         MethodTracer.end(116871);
    }

    /**
     * True only when a non-empty video URL has been set and MediaController.CURRENT_PLAYING()
     * returns false.
     */
    public final boolean isVideoLoaded() {
        MethodTracer.begin(116873);
        CharSequence videoUrl = mVideoPlayer.getVoiceUrl();
        boolean isEmpty = videoUrl == null || videoUrl.length() == 0;
        boolean loaded = !isEmpty && !MediaController.CURRENT_PLAYING();
        MethodTracer.end(116873);
        return loaded;
    }

    /**
     * A player with a null or empty URL is treated as absent. Otherwise the container is attached
     * before start, because initTextureView does nothing while viewGroup is null. A player that
     * already has media loaded is left alone.
     */
    public final void playVideo() {
        MethodTracer.begin(116872);
        PlayUserCardHolder.VideoPlayer player = mVideoPlayer;
        CharSequence videoUrl = player.getVoiceUrl();
        if (videoUrl == null || videoUrl.length() == 0) {
            player = null;
        }

        if (player != null && !player.isLoadMedia()) {
            View container = getView(R.id.fl_container);
            player.setViewGroup((ViewGroup) container);
            player.start();
        }
        MethodTracer.end(116872);
    }

    /**
     * Playing shows the wave animation and the play SVGA and hides the static icon; male picks the
     * wave asset. Stopping hides both animations and shows the icon. 0 is View.VISIBLE and 8 is
     * View.GONE.
     */
    private final void animPlay(boolean play, boolean male) {
        MethodTracer.begin(116880);
        SVGAImageView waveView = (SVGAImageView) getView(R.id.iv_voice_wave);
        TextView playIconView = (TextView) getView(R.id.svgaPlayIcon);
        SVGAImageView playView = (SVGAImageView) getView(R.id.svgaPlay);
        if (play) {
            waveView.setVisibility(0);
            playIconView.setVisibility(8);
            playView.setVisibility(0);
            SvgaLoader.loadAnim(playView, "svga/anim_play_voice_play.svga", true, true);
            if (male) {
                SvgaLoader.loadAnim(waveView, "svga/anim_play_male.svga", true);
            } else {
                SvgaLoader.loadAnim(waveView, "svga/anim_play_female.svga", true);
            }
        } else {
            playView.setVisibility(8);
            playIconView.setVisibility(0);
            waveView.setVisibility(8);
        }
        MethodTracer.end(116880);
    }

    /**
     * Lets the voice listener switch the play animation on or off.
     */
    public static final void callAnimPlay(PlayUserCardHolder holder, boolean play, boolean male) {
        MethodTracer.begin(116884);
        holder.animPlay(play, male);
        MethodTracer.end(116884);
    }


    /**
     * 视频播放控件
     */
    public final class VideoPlayer extends VideoController {

        /**
         * Container supplied by playVideo. reset sets it back to null, so every playback needs a
         * fresh setViewGroup.
         */
        @Nullable
        public ViewGroup viewGroup;

        /**
         * The last texture that initTextureView created. reset leaves it set, so the next
         * initTextureView empties its container before adding a new texture.
         */
        @Nullable
        public JZTextureView textureView;

        /**
         * Mirrors the URL from the last setUp call, where an empty string means the card has no
         * video. playVideo and isVideoLoaded read it through getVoiceUrl.
         */
        @Nullable
        public String voiceUrl;


        public VideoPlayer(@NotNull Context context) {
            super(context);
            // Looping and mute are set once per player and apply to every video it later plays.
            isLooping = true;
            isMute = true;
        }

        @Nullable
        public final String getVoiceUrl() {
            return voiceUrl;
        }

        @Override
        public int getVideoImageType() {
            return 2;
        }

        @Override
        public void setUp(@Nullable String url) {
            MethodTracer.begin(114070);
            super.setUp(url);
            // The URL is recorded after super.setUp so the getter matches what the controller was
            // given.
            voiceUrl = url;
            MethodTracer.end(114070);
        }

        @Nullable
        @Override
        public JZTextureView getTextureView() {
            return textureView;
        }

        public final void setVoiceUrl(@Nullable String url) {
            voiceUrl = url;
        }

        public final void setViewGroup(@NotNull ViewGroup group) {
            MethodTracer.begin(114069);
            viewGroup = group;
            MethodTracer.end(114069);
        }

        @Override
        public void initTextureView() {
            MethodTracer.begin(114074);

            if (viewGroup == null) {
                MethodTracer.end(114074);
                return;
            }

            ViewGroup group = viewGroup;
            if (textureView != null) {
                group.removeAllViews();
            }

            JZTextureView textureView = new JZTextureView(mContext, this);
            textureView.setSurfaceTextureListener(mediaInterface);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 17);
            group.addView(textureView, layoutParams);
            // Assigns the field, which the local of the same name shadows; getTextureView returns
            // this value.
            PlayUserCardHolder.VideoPlayer.this.textureView = textureView;
            MethodTracer.end(114074);
        }

        @Override
        public void reset() {
            MethodTracer.begin(114073);
            // After the base reset, the container is emptied and dropped so the texture is
            // detached from this row's layout.
            super.reset();
            ViewGroup it = viewGroup;
            if (it != null) {
                it.removeAllViews();
            }

            viewGroup = null;
            MethodTracer.end(114073);
        }

        @Override
        public void autoCompletion() {
            MethodTracer.begin(114071);
            super.autoCompletion();
            MethodTracer.end(114071);
        }

        @Override
        public void started() {
            MethodTracer.begin(114072);
            super.started();
            MethodTracer.end(114072);
        }
    }

    /**
     * 音频播放控件
     */
    public final class VoicePlayer extends AudioController {

        public VoicePlayer(@NotNull Context context) {
            super(context);
        }

        /**
         * Replaces the controller's mMediaListener. convert installs a new VoiceProgressListener
         * on every bind that has a voice clip.
         */
        public final void setMediaListener(@NotNull MediaListener listener) {
            MethodTracer.begin(113267);
            this.mMediaListener = listener;
            MethodTracer.end(113267);
        }
    }


    public static final class Companion {
    }

}
