/*
 * Gives typed access to the four text views of the agent introduction dialog layout, whose root is
 * a LinearLayout. An instance is built along the chain inflate, then inflateWithParent, then bind.
 * bind checks all four ids before it constructs anything, so a returned instance has every field
 * set to a view found under rootView.
 */
package com.zentezo.heiye.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.ai.R;

public final class AiDialogAgentIntroduceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAgentIntroduce;

  @NonNull
  public final TextView tvAgentIntroduceContent;

  @NonNull
  public final TextView tvAgentQuotes;

  @NonNull
  public final TextView tvAgentQuotesContent;

  /**
   * Stores the views exactly as given. Only bind checks that they come from rootView, so a direct
   * caller of this constructor takes on that duty.
   */
  public AiDialogAgentIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAgentIntroduce, @NonNull TextView tvAgentIntroduceContent,
      @NonNull TextView tvAgentQuotes, @NonNull TextView tvAgentQuotesContent) {
    this.rootLayout = rootView;
    this.tvAgentIntroduce = tvAgentIntroduce;
    this.tvAgentIntroduceContent = tvAgentIntroduceContent;
    this.tvAgentQuotes = tvAgentQuotes;
    this.tvAgentQuotesContent = tvAgentQuotesContent;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the LinearLayout root as a plain View, the same object getRootLayout returns.
    MethodTracer.i(39466);
    LinearLayout tmpLayout = getRootLayout();
    MethodTracer.o(39466);
    return tmpLayout;
  }

  @NonNull
  public static AiDialogAgentIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.i(39463);
    AiDialogAgentIntroduceBinding binding = inflateWithParent(inflater, null, false);
    MethodTracer.o(39463);
    return binding;
  }

  @NonNull
  public static AiDialogAgentIntroduceBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(39464);
    // Attachment is done by hand with addView rather than by the inflater. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View tmpLayout = inflater.inflate(R.layout.ai_dialog_agent_introduce, parent, false);
    if (attachToParent) {
      parent.addView(tmpLayout);
    }
    AiDialogAgentIntroduceBinding binding = bind(tmpLayout);
    MethodTracer.o(39464);
    return binding;
  }

  @NonNull
  public static AiDialogAgentIntroduceBinding bind(@NonNull View rootView) {
    MethodTracer.i(39465);
    // a missing child view breaks out with its id for the error message
    int id;
    missingId: {
      // The four ids are checked in field order. Because id is reassigned before each lookup, it
      // holds the failing id whenever the block is left by break.
      id = R.id.tvAgentIntroduce;
      TextView tvAgentIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentIntroduce == null) {
        break missingId;
      }

      id = R.id.tvAgentIntroduceContent;
      TextView tvAgentIntroduceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentIntroduceContent == null) {
        break missingId;
      }

      id = R.id.tvAgentQuotes;
      TextView tvAgentQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentQuotes == null) {
        break missingId;
      }

      id = R.id.tvAgentQuotesContent;
      TextView tvAgentQuotesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentQuotesContent == null) {
        break missingId;
      }

      // All four children were found at this point. The cast of rootView to LinearLayout can still
      // throw ClassCastException if the root is of another type.
      AiDialogAgentIntroduceBinding tmpBinding = new AiDialogAgentIntroduceBinding(
          (LinearLayout) rootView, tvAgentIntroduce, tvAgentIntroduceContent, tvAgentQuotes,
          tvAgentQuotesContent);
      MethodTracer.o(39465);
      return tmpBinding;
    }
    // getResourceName turns the failing id into its full resource name for the message. This line
    // runs only after a break and never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(39465);
    throw e;
  }
}
