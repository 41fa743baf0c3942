/*
 * Binds the social_item_view_official_recommend layout, a ConstraintLayout root with an effect
 * view, a gender image, a rounded cover image and a name label, into a holder of typed fields.
 * inflate builds the view tree, attaches it to the parent only on request, and passes the root to
 * bind. bind looks up the four children by id in field order and either constructs the holder or
 * throws NullPointerException naming the first one absent. getRoot, inflate and bind pair
 * MethodTracer.i at entry with MethodTracer.o on the same number before each exit.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialItemViewOfficialRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HYEffectView hyEffectViewWave;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final RoundedImageView ivRoomCover;

  @NonNull
  public final TextView tvRoomName;

  public SocialItemViewOfficialRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull HYEffectView hyEffectViewWave, @NonNull ImageView ivGender,
      @NonNull RoundedImageView ivRoomCover, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.hyEffectViewWave = hyEffectViewWave;
    this.ivGender = ivGender;
    this.ivRoomCover = ivRoomCover;
    this.tvRoomName = tvRoomName;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(23713);
    ConstraintLayout root = getRootView();
    MethodTracer.o(23713);
    return root;
  }

  /**
   * Only the three-argument form exists here, so every caller passes a parent and an attach flag.
   */
  @NonNull
  public static SocialItemViewOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(23711);
    // false keeps the returned view as the layout root rather than the parent; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.social_item_view_official_recommend, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    SocialItemViewOfficialRecommendBinding binding = bind(root);
    MethodTracer.o(23711);
    return binding;
  }

  @NonNull
  public static SocialItemViewOfficialRecommendBinding bind(@NonNull View rootView) {
    MethodTracer.i(23712);
    int id;
    // Any missing child view leaves the block so its resource name can be reported.
    missingId: {
      id = R.id.hyEffectViewWave;
      // The generic lookup returns null when the id is absent. A view of another class under this
      // id fails with ClassCastException on assignment.
      HYEffectView hyEffectViewWave = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewWave == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivRoomCover;
      RoundedImageView ivRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      SocialItemViewOfficialRecommendBinding binding = new SocialItemViewOfficialRecommendBinding((ConstraintLayout) rootView, hyEffectViewWave, ivGender, ivRoomCover, tvRoomName);
      MethodTracer.o(23712);
      return binding;
    }

    // Reports only the first absent id: if hyEffectViewWave and tvRoomName were both absent, the
    // message names hyEffectViewWave.
    String missingId = rootView.getResources().getResourceName(id);

    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(23712);
    throw exception;
  }
}
