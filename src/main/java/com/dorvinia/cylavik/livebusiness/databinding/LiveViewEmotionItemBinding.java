package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * LiveViewEmotionItemBinding is used to interact with views in live_view_emotion_item
 * inflated from {@code R.layout.live_view_emotion_item}.
 */
public final class LiveViewEmotionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView thumbView;

  @NonNull
  public final TextView titleView;

  public LiveViewEmotionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView thumbView, @NonNull TextView titleView) {
    // The root is typed RelativeLayout because bind casts the bound view to it.
    this.rootView = rootView;
    this.thumbView = thumbView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Tracing wraps even this plain getter, so every call records a matching enter and exit.
    MethodTracer.enter(91720);
    RelativeLayout relativeLayout = rootView;
    MethodTracer.exit(91720);
    return relativeLayout;
  }

  /**
   * Inflates the layout for this binding without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The new LiveViewEmotionItemBinding instance.
   */
  @NonNull
  public static LiveViewEmotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(91717);
    // Delegates with no parent and no attach, so the result has no layout params from a container.
    LiveViewEmotionItemBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(91717);
    return binding;
  }

  /**
   * Inflates the layout for this binding, optionally attaching it to {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup used for the layout parameters of the inflated view.
   * @param attachToParent Whether the inflated view should be added to {@code parent}.
   * @return The new LiveViewEmotionItemBinding instance.
   */
  @NonNull
  public static LiveViewEmotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(91718);
    // Inflates without attaching so parent only supplies layout params. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.live_view_emotion_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewEmotionItemBinding binding = bind(root);
    MethodTracer.exit(91718);
    return binding;
  }

  @NonNull
  public static LiveViewEmotionItemBinding bind(@NonNull View rootView) {
    // Both child IDs must be present, and the first missing one is reported by its camel-case
    // name.
    MethodTracer.enter(91719);
      String missingId;
      ImageView thumbView = rootView.findViewById(R.id.emotion_thumb_view);
      if (thumbView == null) {
        missingId = "emotionThumbView";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(91719);
          throw nullPointerException;
      }
      TextView titleView = rootView.findViewById(R.id.emotion_title_view);
      if (titleView == null) {
        missingId = "emotionTitleView";
          NullPointerException nullPointerException= new NullPointerException("Missing required view with ID: ".concat(missingId));
          MethodTracer.exit(91719);
          throw nullPointerException;
      }
      // The cast runs after the ID checks, so a root that is not a RelativeLayout fails with
      // ClassCastException only once both children are found.
      LiveViewEmotionItemBinding ret = new LiveViewEmotionItemBinding((RelativeLayout) rootView,
          thumbView, titleView);
      MethodTracer.exit(91719);
      return ret;
  }
}
