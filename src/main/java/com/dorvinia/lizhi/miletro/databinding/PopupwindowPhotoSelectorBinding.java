/*
 * Binds the popupwindow_photo_selector layout, a ConstraintLayout root with album, camera and
 * cancel TextViews. The one-argument inflate delegates with a null parent to the three-argument
 * inflate. That form inflates the layout and passes the root to bind. bind looks up the three
 * texts and returns them wrapped with the root, or throws a NullPointerException naming the first
 * missing view. getRoot, both inflate methods and bind each open with MethodTracer.i and call
 * MethodTracer.o with the same argument before any return or throw.
 */
package com.dorvinia.lizhi.miletro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.miletro.R;

/**
 * View binding for the popupwindow_photo_selector layout.
 */
public final class PopupwindowPhotoSelectorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView albumText;

  public final TextView cameraText;

  public final TextView cancelText;

  public PopupwindowPhotoSelectorBinding(ConstraintLayout rootView,
      TextView albumText, TextView cameraText, TextView cancelText) {
    this.rootView = rootView;
    this.albumText = albumText;
    this.cameraText = cameraText;
    this.cancelText = cancelText;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(58847);
    ConstraintLayout root = getRootView();
    MethodTracer.o(58847);
    return root;
  }

  public static PopupwindowPhotoSelectorBinding inflate(LayoutInflater inflater) {
    MethodTracer.i(58844);
    // A null parent with false leaves the root detached and without parent layout parameters.
    PopupwindowPhotoSelectorBinding popupwindowPhotoSelectorBinding = PopupwindowPhotoSelectorBinding.inflate(inflater, null, false);
    MethodTracer.o(58844);
    return popupwindowPhotoSelectorBinding;
  }

  public static PopupwindowPhotoSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(58845);
    // The layout is inflated detached so that the method returns the new root, then added to
    // parent only on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.popupwindow_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    PopupwindowPhotoSelectorBinding popupwindowPhotoSelectorBinding = PopupwindowPhotoSelectorBinding.bind(root);
    MethodTracer.o(58845);
    return popupwindowPhotoSelectorBinding;
  }

  public static PopupwindowPhotoSelectorBinding bind(View rootView) {
    MethodTracer.i(58846);
    int id;
    // Any failed lookup breaks out of this block with id still set to tv_album, tv_camera or
    // tv_cancel, whichever was missing first.
    missingId: {
      id = R.id.tv_album;
      TextView albumText = ViewBindings.findChildViewById(rootView, id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      PopupwindowPhotoSelectorBinding popupwindowPhotoSelectorBinding = new PopupwindowPhotoSelectorBinding((ConstraintLayout) rootView,
          albumText, cameraText, cancelText);
      MethodTracer.o(58846);
      return popupwindowPhotoSelectorBinding;
    }
    // getResourceName turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(58846);
    throw exception;
  }
}
