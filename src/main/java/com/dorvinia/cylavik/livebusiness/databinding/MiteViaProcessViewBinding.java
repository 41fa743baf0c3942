/*
 * Collects typed references to the four MiteViaProcessNodeView children and three ImageView
 * children of the live_dating_process_view layout. inflate adds that layout into a caller-supplied
 * parent and then runs bind on the parent itself, so the parent becomes the binding's root. A
 * binding is built only when every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the first id it could not find.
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
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaProcessNodeView;
import com.dorvinia.cylavik.livebusiness.R;

public final class MiteViaProcessViewBinding implements ViewBinding {
  /**
   * The view every lookup searched; when the binding comes from inflate this is the caller's
   * parent, not a newly inflated view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MiteViaProcessNodeView datingProcessNode1;

  @NonNull
  public final MiteViaProcessNodeView datingProcessNode2;

  @NonNull
  public final MiteViaProcessNodeView datingProcessNode3;

  @NonNull
  public final MiteViaProcessNodeView datingProcessNode4;

  @NonNull
  public final ImageView ivConnectLine1;

  @NonNull
  public final ImageView ivConnectLine2;

  @NonNull
  public final ImageView ivConnectLine3;

  /**
   * Only assigns; bind is the path that ensures no argument is null.
   */
  public MiteViaProcessViewBinding(@NonNull View rootView,
      @NonNull MiteViaProcessNodeView datingProcessNode1,
      @NonNull MiteViaProcessNodeView datingProcessNode2,
      @NonNull MiteViaProcessNodeView datingProcessNode3,
      @NonNull MiteViaProcessNodeView datingProcessNode4, @NonNull ImageView ivConnectLine1,
      @NonNull ImageView ivConnectLine2, @NonNull ImageView ivConnectLine3) {
    this.rootView = rootView;
    this.datingProcessNode1 = datingProcessNode1;
    this.datingProcessNode2 = datingProcessNode2;
    this.datingProcessNode3 = datingProcessNode3;
    this.datingProcessNode4 = datingProcessNode4;
    this.ivConnectLine1 = ivConnectLine1;
    this.ivConnectLine2 = ivConnectLine2;
    this.ivConnectLine3 = ivConnectLine3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MiteViaProcessViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Every exit, return or throw, calls MethodTracer.o with the same number given to
    // MethodTracer.i here, which is why o also runs just before each throw.
    MethodTracer.i(17763);
    // The @NonNull annotation does not stop a null at run time, so this check throws before
    // anything is inflated and no view tree is changed.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(17763);
      throw nullPointerException;
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, so the return value is dropped and bind searches parent.
    inflater.inflate(R.layout.live_dating_process_view, parent);
    MiteViaProcessViewBinding bind = bind(parent);
    MethodTracer.o(17763);
    return bind;
  }

  @NonNull
  public static MiteViaProcessViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(17764);
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup; if ivConnectLine2 and
    // ivConnectLine3 are both absent, the break at ivConnectLine2 fires first and only that one is
    // reported.
    missingId: {
      id = R.id.datingProcessNode1;
      MiteViaProcessNodeView datingProcessNode1 = ViewBindings.findChildViewById(rootView, id);
      if (datingProcessNode1 == null) {
        break missingId;
      }

      id = R.id.datingProcessNode2;
      MiteViaProcessNodeView datingProcessNode2 = ViewBindings.findChildViewById(rootView, id);
      if (datingProcessNode2 == null) {
        break missingId;
      }

      id = R.id.datingProcessNode3;
      MiteViaProcessNodeView datingProcessNode3 = ViewBindings.findChildViewById(rootView, id);
      if (datingProcessNode3 == null) {
        break missingId;
      }

      id = R.id.datingProcessNode4;
      MiteViaProcessNodeView datingProcessNode4 = ViewBindings.findChildViewById(rootView, id);
      if (datingProcessNode4 == null) {
        break missingId;
      }

      id = R.id.ivConnectLine1;
      ImageView ivConnectLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectLine1 == null) {
        break missingId;
      }

      id = R.id.ivConnectLine2;
      ImageView ivConnectLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectLine2 == null) {
        break missingId;
      }

      id = R.id.ivConnectLine3;
      ImageView ivConnectLine3 = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectLine3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      MiteViaProcessViewBinding binding = new MiteViaProcessViewBinding(rootView,
          datingProcessNode1, datingProcessNode2, datingProcessNode3, datingProcessNode4,
          ivConnectLine1, ivConnectLine2, ivConnectLine3);
      MethodTracer.o(17764);
      return binding;
    }
    // getResourceName turns the int id into its full resource name, so the message ends in
    // id/ivConnectLine2 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(17764);
    throw nullPointerException;
  }
}
