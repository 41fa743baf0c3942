/*
 * Wires a chat message row by looking up its views under the given root and storing them in
 * MessageListItem fields. It also attaches click and long-click listeners that forward to the
 * item's own onClick and onLongClick. Views that get listeners are also kept in this binding's
 * *Ref fields so that unbind can detach those listeners later. unbind may be called only once; it
 * nulls every target field, removes the listeners and drops the references.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.effect.ui.widget.HyEffectView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;

public class MessageListItem_ViewBinding implements Unbinder {
  public MessageListItem target;

  /**
   * These hold the views that received listeners and are used only by unbind to remove them. Each
   * comes from a required lookup, so it is non-null from the end of the constructor until unbind.
   */
  public View portraitViewRef;
  public View contentContainerRef;
  public View outSendStateTvRef;
  public View normalMsgViewRef;
  public View activityContentLayoutRef;

  @UiThread
  public MessageListItem_ViewBinding(final MessageListItem target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a listener. findRequiredView fetches
    // it and castView checks its type. The raw reference is then saved and given its listener.
    View view;
    target.portraitView = Utils.castView(view = Utils.findRequiredView(source, R.id.portrait_view, "field 'portraitView' and method 'onClick'"), R.id.portrait_view, "field 'portraitView'", RoundedImageView.class);
    portraitViewRef = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, which passes
    // the clicked view to the item's single onClick handler inside the tracer's enter/exit pair.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(119836);
        target.onClick(v);
        MethodTracer.exit(119836);
      }
    });
    target.hyEffectView = Utils.findRequiredViewAsType(source, R.id.hyEffectView, "field 'hyEffectView'", HyEffectView.class);
    target.flHeadView = Utils.findRequiredViewAsType(source, R.id.fl_head_view, "field 'flHeadView'", FrameLayout.class);
    // Optional lookups like this one leave the field null when the id is missing from the inflated
    // layout, so the item has to check these fields before use.
    target.nameView = Utils.findOptionalViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.roleVestNameContainer = Utils.findOptionalViewAsType(source, R.id.role_vest_name_container, "field 'roleVestNameContainer'", LinearLayout.class);
    target.contentContainer = Utils.castView(view = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer', method 'onClick', and method 'onLongClick'"), R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    contentContainerRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(119837);
        target.onClick(v);
        MethodTracer.exit(119837);
      }
    });
    // The container also handles long presses. The click-report trace starts before the item's
    // handler and is reported after it. The handler's return value is passed back unchanged, so
    // the item decides whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        MethodTracer.enter(119838);
        CobraClickReport.startTrace(v);
        boolean result = target.onLongClick(v);
        CobraClickReport.reportSafely(1);
        MethodTracer.exit(119838);
        return result;
      }
    });
    target.newMsgTipsView = Utils.findOptionalViewAsType(source, R.id.new_msg_tips_view, "field 'newMsgTipsView'", TextView.class);
    target.timeLayout = Utils.findOptionalViewAsType(source, R.id.time_layout, "field 'timeLayout'", FrameLayout.class);
    target.timeView = Utils.findOptionalViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    // Looked up with plain findViewById and no type check, so outSendStateLoading is null when the
    // layout lacks this id and keeps whatever view type it has.
    target.outSendStateLoading = source.findViewById(R.id.out_send_state_loading);
    // The send-state icon is required and forwards clicks to the same onClick as the portrait,
    // container and message views, so that one handler receives each of them as v.
    target.outSendStateTv = Utils.castView(view = Utils.findRequiredView(source, R.id.out_send_state_tv, "method 'onClick'"), R.id.out_send_state_tv, "field 'outSendStateTv'", IconFontTextView.class);
    outSendStateTvRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(119839);
        target.onClick(v);
        MethodTracer.exit(119839);
      }
    });
    target.outSendStateLayout = Utils.findOptionalViewAsType(source, R.id.out_send_state_layout, "field 'outSendStateLayout'", FrameLayout.class);
    target.contentSendstateLayout = Utils.findOptionalViewAsType(source, R.id.content_sendstate_layout, "field 'contentSendstateLayout'", FrameLayout.class);
    target.systemMsgLayout = Utils.findOptionalViewAsType(source, R.id.system_msg_layout, "field 'systemMsgLayout'", FrameLayout.class);
    target.systemMsgView = Utils.findOptionalViewAsType(source, R.id.system_msg_view, "field 'systemMsgView'", TextView.class);
    target.normalMsgView = Utils.castView(view = Utils.findRequiredView(source, R.id.normal_msg_view, "method 'onClick'"), R.id.normal_msg_view, "field 'normalMsgView'", FrameLayout.class);
    normalMsgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodTracer.enter(119840);
        target.onClick(v);
        MethodTracer.exit(119840);
      }
    });
    target.readReceiptStatus = Utils.findOptionalViewAsType(source, R.id.content_read_receipt, "field 'readReceiptStatus'", TextView.class);
    // The activity content area gets only a long-click listener, traced the same way as the
    // content container.
    target.activityContentLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.fl_activity_content, "method 'onLongClick'"), R.id.fl_activity_content, "field 'activityContentLayout'", FrameLayout.class);
    activityContentLayoutRef = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        MethodTracer.enter(119841);
        CobraClickReport.startTrace(v);
        boolean result = target.onLongClick(v);
        CobraClickReport.reportSafely(1);
        MethodTracer.exit(119841);
        return result;
      }
    });
    // The remaining five views are required, so a layout without any of them fails here before the
    // binding is complete.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.flCenterCustomMsg = Utils.findRequiredViewAsType(source, R.id.flCenterCustomMsg, "field 'flCenterCustomMsg'", FrameLayout.class);
    target.flCenterMsg = Utils.findRequiredViewAsType(source, R.id.flCenterMsg, "field 'flCenterMsg'", FrameLayout.class);
    target.svgaTailLamp = Utils.findRequiredViewAsType(source, R.id.svgaTailLamp, "field 'svgaTailLamp'", SVGAImageView.class);
    target.mCtlChatItem = Utils.findRequiredViewAsType(source, R.id.ctlChatItem, "field 'mCtlChatItem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(119842);
    MessageListItem target = this.target;
    // A second call finds target already null and throws, so the listener references below are
    // never dereferenced after they were cleared.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(119842);
      throw exception;
    }
    this.target = null;

    target.portraitView = null;
    target.hyEffectView = null;
    target.flHeadView = null;
    target.nameView = null;
    target.roleVestNameContainer = null;
    target.contentContainer = null;
    target.newMsgTipsView = null;
    target.timeLayout = null;
    target.timeView = null;
    target.outSendStateLoading = null;
    target.outSendStateTv = null;
    target.outSendStateLayout = null;
    target.contentSendstateLayout = null;
    target.systemMsgLayout = null;
    target.systemMsgView = null;
    target.normalMsgView = null;
    target.readReceiptStatus = null;
    target.activityContentLayout = null;
    target.tvTips = null;
    target.flCenterCustomMsg = null;
    target.flCenterMsg = null;
    target.svgaTailLamp = null;
    target.mCtlChatItem = null;

    // Listeners are removed through the saved references because the target fields were just set
    // to null. Without this the views would keep listeners that still call into the unbound item.
    portraitViewRef.setOnClickListener(null);
    portraitViewRef = null;
    contentContainerRef.setOnClickListener(null);
    contentContainerRef.setOnLongClickListener(null);
    contentContainerRef = null;
    outSendStateTvRef.setOnClickListener(null);
    outSendStateTvRef = null;
    normalMsgViewRef.setOnClickListener(null);
    normalMsgViewRef = null;
    activityContentLayoutRef.setOnLongClickListener(null);
    activityContentLayoutRef = null;
    MethodTracer.exit(119842);
  }
}
