package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for {@link R.layout#live_server_agreement_dialog} can be used to get an instance
 * of {@link FrameLayout} which is the {@link ViewBinding#getRoot} of this layout. From this instance,
 * views defined in the XML can be accessed.
 */
public final class LiveServerAgreementDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView knowButton;

  @NonNull
  public final TextView noAgreeExitButton;

  /**
   * Field names differ from the IDs: knowButton comes from R.id.tv_know and noAgreeExitButton from
   * R.id.tv_no_agree_exit.
   */
  public LiveServerAgreementDialogBinding(@NonNull FrameLayout root, @NonNull TextView tip,
      @NonNull TextView title, @NonNull TextView knowButton, @NonNull TextView noAgreeExitButton) {
    this.root = root;
    this.tip = tip;
    this.title = title;
    this.knowButton = knowButton;
    this.noAgreeExitButton = noAgreeExitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit of each method here calls MethodTracer.e with the same number passed to
    // MethodTracer.d, including before a throw.
    MethodTracer.d(91787);
    FrameLayout frameLayout = getRootView();
    MethodTracer.e(91787);
    return frameLayout;
  }

  /**
   * Inflates an instance of {@link LiveServerAgreementDialogBinding} for the given
   * {@link LayoutInflater}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @return new instance
   */
  @NonNull
  public static LiveServerAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(91783);
    // With no parent, the FrameLayout gets no parent-derived layout params and stays detached.
    LiveServerAgreementDialogBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(91783);
    return inflate;
  }

  /**
   * Inflates an instance of {@link LiveServerAgreementDialogBinding} for the given
   * {@link LayoutInflater} and parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @param parent The ViewGroup that the result is attached to
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return new instance
   */
  @NonNull
  public static LiveServerAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(91784);
    // attachToRoot is false so the call returns the inflated FrameLayout rather than parent;
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_server_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveServerAgreementDialogBinding bind = bind(root);
    MethodTracer.e(91784);
    return bind;
  }

  /**
   * Returns the FrameLayout root of this layout.
   *
   * @return this View
   */
  @NonNull
  public FrameLayout getRootView() {
    return root;
  }

  /**
   * Binds the {@link View} of the given {@code rootView} to a new instance of
   * {@link LiveServerAgreementDialogBinding}
   * if all the views were properly associated with their IDs. In cases where not all views could
   * be associated, an exception is thrown.
   *
   * @param rootView The root view of the inflated layout
   * @return new instance of {@link LiveServerAgreementDialogBinding} that binds the {@code rootView}
   *          {@link View}.
   */
  @NonNull
  public static LiveServerAgreementDialogBinding bind(@NonNull View rootView) {
    MethodTracer.d(91786);
    String missingId;
    // Lookups run in the order tip, title, tvKnow, tvNoAgreeExit, and the first one missing is the
    // one reported.
    missingId = "tip";
    TextView tip = rootView.findViewById(R.id.tip);
    if (tip != null) {
      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title != null) {
        // The message uses camel-case names, so a missing R.id.tv_know is reported as tvKnow and
        // R.id.tv_no_agree_exit as tvNoAgreeExit.
        missingId = "tvKnow";
        TextView knowButton = rootView.findViewById(R.id.tv_know);
        if (knowButton != null) {
          missingId = "tvNoAgreeExit";
          TextView noAgreeExitButton = rootView.findViewById(R.id.tv_no_agree_exit);
          if (noAgreeExitButton != null) {
            // The root cast to FrameLayout happens only after all four children were found.
            LiveServerAgreementDialogBinding liveServerAgreementDialogBinding = new LiveServerAgreementDialogBinding((FrameLayout) rootView,
                tip, title, knowButton, noAgreeExitButton);
            MethodTracer.e(91786);
            return liveServerAgreementDialogBinding;
          }
        }
      }
    }
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.e(91786);
    throw nullPointerException;
  }
}
