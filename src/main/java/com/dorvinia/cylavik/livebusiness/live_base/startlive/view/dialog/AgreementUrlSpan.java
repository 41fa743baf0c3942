/*
 * Styles the agreement name in LiveServerAgreementDialog's tip text as a clickable link. A tap
 * opens a web page through AgreementSpanHelper, passing the dialog's activity, this span's text
 * and the server agreement URL resource string.
 */
package com.dorvinia.cylavik.livebusiness.live_base.startlive.view.dialog;

import android.view.View;

import com.dorvinia.cylavik.livebusiness.R;

import app.common.ResourceStrings;
import login.helper.AgreementSpanHelper;

import org.jetbrains.annotations.NotNull;

public final class AgreementUrlSpan extends LiveServerAgreementDialog.AgreementLinkSpan {

  public final LiveServerAgreementDialog dialog;
  public final String text;

  public AgreementUrlSpan(LiveServerAgreementDialog dialog,
      String text) {
    // the base span is an inner class, so it is bound to the dialog instance
    dialog.super();
    this.dialog = dialog;
    this.text = text;
  }

  @Override
  public void onClick(@NotNull View widget) {
    AgreementSpanHelper.openWebPage(LiveServerAgreementDialog.access$getActivity(dialog), text, ResourceStrings.getString(R.string.common_component_server_agreement_url, new Object[0]));
  }
}
