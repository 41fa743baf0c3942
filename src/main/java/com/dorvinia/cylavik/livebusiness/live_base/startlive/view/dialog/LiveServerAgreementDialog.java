/*
 * Shows a centered dialog asking the user to accept the live server agreement. When the view is
 * set up, the tip text is built from a prefix, a clickable agreement name (AgreementUrlSpan) and a
 * suffix, and the two buttons are wired up. Agreeing records acceptance through
 * LiveServerAgreementUtil and runs agreeCallback. Cancelling or pressing back posts a not-agreed
 * LiveAgreementEvent on the default EventBus. Both buttons dismiss the dialog after their callback
 * runs.
 */
package com.dorvinia.cylavik.livebusiness.live_base.startlive.view.dialog;

import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalnera.base.widgets.SimpleCenterDialog;
import com.dorvinia.cylavik.authentication.ui.widgets.Spanny;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.live_base.startlive.utils.LiveServerAgreementUtil;

import platform.app.common.live.startlive.events.agreement.LiveAgreementEvent;
import app.common.AppContextHolder;
import app.common.ResourceStrings;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 服务协议弹窗
 */
public final class LiveServerAgreementDialog extends SimpleCenterDialog {

  /**
   * This is the host activity that AgreementUrlSpan reads to open the agreement page.
   */
  public @NotNull FragmentActivity activity4;
  /**
   * The constructor requires non-null callbacks, but these fields are nullable, so the click
   * handlers null-check them before calling.
   */
  public @Nullable Function1<? super View, Unit> agreeCallback;
  public @Nullable Function1<? super View, Unit> cancelCallback;

  public LiveServerAgreementDialog(@NotNull FragmentActivity activity,
      @NotNull Function1<? super View, Unit> agreeCallback,
      @NotNull Function1<? super View, Unit> cancelCallback) {
    super(activity, com.dorvinia.cylavik.common.R.style.CommonDialog);
    this.activity4 = activity;
    this.agreeCallback = agreeCallback;
    this.cancelCallback = cancelCallback;
  }

  /**
   * AgreementUrlSpan calls this static accessor to reach the host activity.
   */
  public static final FragmentActivity access$getActivity(LiveServerAgreementDialog dialog) {
    return dialog.activity4;
  }


  @Override
  public int getLayoutId() {
    return R.layout.live_server_agreement_dialog;
  }


  @Override
  public void initView() {
    MethodTracer.enter(102514);
    // Despite its name, this call fills the tip text and attaches both button listeners.
    removeShadowView();
    MethodTracer.exit(102514);
  }


  private void removeShadowView() {
    MethodTracer.enter(102515);
    // Despite its name, this only builds the linked tip text; it must run after the layout is
    // inflated so findViewById can find the views.
    showShadowView();
    TextView tvKnow = findViewById(R.id.tv_know);
    tvKnow.setOnClickListener(view -> onAgreeClicked(this, view));

    TextView tvCancel = findViewById(R.id.tv_no_agree_exit);
    tvCancel.setOnClickListener(view -> onCancelClicked(this, view));
    MethodTracer.exit(102515);
  }

  private void showShadowView() {
    MethodTracer.enter(102516);
    String serverAgreementPrefix = ResourceStrings
        .getString(R.string.live_server_agreement_prefix, new Object[0]);
    String serverAgreementName = ResourceStrings
        .getString(R.string.live_server_agreement_name, new Object[0]);
    String serverAgreementSuffix = ResourceStrings
        .getString(R.string.live_server_agreement_suffix, new Object[0]);

    AgreementUrlSpan serverLinkSpan = new AgreementUrlSpan(this,
        serverAgreementName);

    TextView tvTip = findViewById(R.id.tip);
    // Without LinkMovementMethod, the ClickableSpan never gets taps, and the agreement name would
    // be colored but do nothing.
    tvTip.setMovementMethod(LinkMovementMethod.getInstance());
    // Only the middle segment carries the span, so only the agreement name is tappable.
    tvTip.setText(new Spanny()
        .append(serverAgreementPrefix)
        .a(serverAgreementName, serverLinkSpan)
        .append(serverAgreementSuffix)
    );
    MethodTracer.exit(102516);
  }

  @Override
  public void afterShowDialog() {

  }


  @Override
  public void onBackPressed() {
    MethodTracer.enter(102517);
    super.onBackPressed();
    // Going back posts the same not-agreed event as the cancel button but does not run
    // cancelCallback.
    EventBus.getDefault().post(new LiveAgreementEvent().setAgreed(false));
    MethodTracer.exit(102517);
  }

  public static final void onAgreeClicked(LiveServerAgreementDialog dialog, View view) {
    MethodTracer.enter(102518);
    // Acceptance is recorded before agreeCallback runs and before the dialog is dismissed; no
    // LiveAgreementEvent is posted here.
    LiveServerAgreementUtil.Companion.agreeServerAgreement();
    Function1<? super View, Unit> callback = dialog.agreeCallback;
    if (callback != null) {
      callback.invoke(view);
    }
    dialog.dismiss();
    MethodTracer.exit(102518);
  }

  public static final void onCancelClicked(LiveServerAgreementDialog dialog, View view) {
    MethodTracer.enter(102519);
    // The order is: post the not-agreed event, then run cancelCallback, then dismiss.
    EventBus.getDefault().post(new LiveAgreementEvent().setAgreed(false));
    Function1<? super View, Unit> callback = dialog.cancelCallback;
    if (callback != null) {
      callback.invoke(view);
    }
    dialog.dismiss();
    MethodTracer.exit(102519);
  }

  /**
   * This is an inner (non-static) class, so every instance needs an enclosing dialog, which
   * AgreementUrlSpan's constructor supplies.
   */
  public abstract class AgreementLinkSpan extends ClickableSpan {

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
      MethodTracer.enter(99840);
      super.updateDrawState(ds);
      // The link color is resolved from the application context, not the dialog's activity.
      ds.setColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.color_8858ff));
      // The underline is removed, so color alone marks the link.
      ds.setUnderlineText(false);
      MethodTracer.exit(99840);
    }
  }
}
