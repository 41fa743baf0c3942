/*
 * Wraps the views of the user-behavior match card layout so callers get typed references instead
 * of repeated id lookups. inflate adds the layout's views into a required parent and then hands
 * that same parent to bind. bind resolves ten required children by id and builds the binding only
 * when every one of them is present. The resulting object holds the root and those ten views in
 * final fields and exposes the root through getRoot. inflate and bind each open with
 * MethodTracer.i and close with MethodTracer.o using one matching integer, and o runs before every
 * return or throw.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardFollowPortraitView;
import com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget.HomeRoomFeedMatchCardLooperAvatarView;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * Every field is final and set once in the constructor, and bind never passes a null child, so
 * each view field of a binding built through bind is non-null.
 */
public final class HomeRoomFeedMatchCardUserBehaviorCardViewBinding implements ViewBinding {
    /**
     * The view the children were found under; after inflate this is the parent passed in, not a
     * newly created view.
     */
    public final View rootView;
    public final HomeRoomFeedMatchCardFollowPortraitView followPortraitView;
    public final HYEffectView soundWaveView;
    public final ImageView backgroundView;
    public final ImageView titleView;
    public final HomeRoomFeedMatchCardLooperAvatarView looperAvatarView;
    public final AppCompatImageView musicClubLabel;
    public final TextView musicClubAddView;
    public final FontTextView subTitleView;
    public final View musicClubIconView;
    public final View musicIconAddView;

    /**
     * Stores the arguments as given without checks; only the bind path guarantees that each one is
     * non-null.
     */
    public HomeRoomFeedMatchCardUserBehaviorCardViewBinding(View rootView,
                                                            HomeRoomFeedMatchCardFollowPortraitView followPortraitView,
                                                            HYEffectView soundWaveView, ImageView backgroundView,
                                                            ImageView titleView, HomeRoomFeedMatchCardLooperAvatarView looperAvatarView,
                                                            AppCompatImageView musicClubLabel, TextView musicClubAddView,
                                                            FontTextView subTitleView, View musicClubIconView,
                                                            View musicIconAddView) {
        this.rootView = rootView;
        this.followPortraitView = followPortraitView;
        this.soundWaveView = soundWaveView;
        this.backgroundView = backgroundView;
        this.titleView = titleView;
        this.looperAvatarView = looperAvatarView;
        this.musicClubLabel = musicClubLabel;
        this.musicClubAddView = musicClubAddView;
        this.subTitleView = subTitleView;
        this.musicClubIconView = musicClubIconView;
        this.musicIconAddView = musicIconAddView;
    }

    /**
     * Returns the stored root directly, with no tracing, unlike inflate and bind.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the inflated views to parent, so parent is
     * the only container the children can be found in, which is why it is mandatory.
     */
    public static HomeRoomFeedMatchCardUserBehaviorCardViewBinding inflate(LayoutInflater inflater,
                                                                           ViewGroup parent) {
        MethodTracer.i(33095);
        // Checked before inflating, so a null parent fails fast with the message "parent" and the
        // inflater is never called; the exit marker is recorded before the throw to keep entry and
        // exit paired.
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            MethodTracer.o(33095);
            throw exception;
        } else {
            // The return value is ignored: with a non-null root the inflater returns that root,
            // and bind is called on parent directly.
            inflater.inflate(R.layout.home_room_feed_match_card_user_behavior_card_view, parent);
            // bind throws if the layout did not supply all ten ids, so a binding returned from
            // here always has every child.
            HomeRoomFeedMatchCardUserBehaviorCardViewBinding binding = bind(parent);
            MethodTracer.o(33095);
            return binding;
        }
    }

    /**
     * Looks the children up in a fixed order, and viewId is overwritten before each lookup so that
     * when a lookup returns null it still holds the id that failed. Because the checks are nested,
     * the first missing view ends the search and later ids are never tried.
     */
    public static HomeRoomFeedMatchCardUserBehaviorCardViewBinding bind(View rootView) {
        MethodTracer.i(33096);
        int viewId = R.id.followPortraitView;
        // ViewBindings.findChildViewById searches under rootView and its generic result is cast to
        // the local's declared type, so a view of another class under this id fails with a
        // ClassCastException rather than the missing-view message.
        HomeRoomFeedMatchCardFollowPortraitView followPortraitView = ViewBindings.findChildViewById(rootView, viewId);
        if (followPortraitView != null) {
            viewId = R.id.hyEffectViewSoundWave;
            HYEffectView soundWaveView = ViewBindings.findChildViewById(rootView, viewId);
            if (soundWaveView != null) {
                viewId = R.id.ivBackground;
                ImageView backgroundView = ViewBindings.findChildViewById(rootView, viewId);
                if (backgroundView != null) {
                    viewId = R.id.ivTitle;
                    ImageView titleView = ViewBindings.findChildViewById(rootView, viewId);
                    if (titleView != null) {
                        viewId = R.id.looperAvatarView;
                        HomeRoomFeedMatchCardLooperAvatarView looperAvatarView = ViewBindings.findChildViewById(rootView, viewId);
                        if (looperAvatarView != null) {
                            viewId = R.id.musicClubLabel;
                            AppCompatImageView musicClubLabel = ViewBindings.findChildViewById(rootView, viewId);
                            if (musicClubLabel != null) {
                                viewId = R.id.tvMusicClubAdd;
                                TextView musicClubAddView = ViewBindings.findChildViewById(rootView, viewId);
                                if (musicClubAddView != null) {
                                    viewId = R.id.tvSubTitle;
                                    FontTextView subTitleView = ViewBindings.findChildViewById(rootView, viewId);
                                    if (subTitleView != null) {
                                        viewId = R.id.viewMusicClubIcon;
                                        View musicClubIconView = ViewBindings.findChildViewById(rootView, viewId);
                                        if (musicClubIconView != null) {
                                            viewId = R.id.viewMusicIconAdd;
                                            View musicIconAddView = ViewBindings.findChildViewById(rootView, viewId);
                                            if (musicIconAddView != null) {
                                                // Reached only when all ten lookups succeeded, so
                                                // every constructor argument is non-null here.
                                                HomeRoomFeedMatchCardUserBehaviorCardViewBinding binding = new HomeRoomFeedMatchCardUserBehaviorCardViewBinding(rootView, followPortraitView, soundWaveView, backgroundView, titleView, looperAvatarView, musicClubLabel, musicClubAddView, subTitleView, musicClubIconView, musicIconAddView);
                                                MethodTracer.o(33096);
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null. Example: if followPortraitView is found
        // but the sound wave view is not, viewId still holds R.id.hyEffectViewSoundWave, and
        // getResourceName turns it into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        // A missing view is reported as a NullPointerException, so callers guarding bind must
        // catch that type.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(33096);
        throw exception;
    }
}
