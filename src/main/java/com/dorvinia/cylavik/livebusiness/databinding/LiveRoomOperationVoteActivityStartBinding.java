package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteAnchorPanel;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteCountDownView;
import com.zentezo.hy.live.component.roomOperation.vote.ui.widget.LiveRoomOperationVoteTopicPanel;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view binding for {@link R.layout#live_room_operation_vote_activity_start} can be used to get an instance
 * of {@link ConstraintLayout} which is the {@link ViewBinding#getRoot} of this layout. From this instance,
 * views defined in the XML can be accessed.
 */
public final class LiveRoomOperationVoteActivityStartBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout; rootLayout below is a separate
   * lookup by R.id.clRootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LiveRoomOperationVoteAnchorPanel anchorPanel;

  @NonNull
  public final LiveRoomOperationVoteCountDownView countDownView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LiveRoomOperationVoteTopicPanel topicPanel;

  @NonNull
  public final TextView anchorTitle;

  @NonNull
  public final TextView anchorType;

  @NonNull
  public final TextView closeTips;

  @NonNull
  public final TextView logoTips;

  @NonNull
  public final TextView operationButton;

  @NonNull
  public final TextView panelTitle;

  @NonNull
  public final TextView topicType;

  @NonNull
  public final View viewBlock;

  /**
   * All fourteen child views are required; bind calls this only after every lookup returned
   * non-null, so the constructor itself checks nothing.
   */
  public LiveRoomOperationVoteActivityStartBinding(@NonNull ConstraintLayout root,
      @NonNull LiveRoomOperationVoteAnchorPanel anchorPanel,
      @NonNull LiveRoomOperationVoteCountDownView countDownView,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView scrollContainer, @NonNull LiveRoomOperationVoteTopicPanel topicPanel,
      @NonNull TextView anchorTitle, @NonNull TextView anchorType, @NonNull TextView closeTips,
      @NonNull TextView logoTips, @NonNull TextView operationButton,
      @NonNull TextView panelTitle, @NonNull TextView topicType, @NonNull View viewBlock) {
    this.root = root;
    this.anchorPanel = anchorPanel;
    this.countDownView = countDownView;
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
    this.scrollContainer = scrollContainer;
    this.topicPanel = topicPanel;
    this.anchorTitle = anchorTitle;
    this.anchorType = anchorType;
    this.closeTips = closeTips;
    this.logoTips = logoTips;
    this.operationButton = operationButton;
    this.panelTitle = panelTitle;
    this.topicType = topicType;
    this.viewBlock = viewBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every exit of each method here calls MethodTracer.e with the same number passed to
    // MethodTracer.d, including the path that throws.
    MethodTracer.d(81429);
    ConstraintLayout constraintLayout = getRootView();
    MethodTracer.e(81429);
    return constraintLayout;
  }

  /**
   * Inflates an instance of {@link LiveRoomOperationVoteActivityStartBinding} for the given
   * {@link LayoutInflater}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @return new instance
   */
  @NonNull
  public static LiveRoomOperationVoteActivityStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    MethodTracer.d(81426);
    // With no parent, the root gets no parent-derived layout params and stays detached.
    LiveRoomOperationVoteActivityStartBinding inflate = inflate(inflater, null, false);
    MethodTracer.e(81426);
    return inflate;
  }

  /**
   * Inflates an instance of {@link LiveRoomOperationVoteActivityStartBinding} for the given
   * {@link LayoutInflater} and parent {@link ViewGroup}.
   *
   * @param inflater LayoutInflater object used to inflate the layout file.
   * @param parent The ViewGroup that the result is attached to
   * @param attachToParent Whether to add the inflated view to {@code parent}.
   * @return new instance
   */
  @NonNull
  public static LiveRoomOperationVoteActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.d(81427);
    // attachToRoot is false so the call returns the inflated ConstraintLayout rather than parent,
    // which bind must receive; parent still supplies layout params. The separate addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_operation_vote_activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveRoomOperationVoteActivityStartBinding bind = bind(root);
    MethodTracer.e(81427);
    return bind;
  }

  /**
   * Returns the ConstraintLayout root of this layout.
   *
   * @return this View
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  /**
   * Binds the {@link View} of the given {@code rootView} to a new instance of
   * {@link LiveRoomOperationVoteActivityStartBinding}
   * if all the views were properly associated with their IDs. In cases where not all views could
   * be associated, an exception is thrown.
   *
   * @param rootView The root view of the inflated layout
   * @return new instance of {@link LiveRoomOperationVoteActivityStartBinding} that binds the
   *          {@code rootView} {@link View}.
   */
  @NonNull
  public static LiveRoomOperationVoteActivityStartBinding bind(@NonNull View rootView) {
    MethodTracer.d(81428);
    // missingId is set before each lookup, so on failure it holds the first ID not found and the
    // later IDs are never checked. For example, if both cdvCountDown and viewBlock are absent,
    // only cdvCountDown is reported.
    String missingId;
    missingId = "apAnchorPanel";
    // findViewById is generic, so a view with this ID but of another type fails with
    // ClassCastException at the assignment, not with the missing-ID exception.
    LiveRoomOperationVoteAnchorPanel anchorPanel = rootView.findViewById(R.id.apAnchorPanel);
    if (anchorPanel != null) {
      missingId = "cdvCountDown";
      LiveRoomOperationVoteCountDownView countDownView = rootView.findViewById(R.id.cdvCountDown);
      if (countDownView != null) {
        missingId = "clContainer";
        ConstraintLayout containerLayout = rootView.findViewById(R.id.clContainer);
        if (containerLayout != null) {
          missingId = "clRootView";
          ConstraintLayout rootLayout = rootView.findViewById(R.id.clRootView);
          if (rootLayout != null) {
            missingId = "svContainer";
            ScrollView scrollContainer = rootView.findViewById(R.id.svContainer);
            if (scrollContainer != null) {
              missingId = "tpTopicPanel";
              LiveRoomOperationVoteTopicPanel topicPanel = rootView.findViewById(R.id.tpTopicPanel);
              if (topicPanel != null) {
                missingId = "tvAnchorTitle";
                TextView anchorTitle = rootView.findViewById(R.id.tvAnchorTitle);
                if (anchorTitle != null) {
                  missingId = "tvAnchorType";
                  TextView anchorType = rootView.findViewById(R.id.tvAnchorType);
                  if (anchorType != null) {
                    missingId = "tvCloseTips";
                    TextView closeTips = rootView.findViewById(R.id.tvCloseTips);
                    if (closeTips != null) {
                      missingId = "tvLogoTips";
                      TextView logoTips = rootView.findViewById(R.id.tvLogoTips);
                      if (logoTips != null) {
                        missingId = "tvOperation";
                        TextView operationButton = rootView.findViewById(R.id.tvOperation);
                        if (operationButton != null) {
                          missingId = "tvPanelTitle";
                          TextView panelTitle = rootView.findViewById(R.id.tvPanelTitle);
                          if (panelTitle != null) {
                            missingId = "tvTopicType";
                            TextView topicType = rootView.findViewById(R.id.tvTopicType);
                            if (topicType != null) {
                              missingId = "viewBlock";
                              View viewBlock = rootView.findViewById(R.id.viewBlock);
                              if (viewBlock != null) {
                                // rootView is cast only after every child was found, so a root
                                // that is not a ConstraintLayout surfaces as ClassCastException
                                // rather than as a missing ID.
                                LiveRoomOperationVoteActivityStartBinding liveRoomOperationVoteActivityStartBinding = new LiveRoomOperationVoteActivityStartBinding((ConstraintLayout) rootView,
                                    anchorPanel, countDownView, containerLayout, rootLayout, scrollContainer,
                                    topicPanel, anchorTitle, anchorType, closeTips, logoTips,
                                    operationButton, panelTitle, topicType, viewBlock);
                                MethodTracer.e(81428);
                                return liveRoomOperationVoteActivityStartBinding;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached from any failed null check above. The message uses the camel-case ID name, e.g. a
    // missing tvOperation gives "Missing required view with ID: tvOperation".
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.e(81428);
    throw nullPointerException;
  }
}
