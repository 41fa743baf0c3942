/*
 * Holds typed references to the views of one home list item layout: avatar, online and greeting
 * icons, nickname and info texts, a voice player bar and an album list. Inflation goes through
 * inflate to bind, which looks up eleven required children in field order and builds the holder
 * only if every lookup succeeds. Otherwise it throws NullPointerException naming the first missing
 * child. getRoot, both inflate overloads and bind each wrap their body in paired MethodTracer
 * enter and exit calls.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalnera.sound.R;
import com.zalnera.sound.ui.weight.AlbumRecyclerView;
import com.zalnera.sound.ui.weight.SoundVoicePlayerBar;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundItemViewHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID below rootView. Since findViewById also checks rootView itself, this can be the
   * same object as rootView when the root carries that ID.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as the custom SoundVoicePlayerBar, so the view with this ID must be that class or a
   * subclass. Otherwise the assignment from findViewById in bind throws ClassCastException rather
   * than the missing-view NullPointerException.
   */
  @NonNull
  public final SoundVoicePlayerBar clVoiceBar;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivIconHi;

  @NonNull
  public final ImageView ivOnLine;

  @NonNull
  public final LinearLayout llHi;

  @NonNull
  public final LinearLayout llNickContainer;

  @NonNull
  public final LinearLayout llVoiceAlbum;

  /**
   * Like clVoiceBar, the view with this ID must be an AlbumRecyclerView, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AlbumRecyclerView recyclerChildView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Takes the views without checking them; bind is the path that checks each view is present.
   */
  public SoundItemViewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SoundVoicePlayerBar clVoiceBar,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivIconHi, @NonNull ImageView ivOnLine,
      @NonNull LinearLayout llHi, @NonNull LinearLayout llNickContainer,
      @NonNull LinearLayout llVoiceAlbum, @NonNull AlbumRecyclerView recyclerChildView,
      @NonNull TextView tvNickName, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clVoiceBar = clVoiceBar;
    this.ivHead = ivHead;
    this.ivIconHi = ivIconHi;
    this.ivOnLine = ivOnLine;
    this.llHi = llHi;
    this.llNickContainer = llNickContainer;
    this.llVoiceAlbum = llVoiceAlbum;
    this.recyclerChildView = recyclerChildView;
    this.tvNickName = tvNickName;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(51533);
    ConstraintLayout constraintLayout = rootView;
    MethodTracer.exit(51533);
    return constraintLayout;
  }

  @NonNull
  public static SoundItemViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(51527);
    // Calls the three-argument overload with a null parent and no attaching.
    SoundItemViewHomeBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(51527);
    return binding;
  }

  @NonNull
  public static SoundItemViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(51529);
    // Inflates without attaching so that attaching stays under this method's control. A non-null
    // parent only lends layout parameters here, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sound_item_view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SoundItemViewHomeBinding binding = bind(root);
    MethodTracer.exit(51529);
    return binding;
  }

  @NonNull
  public static SoundItemViewHomeBinding bind(@NonNull View rootView) {
    MethodTracer.enter(51531);
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingName;
    // Lookups stop at the first failure. If both iv_head and tv_nick_name are absent, only
    // "ivHead" is reported, because it is checked earlier.
    missingId: {
      id = R.id.clRoot;
      missingName = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.clVoiceBar;
      missingName = "clVoiceBar";
      SoundVoicePlayerBar clVoiceBar = rootView.findViewById(id);
      if (clVoiceBar == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingName = "ivHead";
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon_hi;
      missingName = "ivIconHi";
      ImageView ivIconHi = rootView.findViewById(id);
      if (ivIconHi == null) {
        break missingId;
      }

      id = R.id.iv_on_line;
      missingName = "ivOnLine";
      ImageView ivOnLine = rootView.findViewById(id);
      if (ivOnLine == null) {
        break missingId;
      }

      id = R.id.ll_hi;
      missingName = "llHi";
      LinearLayout llHi = rootView.findViewById(id);
      if (llHi == null) {
        break missingId;
      }

      id = R.id.llNickContainer;
      missingName = "llNickContainer";
      LinearLayout llNickContainer = rootView.findViewById(id);
      if (llNickContainer == null) {
        break missingId;
      }

      id = R.id.llVoiceAlbum;
      missingName = "llVoiceAlbum";
      LinearLayout llVoiceAlbum = rootView.findViewById(id);
      if (llVoiceAlbum == null) {
        break missingId;
      }

      id = R.id.recyclerChildView;
      missingName = "recyclerChildView";
      AlbumRecyclerView recyclerChildView = rootView.findViewById(id);
      if (recyclerChildView == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      missingName = "tvNickName";
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      missingName = "tvUserInfo";
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      SoundItemViewHomeBinding binding = new SoundItemViewHomeBinding((ConstraintLayout) rootView,
          clRoot, clVoiceBar, ivHead, ivIconHi, ivOnLine, llHi, llNickContainer, llVoiceAlbum,
          recyclerChildView, tvNickName, tvUserInfo);
      MethodTracer.exit(51531);
      return binding;
    }
    // Uses the field name in the message: a missing R.id.iv_on_line yields "Missing required view
    // with ID: ivOnLine".
    NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingName));
    // Exit is recorded before the exception leaves, matching the enter at the top of bind.
    MethodTracer.exit(51531);
    throw npe;
  }
}
