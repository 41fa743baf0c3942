/*
 * Binds the search fragment's views by ID onto its fields and sends taps on the history delete
 * view to onClearButtonClick, and unbind undoes this. The constructor runs on the UI thread once
 * the fragment's view exists. Every lookup is required, so it throws when an ID is missing or the
 * view has another type. The delete view is kept in a field only so unbind can remove its
 * listener.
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

public class LiveRomeSearchFragment_ViewBinding implements Unbinder {
  private LiveRomeSearchFragment target;

  private View historyDeleteView;

  @UiThread
  public LiveRomeSearchFragment_ViewBinding(final LiveRomeSearchFragment target, View source) {
    this.target = target;

    target.mSearchHistoryView = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'mSearchHistoryView'", HomeSearchMainSearchHistoryView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_history_edittext, "field 'mSearchEdit'", EditText.class);
    // One lookup feeds both the field and the click method, so its error text names both.
    View view = Utils.findRequiredView(source, R.id.search_history_delete, "field 'historyDeleteBtn' and method 'onClearButtonClick'");
    target.historyDeleteBtn = Utils.castView(view, R.id.search_history_delete, "field 'historyDeleteBtn'", IconFontTextView.class);
    historyDeleteView = view;
    // The debouncing listener makes a quick double tap call onClearButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearButtonClick();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRomeSearchFragment target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchHistoryView = null;
    target.mSearchEdit = null;
    target.historyDeleteBtn = null;
    target.mViewPager = null;

    historyDeleteView.setOnClickListener(null);
    historyDeleteView = null;
  }
}
