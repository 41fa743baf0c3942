/*
 * Binds one option row of a mini topic vote: a RelativeLayout root with a title label and a count
 * label. inflate builds the row detached and adds it to parent only on request. bind finds the two
 * labels before casting the root.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveLanmeBexVoteItemMiniTopicOptionBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView optionCount;

  public final TextView optionTitle;

  public LiveLanmeBexVoteItemMiniTopicOptionBinding(RelativeLayout rootView,
      TextView optionCount, TextView optionTitle) {
    this.rootView = rootView;
    this.optionCount = optionCount;
    this.optionTitle = optionTitle;
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(18975);
    RelativeLayout relativeLayout = getRootLayout();
    MethodTracer.o(18975);
    return relativeLayout;
  }

  public static LiveLanmeBexVoteItemMiniTopicOptionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(18973);
    // Parent supplies layout params, while attachToParent false leaves attaching the row to the
    // caller; parent may be null in that case only.
    View root = inflater.inflate(R.layout.live_room_seating_vote_item_mini_topic_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveLanmeBexVoteItemMiniTopicOptionBinding viewBinding = bind(root);
    MethodTracer.o(18973);
    return viewBinding;
  }

  public static LiveLanmeBexVoteItemMiniTopicOptionBinding bind(View rootView) {
    MethodTracer.i(18974);
    int id;
    // tvOptionCount is searched first, so when both labels are missing the error names
    // tvOptionCount.
    missingId: {
      id = R.id.tvOptionCount;
      TextView optionCount = ViewBindings.findChildViewById(rootView, id);
      if (optionCount == null) {
        break missingId;
      }

      id = R.id.tvOptionTitle;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after both lookups succeed and throws ClassCastException
      // for any other root type.
      LiveLanmeBexVoteItemMiniTopicOptionBinding viewBinding = new LiveLanmeBexVoteItemMiniTopicOptionBinding(
          (RelativeLayout) rootView, optionCount, optionTitle);
      MethodTracer.o(18974);
      return viewBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(18974);
    throw e;
  }
}
