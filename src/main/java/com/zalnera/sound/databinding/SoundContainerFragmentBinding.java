/*
 * Binds the sound container fragment layout, a ConstraintLayout root with twelve required child
 * views, to final fields. inflate builds the view tree and passes its root to bind. bind looks up
 * each child by id in a fixed order. It either constructs the binding with all twelve or throws a
 * NullPointerException naming the first child not found. getRoot returns the same root view that
 * bind searched.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.DoingFloatView;
import com.zalnera.sound.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundContainerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyRoom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IconFontTextView ftHomeSearch;

  @NonNull
  public final IconFontTextView ifAdd;

  @NonNull
  public final ImageView ivSoundBg;

  @NonNull
  public final DoingFloatView soundDoingsFloatView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvMyRome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMask;

  @NonNull
  public final View viewMaskHeader;

  /**
   * Each argument is stored as given; bind only calls this after every lookup has returned
   * non-null.
   */
  public SoundContainerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyRoom, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flContainer, @NonNull IconFontTextView ftHomeSearch,
      @NonNull IconFontTextView ifAdd, @NonNull ImageView ivSoundBg,
      @NonNull DoingFloatView soundDoingsFloatView, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvMyRome, @NonNull TextView tvTitle, @NonNull View viewMask,
      @NonNull View viewMaskHeader) {
    this.rootView = rootView;
    this.clMyRoom = clMyRoom;
    this.clTop = clTop;
    this.flContainer = flContainer;
    this.ftHomeSearch = ftHomeSearch;
    this.ifAdd = ifAdd;
    this.ivSoundBg = ivSoundBg;
    this.soundDoingsFloatView = soundDoingsFloatView;
    this.srlRefresh = srlRefresh;
    this.tvMyRome = tvMyRome;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
    this.viewMaskHeader = viewMaskHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(50616);

    ConstraintLayout tmpVal = rootView;
    MethodTracer.exit(50616);

    return tmpVal;
  }

  @NonNull
  public static SoundContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(50609);

    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    SoundContainerFragmentBinding tmpVal = inflate(inflater, null, false);
    MethodTracer.exit(50609);

    return tmpVal;
  }

  @NonNull
  public static SoundContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(50613);

    // The root is never attached during inflation. When attachToParent is true it is added
    // afterwards, which needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.sound_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
        SoundContainerFragmentBinding tmpVal = bind(root);
    MethodTracer.exit(50613);

    return tmpVal;
  }

  @NonNull
  public static SoundContainerFragmentBinding bind(@NonNull View rootView) {
    MethodTracer.enter(50615);

    String idName;
    // Each lookup sets idName before searching, so a break out of this block leaves idName naming
    // the missing view. Lookups after the first failure are skipped.
    missingId: {
      idName = "clMyRoom";
      ConstraintLayout clMyRoom = rootView.findViewById(R.id.clMyRoom);
      if (clMyRoom == null) {
        break missingId;
      }

      idName = "clTop";
      ConstraintLayout clTop = rootView.findViewById(R.id.clTop);
      if (clTop == null) {
        break missingId;
      }

      idName = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      idName = "ftHomeSearch";
      IconFontTextView ftHomeSearch = rootView.findViewById(R.id.ftHomeSearch);
      if (ftHomeSearch == null) {
        break missingId;
      }

      idName = "ifAdd";
      IconFontTextView ifAdd = rootView.findViewById(R.id.ifAdd);
      if (ifAdd == null) {
        break missingId;
      }

      idName = "ivSoundBg";
      ImageView ivSoundBg = rootView.findViewById(R.id.ivSoundBg);
      if (ivSoundBg == null) {
        break missingId;
      }

      idName = "soundDoingsFloatView";
      DoingFloatView soundDoingsFloatView = rootView.findViewById(R.id.soundDoingsFloatView);
      if (soundDoingsFloatView == null) {
        break missingId;
      }

      idName = "srlRefresh";
      SmartRefreshLayout srlRefresh = rootView.findViewById(R.id.srlRefresh);
      if (srlRefresh == null) {
        break missingId;
      }

      idName = "tvMyRome";
      TextView tvMyRome = rootView.findViewById(R.id.tvMyRome);
      if (tvMyRome == null) {
        break missingId;
      }

      idName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      idName = "viewMask";
      // The resource id here is view_mask while idName is viewMask, so a missing view is reported
      // by its field name, not its id.
      View viewMask = rootView.findViewById(R.id.view_mask);
      if (viewMask == null) {
        break missingId;
      }

      idName = "viewMaskHeader";
      View viewMaskHeader = rootView.findViewById(R.id.view_mask_header);
      if (viewMaskHeader == null) {
        break missingId;
      }

          // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
          // rootView is not a ConstraintLayout.
          SoundContainerFragmentBinding tmpVal = new SoundContainerFragmentBinding((ConstraintLayout) rootView, clMyRoom,
              clTop, flContainer, ftHomeSearch, ifAdd, ivSoundBg, soundDoingsFloatView, srlRefresh,
              tvMyRome, tvTitle, viewMask, viewMaskHeader);
      MethodTracer.exit(50615);

      return tmpVal;
    }
    // Exit is recorded before throwing, so every traced enter has a matching exit.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(idName));
    MethodTracer.exit(50615);

    throw e;
  }
}
