/*
 * Binds a layout whose root is itself a SocialChatPrivacyChatElfBuoyHasElfView and holds no child
 * references. inflate passes a null parent to inflateInto, which inflates without attaching and
 * adds the root to parent only when asked; bind then casts the root to that view type.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatElfBuoyHasElfView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialChatPrivacyChatViewStubElfBuoyHasElfBinding implements ViewBinding {
  @NonNull
  public final SocialChatPrivacyChatElfBuoyHasElfView rootView;

  public SocialChatPrivacyChatViewStubElfBuoyHasElfBinding(
      @NonNull SocialChatPrivacyChatElfBuoyHasElfView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SocialChatPrivacyChatElfBuoyHasElfView getRoot() {
    MethodTracer.i(9090);
    SocialChatPrivacyChatElfBuoyHasElfView view = rootView;
    MethodTracer.o(9090);
    return view;
  }

  @NonNull
  public static SocialChatPrivacyChatViewStubElfBuoyHasElfBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.i(9087);
    // With a null parent and no attachment, the returned root is detached and the caller must add
    // it to a view hierarchy.
    SocialChatPrivacyChatViewStubElfBuoyHasElfBinding bind = inflateInto(inflater,null, false);
    MethodTracer.o(9087);
    return bind;
  }

  @NonNull
  public static SocialChatPrivacyChatViewStubElfBuoyHasElfBinding inflateInto(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(9088);
    // Inflation never attaches here; parent only supplies layout parameters, and the root is added
    // in a separate step.
    View root = inflater.inflate(R.layout.social_chat_privacy_chat_view_stub_elf_buoy_has_elf, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    SocialChatPrivacyChatViewStubElfBuoyHasElfBinding view = bind(root);
    MethodTracer.o(9088);
    return view;
  }

  @NonNull
  public static SocialChatPrivacyChatViewStubElfBuoyHasElfBinding bind(@NonNull View rootView) {
    MethodTracer.i(9089);
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      MethodTracer.o(9089);
      throw nullPointerException;
    }

    // The cast fails with a ClassCastException if rootView is any other view type.
    SocialChatPrivacyChatViewStubElfBuoyHasElfBinding socialChatPrivacyChatViewStubElfBuoyHasElfBinding = new SocialChatPrivacyChatViewStubElfBuoyHasElfBinding((SocialChatPrivacyChatElfBuoyHasElfView) rootView);
    MethodTracer.o(9089);
    return socialChatPrivacyChatViewStubElfBuoyHasElfBinding;
  }
}
