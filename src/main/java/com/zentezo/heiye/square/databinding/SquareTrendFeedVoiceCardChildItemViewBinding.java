/*
 * Binds the voice card child layout of fourteen views. These are background, particle background,
 * play-status, wave and circular portrait images; two linear containers for song info and song
 * name; a seek bar with start and end time labels; and text views for the singer, the song name
 * and left and right song texts. inflate adds the layout's views directly into the non-null parent
 * and binds that parent, so the binding's root is the caller's view. bind resolves all fourteen
 * ids in declaration order and builds the binding only if every one is found; otherwise it throws,
 * naming the first missing id.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.feed.widget.BasicFeedSizeAwareCircleImageView;

public final class SquareTrendFeedVoiceCardChildItemViewBinding implements ViewBinding {
    /**
     * This is the view given to bind. After inflate, it is the caller's parent, not a view created
     * from the layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivParticleBackground;

    @NonNull
    public final AppCompatImageView ivPlayStatus;

    /**
     * The portrait is the only view here of the size-aware circle type. A view of another class
     * under this id makes the lookup's cast in bind throw ClassCastException.
     */
    @NonNull
    public final BasicFeedSizeAwareCircleImageView ivPortrait;

    @NonNull
    public final AppCompatImageView ivSongWave;

    @NonNull
    public final LinearLayoutCompat llSongInfo;

    @NonNull
    public final LinearLayoutCompat llSongName;

    /**
     * The lookup in bind casts to AppCompatSeekBar at assignment, so the layout must use that
     * class, or a subclass, for this id.
     */
    @NonNull
    public final AppCompatSeekBar sbTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvSinger;

    @NonNull
    public final TextView tvSongLeft;

    @NonNull
    public final TextView tvSongName;

    @NonNull
    public final TextView tvSongRight;

    @NonNull
    public final TextView tvStartTime;

    /**
     * Argument order must match the call at the end of bind. Four arguments share
     * AppCompatImageView, six share TextView and two share LinearLayoutCompat, so swapping two of
     * the same type still compiles but wires the wrong view to a field.
     */
    public SquareTrendFeedVoiceCardChildItemViewBinding(@NonNull View rootView,
                                                         @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivParticleBackground,
                                                         @NonNull AppCompatImageView ivPlayStatus,
                                                         @NonNull BasicFeedSizeAwareCircleImageView ivPortrait,
                                                         @NonNull AppCompatImageView ivSongWave,
                                                         @NonNull LinearLayoutCompat llSongInfo,
                                                         @NonNull LinearLayoutCompat llSongName,
                                                         @NonNull AppCompatSeekBar sbTime, @NonNull TextView tvEndTime,
                                                         @NonNull TextView tvSinger,
                                                         @NonNull TextView tvSongLeft,
                                                         @NonNull TextView tvSongName,
                                                         @NonNull TextView tvSongRight,
                                                         @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivParticleBackground = ivParticleBackground;
        this.ivPlayStatus = ivPlayStatus;
        this.ivPortrait = ivPortrait;
        this.ivSongWave = ivSongWave;
        this.llSongInfo = llSongInfo;
        this.llSongName = llSongName;
        this.sbTime = sbTime;
        this.tvEndTime = tvEndTime;
        this.tvSinger = tvSinger;
        this.tvSongLeft = tvSongLeft;
        this.tvSongName = tvSongName;
        this.tvSongRight = tvSongRight;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendFeedVoiceCardChildItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(38277);
        // Checking before inflating makes a null parent throw with the message "parent" rather
        // than fail later inside the inflater.
        if (parent == null) {
            NullPointerException nullPointerException = new NullPointerException("parent");
            MethodTracer.o(38277);
            throw nullPointerException;
        }
        // With a non-null parent, this inflate overload attaches the layout's views to parent,
        // which is why bind receives parent and not the inflate return value.
        inflater.inflate(R.layout.square_trend_feed_voice_card_child_item_view, parent);
        SquareTrendFeedVoiceCardChildItemViewBinding bind = bind(parent);
        MethodTracer.o(38277);
        return bind;
    }

    @NonNull
    public static SquareTrendFeedVoiceCardChildItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(38278);
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId:
        {
            // Lookups run in the same order as the fields. If, for example, both sbTime and
            // tvSinger are missing, id still holds R.id.sbTime at the break, and the error names
            // sbTime.
            id = R.id.ivBackground;
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivParticleBackground;
            AppCompatImageView ivParticleBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivParticleBackground == null) {
                break missingId;
            }

            id = R.id.ivPlayStatus;
            AppCompatImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayStatus == null) {
                break missingId;
            }

            id = R.id.ivPortrait;
            BasicFeedSizeAwareCircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.ivSongWave;
            AppCompatImageView ivSongWave = ViewBindings.findChildViewById(rootView, id);
            if (ivSongWave == null) {
                break missingId;
            }

            id = R.id.llSongInfo;
            LinearLayoutCompat llSongInfo = ViewBindings.findChildViewById(rootView, id);
            if (llSongInfo == null) {
                break missingId;
            }

            id = R.id.llSongName;
            LinearLayoutCompat llSongName = ViewBindings.findChildViewById(rootView, id);
            if (llSongName == null) {
                break missingId;
            }

            id = R.id.sbTime;
            AppCompatSeekBar sbTime = ViewBindings.findChildViewById(rootView, id);
            if (sbTime == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tvSinger;
            TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
            if (tvSinger == null) {
                break missingId;
            }

            id = R.id.tvSongLeft;
            TextView tvSongLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvSongLeft == null) {
                break missingId;
            }

            id = R.id.tvSongName;
            TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
            if (tvSongName == null) {
                break missingId;
            }

            id = R.id.tvSongRight;
            TextView tvSongRight = ViewBindings.findChildViewById(rootView, id);
            if (tvSongRight == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Every local here is non-null because each lookup breaks out on null, so the binding
            // is only built once all fourteen views were found.
            SquareTrendFeedVoiceCardChildItemViewBinding binding = new SquareTrendFeedVoiceCardChildItemViewBinding(rootView, ivBackground, ivParticleBackground, ivPlayStatus, ivPortrait, ivSongWave, llSongInfo, llSongName, sbTime, tvEndTime, tvSinger, tvSongLeft, tvSongName, tvSongRight, tvStartTime);
            MethodTracer.o(38278);
            return binding;
        }
        // getResourceName expands the stored id into a full package:id/entry name, which is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call comes before the throw so the entry call at the top still has its matching
        // exit call on the failure path.
        MethodTracer.o(38278);
        throw nullPointerException;
    }
}
