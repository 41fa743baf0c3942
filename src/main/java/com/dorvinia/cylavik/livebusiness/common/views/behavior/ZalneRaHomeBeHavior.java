package com.dorvinia.cylavik.livebusiness.common.views.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import app.notification.NotificationCenter;

/**
 * Posts expand and fold notifications as the app bar moves.
 */
public class ZalneRaHomeBeHavior extends AppBarLayout.ScrollingViewBehavior {

    private boolean folded = false;

    public ZalneRaHomeBeHavior() { }

    public ZalneRaHomeBeHavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        Log.d("ZalneRaHomeBeHavior",child+" "+dependency);
        // Only dependencies driven by AppBarLayout.Behavior are handled. Others are ignored.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)dependency.getLayoutParams()).getBehavior();
        if(behavior instanceof AppBarLayout.Behavior){
            AppBarLayout.Behavior abBehavior = (AppBarLayout.Behavior) behavior;
            // An offset of 0 means the bar is fully expanded. Expand is posted on every change at
            // 0, while the folded flag makes fold post only once per collapse.
            if(abBehavior.getTopAndBottomOffset()==0){
                folded = false;
                NotificationCenter.getInstance().postNotification("home_page_expand");
            }else if(!folded){
                folded = true;
                NotificationCenter.getInstance().postNotification("home_page_flod");
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
}
