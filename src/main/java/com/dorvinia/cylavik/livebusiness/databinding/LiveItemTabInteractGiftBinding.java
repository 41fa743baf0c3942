/*
 * Binds the live_item_tab_interact_gift layout: a ConstraintLayout root holding a RecyclerView and
 * a TextView. Callers use either inflate overload or call bind on an existing tree. Both lookups
 * must succeed, ryInteractGift first and then tvLiveInteractSkill, or bind throws a
 * NullPointerException naming the first missing one. bind only finds the views; it sets no
 * adapter, text or listener.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemTabInteractGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ryInteractGift;

  @NonNull
  public final TextView tvLiveInteractSkill;

  public LiveItemTabInteractGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ryInteractGift, @NonNull TextView tvLiveInteractSkill) {
    this.rootView = rootView;
    this.ryInteractGift = ryInteractGift;
    this.tvLiveInteractSkill = tvLiveInteractSkill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes produce no LayoutParams; use the
   * three-argument overload when the view will go into a known container.
   */
  @NonNull
  public static LiveItemTabInteractGiftBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(54811);
    LiveItemTabInteractGiftBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(54811);
    return binding;
  }

  @NonNull
  public static LiveItemTabInteractGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(54812);
    // false makes parent supply only the LayoutParams; attaching happens through addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.live_item_tab_interact_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveItemTabInteractGiftBinding binding = bind(root);
    MethodTracer.exit(54812);
    return binding;
  }

  @NonNull
  public static LiveItemTabInteractGiftBinding bind(@NonNull View rootView) {
    MethodTracer.enter(54813);
    // Each lookup records its name first, so a missing view can be reported by name.
    String missingId;
    // If ryInteractGift is missing, the break skips the tvLiveInteractSkill lookup, so the message
    // names ryInteractGift alone.
    missingId: {
      missingId = "ryInteractGift";
      RecyclerView ryInteractGift = rootView.findViewById(R.id.ry_interact_gift);
      if (ryInteractGift == null) {
        break missingId;
      }

      missingId = "tvLiveInteractSkill";
      TextView tvLiveInteractSkill = rootView.findViewById(R.id.tv_live_interact_skill);
      if (tvLiveInteractSkill == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a ConstraintLayout, after both
      // lookups have already succeeded.
      LiveItemTabInteractGiftBinding binding = new LiveItemTabInteractGiftBinding((ConstraintLayout) rootView,
          ryInteractGift, tvLiveInteractSkill);
      MethodTracer.exit(54813);
      return binding;
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(54813);
    throw nullPointerException;
  }
}
