/*
 * Looks up the fragment's views by id and assigns them to its fields, and attaches debounced click
 * listeners to the delete and cancel views that call the fragment's handlers. unbind reverses
 * this, nulls the fields and detaches the listeners, and must be called only once.
 */
package com.zentezo.zalnera.ui.home.fragments;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentezo.heiye.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

public class ZalneRaHomeSearchFragment_ViewBinding implements Unbinder {
  private ZalneRaHomeSearchFragment target;

  /**
   * Kept so that unbind can detach the listener set in the constructor.
   */
  private View viewSearchHistoryDelete;

  private View viewCancelButton;

  @UiThread
  public ZalneRaHomeSearchFragment_ViewBinding(final ZalneRaHomeSearchFragment target,
                                              View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // text names the field for that error.
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_history_edittext, "field 'mSearchEdit'", EditText.class);
    target.mSearchContentStub = Utils.findRequiredViewAsType(source, R.id.viewstub_search_layout, "field 'mSearchContentStub'", ViewStub.class);
    // A single lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.search_history_delete, "field 'historyDeleteBtn' and method 'onClearButtonClick'");
    target.historyDeleteBtn = Utils.castView(view, R.id.search_history_delete, "field 'historyDeleteBtn'", IconFontTextView.class);
    viewSearchHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearButtonClick();
      }
    });
    target.mHistoryRv = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'mHistoryRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_search_cancel_button, "method 'onCancelButtonClick'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalneRaHomeSearchFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdit = null;
    target.mSearchContentStub = null;
    target.historyDeleteBtn = null;
    target.mHistoryRv = null;

    viewSearchHistoryDelete.setOnClickListener(null);
    viewSearchHistoryDelete = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
  }
}
