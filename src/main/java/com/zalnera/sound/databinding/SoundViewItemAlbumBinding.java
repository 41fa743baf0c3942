/*
 * Holds a rounded image view for one album item layout, where the root itself is a
 * RoundedImageView. inflate passes the inflated root to bind, which looks up the single required
 * child ivAlbum. It throws NullPointerException if ivAlbum is absent, or else builds the holder.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnera.sound.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundViewItemAlbumBinding implements ViewBinding {
  /**
   * The bound view cast to RoundedImageView. findViewById also tests the root itself, so ivAlbum
   * can be this same object when the root carries that ID.
   */
  @NonNull
  public final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivAlbum;

  public SoundViewItemAlbumBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivAlbum) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    MethodTracer.enter(50071);
    RoundedImageView roundedImageView = rootView;
    MethodTracer.exit(50071);
    return roundedImageView;
  }

  @NonNull
  public static SoundViewItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(50066);
    SoundViewItemAlbumBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(50066);
    return binding;
  }

  @NonNull
  public static SoundViewItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(50068);
    // Inflates without attaching; parent must be non-null if attachToParent is true, since it is
    // then used directly.
    View root = inflater.inflate(R.layout.sound_view_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SoundViewItemAlbumBinding binding = bind(root);
    MethodTracer.exit(50068);
    return binding;
  }

  @NonNull
  public static SoundViewItemAlbumBinding bind(@NonNull View rootView) {
    // With only one child to find, a direct check replaces the labeled block, and the name in the
    // message is fixed.
    MethodTracer.enter(50070);
    RoundedImageView ivAlbum = rootView.findViewById(R.id.ivAlbum);
    if (ivAlbum == null) {
      NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat("ivAlbum"));
      MethodTracer.exit(50070);
      throw npe;
    }

    // Throws ClassCastException if the bound root is not a RoundedImageView.
    SoundViewItemAlbumBinding binding = new SoundViewItemAlbumBinding((RoundedImageView) rootView, ivAlbum);
    MethodTracer.exit(50070);
    return binding;
  }
}
