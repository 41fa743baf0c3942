/*
 * Gives typed access to the views of the voice-call-notify layout, whose root is a FrameLayout.
 * inflate builds R.layout.ai_view_voice_call_notify_view, may add it to the parent, and hands the
 * root to bind. bind looks up seven required children by id in a fixed order, then either returns
 * the binding or throws NullPointerException naming the first id it could not find. Each field has
 * the same name as its layout id.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AiViewVoiceCallNotifyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * contentView is a ConstraintLayout found below the FrameLayout root, so getRoot and contentView
   * return different views.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final LinearLayoutCompat llNickname;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVoiceCallNotifyTips;

  public AiViewVoiceCallNotifyViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivAnswer,
      @NonNull CircleImageView ivPortrait, @NonNull LinearLayoutCompat llNickname,
      @NonNull TextView tvCountdown, @NonNull TextView tvNickname,
      @NonNull TextView tvVoiceCallNotifyTips) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivAnswer = ivAnswer;
    this.ivPortrait = ivPortrait;
    this.llNickname = llNickname;
    this.tvCountdown = tvCountdown;
    this.tvNickname = tvNickname;
    this.tvVoiceCallNotifyTips = tvVoiceCallNotifyTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same numbered MethodTracer pair brackets the read, and the local lets o run before the
    // return.
    MethodTracer.i(39504);
    FrameLayout root = rootView;
    MethodTracer.o(39504);
    return root;
  }

  @NonNull
  public static AiViewVoiceCallNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(39502);
    // With attachToParent false, parent is used only for layout parameters, and the call returns
    // the inflated view that bind needs as its root.
    View root = inflater.inflate(R.layout.ai_view_voice_call_notify_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    AiViewVoiceCallNotifyViewBinding binding = bind(root);
    MethodTracer.o(39502);
    return binding;
  }

  @NonNull
  public static AiViewVoiceCallNotifyViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(39503);
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // id keeps the id tried last. If contentView and ivAnswer exist but ivPortrait does not, the
    // break leaves id at R.id.ivPortrait and the lookups from llNickname onward are skipped.
    missingId: {
      id = R.id.contentView;
      // The search covers descendants of rootView only, and null means no view with this id exists
      // there.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivAnswer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.ivPortrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.llNickname;
      LinearLayoutCompat llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvVoiceCallNotifyTips;
      TextView tvVoiceCallNotifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCallNotifyTips == null) {
        break missingId;
      }

      AiViewVoiceCallNotifyViewBinding binding = new AiViewVoiceCallNotifyViewBinding((FrameLayout) rootView,
          contentView, ivAnswer, ivPortrait, llNickname, tvCountdown, tvNickname,
          tvVoiceCallNotifyTips);
      MethodTracer.o(39503);
      return binding;
    }
    // Reached only by a break. The numeric id becomes a package:type/name string, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // o runs before the throw, so the trace pair is closed on the failure path too.
    MethodTracer.o(39503);
    throw exception;
  }
}
