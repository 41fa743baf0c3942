/*
 * Binds the live-tag layout, whose root is a RelativeLayout holding close controls, a
 * RelativeLayout container and a LinearLayout parent for tags. Both inflate overloads inflate the
 * layout root and pass it to bind. bind looks up five views in order and builds the binding, or
 * throws a NullPointerException naming the first missing id. Each method's body sits between
 * MethodTracer.enter and exit calls that share one number.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityLivetagBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Stores the views as given, and the order must match the parameter list. Null checks happen
     * only in bind.
     */
    public LiveActivityLivetagBinding(@NonNull RelativeLayout rootView, @NonNull View closeTopLayout, @NonNull IconFontTextView closeText, @NonNull View closeView, @NonNull RelativeLayout funContainer, @NonNull LinearLayout liveTagParent) {
        this.rootView = rootView;
        this.closeTopLayout = closeTopLayout;
        this.closeText = closeText;
        this.closeView = closeView;
        this.funContainer = funContainer;
        this.liveTagParent = liveTagParent;
    }



    @NonNull
    public static LiveActivityLivetagBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(100820);
        LiveActivityLivetagBinding binding = inflate(inflater,
                null,
                false);
        MethodTracer.exit(100820);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(100823);
        RelativeLayout root = getRootView();
        MethodTracer.exit(100823);
        return root;
    }

    /**
     * Inflating with the parent but without attaching returns the layout root itself. A true
     * attachToParent then adds it, and parent must be non-null for that.
     */
    @NonNull
    public static LiveActivityLivetagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(100821);
        View root = inflater.inflate(R.layout.live_activity_livetag,
                parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityLivetagBinding binding = bind(root);
        MethodTracer.exit(100821);
        return binding;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Typed only as View, so anything placed under this id satisfies the lookup. Callers needing a
     * specific subclass must cast it themselves.
     */
    @NonNull
    public final View closeTopLayout;
    @NonNull
    public final IconFontTextView closeText;
    @NonNull
    public final View closeView;
    @NonNull
    public final RelativeLayout funContainer;
    @NonNull
    public final LinearLayout liveTagParent;
    @NonNull
    public static LiveActivityLivetagBinding bind(@NonNull View rootView) {
        MethodTracer.enter(100822);
        String missingId;
        missingId:
        {
            // closeTopLayout
            View closeTopLayout = rootView.findViewById(R.id.close_top_layout);
            if (closeTopLayout == null) {
                missingId = "closeTopLayout";
                break missingId;
            }
            // closeText
            IconFontTextView closeText = rootView.findViewById(R.id.close_tv);
            if (closeText == null) {
                missingId = "closeTv";
                break missingId;
            }
            // closeView
            View closeView = rootView.findViewById(R.id.closeView);
            if (closeView == null) {
                missingId = "closeView";
                break missingId;
            }
            // funContainer
            RelativeLayout funContainer = rootView.findViewById(R.id.fun_container);
            if (funContainer == null) {
                missingId = "funContainer";
                break missingId;
            }
            // liveTagParent
            LinearLayout liveTagParent = rootView.findViewById(R.id.live_tag_parent);
            if (liveTagParent == null) {
                missingId = "liveTagParent";
                break missingId;
            }
            // The layout root must be a RelativeLayout for this cast to succeed.
            LiveActivityLivetagBinding binding = new LiveActivityLivetagBinding((RelativeLayout) rootView, closeTopLayout, closeText, closeView, funContainer, liveTagParent);
            MethodTracer.exit(100822);
            return binding;
        }
        // The message appends the camelCase name recorded at the failing lookup.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(100822);
        throw exception;
    }

}
