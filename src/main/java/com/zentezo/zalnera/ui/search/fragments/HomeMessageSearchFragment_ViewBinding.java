/*
 * Connects the search fragment's four annotated view fields to views found in the inflated layout,
 * and sends clear-button clicks to onClearButtonClick. The constructor does every lookup at once.
 * unbind undoes them by nulling the fields and removing the click listener, and it may run only
 * once per binding.
 */
package com.zentezo.zalnera.ui.search.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.heiye.home.search.main.ui.adapter.widget.HomeSearchMainSearchHistoryView;

public class HomeMessageSearchFragment_ViewBinding implements Unbinder {
  private HomeMessageSearchFragment target;

  private View deleteButtonView;

  @UiThread
  public HomeMessageSearchFragment_ViewBinding(HomeMessageSearchFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type.
    target.mSearchHistoryView = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'mSearchHistoryView'", HomeSearchMainSearchHistoryView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_history_edittext, "field 'mSearchEdit'", EditText.class);
    // The clear button is fetched as a plain view first, so the same instance can take both the
    // field cast and the click listener.
    View view = Utils.findRequiredView(source, R.id.search_history_delete, "field 'historyDeleteBtn' and method 'onClearButtonClick'");
    target.historyDeleteBtn = Utils.castView(view, R.id.search_history_delete, "field 'historyDeleteBtn'", IconFontTextView.class);
    // Kept here because unbind nulls the fragment's field but still needs the view to remove the
    // listener.
    deleteButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearButtonClick();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMessageSearchFragment target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchHistoryView = null;
    target.mSearchEdit = null;
    target.historyDeleteBtn = null;
    target.mViewPager = null;

    // Removing the listener stops the button from holding a reference to the fragment through this
    // binding.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
