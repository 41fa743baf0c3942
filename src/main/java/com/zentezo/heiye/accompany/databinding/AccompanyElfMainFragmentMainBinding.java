/*
 * Gives typed access to the main elf fragment layout. Its required children are a FrameLayout
 * container, a custom second-tab view and two plain views. inflate creates the tree without
 * attaching, optionally adds it to the parent, and then defers to bind. bind looks up each child
 * by id in a fixed order and either builds the holder or throws, naming the first missing id.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.elf.main.ui.widget.AccompanyElfMainSecondTabView;

public final class AccompanyElfMainFragmentMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AccompanyElfMainSecondTabView tabLayout;

  @NonNull
  public final View bgView;

  @NonNull
  public final View strategyView;

  /**
   * Assigns without validation; bind supplies only non-null children.
   */
  public AccompanyElfMainFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull AccompanyElfMainSecondTabView tabLayout,
      @NonNull View bgView, @NonNull View strategyView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.bgView = bgView;
    this.strategyView = strategyView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    MethodTracer.i(35655);
    ConstraintLayout tReturn = getRootLayout();
    MethodTracer.o(35655);
    return tReturn;
  }

  @NonNull
  public static AccompanyElfMainFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(35653);
    // Passing false keeps the returned view as the layout root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.accompany_elf_main_fragment_main, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    AccompanyElfMainFragmentMainBinding tAccompanyElfMainFragmentMainBinding = bind(root);
    MethodTracer.o(35653);
    return tAccompanyElfMainFragmentMainBinding;
  }

  @NonNull
  public static AccompanyElfMainFragmentMainBinding bind(@NonNull View rootView) {
    MethodTracer.i(35654);
    int id;
    // Lookups run in the order flContainer, stlTabLayout, viewBg, viewStrategy. A null result
    // jumps past the constructor with id on that entry, so a missing viewBg is reported as viewBg
    // even if viewStrategy is also absent.
    missingId: {
      id = R.id.flContainer;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.stlTabLayout;
      AccompanyElfMainSecondTabView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.viewStrategy;
      View strategyView = ViewBindings.findChildViewById(rootView, id);
      if (strategyView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      AccompanyElfMainFragmentMainBinding tAccompanyElfMainFragmentMainBinding = new AccompanyElfMainFragmentMainBinding((ConstraintLayout) rootView,
          containerLayout, tabLayout, bgView, strategyView);
      MethodTracer.o(35654);
      return tAccompanyElfMainFragmentMainBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tAccompanyElfMainFragmentMainBinding = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // The trace is closed before the throw so the opening MethodTracer.i is matched.
    MethodTracer.o(35654);
    throw tAccompanyElfMainFragmentMainBinding;
  }
}
