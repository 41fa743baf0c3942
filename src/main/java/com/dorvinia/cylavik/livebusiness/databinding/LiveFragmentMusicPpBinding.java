/*
 * Binds the live_fragment_music_pp layout to final view fields. Both inflate overloads end in
 * bind, which looks up seven required children under the RelativeLayout root in a fixed order and
 * builds an instance from them and the root. If a child cannot be found, bind instead throws a
 * NullPointerException naming the first missing id. The static methods and getRoot call
 * MethodTracer.i and MethodTracer.o with a shared number before each return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicControlView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveFragmentMusicPpBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final RecyclerView musicListView;

    @NonNull
    public final LinearLayout songEmptyView;

    @NonNull
    public final LiveMusicControlView musicControlView;

    @NonNull
    public final ShapeTvTextView addSongButton;

    @NonNull
    public final FrameLayout musicTitleLayout;

    @NonNull
    public final IconFontTextView musicTitleBackIcon;

    /**
     * Assigns the eight views as given without checking; bind guarantees each was found, so direct
     * callers must supply every one.
     */
    public LiveFragmentMusicPpBinding(@NonNull RelativeLayout rootLayout,
                                      @NonNull FrameLayout bottomLayout,
                                      @NonNull RecyclerView musicListView,
                                      @NonNull LinearLayout songEmptyView,
                                      @NonNull LiveMusicControlView musicControlView,
                                      @NonNull ShapeTvTextView addSongButton,
                                      @NonNull FrameLayout musicTitleLayout,
                                      @NonNull IconFontTextView musicTitleBackIcon) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.musicListView = musicListView;
        this.songEmptyView = songEmptyView;
        this.musicControlView = musicControlView;
        this.addSongButton = addSongButton;
        this.musicTitleLayout = musicTitleLayout;
        this.musicTitleBackIcon = musicTitleBackIcon;
    }

    public @NonNull
    RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(17870);
        RelativeLayout result = getRootLayout();
        MethodTracer.o(17870);
        return result;
    }

    @NonNull
    public static LiveFragmentMusicPpBinding inflate(
            @NonNull LayoutInflater inflater) {
        MethodTracer.i(17867);
        // Delegates with a null parent and attaching off, yielding a detached tree.
        LiveFragmentMusicPpBinding result = inflate(inflater, null, false);
        MethodTracer.o(17867);
        return result;
    }

    @NonNull
    public static LiveFragmentMusicPpBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(17868);
        // attachToRoot is always false, so inflate returns the layout's own root. A non-null
        // parent only supplies layout params, and attaching is handled below.
        View root = inflater.inflate(R.layout.live_fragment_music_pp, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveFragmentMusicPpBinding result = bind(root);
        MethodTracer.o(17868);
        return result;
    }

    @NonNull
    public static LiveFragmentMusicPpBinding bind(@NonNull View rootView) {
        MethodTracer.i(17869);
        // The id of the first missing child view is reported after the block.
        int id;
        // Every step writes id before its lookup, so a break leaves id on the one that failed.
        // When several children are missing, only the first in this order is reported, starting
        // with flLiveMusicBottom.
        missingId:
        {
            id = R.id.flLiveMusicBottom;
            // findChildViewById returns null when no view below rootView has the id. The
            // assignment casts, so a match of another type throws ClassCastException instead of
            // reaching the missing-view path.
            FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.liveMusicListView;
            RecyclerView musicListView = ViewBindings.findChildViewById(rootView, id);
            if (musicListView == null) {
                break missingId;
            }

            id = R.id.liveSongEmptyView;
            LinearLayout songEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (songEmptyView == null) {
                break missingId;
            }

            id = R.id.mLiveMusicControl;
            // The LiveMusicControlView and ShapeTvTextView lookups follow the same cast rule: the
            // layout must declare these types, or subclasses of them, under their ids.
            LiveMusicControlView musicControlView = ViewBindings.findChildViewById(rootView, id);
            if (musicControlView == null) {
                break missingId;
            }

            id = R.id.tvAddSongButton;
            ShapeTvTextView addSongButton = ViewBindings.findChildViewById(rootView, id);
            if (addSongButton == null) {
                break missingId;
            }

            id = R.id.tvLiveMusicTitle;
            FrameLayout musicTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (musicTitleLayout == null) {
                break missingId;
            }

            id = R.id.tvLiveMusicTitleBack;
            IconFontTextView musicTitleBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (musicTitleBackIcon == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root cast throws ClassCastException
            // unless the layout root is a RelativeLayout.
            LiveFragmentMusicPpBinding result = new LiveFragmentMusicPpBinding((RelativeLayout) rootView, bottomLayout,
                    musicListView, songEmptyView, musicControlView, addSongButton, musicTitleLayout,
                    musicTitleBackIcon);
            MethodTracer.o(17869);
            return result;
        }
        // Example: with all children up to tvLiveMusicTitle present but tvLiveMusicTitleBack
        // absent, id stays at R.id.tvLiveMusicTitleBack, so the message ends in a
        // package:id/tvLiveMusicTitleBack style name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit call precedes the throw, so the tracer pair also closes on this path.
        MethodTracer.o(17869);
        throw e;
    }
}
