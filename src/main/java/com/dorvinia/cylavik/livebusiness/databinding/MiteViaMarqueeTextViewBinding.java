/*
 * Binds a layout whose root is a ConstraintLayout with two required text views. inflate builds the
 * layout unattached, adds it to parent only when asked, and passes the new root to bind. bind
 * casts that root and then finds tvTopIn and tvTopOut by id, throwing a NullPointerException
 * naming the first one missing. getRoot returns the root through getRootLayout between
 * MethodTracer calls.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class MiteViaMarqueeTextViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind sets this to the same root view as rootView, so both fields refer to one object.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvTopIn;

  @NonNull
  public final TextView tvTopOut;

  public MiteViaMarqueeTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView tvTopIn,
      @NonNull TextView tvTopOut) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvTopIn = tvTopIn;
    this.tvTopOut = tvTopOut;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(17756);
    ConstraintLayout layout = getRootLayout();
    MethodTracer.o(17756);
    return layout;
  }

  @NonNull
  public static MiteViaMarqueeTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(17754);
    // attachToRoot is false, so parent supplies only layout params; the addView below attaches the
    // view when attachToParent is true.
    View root = inflater.inflate(R.layout.live_dating_marquee_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    MiteViaMarqueeTextViewBinding binding = bind(root);
    MethodTracer.o(17754);
    return binding;
  }

  @NonNull
  public static MiteViaMarqueeTextViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(17755);
    // Leaves the block with the id of the first view that is not found.
    int id;
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
    // ClassCastException before a missing text view could be reported.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    missingId: {
      // If tvTopIn is missing, the block is left at once and the message names tvTopIn even when
      // tvTopOut is also absent.
      id = R.id.tvTopIn;
      TextView tvTopIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTopIn == null) {
        break missingId;
      }

      id = R.id.tvTopOut;
      TextView tvTopOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOut == null) {
        break missingId;
      }

      MiteViaMarqueeTextViewBinding viewBinding= new MiteViaMarqueeTextViewBinding((ConstraintLayout) rootView,
          containerLayout, tvTopIn, tvTopOut);
      MethodTracer.o(17755);
      return viewBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17755);
    throw e;
  }
}
