/*
 * Binds the four view fields of ListSmallTextView to the views with matching IDs. It also wires
 * the right click layout to onViewClicked through a debounced click listener. unbind reverses this
 * by nulling the fields and removing the listener, and it may be called only once per binding.
 */
package com.dorvinia.cylavik.activities.profile.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;

public class ListSmallTextView_ViewBinding implements Unbinder {
  private ListSmallTextView target;

  private View rightClickView;

  @UiThread
  public ListSmallTextView_ViewBinding(ListSmallTextView target) {
    // Uses the target itself as the search root, because the row inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public ListSmallTextView_ViewBinding(final ListSmallTextView target, View source) {
    this.target = target;

    View view;
    target.txvContent = Utils.findRequiredViewAsType(source, R.id.txv_content, "field 'txvContent'", TextView.class);
    target.txvRightIcon = Utils.findRequiredViewAsType(source, R.id.txv_right_icon, "field 'txvRightIcon'", IconFontTextView.class);
    target.txvRightText = Utils.findRequiredViewAsType(source, R.id.txv_right_text, "field 'txvRightText'", TextView.class);
    // Fetched once as a plain View so that the same reference can be cast for the field and kept
    // for clearing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.view_right_click_layout, "field 'viewRightClickLayout' and method 'onViewClicked'");
    target.viewRightClickLayout = Utils.castView(view, R.id.view_right_click_layout, "field 'viewRightClickLayout'", LinearLayout.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSmallTextView target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvContent = null;
    target.txvRightIcon = null;
    target.txvRightText = null;
    target.viewRightClickLayout = null;

    // Removes the click listener so the view stops referencing this binding and its target.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
