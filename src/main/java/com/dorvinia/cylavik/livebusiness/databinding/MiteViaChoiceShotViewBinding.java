/*
 * Binds the children of a layout that is inflated straight into a caller-supplied parent, so that
 * parent becomes the root held here, and bind then looks up the two required children by id. Every
 * method that calls MethodTracer.i calls MethodTracer.o with the same number before each return or
 * throw, so the pairs stay balanced.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaShotView;
import com.dorvinia.cylavik.livebusiness.R;

public final class MiteViaChoiceShotViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MiteViaShotView miteViaShotView;

  @NonNull
  public final View viewShotBottom;

  public MiteViaChoiceShotViewBinding(@NonNull View rootView,
      @NonNull MiteViaShotView miteViaShotView, @NonNull View viewShotBottom) {
    this.rootView = rootView;
    this.miteViaShotView = miteViaShotView;
    this.viewShotBottom = viewShotBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiteViaChoiceShotViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(17729);
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      MethodTracer.o(17729);
      throw e;
    }
    // The two-argument inflate attaches to the non-null parent; its return value is ignored and
    // bind works on parent, so getRoot later returns the parent.
    inflater.inflate(R.layout.live_dating_choice_shot_view, parent);
    MiteViaChoiceShotViewBinding binding = bind(parent);
    MethodTracer.o(17729);
    return binding;
  }

  @NonNull
  public static MiteViaChoiceShotViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(17730);
    // Leaves the block with the id of the first view that is not found.
    int id;
    // When the block is left by a break, id still holds the first id that was not found, which the
    // message below reports.
    missingId: {
      id = R.id.miteViaShotView;
      MiteViaShotView miteViaShotView = ViewBindings.findChildViewById(rootView, id);
      if (miteViaShotView == null) {
        break missingId;
      }

      id = R.id.viewShotBottom;
      View viewShotBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewShotBottom == null) {
        break missingId;
      }

      MiteViaChoiceShotViewBinding viewBinding= new MiteViaChoiceShotViewBinding(rootView,
          miteViaShotView, viewShotBottom);
      MethodTracer.o(17730);
      return viewBinding;
    }
    // For example, if miteViaShotView is present but viewShotBottom is not, the exception names
    // viewShotBottom's resource.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17730);
    throw e;
  }
}
