/*
 * ButterKnife binding for BaseListFragment. The constructor looks up the four annotated views by
 * id in the inflated source view and stores them on the target; unbind clears them again. A
 * binding can be cleared only once, and a second unbind throws.
 */
package com.dorvinia.cylavik.commonbusiness.base.views.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.commonbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class BaseListFragment_ViewBinding implements Unbinder {
  public BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.mRefreshLoadRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.list_base_view, "field 'mRefreshLoadRecyclerLayout'", RefreshLoadRecyclerLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_base_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mEmptyIcon = Utils.findRequiredViewAsType(source, R.id.ic_empty_icon, "field 'mEmptyIcon'", IconFontTextView.class);
    target.mEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'mEmptyTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodTracer.enter(86038);
    BaseListFragment target = this.target;
    // target is set to null on the first unbind, so a null here means the call is repeated.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodTracer.exit(86038);
      throw e;
    }
    this.target = null;

    // Once these fields are null, checks such as showEmpty's test on mEmptyTip skip their work
    // after the view is gone.
    target.mRefreshLoadRecyclerLayout = null;
    target.mEmptyLayout = null;
    target.mEmptyIcon = null;
    target.mEmptyTip = null;
    MethodTracer.exit(86038);
  }
}
