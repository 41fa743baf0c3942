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
 * A view binding for {@link R.layout#live_room_seat_user_guide_view} can be used to get an instance
 * of {@link FrameLayout} which is the {@link ViewBinding#getRoot} of this layout. From this instance,
 * views defined in the XML can be accessed.
 */
public final class LiveRoomSeatUserGuideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView guideBubble;

  /**
   * Both views are stored as given; bind is the only caller here and passes them after its null
   * check.
   */
  public LiveRoomSeatUserGuideViewBinding(@NonNull FrameLayout root,
      @NonNull TextView guideBubble) {
    this.root = root;
    this.guideBubble = guideBubble;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit of each method here calls MethodTracer.e with the same number passed to
    // MethodTracer.d on entry.
    MethodTracer.d(105199);
    FrameLayout frameLayout = getRootView();
    MethodTracer.e(105199);
    return frameLayout;
  }

  /**
   * Inflates an instance of {@link LiveRoomSeatUserGuideViewBinding} for the given
   * {@link LayoutInflater}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @return new instance
   */
  @NonNull
  public static LiveRoomSeatUserGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.d(105196);
    // With no parent, the FrameLayout gets no parent-derived layout params and is never attached.
    LiveRoomSeatUserGuideViewBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(105196);
    return inflate;
  }

  /**
   * Inflates an instance of {@link LiveRoomSeatUserGuideViewBinding} for the given
   * {@link LayoutInflater} and parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @param parent The ViewGroup that the result is attached to
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return new instance
   */
  @NonNull
  public static LiveRoomSeatUserGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(105197);
    // attachToRoot is false so inflate returns the FrameLayout itself, not parent; parent only
    // supplies layout params. addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.live_room_seat_user_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomSeatUserGuideViewBinding bind = bind(root);
    MethodTracer.e(105197);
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
   * {@link LiveRoomSeatUserGuideViewBinding}
   * if all the views were properly associated with their IDs. In cases where not all views could
   * be associated, an exception is thrown.
   *
   * @param rootView The root view of the inflated layout
   * @return new instance of {@link LiveRoomSeatUserGuideViewBinding} that binds the {@code rootView}
   *          {@link View}.
   */
  @NonNull
  public static LiveRoomSeatUserGuideViewBinding bind(@NonNull View rootView) {
    MethodTracer.d(105198);
    String missingId;
    // Only one child is required; if tvSeatGuideBubble is absent the method throws before rootView
    // is cast.
    missingId = "tvSeatGuideBubble";
    TextView guideBubble = rootView.findViewById(R.id.tvSeatGuideBubble);
    if (guideBubble == null) {
      NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
      MethodTracer.e(105198);
      throw nullPointerException;
    }
    // The root must be a FrameLayout; any other type fails here with ClassCastException even
    // though the child check passed.
    LiveRoomSeatUserGuideViewBinding liveRoomSeatUserGuideViewBinding = new LiveRoomSeatUserGuideViewBinding((FrameLayout) rootView, guideBubble);
    MethodTracer.e(105198);
    return liveRoomSeatUserGuideViewBinding;
  }
}
