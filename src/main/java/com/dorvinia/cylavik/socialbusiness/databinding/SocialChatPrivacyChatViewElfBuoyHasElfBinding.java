/*
 * Binds a layout of six required views: a quote view, an effect view, an icon, a text view and two
 * plain views named as progress bar background and foreground. inflate attaches the layout into
 * the given parent and then calls bind on that parent, so the returned binding's root is the
 * parent. bind looks every view up by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Every path out of inflate and bind makes
 * the MethodTracer exit call first.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialChatPrivacyChatElfQuoteView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialChatPrivacyChatViewElfBuoyHasElfBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SocialChatPrivacyChatElfQuoteView elfQuoteView;

  @NonNull
  public final HyEffectView hyEffectViewElf;

  /**
   * Declared as a plain View, so a view of any type with this id in the layout is accepted.
   */
  @NonNull
  public final View ivGuardValueIcon;

  @NonNull
  public final TextView tvGuardValue;

  @NonNull
  public final View viewGuardValueProgressBarBg;

  @NonNull
  public final View viewGuardValueProgressBarFg;

  public SocialChatPrivacyChatViewElfBuoyHasElfBinding(@NonNull View rootView,
      @NonNull SocialChatPrivacyChatElfQuoteView elfQuoteView,
      @NonNull HyEffectView hyEffectViewElf, @NonNull View ivGuardValueIcon,
      @NonNull TextView tvGuardValue, @NonNull View viewGuardValueProgressBarBg,
      @NonNull View viewGuardValueProgressBarFg) {
    this.rootView = rootView;
    this.elfQuoteView = elfQuoteView;
    this.hyEffectViewElf = hyEffectViewElf;
    this.ivGuardValueIcon = ivGuardValueIcon;
    this.tvGuardValue = tvGuardValue;
    this.viewGuardValueProgressBarBg = viewGuardValueProgressBarBg;
    this.viewGuardValueProgressBarFg = viewGuardValueProgressBarFg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialChatPrivacyChatViewElfBuoyHasElfBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    MethodTracer.i(59978);
    // A runtime guard despite the annotation, so a null parent fails with the message parent
    // before any inflation takes place.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.o(59978);
      throw nullPointerException;
    }
    // With a non-null parent, this inflate call attaches the layout's views to parent; its return
    // value is not used.
    inflater.inflate(R.layout.social_chat_privacy_chat_view_elf_buoy_has_elf, parent);
    SocialChatPrivacyChatViewElfBuoyHasElfBinding bind = bind(parent);
    MethodTracer.o(59978);
    return bind;
  }

  @NonNull
  public static SocialChatPrivacyChatViewElfBuoyHasElfBinding bind(@NonNull View rootView) {
    MethodTracer.i(59979);
    // Looks up each required view in turn; the first missing one is reported by its id name.
    String missingId;
    missingId: {
      // The order of these six lookups decides which name is reported when several views are
      // absent.
      missingId = "elfQuoteView";
      SocialChatPrivacyChatElfQuoteView elfQuoteView = rootView.findViewById(R.id.elfQuoteView);
      if (elfQuoteView == null) {
        break missingId;
      }

      missingId = "hyEffectViewElf";
      HyEffectView hyEffectViewElf = rootView.findViewById(R.id.hyEffectViewElf);
      if (hyEffectViewElf == null) {
        break missingId;
      }

      missingId = "ivGuardValueIcon";
      View ivGuardValueIcon = rootView.findViewById(R.id.ivGuardValueIcon);
      if (ivGuardValueIcon == null) {
        break missingId;
      }

      missingId = "tvGuardValue";
      TextView tvGuardValue = rootView.findViewById(R.id.tvGuardValue);
      if (tvGuardValue == null) {
        break missingId;
      }

      missingId = "viewGuardValueProgressBarBg";
      View viewGuardValueProgressBarBg = rootView.findViewById(R.id.viewGuardValueProgressBarBg);
      if (viewGuardValueProgressBarBg == null) {
        break missingId;
      }

      missingId = "viewGuardValueProgressBarFg";
      View viewGuardValueProgressBarFg = rootView.findViewById(R.id.viewGuardValueProgressBarFg);
      if (viewGuardValueProgressBarFg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the labeled block is left by the return here,
      // so the throw below runs only after a break.
      SocialChatPrivacyChatViewElfBuoyHasElfBinding socialChatPrivacyChatViewElfBuoyHasElfBinding = new SocialChatPrivacyChatViewElfBuoyHasElfBinding(rootView, elfQuoteView, hyEffectViewElf, ivGuardValueIcon, tvGuardValue, viewGuardValueProgressBarBg, viewGuardValueProgressBarFg);
      MethodTracer.o(59979);
      return socialChatPrivacyChatViewElfBuoyHasElfBinding;
    }
    // For example, with elfQuoteView and hyEffectViewElf present but ivGuardValueIcon absent, the
    // later lookups never run and the message ends with ivGuardValueIcon.
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(59979);
    throw nullPointerException;
  }
}
