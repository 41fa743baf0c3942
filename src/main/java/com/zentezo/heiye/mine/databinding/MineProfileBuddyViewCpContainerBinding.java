/*
 * Binds the CP container layout, a FrameLayout root holding two ViewStubs, one for a card and one
 * for an empty card. inflate and bind follow the same path as the other bindings in this package,
 * and bind requires both stubs before it builds the binding. The binding only exposes the stubs
 * and leaves the choice of which one to inflate to its callers.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileBuddyViewCpContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ViewStub removes itself from its parent when inflated, so after that this field still refers
   * to the stub and not to the view that replaced it.
   */
  @NonNull
  public final ViewStub vsCpCard;

  @NonNull
  public final ViewStub vsCpEmptyCard;

  public MineProfileBuddyViewCpContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub vsCpCard, @NonNull ViewStub vsCpEmptyCard) {
    this.rootView = rootView;
    this.vsCpCard = vsCpCard;
    this.vsCpEmptyCard = vsCpEmptyCard;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(29075);
    FrameLayout root = getRootView();
    MethodTracer.onMethodExit(29075);
    return root;
  }

  public static MineProfileBuddyViewCpContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(29073);
    View view = inflater.inflate(R.layout.mine_profile_buddy_view_cp_container, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    MineProfileBuddyViewCpContainerBinding binding = bind(view);
    MethodTracer.onMethodExit(29073);
    return binding;
  }

  public static MineProfileBuddyViewCpContainerBinding bind(View rootView) {
    MethodTracer.onMethodEnter(29074);
    String missingId;
    // Both stubs are looked up by their own ids. If a stub was already inflated before bind runs,
    // its lookup can fail, and bind then throws.
    int id = R.id.vsCpCard;
    ViewStub vsCpCard = ViewBindings.findChildViewById(rootView, id);
    if (vsCpCard != null) {
      id = R.id.vsCpEmptyCard;
      ViewStub vsCpEmptyCard = ViewBindings.findChildViewById(rootView, id);
      if (vsCpEmptyCard != null) {
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        MineProfileBuddyViewCpContainerBinding binding = new MineProfileBuddyViewCpContainerBinding((FrameLayout)rootView, vsCpCard, vsCpEmptyCard);
        MethodTracer.onMethodExit(29074);
        return binding;
      }
    }

    missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.onMethodExit(29074);
    throw exception;
  }
}
