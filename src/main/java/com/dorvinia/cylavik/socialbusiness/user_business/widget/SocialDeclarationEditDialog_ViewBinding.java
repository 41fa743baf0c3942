/*
 * Binds the ButterKnife view fields and click handlers of SocialDeclarationEditDialog. The
 * constructor looks up each required view in the given root and stores it on the dialog. It also
 * wires the cancel and confirm views to onViewClicked through debouncing listeners and keeps those
 * two views so unbind can detach the listeners. unbind clears the dialog's view fields and the
 * listeners and may run only once.
 */
package com.dorvinia.cylavik.socialbusiness.user_business.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SocialDeclarationEditDialog_ViewBinding implements Unbinder {
  public SocialDeclarationEditDialog target;

  public View ivCancelView;
  public View ivConfirmView;

  @UiThread
  public SocialDeclarationEditDialog_ViewBinding(SocialDeclarationEditDialog target) {
    // Uses the decor view of the dialog's window as the search root, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialDeclarationEditDialog_ViewBinding(final SocialDeclarationEditDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_totalNum, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'mIvCancel' and method 'onViewClicked'");
    target.mIvCancel = Utils.castView(view, R.id.ivCancel, "field 'mIvCancel'", ImageView.class);
    ivCancelView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodTracer.enter(108490);
        // Cancel and confirm call the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
        MethodTracer.exit(108490);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivConfirm, "field 'mIvConfirm' and method 'onViewClicked'");
    target.mIvConfirm = Utils.castView(view, R.id.ivConfirm, "field 'mIvConfirm'", ImageView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodTracer.enter(105073);
        target.onViewClicked(clicked);
        MethodTracer.exit(105073);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(105111);
    SocialDeclarationEditDialog target = this.target;
    // A second unbind throws; the tracer exit runs before the throw so every enter still has a
    // matching exit.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(105111);
      throw exception;
    }
    // Cleared first so the check above catches any later call.
    this.target = null;

    target.mTvCount = null;
    target.mIvCancel = null;
    target.mIvConfirm = null;
    target.mEtContent = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
    MethodTracer.exit(105111);
  }
}
