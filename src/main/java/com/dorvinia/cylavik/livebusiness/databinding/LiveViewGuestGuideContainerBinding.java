/*
 * Wraps the guest-guide layout's two bubble widgets as typed fields. inflate adds the layout's
 * views straight into the given parent and then hands that parent to bind. bind looks up both
 * bubbles beneath that parent, so the binding's root is the caller's own container and not a new
 * view.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveGuestGuideApplySeatAfterBubbleLive;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveGuestGuideApplySeatBeforeBubbleLive;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 嘉宾席引导
 */
public final class LiveViewGuestGuideContainerBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when the binding is built through inflate, this is the
   * parent container itself.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LiveGuestGuideApplySeatAfterBubbleLive guideApplySeatAfterBubble;

  @NonNull
  public final LiveGuestGuideApplySeatBeforeBubbleLive guideApplySeatBeforeBubble;

  public LiveViewGuestGuideContainerBinding(@NonNull View rootView,
      @NonNull LiveGuestGuideApplySeatAfterBubbleLive guideApplySeatAfterBubble,
      @NonNull LiveGuestGuideApplySeatBeforeBubbleLive guideApplySeatBeforeBubble) {
    this.rootView = rootView;
    this.guideApplySeatAfterBubble = guideApplySeatAfterBubble;
    this.guideApplySeatBeforeBubble = guideApplySeatBeforeBubble;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflate, which attaches the inflated views to parent. bind runs
   * afterwards because its lookups need those views already in place under parent.
   */
  @NonNull
  public static LiveViewGuestGuideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    MethodTracer.enter(104227);
    // The annotation does not stop a null at run time, so parent is checked by hand, and the
    // tracer exit is recorded before the throw.
    if (parent == null) {
      NullPointerException nullPointerException = new NullPointerException("parent");
      MethodTracer.exit(104227);
      throw nullPointerException;
    }
    inflater.inflate(R.layout.live_view_guest_guide_container, parent);
    LiveViewGuestGuideContainerBinding s = bind(parent);
    MethodTracer.exit(104227);
    return s;
  }

  @NonNull
  public static LiveViewGuestGuideContainerBinding bind(@NonNull View rootView) {
    MethodTracer.enter(104228);
    // Set just before each lookup, so after a break it names the view that was not found; with
    // both bubbles absent, the message names guideApplySeatAfterBubble because that one is checked
    // first.
    String missingId;
    missingId: {
      missingId = "guideApplySeatAfterBubble";
      LiveGuestGuideApplySeatAfterBubbleLive guideApplySeatAfterBubble = rootView.findViewById(R.id.guide_apply_seat_after_bubble);
      if (guideApplySeatAfterBubble == null) {
        break missingId;
      }

      missingId = "guideApplySeatBeforeBubble";
      LiveGuestGuideApplySeatBeforeBubbleLive guideApplySeatBeforeBubble = rootView.findViewById(R.id.guide_apply_seat_before_bubble);
      if (guideApplySeatBeforeBubble == null) {
        break missingId;
      }

      LiveViewGuestGuideContainerBinding s = new LiveViewGuestGuideContainerBinding((View) rootView,
          guideApplySeatAfterBubble, guideApplySeatBeforeBubble);
      MethodTracer.exit(104228);
      return s;
    }
    NullPointerException s = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(104228);
    throw s;
  }
}
