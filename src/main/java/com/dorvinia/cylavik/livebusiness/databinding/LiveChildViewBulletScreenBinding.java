/*
 * Binds live_child_view_bullet_screen by inflating it straight into a required parent and then
 * using that parent as the binding root, so rootView is the caller's ViewGroup, not a view created
 * from the layout. bind needs only an ImageView with id ivIcon somewhere below the root it is
 * given.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveChildViewBulletScreenBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivIcon;

  public LiveChildViewBulletScreenBinding(@NonNull View rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChildViewBulletScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(17711);
    // Checks the @NonNull contract at runtime: a null parent throws NullPointerException with the
    // message "parent" before any inflation, with MethodTracer.o still run first.
    if (parent == null) {
      NullPointerException exception = new NullPointerException("parent");
      MethodTracer.o(17711);
      throw exception;
    }
    // The two-argument inflate attaches the inflated views to parent, so ivIcon ends up among
    // parent's descendants and bind(parent) can find it.
    inflater.inflate(R.layout.live_child_view_bullet_screen, parent);
    LiveChildViewBulletScreenBinding binding = bind(parent);
    MethodTracer.o(17711);
    return binding;
  }

  @NonNull
  public static LiveChildViewBulletScreenBinding bind(@NonNull View rootView) {
    MethodTracer.i(17712);
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      LiveChildViewBulletScreenBinding binding = new LiveChildViewBulletScreenBinding(rootView, ivIcon);
      MethodTracer.o(17712);
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17712);
    throw exception;
  }
}
