/*
 * Holds typed references to the views of the voice-calling layout, including widgets for the agent
 * introduction, the agent tags, the bottom operation bar and the countdown. inflate builds
 * R.layout.ai_view_voice_calling and passes its root to bind. bind finds nine required children by
 * id in a fixed order, then either constructs the binding or throws NullPointerException with the
 * resource name of the first one absent. Field names match their layout ids, and the root must be
 * a ConstraintLayout.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.widget.AiAgentIntroduceView;
import com.zentezo.hy.ai.widget.AiAgentTagView;
import com.zentezo.hy.ai.widget.AiVoiceCallBottomOperateBar;
import com.zentezo.hy.ai.widget.AiVoiceCallCountdownView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class AiViewVoiceCallingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AiAgentIntroduceView aiAgentIntroduceView;

  @NonNull
  public final AiAgentTagView aiAgentTagView;

  @NonNull
  public final AiVoiceCallBottomOperateBar bottomOperateBar;

  /**
   * countDownView is an AiVoiceCallCountdownView, so the cast inside findChildViewById fails if
   * the layout puts another view type under R.id.countDownView.
   */
  @NonNull
  public final AiVoiceCallCountdownView countDownView;

  @NonNull
  public final IconFontTextView iconMore;

  @NonNull
  public final ImageView ivAgentNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvVoiceCallRemindView;

  /**
   * Takes the views as given and does no lookup or check. bind is the path that ensures each one
   * came from the tree under rootView.
   */
  public AiViewVoiceCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiAgentIntroduceView aiAgentIntroduceView, @NonNull AiAgentTagView aiAgentTagView,
      @NonNull AiVoiceCallBottomOperateBar bottomOperateBar,
      @NonNull AiVoiceCallCountdownView countDownView, @NonNull IconFontTextView iconMore,
      @NonNull ImageView ivAgentNickname, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull TextView tvVoiceCallRemindView) {
    this.rootView = rootView;
    this.aiAgentIntroduceView = aiAgentIntroduceView;
    this.aiAgentTagView = aiAgentTagView;
    this.bottomOperateBar = bottomOperateBar;
    this.countDownView = countDownView;
    this.iconMore = iconMore;
    this.ivAgentNickname = ivAgentNickname;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.tvVoiceCallRemindView = tvVoiceCallRemindView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The matching MethodTracer pair brackets the read, and the local lets o run before the
    // return.
    MethodTracer.i(39516);
    ConstraintLayout root = rootView;
    MethodTracer.o(39516);
    return root;
  }

  @NonNull
  public static AiViewVoiceCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(39514);
    // Passing parent with attachToParent false gives layout parameters while still returning the
    // inflated view itself, which bind then uses as the root.
    View root = inflater.inflate(R.layout.ai_view_voice_calling, parent, false);
    // This call needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    AiViewVoiceCallingBinding binding = bind(root);
    MethodTracer.o(39514);
    return binding;
  }

  @NonNull
  public static AiViewVoiceCallingBinding bind(@NonNull View rootView) {
    MethodTracer.i(39515);
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // id holds the id last tried. If the first four views are found but iconMore is missing, the
    // break leaves id at R.id.iconMore and the four remaining lookups never run.
    missingId: {
      id = R.id.aiAgentIntroduceView;
      AiAgentIntroduceView aiAgentIntroduceView = ViewBindings.findChildViewById(rootView, id);
      if (aiAgentIntroduceView == null) {
        break missingId;
      }

      id = R.id.aiAgentTagView;
      AiAgentTagView aiAgentTagView = ViewBindings.findChildViewById(rootView, id);
      if (aiAgentTagView == null) {
        break missingId;
      }

      id = R.id.bottomOperateBar;
      AiVoiceCallBottomOperateBar bottomOperateBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperateBar == null) {
        break missingId;
      }

      id = R.id.countDownView;
      AiVoiceCallCountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.iconMore;
      IconFontTextView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.ivAgentNickname;
      ImageView ivAgentNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivAgentNickname == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // R.id.ivBack is also looked up by the call-end binding. Each search is limited to the
      // rootView it is given, so the two layouts do not interfere.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvVoiceCallRemindView;
      TextView tvVoiceCallRemindView = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCallRemindView == null) {
        break missingId;
      }

      AiViewVoiceCallingBinding binding = new AiViewVoiceCallingBinding((ConstraintLayout) rootView,
          aiAgentIntroduceView, aiAgentTagView, bottomOperateBar, countDownView, iconMore,
          ivAgentNickname, ivBack, ivBg, tvVoiceCallRemindView);
      MethodTracer.o(39515);
      return binding;
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps any caller from getting a binding with unset views.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // o is called before the throw, so the trace stays balanced on the failure path.
    MethodTracer.o(39515);
    throw exception;
  }
}
