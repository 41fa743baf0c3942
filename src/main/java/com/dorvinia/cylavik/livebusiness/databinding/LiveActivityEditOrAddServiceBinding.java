/*
 * Holds typed references to the two child views of the live_activity_edit_or_add_service layout
 * and its LinearLayout root. bind looks them up by ID and throws a NullPointerException naming the
 * first one missing; inflate creates the layout and passes it to bind.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityEditOrAddServiceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout contanier;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout rootView;

    public LiveActivityEditOrAddServiceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contanier, @NonNull LinearLayout content) {
        this.rootView = rootView;
        this.contanier = contanier;
        this.content = content;
    }

    @NonNull
    public static LiveActivityEditOrAddServiceBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(40821);
        FrameLayout contanier = (FrameLayout) view.findViewById(R.id.contanier);
        if (contanier != null) {
            LinearLayout content = (LinearLayout) view.findViewById(R.id.content);
            if (content != null) {
                // The bound view itself becomes the root, cast to LinearLayout; any other type
                // throws ClassCastException.
                LiveActivityEditOrAddServiceBinding liveActivityEditOrAddServiceBinding = new LiveActivityEditOrAddServiceBinding((LinearLayout) view, contanier, content);
                MethodTracer.exit(40821);
                return liveActivityEditOrAddServiceBinding;
            }
            str = "content";
        } else {
            str = "contanier";
        }
        // The trace is exited before throwing so entry and exit stay paired on the failure path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(40821);
        throw nullPointerException;
    }

    @NonNull
    public static LiveActivityEditOrAddServiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(40819);
        LiveActivityEditOrAddServiceBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(40819);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(40823);
        // getRoot returns the same LinearLayout as getRootView, widened to View.
        LinearLayout rootView = getRootView();
        MethodTracer.exit(40823);
        return rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LiveActivityEditOrAddServiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(40820);
        View inflate = layoutInflater.inflate(R.layout.live_activity_edit_or_add_service, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveActivityEditOrAddServiceBinding bind = bind(inflate);
        MethodTracer.exit(40820);
        return bind;
    }
}
