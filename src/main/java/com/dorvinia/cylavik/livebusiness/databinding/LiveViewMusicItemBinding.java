/*
 * Binds a music-list row: a RelativeLayout root holding a play icon, a VectorDrawableImageView, a
 * song progress bar, and two text views for the song's name and time. inflate creates the layout
 * and passes its root to bind. bind finds the five children by id in field order and casts the
 * root, then returns a binding or throws naming the first missing id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.imageView.VectorDrawableImageView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewMusicItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView mPlayIcon;

  @NonNull
  public final VectorDrawableImageView mVectorDrawableImageView;

  @NonNull
  public final ProgressBar pbSongProgress;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongTime;

  /**
   * Assigns the six views unchecked, and only bind confirms they were found.
   */
  public LiveViewMusicItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView mPlayIcon, @NonNull VectorDrawableImageView mVectorDrawableImageView,
      @NonNull ProgressBar pbSongProgress, @NonNull TextView tvSongName,
      @NonNull TextView tvSongTime) {
    this.rootLayout = rootLayout;
    this.mPlayIcon = mPlayIcon;
    this.mVectorDrawableImageView = mVectorDrawableImageView;
    this.pbSongProgress = pbSongProgress;
    this.tvSongName = tvSongName;
    this.tvSongTime = tvSongTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(19285);
    RelativeLayout root = getRootLayout();
    MethodTracer.o(19285);
    return root;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LiveViewMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(19283);
    // Passing parent while attach is false lets the inflater take layout params from parent.
    // addView then attaches the root only on request, and a null parent with attachToParent set to
    // true throws there.
    View root = inflater.inflate(R.layout.live_view_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewMusicItemBinding instance = bind(root);
    MethodTracer.o(19283);
    return instance;
  }

  @NonNull
  public static LiveViewMusicItemBinding bind(@NonNull View rootView) {
    MethodTracer.i(19284);

    // id is updated before each lookup, so a break carries the id of the view that was missing.
    int id = 0;
    ImageView mPlayIcon = null;
    VectorDrawableImageView mVectorDrawableImageView = null;
    ProgressBar pbSongProgress = null;
    TextView tvSongName = null;
    TextView tvSongTime = null;
    // Lookups stop at the first miss. With mPlayIcon and mVectorDrawableImageView present but no
    // pbSongProgress, id is R.id.pbSongProgress and the two text views are never searched.
    missingId: {
      id = R.id.mPlayIcon;
      mPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (mPlayIcon == null) {
        break missingId;
      }

      id = R.id.mVectorDrawableImageView;
      mVectorDrawableImageView = ViewBindings.findChildViewById(rootView, id);
      if (mVectorDrawableImageView == null) {
        break missingId;
      }

      id = R.id.pbSongProgress;
      pbSongProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSongProgress == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSongTime;
      tvSongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTime == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      LiveViewMusicItemBinding liveViewMusicItemBinding = new LiveViewMusicItemBinding((RelativeLayout) rootView,
          mPlayIcon, mVectorDrawableImageView, pbSongProgress, tvSongName, tvSongTime);
      MethodTracer.o(19284);
      return liveViewMusicItemBinding;
    }

    // missing resource IDs
    String resourceName = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
    // MethodTracer.o runs before the throw, matching the i call made on entry.
    MethodTracer.o(19284);
    throw e;
  }
}
