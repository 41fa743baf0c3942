/*
 * Binds one expand-card item layout, a ConstraintLayout root with seven required child views
 * including a SoundExpandCardAvatarView, to final fields. inflate creates the tree and calls bind.
 * bind resolves every child by id and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id not found.
 */
package com.zalnera.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalnera.sound.R;
import com.zalnera.sound.ui.widget.SoundExpandCardAvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SoundExpandCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivJoin;

  /**
   * Module widget type; if the view under secAvatar has a different class, assigning the lookup
   * result throws ClassCastException.
   */
  @NonNull
  public final SoundExpandCardAvatarView secAvatar;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores the eight views as given; bind guarantees each is non-null before calling.
   */
  public SoundExpandCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivJoin,
      @NonNull SoundExpandCardAvatarView secAvatar, @NonNull TextView tvIntro,
      @NonNull TextView tvName, @NonNull TextView tvOnlineCount, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivJoin = ivJoin;
    this.secAvatar = secAvatar;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvOnlineCount = tvOnlineCount;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.enter(52490);

    ConstraintLayout tmpVal = rootView;
    MethodTracer.exit(52490);

    return tmpVal;
  }

  @NonNull
  public static SoundExpandCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(52487);

    // Passes a null parent and false, so the returned root is detached and the caller must attach
    // it, for example when a list adapter creates an item.
    SoundExpandCardItemBinding tmpVal = inflate(inflater, null, false);
    MethodTracer.exit(52487);

    return tmpVal;
  }

  @NonNull
  public static SoundExpandCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(52488);

    // The root is inflated unattached and only added to parent when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.sound_expand_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
        SoundExpandCardItemBinding tmpVal = bind(root);
    MethodTracer.exit(52488);

    return tmpVal;
  }

  @NonNull
  public static SoundExpandCardItemBinding bind(@NonNull View rootView) {
    MethodTracer.enter(52489);

    String idName;
    // The block breaks at the first null lookup, leaving idName set. If tvIntro and tvTag were
    // both absent, the message names tvIntro, since it is searched first.
    missingId: {
      idName = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      idName = "ivJoin";
      ImageView ivJoin = rootView.findViewById(R.id.ivJoin);
      if (ivJoin == null) {
        break missingId;
      }

      idName = "secAvatar";
      SoundExpandCardAvatarView secAvatar = rootView.findViewById(R.id.secAvatar);
      if (secAvatar == null) {
        break missingId;
      }

      idName = "tvIntro";
      TextView tvIntro = rootView.findViewById(R.id.tvIntro);
      if (tvIntro == null) {
        break missingId;
      }

      idName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      idName = "tvOnlineCount";
      TextView tvOnlineCount = rootView.findViewById(R.id.tvOnlineCount);
      if (tvOnlineCount == null) {
        break missingId;
      }

      idName = "tvTag";
      TextView tvTag = rootView.findViewById(R.id.tvTag);
      if (tvTag == null) {
        break missingId;
      }

          // All seven lookups succeeded to get here; the root cast throws ClassCastException if
          // the layout root is not a ConstraintLayout.
          SoundExpandCardItemBinding tmpVal = new SoundExpandCardItemBinding((ConstraintLayout) rootView, ivAvatar,
              ivJoin, secAvatar, tvIntro, tvName, tvOnlineCount, tvTag);
      MethodTracer.exit(52489);

      return tmpVal;
    }
    // The message joins the fixed prefix with idName, naming the missing view's field.
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(idName));
    MethodTracer.exit(52489);

    throw e;
  }
}
