/*
 * Holds the views of the live_view_info_card layout: a RelativeLayout root, a report layout with
 * its text, two EmojiTextViews named topic title and topic intro, and an inner RelativeLayout
 * stored as parentView. The inflate overloads inflate the card and call bind, which resolves the
 * five children in order and throws on the first one absent. The binding keeps only references; it
 * adds no listeners and sets no content.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewInfoCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liveInfoReport;

  @NonNull
  public final TextView liveInfoReportText;

  @NonNull
  public final EmojiTextView liveInfoTopicIntro;

  @NonNull
  public final EmojiTextView liveInfoTopicTitle;

  /**
   * parentView is a child found by id. findViewById also checks the view it is called on, so this
   * is a separate object from rootView unless the root itself carries parent_view.
   */
  @NonNull
  public final RelativeLayout parentView;

  public LiveViewInfoCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout liveInfoReport, @NonNull TextView liveInfoReportText,
      @NonNull EmojiTextView liveInfoTopicIntro, @NonNull EmojiTextView liveInfoTopicTitle,
      @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.liveInfoReport = liveInfoReport;
    this.liveInfoReportText = liveInfoReportText;
    this.liveInfoTopicIntro = liveInfoTopicIntro;
    this.liveInfoTopicTitle = liveInfoTopicTitle;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    MethodTracer.enter(54846);
    RelativeLayout root = rootView;
    MethodTracer.exit(54846);
    return root;
  }

  @NonNull
  public static LiveViewInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(54842);
    // Delegates with a null parent and false attach, a combination that needs no container.
    LiveViewInfoCardBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(54842);
    return binding;
  }

  @NonNull
  public static LiveViewInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(54844);
    // The layout is inflated detached. parent, if present, only shapes its layout params before
    // the optional addView.
    View root = inflater.inflate(R.layout.live_view_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveViewInfoCardBinding binding = bind(root);
    MethodTracer.exit(54844);
    return binding;
  }

  @NonNull
  public static LiveViewInfoCardBinding bind(@NonNull View rootView) {
    MethodTracer.enter(54845);
    int id;
    String missingId;
    // Lookups run report, report text, intro, title, then parentView. The first failure decides
    // the message, so a card missing both topic views reports liveInfoTopicIntro.
    missingId: {
      id = R.id.live_info_report;
      missingId = "liveInfoReport";
      LinearLayout liveInfoReport = rootView.findViewById(id);
      if (liveInfoReport == null) {
        break missingId;
      }

      id = R.id.live_info_report_text;
      missingId = "liveInfoReportText";
      TextView liveInfoReportText = rootView.findViewById(id);
      if (liveInfoReportText == null) {
        break missingId;
      }

      id = R.id.live_info_topic_intro;
      missingId = "liveInfoTopicIntro";
      EmojiTextView liveInfoTopicIntro = rootView.findViewById(id);
      if (liveInfoTopicIntro == null) {
        break missingId;
      }

      id = R.id.live_info_topic_title;
      missingId = "liveInfoTopicTitle";
      EmojiTextView liveInfoTopicTitle = rootView.findViewById(id);
      if (liveInfoTopicTitle == null) {
        break missingId;
      }

      id = R.id.parent_view;
      missingId = "parentView";
      RelativeLayout parentView = rootView.findViewById(id);
      if (parentView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no field of the binding is null.
      LiveViewInfoCardBinding bind = new LiveViewInfoCardBinding((RelativeLayout) rootView,
          liveInfoReport, liveInfoReportText, liveInfoTopicIntro, liveInfoTopicTitle, parentView);
      MethodTracer.exit(54845);
      return bind;
    }
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(54845);
    throw e;
  }
}
