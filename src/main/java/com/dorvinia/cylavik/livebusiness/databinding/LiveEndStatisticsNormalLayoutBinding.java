/*
 * Binds the three FontTextView counters of the live_end_statistics_normal_layout layout under a
 * LinearLayout root; going by their ids, they hold comment, listener and lizhi totals. Inflation
 * and binding follow one path: inflate(inflater) delegates to the three-argument inflate, which
 * inflates and then calls bind. bind fails with a NullPointerException naming the first view it
 * cannot find.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.common.base.views.widget.FontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveEndStatisticsNormalLayoutBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to LinearLayout; getRoot only returns this field between
   * its tracer calls.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView liveEndInfoCommentTotal;

  @NonNull
  public final FontTextView liveEndInfoListenerTotal;

  @NonNull
  public final FontTextView liveEndInfoLizhiTotal;

  public LiveEndStatisticsNormalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView liveEndInfoCommentTotal,
      @NonNull FontTextView liveEndInfoListenerTotal,
      @NonNull FontTextView liveEndInfoLizhiTotal) {
    this.rootView = rootView;
    this.liveEndInfoCommentTotal = liveEndInfoCommentTotal;
    this.liveEndInfoListenerTotal = liveEndInfoListenerTotal;
    this.liveEndInfoLizhiTotal = liveEndInfoLizhiTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    MethodTracer.enter(93804);
    LinearLayout linearLayout = rootView;
    MethodTracer.exit(93804);
    return linearLayout;
  }

  @NonNull
  public static LiveEndStatisticsNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(93801);
    LiveEndStatisticsNormalLayoutBinding inflate = inflate(inflater, null, false);
    MethodTracer.exit(93801);
    return inflate;
  }

  @NonNull
  public static LiveEndStatisticsNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(93802);
    View root = inflater.inflate(R.layout.live_end_statistics_normal_layout, parent, false);
    // The view is added after inflating with attach false, so the method returns the binding of
    // the new view either way; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    LiveEndStatisticsNormalLayoutBinding bind = bind(root);
    MethodTracer.exit(93802);
    return bind;
  }

  @NonNull
  public static LiveEndStatisticsNormalLayoutBinding bind(@NonNull View rootView) {
    MethodTracer.enter(93803);
    String missingId;
    missingId: {
      missingId = "liveEndInfoCommentTotal";
      FontTextView liveEndInfoCommentTotal = rootView.findViewById(R.id.live_end_info_comment_total);
      if (liveEndInfoCommentTotal == null) {
        break missingId;
      }

      missingId = "liveEndInfoListenerTotal";
      FontTextView liveEndInfoListenerTotal = rootView.findViewById(R.id.live_end_info_listener_total);
      if (liveEndInfoListenerTotal == null) {
        break missingId;
      }

      missingId = "liveEndInfoLizhiTotal";
      FontTextView liveEndInfoLizhiTotal = rootView.findViewById(R.id.live_end_info_lizhi_total);
      if (liveEndInfoLizhiTotal == null) {
        break missingId;
      }

      // Built only once all three lookups succeed; a root of any type other than LinearLayout
      // makes the cast throw ClassCastException instead.
      LiveEndStatisticsNormalLayoutBinding binding = new LiveEndStatisticsNormalLayoutBinding((LinearLayout) rootView, liveEndInfoCommentTotal, liveEndInfoListenerTotal, liveEndInfoLizhiTotal);
      MethodTracer.exit(93803);
      return binding;
    }
    // The message is the fixed prefix plus the field-style name, not the resource id name. For
    // example, a missing live_end_info_listener_total yields "Missing required view with ID:
    // liveEndInfoListenerTotal".
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(93803);
    throw exception;
  }
}
