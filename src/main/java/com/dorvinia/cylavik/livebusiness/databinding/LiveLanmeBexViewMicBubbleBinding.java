/*
 * Binds the mic bubble layout. inflate builds R.layout.live_room_seating_view_mic_bubble,
 * optionally adds it to a parent, and hands the root to bind. bind resolves the arrow view and the
 * remind text by id into a holder of final references whose root is the layout's ConstraintLayout.
 * A missing child makes bind throw a NullPointerException naming its id.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexViewMicBubbleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View iconArrowView;

  @NonNull
  public final TextView remindTextView;

  public LiveLanmeBexViewMicBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View iconArrowView, @NonNull TextView remindTextView) {
    this.rootView = rootView;
    this.iconArrowView = iconArrowView;
    this.remindTextView = remindTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(18945);
    ConstraintLayout rootLayout = getRootLayout();
    MethodTracer.o(18945);
    return rootLayout;
  }

  @NonNull
  public static LiveLanmeBexViewMicBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18943);
    // The parent only supplies layout params here. Attaching is done separately below, so bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.live_room_seating_view_mic_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLanmeBexViewMicBubbleBinding inflate = bind(root);
    MethodTracer.o(18943);
    return inflate;
  }

  @NonNull
  public static LiveLanmeBexViewMicBubbleBinding bind(@NonNull View rootView) {
    MethodTracer.i(18944);
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // iconArrow is looked up before tvRemind, so when both are absent the message names iconArrow.
    missingId: {
      id = R.id.iconArrow;
      View iconArrowView = ViewBindings.findChildViewById(rootView, id);
      if (iconArrowView == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView remindTextView = ViewBindings.findChildViewById(rootView, id);
      if (remindTextView == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found. A root that is not a
      // ConstraintLayout therefore raises ClassCastException at this point rather than before the
      // lookups.
      LiveLanmeBexViewMicBubbleBinding returnData = new LiveLanmeBexViewMicBubbleBinding((ConstraintLayout) rootView,
              iconArrowView, remindTextView);
      MethodTracer.o(18944);
      return returnData;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException localNPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18944);
    throw localNPE;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
