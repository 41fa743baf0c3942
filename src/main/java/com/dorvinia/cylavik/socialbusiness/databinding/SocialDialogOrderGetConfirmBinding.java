/*
 * Binds the order confirmation dialog layout: a root LinearLayout plus two TextViews and one
 * LinearLayout found by id. bind looks the children up in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Both inflate
 * overloads route through bind, so an inflated layout missing any of the three ids never yields a
 * binding.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialDialogOrderGetConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dismissView;

  @NonNull
  public final LinearLayout startView;

  @NonNull
  public final TextView protocolView;

  /**
   * Stores the views as passed; bind calls this only after all three lookups returned non-null.
   */
  public SocialDialogOrderGetConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dismissView, @NonNull LinearLayout startView,
      @NonNull TextView protocolView) {
    this.rootView = rootView;
    this.dismissView = dismissView;
    this.startView = startView;
    this.protocolView = protocolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDialogOrderGetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(111904);
    SocialDialogOrderGetConfirmBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(111904);
    return inflate;
  }

  @NonNull
  public static SocialDialogOrderGetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(111905);
    // Unattached inflation keeps the parent's layout params without adding the view; addView below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.social_dialog_order_get_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SocialDialogOrderGetConfirmBinding inflate = bind(root);
    MethodTracer.e(111905);
    return inflate;
  }

  @NonNull
  public static SocialDialogOrderGetConfirmBinding bind(@NonNull View rootView) {
    MethodTracer.d(111906);
    // Name of the required view that is being looked up; reported if it is missing
    String missingId;
    // The labeled block lets any failed lookup break straight to the throw after it, skipping the
    // constructor; missingId then holds the name set just before that lookup.
    missingId: {
      missingId = "llVoiceServiceDismiss";
      // Assigning the result to TextView casts it, so a view with this id but another type fails
      // with ClassCastException, not the missing-view message.
      TextView dismissView = rootView.findViewById(R.id.llVoiceServiceDismiss);
      if (dismissView == null) {
        break missingId;
      }

      // Reset before each lookup: if only llVoiceServiceStart is absent, the message reads
      // "Missing required view with ID: llVoiceServiceStart".
      missingId = "llVoiceServiceStart";
      LinearLayout startView = rootView.findViewById(R.id.llVoiceServiceStart);
      if (startView == null) {
        break missingId;
      }

      missingId = "tvServiceProtocol";
      TextView protocolView = rootView.findViewById(R.id.tvServiceProtocol);
      if (protocolView == null) {
        break missingId;
      }

      // A null root never gets here, because the first findViewById call on it already throws.
      SocialDialogOrderGetConfirmBinding bind = new SocialDialogOrderGetConfirmBinding((LinearLayout) rootView,
          dismissView, startView, protocolView);
      MethodTracer.e(111906);
      return bind;
    }
    // Reached only through a break, so missingId is always assigned at this point.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.e(111906);
    throw nullPointerException;
  }
}
