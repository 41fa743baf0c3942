/*
 * Implements the top panel view on a single ViewGroup container, adding and removing child views
 * on request. addView skips a view the container already holds, removal works by reference or by a
 * Filter predicate, and addViewBellow is passed to an optional AddViewResolver and does nothing
 * while none is set.
 */
package com.dorvinia.cylavik.livebusiness.mylive.views;

import android.view.View;
import android.view.ViewGroup;

import com.zentezo.hy.basic.temp.live.listener.Filter;
import com.dorvinia.cylavik.livebusiness.mylive.component.LiveTopPanelComponent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播浮层view
 *
 */

public class LiveTopPanelView implements LiveTopPanelComponent.IView {
    public ViewGroup container;
    public AddViewResolver resolver;

    public LiveTopPanelView(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void addView(View view) {
        MethodTracer.enter(102586);
        // indexOfChild returns -1 for a view that is not a direct child, so a repeated add of the
        // same view is ignored.
        if (container.indexOfChild(view) < 0) {
            container.addView(view);
        }
        MethodTracer.exit(102586);
    }

    @Override
    public void addViewBellow(View view) {
        MethodTracer.enter(102590);
        if (resolver != null) {
            resolver.onAddViewBellow(view);
        }
        MethodTracer.exit(102590);
    }

    @Override
    public void removeAllView() {
        MethodTracer.enter(102589);
        container.removeAllViews();
        MethodTracer.exit(102589);
    }

    @Override
    public void removeView(Filter<View> filter) {
        MethodTracer.enter(102587);
        // Matches are collected first and removed in a second loop, because removing inside the
        // index loop shifts later children down: with A, B, C where A and B match, removing A at i
        // = 0 moves B to index 0 and i = 1 would then see C, skipping B.
        List<View> filterViewList = new ArrayList<>();
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childViewAt = container.getChildAt(i);
            if (filter.isValid(childViewAt)) {
                filterViewList.add(childViewAt);
            }
        }

        for (View view : filterViewList) {
            container.removeView(view);
        }
        MethodTracer.exit(102587);
    }

    @Override
    public void setAddViewResolver(AddViewResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void removeView(View view) {
        MethodTracer.enter(102588);
        // A null view is ignored rather than passed to the container.
        if (view != null){
            container.removeView(view);
        }
        MethodTracer.exit(102588);
    }

    public interface AddViewResolver {
        void onAddViewBellow(View view);
    }
}
