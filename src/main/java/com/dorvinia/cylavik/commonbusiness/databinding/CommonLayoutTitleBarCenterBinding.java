/*
 * Binds an existing title-bar view tree. There is no inflate here: callers pass an already
 * inflated root to bind, which finds the back, more and title texts and a divider View by id. The
 * RelativeLayout root serves both as rootView and as titleBarLayout. The holder's fields are
 * final, and a missing child makes bind throw a NullPointerException naming it. MethodTracer.i and
 * MethodTracer.o are matched on both the return and the throw.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.commonbusiness.R;

/**
 * 标题居中标题栏
 */
public final class CommonLayoutTitleBarCenterBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FontTextView backText;

  public final FontTextView moreText;

  public final RelativeLayout titleBarLayout;

  public final TextView titleText;

  public final View viewLine;

  public CommonLayoutTitleBarCenterBinding(RelativeLayout rootView,
      FontTextView backText, FontTextView moreText,
      RelativeLayout titleBarLayout, TextView titleText, View viewLine) {
    this.rootView = rootView;
    this.backText = backText;
    this.moreText = moreText;
    this.titleBarLayout = titleBarLayout;
    this.titleText = titleText;
    this.viewLine = viewLine;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(45836);
    RelativeLayout relativeLayout = getRootView();
    MethodTracer.o(45836);
    return relativeLayout;
  }

  public static CommonLayoutTitleBarCenterBinding bind(View rootView) {
    MethodTracer.i(45835);
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is updated before each lookup so that a break reports the exact child. If ftBack is
      // found but ftMore is not, the message names ftMore and tvTitle and viewLine are skipped.
      id = R.id.ftBack;
      FontTextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.ftMore;
      FontTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The title bar layout is the root itself, so it needs no lookup. This cast runs before
      // tvTitle is checked, so a non-RelativeLayout root throws ClassCastException even when later
      // children are missing.
      RelativeLayout titleBarLayout = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All four id lookups succeeded. rootView and titleBarLayout refer to the same
      // RelativeLayout.
      CommonLayoutTitleBarCenterBinding commonLayoutTitleBarCenterBinding = new CommonLayoutTitleBarCenterBinding((RelativeLayout) rootView, backText, moreText,
          titleBarLayout, titleText, viewLine);
      MethodTracer.o(45835);
      return commonLayoutTitleBarCenterBinding;
    }
    // Converts the last id tried into its resource name for the error, closing the trace before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(45835);
    throw nullPointerException;
  }
}
