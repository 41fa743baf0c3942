/*
 * Binds the live_fragment_team_war_play layout, a FrameLayout root with two ViewStub children, to
 * typed fields. inflate hands the inflated root to bind. bind finds both stubs by id and throws a
 * NullPointerException naming the first one absent. MethodTracer.exit runs before each return or
 * throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveFragmentTeamWarPlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ViewStub removes itself from its parent when inflated, so these fields then point at a
   * detached stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub liveTeamwarPlayOneLayout;

  @NonNull
  public final ViewStub liveTeamwarPlayTwoLayout;

  public LiveFragmentTeamWarPlayBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub liveTeamwarPlayOneLayout, @NonNull ViewStub liveTeamwarPlayTwoLayout) {
    this.rootView = rootView;
    this.liveTeamwarPlayOneLayout = liveTeamwarPlayOneLayout;
    this.liveTeamwarPlayTwoLayout = liveTeamwarPlayTwoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.enter(95781);
    FrameLayout frameLayout = getRootLayout();
    MethodTracer.exit(95781);
    return frameLayout;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentTeamWarPlayBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.enter(95778);
    LiveFragmentTeamWarPlayBinding binding = inflate(inflater, null, false);
    MethodTracer.exit(95778);
    return binding;
  }

  @NonNull
  public static LiveFragmentTeamWarPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.enter(95779);
    // A given parent only supplies LayoutParams. attachToParent is applied by the addView below,
    // so true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_team_war_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LiveFragmentTeamWarPlayBinding binding = bind(root);
    MethodTracer.exit(95779);
    return binding;
  }

  @NonNull
  public static LiveFragmentTeamWarPlayBinding bind(@NonNull View rootView) {
    MethodTracer.enter(95780);
    // The first missing child view is reported by its binding name.
    String missingId;
    // Must run before either stub is inflated: an inflated ViewStub leaves the hierarchy, so its
    // lookup would no longer yield a ViewStub. With neither id present, the message names
    // liveTeamwarPlayOneLayout, the first lookup.
    missingId: {
      missingId = "liveTeamwarPlayOneLayout";
      ViewStub liveTeamwarPlayOneLayout = (ViewStub) rootView.findViewById(R.id.live_teamwar_play_one_layout);
      if (liveTeamwarPlayOneLayout == null) {
        break missingId;
      }

      missingId = "liveTeamwarPlayTwoLayout";
      ViewStub liveTeamwarPlayTwoLayout = (ViewStub) rootView.findViewById(R.id.live_teamwar_play_two_layout);
      if (liveTeamwarPlayTwoLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException at this cast.
      LiveFragmentTeamWarPlayBinding binding = new LiveFragmentTeamWarPlayBinding((FrameLayout) rootView,
          liveTeamwarPlayOneLayout, liveTeamwarPlayTwoLayout);
      MethodTracer.exit(95780);
      return binding;
    }
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.exit(95780);
    throw exception;
  }
}
