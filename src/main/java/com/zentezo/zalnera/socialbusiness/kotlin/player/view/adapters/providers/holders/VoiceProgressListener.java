/*
 * Keeps one card's voice countdown text and play animation in step with audio playback events.
 * During progress it writes the remaining whole seconds into the holder's tv_voice_time, and after
 * reset or completion it restores the clip's full duration. Start, reset and completion switch the
 * animation through PlayUserCardHolder.callAnimPlay. The gender flag it passes there is fixed in
 * the constructor from the card's user.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.adapters.providers.holders;

import android.content.Context;

import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.app.common.media.listener.AudioPlayerListener;

/**
 * 语音刷新消息接口监听
 */
public final class VoiceProgressListener extends AudioPlayerListener {
    /**
     * True only for a user with gender 0; a missing user or any other value gives false and
     * selects the female wave.
     */
    public final boolean male;
    public final PlayerUserCard card;
    public final PlayUserCardHolder holder;
    public final Context context;
    public final PlayerCommonMedia media;


    @Override
    public void onProgress(int position, long current, long duration) {
        MethodTracer.begin(114060);
        super.onProgress(position, current, duration);

        // Remaining milliseconds, truncated to whole seconds below. For example, duration 15000
        // and current 3400 give 11600, shown as 11.
        double sub = Math.rint(duration - current);

        holder.setText(R.id.tv_voice_time, String.format(context.getResources().getString(R.string.common_voice_time),
                (int) (sub / 1000)));
        MethodTracer.end(114060);
    }

    @Override
    public void onStart() {
        MethodTracer.begin(114061);
        super.onStart();
        PlayUserCardHolder.callAnimPlay(holder, true, male);
        MethodTracer.end(114061);
    }

    @Override
    public void onReset() {
        MethodTracer.begin(114059);
        super.onReset();
        // Resets show the full clip duration again, matching the text that convert set before
        // playback.
        holder.setText(R.id.tv_voice_time, String.format(context.getResources()
                .getString(R.string.common_voice_time), media.getDuration()));

        PlayUserCardHolder.callAnimPlay(holder, false, male);
        MethodTracer.end(114059);
    }

    @Override
    public void onAutoCompletion() {
        MethodTracer.begin(114058);
        super.onAutoCompletion();
        // Completion restores the same full-duration text and stopped animation as a reset.
        holder.setText(R.id.tv_voice_time, String.format(context.getResources()
                .getString(R.string.common_voice_time), media.getDuration()));
        PlayUserCardHolder.callAnimPlay(holder, false, male);
        MethodTracer.end(114058);
    }

    public final boolean isMale() {
        return this.male;
    }

    public VoiceProgressListener(PlayerUserCard data, PlayUserCardHolder holder, Context context, PlayerCommonMedia media) {
        super();
        this.card = data;
        this.holder = holder;
        this.context = context;
        this.media = media;
        SimpleUser user = card.getUser();
        // Computed once from the card's user at construction; a later change to the card's user
        // does not update it.
        male = user != null && user.gender == 0;
    }

}
