/*
 * Binds a layout made of an image view and a view stub. inflate adds the layout's views into a
 * given parent and passes that parent to bind, which looks both views up by id beneath it and
 * builds the binding, so the parent itself serves as the root.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialChatPrivacyChatViewElfBuoyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ViewStub elfViewStub;

  public SocialChatPrivacyChatViewElfBuoyBinding(@NonNull View rootView,
      @NonNull ImageView emptyImage, @NonNull ViewStub elfViewStub) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.elfViewStub = elfViewStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialChatPrivacyChatViewElfBuoyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.i(34698);
    // The parameter is marked non-null, but this check still runs so that a null parent fails with
    // the message parent before anything is inflated.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(34698);
      throw nullPointerException;
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is then called
    // on parent rather than on a returned view.
    inflater.inflate(R.layout.social_chat_privacy_chat_view_elf_buoy, parent);
    SocialChatPrivacyChatViewElfBuoyBinding bind = bind(parent);
    MethodTracer.o(34698);
    return bind;
  }

  @NonNull
  public static SocialChatPrivacyChatViewElfBuoyBinding bind(@NonNull View rootView) {
    MethodTracer.i(34699);
    // Looks up each required view in turn; the first missing one is reported by its id name.
    String missingId;
    missingId: {
      missingId = "ivEmpty";
      ImageView emptyImage = rootView.findViewById(R.id.ivEmpty);
      if (emptyImage == null) {
        break missingId;
      }

      missingId = "viewStubElfView";
      ViewStub elfViewStub = rootView.findViewById(R.id.viewStubElfView);
      if (elfViewStub == null) {
        break missingId;
      }

      SocialChatPrivacyChatViewElfBuoyBinding socialChatPrivacyChatViewElfBuoyBinding = new SocialChatPrivacyChatViewElfBuoyBinding(rootView, emptyImage, elfViewStub);
      MethodTracer.o(34699);
      return socialChatPrivacyChatViewElfBuoyBinding;
    }
    // Reached only through a break; for example, if ivEmpty is found but viewStubElfView is not,
    // the message ends with viewStubElfView.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(34699);
    throw nullPointerException;
  }
}
