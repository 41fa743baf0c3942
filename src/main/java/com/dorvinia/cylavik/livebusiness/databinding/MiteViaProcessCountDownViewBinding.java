/*
 * Binds the children of a layout inflated straight into a caller-supplied parent, which then
 * serves as the root. inflate attaches the layout to parent and passes parent to bind. bind finds
 * flCountDown, hyEffectViewCenterIcon and tvCountDown by id in that order and throws a
 * NullPointerException naming the first one missing. MethodTracer.i and MethodTracer.o are paired
 * with the same number on each return and throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class MiteViaProcessCountDownViewBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent; bind accepts any View as root and does not cast it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flCountDown;

  @NonNull
  public final HYEffectView hyEffectViewCenterIcon;

  @NonNull
  public final FontTextView tvCountDown;

  public MiteViaProcessCountDownViewBinding(@NonNull View rootView,
      @NonNull FrameLayout flCountDown, @NonNull HYEffectView hyEffectViewCenterIcon,
      @NonNull FontTextView tvCountDown) {
    this.rootView = rootView;
    this.flCountDown = flCountDown;
    this.hyEffectViewCenterIcon = hyEffectViewCenterIcon;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiteViaProcessCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(17757);
    // parent must be non-null because the layout is attached to it and it becomes the root; the
    // trace exit runs before throwing.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(17757);
      throw e;
    }
    // Attaches the inflated children to parent; the returned view is ignored and bind works on
    // parent.
    inflater.inflate(R.layout.live_dating_process_count_down_view, parent);
    MiteViaProcessCountDownViewBinding binding = bind(parent);
    MethodTracer.o(17757);
    return binding;
  }

  @NonNull
  public static MiteViaProcessCountDownViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(17758);
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left, id
    // names that view. For example, a missing tvCountDown is reported only after the first two
    // views are found.
    missingId: {
      id = R.id.flCountDown;
      FrameLayout flCountDown = ViewBindings.findChildViewById(rootView, id);
      if (flCountDown == null) {
        break missingId;
      }

      id = R.id.hyEffectViewCenterIcon;
      HYEffectView hyEffectViewCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (hyEffectViewCenterIcon == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      FontTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      MiteViaProcessCountDownViewBinding viewBinding= new MiteViaProcessCountDownViewBinding(rootView,
          flCountDown, hyEffectViewCenterIcon, tvCountDown);
      MethodTracer.o(17758);
      return viewBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17758);
    throw e;
  }
}
