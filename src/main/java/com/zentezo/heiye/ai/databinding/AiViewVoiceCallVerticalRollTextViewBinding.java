/*
 * Binds a layout whose only view is its root, an HYEffectView. bind therefore does no child
 * lookups: it checks the argument for null and casts it. inflate creates the layout, may add it to
 * the parent, and passes the root to bind.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class AiViewVoiceCallVerticalRollTextViewBinding implements ViewBinding {
  @NonNull
  public final HYEffectView rootView;

  /**
   * rollTextView and rootView point to the same object, because bind passes the one cast view for
   * both.
   */
  @NonNull
  public final HYEffectView rollTextView;

  public AiViewVoiceCallVerticalRollTextViewBinding(@NonNull HYEffectView rootView,
      @NonNull HYEffectView rollTextView) {
    this.rootView = rootView;
    this.rollTextView = rollTextView;
  }

  @Override
  @NonNull
  public HYEffectView getRoot() {
    MethodTracer.i(39512);
    HYEffectView root = rootView;
    MethodTracer.o(39512);
    return root;
  }

  @NonNull
  public static AiViewVoiceCallVerticalRollTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(39510);
    View root = inflater.inflate(R.layout.ai_view_voice_call_vertical_roll_text_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    AiViewVoiceCallVerticalRollTextViewBinding binding = bind(root);
    MethodTracer.o(39510);
    return binding;
  }

  @NonNull
  public static AiViewVoiceCallVerticalRollTextViewBinding bind(@NonNull View rootView) {
    MethodTracer.i(39511);
    // An explicit check, despite @NonNull, makes a null argument fail with the message rootView,
    // and the trace is closed before the throw.
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      MethodTracer.o(39511);
      throw exception;
    }

    // A root of any type other than HYEffectView fails here with ClassCastException.
    HYEffectView rollTextView = (HYEffectView) rootView;

    AiViewVoiceCallVerticalRollTextViewBinding binding = new AiViewVoiceCallVerticalRollTextViewBinding((HYEffectView) rootView,
        rollTextView);
    MethodTracer.o(39511);
    return binding;
  }
}
