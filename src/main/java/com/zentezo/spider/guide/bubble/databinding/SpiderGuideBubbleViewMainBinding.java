/*
 * Binds the bubble layout's arrow and content views to typed fields so callers skip repeated
 * lookups. inflate builds the layout unattached, optionally adds it to the parent, then hands the
 * root to bind. bind looks up each required child, fails fast with the missing resource name if
 * one is absent, and casts the root to ConstraintLayout.
 */
package com.zentezo.spider.guide.bubble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.spider.guide.bubble.R;
import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleArrowView;

public final class SpiderGuideBubbleViewMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SpiderGuideBubbleArrowView iconArrow;

  public final TextView tvContent;

  public SpiderGuideBubbleViewMainBinding(ConstraintLayout rootView,
      SpiderGuideBubbleArrowView iconArrow, TextView tvContent) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.tvContent = tvContent;
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    MethodTracer.i(59191);
    ConstraintLayout constraintLayout = getRootLayout();
    MethodTracer.o(59191);
    return constraintLayout;
  }

  public static SpiderGuideBubbleViewMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    MethodTracer.i(59189);
    // Inflating with attach false and adding the view manually makes inflate return the layout
    // root; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.spider_guide_bubble_view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    SpiderGuideBubbleViewMainBinding bind = bind(root);
    MethodTracer.o(59189);
    return bind;
  }

  public static SpiderGuideBubbleViewMainBinding bind(View rootView) {
    MethodTracer.i(59190);
    int id;
    // The labeled block lets a failed lookup break out while id still holds the missing view's ID,
    // which the code after the block turns into a resource name for the error message.
    missingId: {
      id = R.id.iconArrow;
      SpiderGuideBubbleArrowView iconArrow = rootView.findViewById(id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here.
      SpiderGuideBubbleViewMainBinding spiderGuideBubbleViewMainBinding = new SpiderGuideBubbleViewMainBinding((ConstraintLayout) rootView, iconArrow,
          tvContent);
      MethodTracer.o(59190);
      return spiderGuideBubbleViewMainBinding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    MethodTracer.o(59190);
    throw nullPointerException;
  }
}
