/*
 * Binds a layout whose root view is itself a RecyclerView, so bind does no child lookups: it casts
 * the root and stores it twice, as rootView and as recyclerView. inflate(inflater) delegates to
 * inflateWithParent with no parent. inflateWithParent inflates the layout, optionally adds it to
 * parent, and calls bind.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileCollectFragmentMainBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * When built by bind, both arguments are the same RecyclerView instance.
   */
  public MineProfileCollectFragmentMainBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RecyclerView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.onMethodEnter(29083);
    RecyclerView root = getRootView();
    MethodTracer.onMethodExit(29083);
    return root;
  }


  public static MineProfileCollectFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    MethodTracer.onMethodEnter(29080);
    MineProfileCollectFragmentMainBinding binding = inflateWithParent(inflater, (ViewGroup)null, false);
    MethodTracer.onMethodExit(29080);
    return binding;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  public static MineProfileCollectFragmentMainBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    MethodTracer.onMethodEnter(29081);
    View view = inflater.inflate(R.layout.mine_profile_collect_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }

    MineProfileCollectFragmentMainBinding binding = bind(view);
    MethodTracer.onMethodExit(29081);
    return binding;
  }

  public static MineProfileCollectFragmentMainBinding bind(View rootView) {
    MethodTracer.onMethodEnter(29082);
    // With no children to look up, the only checks are this null test and the cast below. A null
    // root throws a NullPointerException with the message rootView instead of a missing-id
    // message.
    if (rootView == null) {
      NullPointerException exception = new NullPointerException("rootView");
      MethodTracer.onMethodExit(29082);
      throw exception;
    } else {
      // Throws ClassCastException if the inflated layout's root is not a RecyclerView.
      RecyclerView recyclerView = (RecyclerView)rootView;
      MineProfileCollectFragmentMainBinding binding = new MineProfileCollectFragmentMainBinding(recyclerView, recyclerView);
      MethodTracer.onMethodExit(29082);
      return binding;
    }
  }
}
