/*
 * Holds typed references to the five child views of the more-item control layout so callers can
 * reach them without repeated lookups. inflate adds the layout into a required parent and then
 * hands that parent to bind. bind finds each child by resource ID and builds the binding through
 * the constructor. Every static method brackets its work with MethodTracer enter and exit calls,
 * using one number per method, and calls exit before each return or throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * LiveViewControlMoreItemBinding is used to interact with views in live_view_control_more_item
 * inflated from {@code R.layout.live_view_control_more_item}.
 */
public final class LiveViewControlMoreItemBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the parent that was passed in,
   * not a separately inflated root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreName;

  @NonNull
  public final ShapeTvTextView unreadMsgView;

  /**
   * Stores the views as given, without checks; bind is the path that guarantees none of them is
   * null.
   */
  public LiveViewControlMoreItemBinding(@NonNull View rootView, @NonNull IconFontTextView iconView,
      @NonNull ImageView moreImage, @NonNull LinearLayout moreLayout, @NonNull TextView moreName,
      @NonNull ShapeTvTextView unreadMsgView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.moreImage = moreImage;
    this.moreLayout = moreLayout;
    this.moreName = moreName;
    this.unreadMsgView = unreadMsgView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout for this binding into the specified {@code parent} and binds it.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup to which the binding layout is attached.
   * @return The new LiveViewControlMoreItemBinding instance.
   */
  @NonNull
  public static LiveViewControlMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The tracer is entered before the null check, so both the failure path and the normal path
    // pair with an exit call.
    MethodTracer.enter(103213);
		// This overload always attaches the layout to parent, so a null parent is rejected before
		// inflation with a NullPointerException whose message is "parent".
		if (parent == null) {
			NullPointerException nullPointerException= new NullPointerException("parent");
			MethodTracer.exit(103213);
			throw nullPointerException;
		}
    // The two-argument inflate attaches the inflated layout to parent, so the children become
    // descendants of parent and can be found from it.
    inflater.inflate(R.layout.live_view_control_more_item, parent);
    // Binding searches from parent, so the returned binding's root is parent itself.
    LiveViewControlMoreItemBinding binding = bind(parent);
    MethodTracer.exit(103213);
    return binding;
  }

  /**
   * Binds the specified view with a {@link LiveViewControlMoreItemBinding}.
   *
   * @param rootView The view root of live_view_control_more_item with which to bind.
   * @return The new LiveViewControlMoreItemBinding instance.
   * @throws NullPointerException if a required child view is missing.
   */
  @NonNull
  public static LiveViewControlMoreItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first missing ID ends the method, so no binding is ever
    // built from a partial set of views.
    MethodTracer.enter(103214);
      String missingId;
      IconFontTextView iconView = rootView.findViewById(R.id.live_control_more_icon_view);
      if (iconView == null) {
        missingId = "liveControlMoreIconView";
          // The message uses the camel-case ID name; for example, a missing tv_unread_msg yields
          // "Missing required view with ID: tvUnreadMsg".
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          // Exit is recorded before throwing, so every enter has a matching exit even on failure.
          MethodTracer.exit(103214);
          throw nullPointerException;
      }
      ImageView moreImage = rootView.findViewById(R.id.live_control_more_img);
      if (moreImage == null) {
        missingId = "liveControlMoreImg";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(103214);
          throw nullPointerException;
      }
      LinearLayout moreLayout = rootView.findViewById(R.id.live_control_more_ll);
      if (moreLayout == null) {
        missingId = "liveControlMoreLl";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(103214);
          throw nullPointerException;
      }
      TextView moreName = rootView.findViewById(R.id.live_control_more_name);
      if (moreName == null) {
        missingId = "liveControlMoreName";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(103214);
          throw nullPointerException;
      }
      ShapeTvTextView unreadMsgView = rootView.findViewById(R.id.tv_unread_msg);
      if (unreadMsgView == null) {
        missingId = "tvUnreadMsg";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(103214);
          throw nullPointerException;
      }
      // Reaching this point means all five lookups succeeded, so the constructor receives only
      // non-null children.
      LiveViewControlMoreItemBinding ret = new LiveViewControlMoreItemBinding(rootView, iconView, moreImage,
          moreLayout, moreName, unreadMsgView);
      MethodTracer.exit(103214);
      return ret;
  }
}
