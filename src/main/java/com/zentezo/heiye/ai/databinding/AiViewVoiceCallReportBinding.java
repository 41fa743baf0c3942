/*
 * Binds the voice-call-report layout: a ConstraintLayout root holding two LinearLayoutCompat
 * children, llMenuRoot and llReport. inflate creates the layout, may attach it, and hands its root
 * to bind. bind requires both children and throws NullPointerException with the name of the first
 * missing id when either is absent.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;

public final class AiViewVoiceCallReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llMenuRoot;

  @NonNull
  public final LinearLayoutCompat llReport;

  public AiViewVoiceCallReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llMenuRoot, @NonNull LinearLayoutCompat llReport) {
    this.rootView = rootView;
    this.llMenuRoot = llMenuRoot;
    this.llReport = llReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    MethodTracer.i(39508);
    ConstraintLayout root = rootView;
    MethodTracer.o(39508);
    return root;
  }

  @NonNull
  public static AiViewVoiceCallReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(39506);
    // attachToParent is handled separately, so the value passed on is always the inflated view and
    // never the parent. This means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_view_voice_call_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    AiViewVoiceCallReportBinding binding = bind(root);
    MethodTracer.o(39506);
    return binding;
  }

  @NonNull
  public static AiViewVoiceCallReportBinding bind(@NonNull View rootView) {
    MethodTracer.i(39507);
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // id stays on the lookup that failed. If llMenuRoot is found but llReport is not, the message
    // names llReport.
    missingId: {
      id = R.id.llMenuRoot;
      LinearLayoutCompat llMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRoot == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayoutCompat llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after both lookups pass.
      AiViewVoiceCallReportBinding binding = new AiViewVoiceCallReportBinding((ConstraintLayout) rootView, llMenuRoot,
          llReport);
      MethodTracer.o(39507);
      return binding;
    }
    // getResourceName converts the id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(39507);
    throw exception;
  }
}
