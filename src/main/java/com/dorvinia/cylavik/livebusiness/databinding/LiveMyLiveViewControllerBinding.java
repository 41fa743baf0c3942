/*
 * Binds a layout whose root view is a LiveAnchorStudioViewController, exposing that one object as
 * both rootView and controller. Either inflate overload inflates without letting the inflater
 * attach the view, optionally adds it to the parent itself, then calls bind. bind needs no child
 * lookups; it casts the given root view.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveAnchorStudioViewController;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveMyLiveViewControllerBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LiveAnchorStudioViewController rootView;

    @androidx.annotation.NonNull
    public final LiveAnchorStudioViewController controller;

    public LiveMyLiveViewControllerBinding(@androidx.annotation.NonNull LiveAnchorStudioViewController rootView, @androidx.annotation.NonNull LiveAnchorStudioViewController controller) {
        this.rootView = rootView;
        this.controller = controller;
    }

    @androidx.annotation.NonNull
    public static LiveMyLiveViewControllerBinding bind(@androidx.annotation.NonNull View viewBinding) {
        MethodTracer.enter(118729);
        // The null check gives a NullPointerException named "rootView" instead of failing later.
        if (viewBinding == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            MethodTracer.exit(118729);
            throw nullPointerException;
        }
        // Any other view type throws ClassCastException here, so the layout's root must stay this
        // class.
        LiveAnchorStudioViewController controller = (LiveAnchorStudioViewController) viewBinding;
        LiveMyLiveViewControllerBinding liveMyLiveViewControllerBinding = new LiveMyLiveViewControllerBinding(controller, controller);
        MethodTracer.exit(118729);
        return liveMyLiveViewControllerBinding;
    }

    @androidx.annotation.NonNull
    public static LiveMyLiveViewControllerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(118727);
        // With no parent the returned root is not attached anywhere.
        LiveMyLiveViewControllerBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(118727);
        return inflate;
    }

    @androidx.annotation.NonNull
    public static LiveMyLiveViewControllerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(118728);
        // Passing parent with attach set to false lets the inflater use parent when reading the
        // root's layout attributes, while leaving attaching to the step below.
        View view = layoutInflater.inflate(R.layout.live_my_live_view_controller, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(view);
        }
        LiveMyLiveViewControllerBinding bind = bind(view);
        MethodTracer.exit(118728);
        return bind;
    }

    @androidx.annotation.NonNull
    public LiveAnchorStudioViewController getController() {
        // Returns rootView rather than controller; both are the same object.
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        MethodTracer.enter(118730);
        // getRoot goes through getController, so a change there changes the root too.
        LiveAnchorStudioViewController root = getController();
        MethodTracer.exit(118730);
        return root;
    }
}
