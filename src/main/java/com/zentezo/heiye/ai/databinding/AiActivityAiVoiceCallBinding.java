/*
 * Holds typed references to the three call-state child views of the voice call activity layout. It
 * is built either by inflating that layout or by binding a root that is already inflated. inflate
 * calls inflateWithParent, which calls bind. bind resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find, so a layout edit that drops or renames
 * one of these ids fails here at runtime.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.ai.widget.AiVoiceCallCreating2TimeoutView;
import com.zentezo.hy.ai.widget.AiVoiceCallEndView;
import com.zentezo.hy.ai.widget.AiVoiceCallingView;

public final class AiActivityAiVoiceCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AiVoiceCallCreating2TimeoutView aiVoiceCallCreatingTimeout;

  @NonNull
  public final AiVoiceCallEndView aiVoiceCallEnd;

  @NonNull
  public final AiVoiceCallingView aiVoiceCalling;

  public AiActivityAiVoiceCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiVoiceCallCreating2TimeoutView aiVoiceCallCreatingTimeout,
      @NonNull AiVoiceCallEndView aiVoiceCallEnd, @NonNull AiVoiceCallingView aiVoiceCalling) {
    this.rootLayout = rootView;
    this.aiVoiceCallCreatingTimeout = aiVoiceCallCreatingTimeout;
    this.aiVoiceCallEnd = aiVoiceCallEnd;
    this.aiVoiceCalling = aiVoiceCalling;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View as the ViewBinding interface
    // requires.
    MethodTracer.i(39462);
    ConstraintLayout tmpLayout = getRootLayout();
    MethodTracer.o(39462);
    return tmpLayout;
  }

  @NonNull
  public static AiActivityAiVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(39459);
    // A null parent with false creates the root detached, and the inflater generates no layout
    // params for it.
    AiActivityAiVoiceCallBinding binding = inflateWithParent(inflater, null, false);
    MethodTracer.o(39459);
    return binding;
  }

  @NonNull
  public static AiActivityAiVoiceCallBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(39460);
    // The inflater is always told not to attach, and the view is added by hand below. Passing
    // parent still gives the root layout params from it. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View tmpLayout = inflater.inflate(R.layout.ai_activity_ai_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(tmpLayout);
    }
    AiActivityAiVoiceCallBinding binding = bind(tmpLayout);
    MethodTracer.o(39460);
    return binding;
  }

  @NonNull
  public static AiActivityAiVoiceCallBinding bind(@NonNull View rootView) {
    MethodTracer.i(39461);
    // a missing child view breaks out with its id for the error message
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several children are missing the error names
      // the first one in this sequence.
      id = R.id.aiVoiceCallCreatingTimeout;
      AiVoiceCallCreating2TimeoutView aiVoiceCallCreatingTimeout = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceCallCreatingTimeout == null) {
        break missingId;
      }

      id = R.id.aiVoiceCallEnd;
      AiVoiceCallEndView aiVoiceCallEnd = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceCallEnd == null) {
        break missingId;
      }

      id = R.id.aiVoiceCalling;
      AiVoiceCallingView aiVoiceCalling = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceCalling == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      AiActivityAiVoiceCallBinding tmpBinding = new AiActivityAiVoiceCallBinding((ConstraintLayout) rootView,
          aiVoiceCallCreatingTimeout, aiVoiceCallEnd, aiVoiceCalling);
      MethodTracer.o(39461);
      return tmpBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(39461);
    throw e;
  }
}
