/*
 * Binds home_view_avatar_list: inflate builds the tree and bind looks up four ImageViews and one
 * plain View by id. bind returns a populated binding or throws a NullPointerException naming the
 * first id not found. Here inflate and bind make no MethodTracer calls; only getRoot does.
 */
package com.zentezo.heiye.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.home.R;

/**
 * Binding for home_view_avatar_list: the three rotating avatars, the first slot and the last
 * (fade-out) slot. getRoot returns the rootLayout field.
 */
public final class HomeViewAvatarListBinding implements ViewBinding {
  /**
   * rootLayout is not final, unlike the child fields, so it can be reassigned after construction,
   * and getRoot returns its value at call time.
   */
  @NonNull
  public RelativeLayout rootLayout;

  @NonNull
  public final ImageView rivFirst;

  @NonNull
  public final ImageView rivLeft;

  @NonNull
  public final ImageView rivRight;

  @NonNull
  public final ImageView rivTop;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewLast;

  public HomeViewAvatarListBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView rivFirst,
      @NonNull ImageView rivLeft, @NonNull ImageView rivRight, @NonNull ImageView rivTop,
      @NonNull View viewLast) {
    this.rootLayout = rootLayout;
    this.rivFirst = rivFirst;
    this.rivLeft = rivLeft;
    this.rivRight = rivRight;
    this.rivTop = rivTop;
    this.viewLast = viewLast;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(33248);
    RelativeLayout relativeLayout = getRootLayout();
    MethodTracer.o(33248);
    return relativeLayout;
  }

  @NonNull
  public static HomeViewAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterward with addView, so the binding wraps
    // the layout's own root rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_view_avatar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewAvatarListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rivFirst, rivLeft, rivRight, rivTop, viewLast, each storing its id
    // first. After a break the message therefore names the earliest one missing: rivRight when
    // both rivRight and viewLast are absent.
    missingId: {
      id = R.id.rivFirst;
      ImageView rivFirst = ViewBindings.findChildViewById(rootView, id);
      if (rivFirst == null) {
        break missingId;
      }

      id = R.id.rivLeft;
      ImageView rivLeft = ViewBindings.findChildViewById(rootView, id);
      if (rivLeft == null) {
        break missingId;
      }

      id = R.id.rivRight;
      ImageView rivRight = ViewBindings.findChildViewById(rootView, id);
      if (rivRight == null) {
        break missingId;
      }

      id = R.id.rivTop;
      ImageView rivTop = ViewBindings.findChildViewById(rootView, id);
      if (rivTop == null) {
        break missingId;
      }

      id = R.id.viewLast;
      View viewLast = ViewBindings.findChildViewById(rootView, id);
      if (viewLast == null) {
        break missingId;
      }

      return new HomeViewAvatarListBinding((RelativeLayout) rootView, rivFirst, rivLeft, rivRight,
          rivTop, viewLast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
