/*
 * Wraps the inflated conversation container header layout in a binding that holds only its root
 * LinearLayout, with no child lookups. The one-argument inflate delegates to the three-argument
 * one, which inflates, optionally attaches, then calls bind; bind rejects null and casts the root,
 * pairing each d call with an e call of the same number before it returns or throws.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialConversationContainerHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SocialConversationContainerHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialConversationContainerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(115158);
    SocialConversationContainerHeaderBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(115158);
    return inflate;
  }

  @NonNull
  public static SocialConversationContainerHeaderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    MethodTracer.d(115159);
    // The parent only supplies layout params here; attachment happens separately through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.social_conversation_container_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialConversationContainerHeaderBinding inflate = bind(root);
    MethodTracer.e(115159);
    return inflate;
  }

  @NonNull
  public static SocialConversationContainerHeaderBinding bind(@NonNull View rootView) {
    MethodTracer.d(115160);
    // Stops a null root from becoming a binding with a null root field, since casting null would
    // not fail.
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      MethodTracer.e(115160);
      throw nullPointerException;
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    SocialConversationContainerHeaderBinding bind = new SocialConversationContainerHeaderBinding((LinearLayout) rootView);
    MethodTracer.e(115160);
    return bind;
  }
}
