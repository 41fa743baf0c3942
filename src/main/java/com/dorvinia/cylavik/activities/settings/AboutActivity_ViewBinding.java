/*
 * Binds AboutActivity's four view fields and attaches debounced click listeners that call its
 * annotated handlers on four views. It keeps each clicked view so that unbind can detach the
 * listeners again.
 */
package com.dorvinia.cylavik.activities.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;
import com.zentezo.hy.basic.ui.widget.Header;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewPrivacyReset;

  private View viewMark;

  private View viewLogo;

  private View viewOpenLive;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the search root. This only finds the views after the content
    // layout is set, which onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.about_header, "field 'mHeader'", Header.class);
    target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.about_tv_version, "field 'mVersionTextView'", TextView.class);
    // ll_privacy_reset is both a field and a click target. It is looked up once as a plain View,
    // cast for the field, and given a description naming both for error messages.
    view = Utils.findRequiredView(source, R.id.ll_privacy_reset, "field 'mLlPrivacyReset' and method 'onAgreementReset'");
    target.mLlPrivacyReset = Utils.castView(view, R.id.ll_privacy_reset, "field 'mLlPrivacyReset'", LinearLayout.class);
    viewPrivacyReset = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementReset();
      }
    });
    target.tvPoliciesContent = Utils.findRequiredViewAsType(source, R.id.tv_policies_content, "field 'tvPoliciesContent'", TextView.class);
    // about_mark, about_logo and about_open_live have no field. Only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.about_mark, "method 'onMark'");
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_logo, "method 'onLogoClick'");
    viewLogo = view;
    // This replaces only the click listener. The long-click listener that onCreate sets on the
    // same logo view is unaffected.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_open_live, "method 'onOpenLive'");
    viewOpenLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenLive();
      }
    });
  }

  /**
   * Throws if called twice. After nulling the fields it removes each click listener so the views
   * stop referencing the activity through the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mVersionTextView = null;
    target.mLlPrivacyReset = null;
    target.tvPoliciesContent = null;

    viewPrivacyReset.setOnClickListener(null);
    viewPrivacyReset = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewOpenLive.setOnClickListener(null);
    viewOpenLive = null;
  }
}
