/*
 * A chat voice-message bubble that shows a play icon, a waveform, a duration label and a clipped
 * progress overlay, and that follows a media player through its MediaListener callbacks. setImLeft
 * or setImRight styles the bubble for one side from the matching resource table, and setHint swaps
 * the controls for a recording hint instead. bindMessage must be called before playback starts so
 * that onStart can mark an unread received message as played through RongYunManager. During
 * playback, onProgress restarts a linear animator that drives the clip overlay toward full.
 * onAutoCompletion, onReset and onStateError then return the icon and the overlay to idle.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnera.common.views.ClipFrameLayout;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialRecordingHintView;
import com.renrerel.devkit.media.MediaListener;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.R2;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class ImVoiceView extends FrameLayout implements MediaListener {

    private static final int MIN_WIDTH = 118;
    private static final int DEFAULT_WIDTH = 128;
    /**
     * The index order is shared with rightResources and is read by position everywhere: 0 bubble
     * background, 1 icon for setPlayState(true), 2 icon for setPlayState(false), 3 wave image, 4
     * text colour, 5 mask drawable. The two tables must keep the same length and order.
     */
    private static final int[] leftResources = {
            R.drawable.bg_chat_receive_item,
            R.drawable.bg_voice_listen_widget_black_play,
            R.drawable.bg_voice_listen_widget_black_stop,
            R.drawable.ic_voice_wave_black,
            R.color.black,
            R.drawable.bg_left_voice_mask
    };
    private static final int[] rightResources = {
            R.drawable.bg_chat_send_item,
            R.drawable.bg_voice_listen_widget_white_play,
            R.drawable.bg_voice_listen_widget_white_stop,
            R.drawable.ic_voice_wave_white,
            R.color.white,
            R.drawable.bg_right_voice_mask
    };
    @BindView(R2.id.iv_play)
    ImageView play;
    @BindView(R2.id.iv_wave)
    ImageView wave;
    @BindView(R2.id.tv_time)
    IconFontTextView time;
    @BindView(R2.id.tv_time_dot)
    TextView timeDot;
    @BindView(R2.id.tv_time_layout)
    LinearLayout timeLayout;
    @BindView(R2.id.view_unread)
    View unread;

    @BindView(R2.id.fl_clip)
    ClipFrameLayout clipView;
    @BindView(R2.id.recording_hint)
    SocialRecordingHintView hintView;
    private boolean leftSide = false;
    private Message message;
    private HQVoiceMessage voiceMessage;
    private boolean isRead = false;
    /**
     * Static, so one JSON object holding {"hasPlayed": true} is shared by every instance. It is
     * built by the first constructor that finds it null and is written as the message extra when a
     * message is marked read.
     */
    private static JSONObject extra;
    /**
     * Created once per view and reused. Each progress update cancels and restarts it rather than
     * creating a new animator.
     */
    private ValueAnimator progressAnimator;
    private float progress;

    public ImVoiceView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_im_voice, this, true);
        ButterKnife.bind(this);
        // MIN_WIDTH goes to setMinimumWidth as a raw pixel count, with no dp conversion.
        int width = MIN_WIDTH;
        setMinimumWidth(width);
        progressAnimator = new ValueAnimator();
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                setProgress(progress);
            }
        });
        // Plays once per start. onProgress re-arms it on every player tick.
        progressAnimator.setRepeatCount(0);
        if (extra == null) {
            extra = new JSONObject();
            try {
                extra.put("hasPlayed", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setProgress(float progress) {
        clipView.setProgress(progress);
    }

    /**
     * isPlay true shows the icon at index 1 of the current side's table, and false shows index 2.
     * leftSide must already be set by setImLeft or setImRight, otherwise the right-side icons are
     * used.
     */
    private void setPlayState(boolean isPlay) {
        if (isPlay) {
            if (leftSide) {
                play.setImageResource(leftResources[1]);
            } else {
                play.setImageResource(rightResources[1]);
            }
        } else {
            if (leftSide) {
                play.setImageResource(leftResources[2]);
            } else {
                play.setImageResource(rightResources[2]);
            }
        }
    }

    @Override
    public void onStart() {
        // Runs the read update only for a message not yet marked read and only after bindMessage
        // has supplied both objects. A right-side bubble keeps whatever isRead it last had,
        // because setImRight never changes it.
        if (!isRead && message != null && voiceMessage != null) {
            RongYunManager.getInstance().setMessageExtra2(message.getMessageId(), extra.toString(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // The dot is hidden, and the local Message copy gets the same extra, only on a
                    // true result. On false or on error nothing changes, so the next onStart tries
                    // again.
                    if (aBoolean) {
                        unread.setVisibility(GONE);
                        isRead = true;
                        message.setExtra(extra.toString());
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
        // Playback has begun, so the index 2 icon is shown.
        setPlayState(false);

    }

    @Override
    public void onStatePreparing() {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onProgress(final int playProgress, final long curTimeMs, final long durationMs) {
        // The player reports percent, and the clip view takes a 0 to 1 fraction.
        float progress = playProgress / 100f;
        // Remaining playback time becomes the animation length, so the overlay reaches 1.0 when
        // playback should end. For example, 40%, curTimeMs 3000 and durationMs 10000 animate 0.4
        // to 1.0 over 7000 ms. If the remaining time is zero or negative, the animator is left as
        // it was.
        long duration = durationMs - curTimeMs;
        if (duration > 0) {
            // Cancelling first lets the new start value take effect from the latest reported
            // position instead of from the previous run's values.
            if (progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }
            progressAnimator.setFloatValues(progress, 1.0f);
            progressAnimator.setDuration(duration);
            progressAnimator.start();
        }
    }

    @Override
    public void onBufferProgress(int progress) {

    }

    @Override
    public void onAutoCompletion() {
        // Finished playback restores the index 1 icon and empties the overlay. It does not change
        // the read state.
        setPlayState(true);
        progressAnimator.cancel();
        setProgress(0);
    }

    @Override
    public void onSeekComplete() {

    }

    @Override
    public void onStatePause() {
        // Pausing swaps the icon only. The animator is not cancelled here, and the next onProgress
        // restarts it.
        setPlayState(true);
    }

    @Override
    public void onReset() {
        setPlayState(true);
        progressAnimator.cancel();
        setProgress(0);
    }

    @Override
    public void onStateError(int what, int extra) {
        // Passes true, the same idle icon state that onReset sets.
        setPlayState(true);
        progressAnimator.cancel();
        setProgress(0);
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onVideoSizeChanged(int width, int height) {

    }

    /**
     * Shows the recording hint in place of every playback control and the unread dot, and clears
     * progress. It picks the bubble background by side but leaves leftSide untouched, so later
     * setPlayState calls use the side from the last setImLeft or setImRight.
     */
    public void setHint(boolean left) {
        if (left) {
            clipView.setBackgroundResource(leftResources[0]);
        } else {
            clipView.setBackgroundResource(rightResources[0]);
        }
        hintView.setVisibility(VISIBLE);
        unread.setVisibility(GONE);
        play.setVisibility(GONE);
        timeLayout.setVisibility(GONE);
        wave.setVisibility(GONE);
        progressAnimator.cancel();
        setProgress(0);
    }

    /**
     * Styles an outgoing bubble from rightResources with the duration formatted into
     * R.string.voice_time. It hides the unread dot unconditionally and ends in the idle icon state
     * with zero progress. This makes it safe to call on a recycled view that was mid-playback.
     */
    public void setImRight(int duration) {
        leftSide = false;
        unread.setVisibility(GONE);
        hintView.setVisibility(GONE);
        play.setVisibility(VISIBLE);
        timeLayout.setVisibility(VISIBLE);
        wave.setVisibility(VISIBLE);
        clipView.setBackgroundResource(rightResources[0]);
        wave.setImageResource(rightResources[3]);
        time.setTextColor(ContextCompat.getColor(getContext(), rightResources[4]));
        timeDot.setTextColor(ContextCompat.getColor(getContext(), rightResources[4]));
        time.setText(String.format(getResources().getString(R.string.voice_time), duration));
        // The cast requires the index 5 resource to inflate as a GradientDrawable, otherwise it
        // throws ClassCastException.
        GradientDrawable maskRight = (GradientDrawable) getResources().getDrawable(rightResources[5]);
        clipView.setDrawable(maskRight);
        // The only difference from setImLeft's radii is where the 4dp value sits: here it is the
        // second argument, and in setImLeft it is the first.
        clipView.setCornerRadii(DensityUtils.dpToPx(20.0f), DensityUtils.dpToPx(4.0f),
                DensityUtils.dpToPx(20.0f), DensityUtils.dpToPx(20.0f));
        setPlayState(true);
        progressAnimator.cancel();
        setProgress(0);
    }

    /**
     * Only stores references. Nothing is redrawn until setImLeft or setImRight and the player
     * callbacks run.
     */
    public void bindMessage(Message message, HQVoiceMessage mVoiceMessage) {
        this.message = message;
        this.voiceMessage = mVoiceMessage;
    }

    /**
     * Styles an incoming bubble. read controls both the unread dot and isRead, which gates the
     * mark-as-played update in onStart.
     */
    public void setImLeft(boolean read, int duration) {
        leftSide = true;
        isRead = read;
        unread.setVisibility(read ? GONE : VISIBLE);
        hintView.setVisibility(GONE);
        play.setVisibility(VISIBLE);
        timeLayout.setVisibility(VISIBLE);
        wave.setVisibility(VISIBLE);
        clipView.setBackgroundResource(leftResources[0]);
        wave.setImageResource(leftResources[3]);
        time.setTextColor(ContextCompat.getColor(getContext(), leftResources[4]));
        time.setText(String.format(getResources().getString(R.string.voice_time), duration));
        timeDot.setTextColor(ContextCompat.getColor(getContext(), leftResources[4]));
        GradientDrawable maskLeft = (GradientDrawable) getResources().getDrawable(leftResources[5]);
        clipView.setDrawable(maskLeft);
        clipView.setCornerRadii(DensityUtils.dpToPx(4.0f), DensityUtils.dpToPx(20.0f),
                DensityUtils.dpToPx(20.0f), DensityUtils.dpToPx(20.0f));
        setPlayState(true);
        progressAnimator.cancel();
        setProgress(0);
    }

    /**
     * Shows the index 2 icon, the same state onStart sets, without touching progress or the read
     * state.
     */
    public void resetPlayIcon() {
        setPlayState(false);
    }
}
