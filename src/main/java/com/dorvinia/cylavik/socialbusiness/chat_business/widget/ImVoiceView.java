/*
 * Draws a chat voice-message bubble and drives its playback look from media player callbacks. Each
 * of bindLeftCard, bindRightCard, setImRight and setHint chooses which child views show and which
 * entries of the two resource arrays style them, then stops the animator and empties the clip.
 * During playback, onProgress restarts a linear ValueAnimator from the reported percent to 1 over
 * the time left, and each animated value goes into the clip layout. For a message passed in
 * through setMessage that is not yet played, onStart saves the shared static extra JSON to that
 * message and hides the unread dot once the save succeeds.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.renrerel.devkit.media.MediaListener;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialClipFrameLayout;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialRecordingHintView;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;

import ui.util.ScreenUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ImVoiceView extends FrameLayout implements MediaListener {
    /**
     * Index roles: 0 bubble background, 1 and 2 the two play-icon images chosen by setPlayState, 3
     * wave image, 4 text color, 5 the mask drawable given to the clip layout; lightResIds uses the
     * same order.
     */
    public final static int[] darkResIds = {
            R.drawable.social_bg_chat_receive_item,
            R.drawable.common_bg_voice_listen_widget_black_play,
            R.drawable.common_bg_voice_listen_widget_black_stop,
            R.drawable.social_ic_voice_wave_black,
            R.color.black,
            R.drawable.social_bg_left_voice_mask
    };
    public final static int[] lightResIds = {
            R.drawable.social_bg_chat_send_item,
            R.drawable.common_bg_voice_listen_widget_white_play,
            R.drawable.common_bg_voice_listen_widget_white_stop,
            R.drawable.social_ic_voice_wave_white,
            R.color.white,
            R.drawable.social_bg_right_voice_mask
    };
    public ImageView playIcon;
    public ImageView waveIcon;
    public IconFontTextView timeText;
    public SocialClipFrameLayout clipLayout;
    public LinearLayout timeLayout;
    public TextView timeDotText;
    public View unreadView;
    public SocialRecordingHintView hintView;
    public HQVoiceMessage voiceMessage;
    public Message message;
    public ValueAnimator progressAnimator;
    /**
     * Last value set by the animator, running from the start fraction up to 1.
     */
    public float progress;
    /**
     * Static, so every instance shares one JSON holding hasPlayed = true, built by the first
     * constructor to run.
     */
    public static JSONObject extraJson;
    /**
     * Selects darkResIds over lightResIds in setPlayState.
     */
    public boolean isDarkTheme = false;
    /**
     * While false, onStart tries to mark the bound message as played.
     */
    public boolean isPlayed = false;

    public ImVoiceView(@NonNull Context context) {
        this(context, null);
    }

    public ImVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach true puts the children under this view before findViews looks them
        // up.
        LayoutInflater.from(context).inflate(R.layout.social_view_im_voice, this, true);
        findViews();
        // setMinimumWidth takes pixels, so 118 is raw px, not dp.
        setMinimumWidth(118);

        // Start and end values and duration are set later in onProgress; repeat count 0 makes each
        // start run once.
        progressAnimator = new ValueAnimator();
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                updateClipProgress(progress);
            }
        });
        progressAnimator.setRepeatCount(0);
        // Only the first view built creates the shared JSON; later constructors reuse it.
        if (extraJson == null) {
            extraJson = new JSONObject();
            try {
                extraJson.put("hasPlayed", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * true shows image index 1 and false shows index 2, from the array that isDarkTheme selects.
     */
    private void setPlayState(boolean isPlaying) {
        if (isPlaying) {
            if (isDarkTheme) {
                playIcon.setImageResource(darkResIds[1]);
            } else {
                playIcon.setImageResource(lightResIds[1]);
            }
        } else {
            if (isDarkTheme) {
                playIcon.setImageResource(darkResIds[2]);
            } else {
                playIcon.setImageResource(lightResIds[2]);
            }

        }
    }

    /**
     * Negative input is clamped to 0, giving "0s". Exactly 60 stays in seconds ("60s"); 125 gives
     * "2m5s"; 3600 gives "60m0s"; 3725 gives "1h2m5s".
     */
    public final String formatDuration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        if (seconds <= 60) {
            return seconds + "s";
        } else if (seconds <= 60 * 60) {
            return seconds / 60 + "m" + seconds % 60 + "s";
        } else {
            return seconds / 3600 + "h" + (seconds % 3600) / 60 + "m" + seconds % 60 + "s";
        }
    }

    /**
     * findViewById returns null for an id missing from the inflated layout, so every id here must
     * exist in social_view_im_voice.
     */
    public final void findViews() {
        playIcon = findViewById(R.id.iv_play);
        waveIcon = findViewById(R.id.iv_wave);
        timeText = findViewById(R.id.tv_time);
        timeDotText = findViewById(R.id.tv_time_dot);
        timeLayout = findViewById(R.id.tv_time_layout);
        unreadView = findViewById(R.id.view_unread);
        clipLayout = findViewById(R.id.fl_clip);
        hintView = findViewById(R.id.recording_hint);
    }

    /**
     * 绑定语音消息
     */
    public void setMessage(Message message, HQVoiceMessage voiceMessage) {
        this.message = message;
        this.voiceMessage = voiceMessage;
    }

    /**
     * Dark styling; the unread dot shows only when isPlayed is false.
     */
    public void bindLeftCard(boolean isPlayed, int duration) {
        isDarkTheme = true;
        this.isPlayed = isPlayed;
        unreadView.setVisibility(isPlayed ? GONE : VISIBLE);
        hintView.setVisibility(GONE);
        playIcon.setVisibility(VISIBLE);
        timeLayout.setVisibility(VISIBLE);
        waveIcon.setVisibility(VISIBLE);
        clipLayout.setBackgroundResource(darkResIds[0]);
        waveIcon.setImageResource(darkResIds[3]);
        timeText.setTextColor(ContextCompat.getColor(getContext(), darkResIds[4]));
        timeDotText.setVisibility(GONE);
        timeText.setText(formatDuration(duration));
        timeDotText.setTextColor(ContextCompat.getColor(getContext(), darkResIds[4]));
        clipLayout.setDrawable((GradientDrawable) getResources().getDrawable(darkResIds[5]));
        // The first radius is 4dp and the rest 20dp; setImRight swaps the first two values.
        clipLayout.setRadii(ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(20.0F));
        setPlayState(true);
        // Cancel comes before the zero update, so a running animator cannot overwrite the empty
        // clip on its next frame.
        progressAnimator.cancel();
        updateClipProgress(0);
    }

    /**
     * Uses lightResIds for wave and text, but its own background resource and the darkResIds mask.
     */
    public void bindRightCard(boolean isPlayed, int duration) {
        isDarkTheme = false;
        unreadView.setVisibility(GONE);
        hintView.setVisibility(GONE);
        playIcon.setVisibility(VISIBLE);
        timeLayout.setVisibility(VISIBLE);
        waveIcon.setVisibility(VISIBLE);
        clipLayout.setBackgroundResource(R.drawable.social_bg_chat_receive_voice_card_item);
        waveIcon.setImageResource(lightResIds[3]);
        timeText.setTextColor(ContextCompat.getColor(getContext(), lightResIds[4]));
        timeDotText.setTextColor(ContextCompat.getColor(getContext(), lightResIds[4]));
        timeDotText.setVisibility(GONE);
        timeText.setText(formatDuration(duration));
        clipLayout.setDrawable((GradientDrawable) getResources().getDrawable(darkResIds[5]));
        clipLayout.setRadii(ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(20.0F));
        setPlayState(true);
        progressAnimator.cancel();
        updateClipProgress(0);
    }


    public void showPausedState() {
        setPlayState(false);
    }

    /**
     * 更新裁剪进度
     */
    public final void updateClipProgress(float progress) {
        clipLayout.setProgress(progress);
    }

    /**
     * Playback finished: back to the index-1 icon with an empty clip.
     */
    @Override
    public void onAutoCompletion() {
        setPlayState(true);
        progressAnimator.cancel();
        updateClipProgress(0);
    }

    @Override
    public void onBufferProgress(int i) {

    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onPrepared() {

    }

    /**
     * Example: percent 40, progress 3000, duration 10000 gives an animation from 0.4 to 1 over
     * 7000. setDuration counts milliseconds, so the remaining time is taken as milliseconds. If
     * nothing is left (time <= 0), the animator is left unchanged.
     */
    @Override
    public void onProgress(int percent, long progress, long duration) {
        float startPercent = percent / (float) 100;
        long time = duration - progress;
        if (time > 0) {
            // Cancel first so the new values and duration replace a run already under way.
            if (progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }
            progressAnimator.setFloatValues(startPercent, 1);
            progressAnimator.setDuration(time);
            progressAnimator.start();
        }
    }

    @Override
    public void onReset() {
        // Same reset as completion and error.
        setPlayState(true);
        progressAnimator.cancel();
        updateClipProgress(0);
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onStart() {
        // Runs only for an unplayed view bound through setMessage. The save is asynchronous; if it
        // fails, isPlayed stays false and the next onStart tries again.
        if (!isPlayed && message != null && voiceMessage != null) {
            RongYunManager.getInstance().setMessageExtra2(message.getMessageId(), extraJson.toString(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // Only a true result updates the view and copies the same JSON into the local
                    // message extra.
                    if (aBoolean) {
                        unreadView.setVisibility(GONE);
                        isPlayed = true;
                        message.setExtra(extraJson.toString());
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });

        }
        // The icon switches at once, whatever the outcome of the save.
        setPlayState(false);
    }

    @Override
    public void onStateError(int what, int extra) {
        // An error resets the icon and clip the same way completion does.
        setPlayState(true);
        progressAnimator.cancel();
        updateClipProgress(0);
    }

    @Override
    public void onStatePause() {
        setPlayState(true);
    }

    @Override
    public void onStatePreparing() {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    /**
     * Swaps the player controls for the hint view. isLeft chooses only the background; isDarkTheme
     * is not changed.
     */
    public void setHint(boolean isLeft) {
        if (isLeft) {
            clipLayout.setBackgroundResource(darkResIds[0]);
        } else {
            clipLayout.setBackgroundResource(lightResIds[0]);
        }
        hintView.setVisibility(VISIBLE);
        unreadView.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        timeLayout.setVisibility(GONE);
        waveIcon.setVisibility(GONE);
        progressAnimator.cancel();
        updateClipProgress(0);
    }

    /**
     * Like bindRightCard, but with the light background and light mask, and with radii 20dp then
     * 4dp in the first two positions.
     */
    public void setImRight(int duration) {
        isDarkTheme = false;
        unreadView.setVisibility(GONE);
        hintView.setVisibility(GONE);
        playIcon.setVisibility(VISIBLE);
        timeLayout.setVisibility(VISIBLE);
        waveIcon.setVisibility(VISIBLE);
        clipLayout.setBackgroundResource(lightResIds[0]);
        waveIcon.setImageResource(lightResIds[3]);
        timeText.setTextColor(ContextCompat.getColor(getContext(), lightResIds[4]));
        timeDotText.setTextColor(ContextCompat.getColor(getContext(), lightResIds[4]));
        timeDotText.setVisibility(GONE);
        timeText.setText(formatDuration(duration));
        clipLayout.setDrawable((GradientDrawable) getResources().getDrawable(lightResIds[5]));
        clipLayout.setRadii(ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(4.0F), ScreenUtils.dpToPx(20.0F), ScreenUtils.dpToPx(20.0F));
        setPlayState(true);
        progressAnimator.cancel();
        updateClipProgress(0);
    }
}
