package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for {@link R.layout#live_room_message_new_tip_layout} can be used to get an instance
 * of {@link TextView} which is the {@link ViewBinding#getRoot} of this layout. From this instance,
 * views defined in the XML can be accessed.
 */
public final class LiveRoomMessageNewTipLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * The constructor does no checks of its own; bind is the path that rejects a null view before
   * one is built.
   */
  public LiveRoomMessageNewTipLayoutBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit of each method here calls MethodTracer.e with the same number passed to
    // MethodTracer.d on entry, so a new return or throw must do the same.
    MethodTracer.d(107169);
    TextView textView = getRootView();
    MethodTracer.e(107169);
    return textView;
  }

  /**
   * Inflates an instance of {@link LiveRoomMessageNewTipLayoutBinding} for the given
   * {@link LayoutInflater}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @return new instance
   */
  @NonNull
  public static LiveRoomMessageNewTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(107166);
    // With no parent, the inflated TextView gets no parent-derived layout params and is never
    // attached to anything.
    LiveRoomMessageNewTipLayoutBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(107166);
    return inflate;
  }

  /**
   * Inflates an instance of {@link LiveRoomMessageNewTipLayoutBinding} for the given
   * {@link LayoutInflater} and parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @param parent The ViewGroup that the result is attached to
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return new instance
   */
  @NonNull
  public static LiveRoomMessageNewTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(107167);
    // attachToRoot is false so inflate returns the layout's own TextView rather than parent, which
    // is what bind needs; parent only supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.live_room_message_new_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomMessageNewTipLayoutBinding bind = bind(root);
    MethodTracer.e(107167);
    return bind;
  }

  /**
   * Returns the TextView root of this layout.
   *
   * @return this View
   */
  @NonNull
  public TextView getRootView() {
    return root;
  }

  /**
   * Binds the {@link View} of the given {@code rootView} to a new instance of
   * {@link LiveRoomMessageNewTipLayoutBinding}.
   *
   * @param rootView The root view of the inflated layout
   * @return new instance of {@link LiveRoomMessageNewTipLayoutBinding} that binds the
   *          {@code rootView} {@link View}.
   */
  @NonNull
  public static LiveRoomMessageNewTipLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.d(107168);
    // The argument is annotated NonNull, yet a null is still turned into a NullPointerException
    // naming "rootView".
    if (rootView == null) {
      NullPointerException nullPointerException = new NullPointerException("rootView");
      MethodTracer.e(107168);
      throw nullPointerException;
    }

    // The layout is a single TextView with no child IDs to look up; a root of any other type fails
    // this cast with ClassCastException.
    LiveRoomMessageNewTipLayoutBinding liveRoomMessageNewTipLayoutBinding = new LiveRoomMessageNewTipLayoutBinding((TextView) rootView);
    MethodTracer.e(107168);
    return liveRoomMessageNewTipLayoutBinding;
  }
}
