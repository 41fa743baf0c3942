/*
 * Wraps the inflated live_view_littlerocket layout in a typed holder so callers reach its views
 * without repeated lookups. Both inflate overloads end in bind, which finds the one required child
 * and builds the holder, or throws if that child is absent. Each method wraps its body in
 * MethodTracer enter and exit calls with the same number, and exit runs before every return and
 * every throw.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.views.widget.HotLittleRocketLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view Binding for {{@link R.layout#live_view_littlerocket}}
 */
public final class LiveViewLittlerocketBinding implements ViewBinding {
    /**
     * Filled by casting the view passed to bind, so the layout's top view must be a
     * HotLittleRocketLayout.
     */
    @NonNull
    public final HotLittleRocketLayout root;

    @NonNull
    public final HotLittleRocketLayout littleRocket;

    public LiveViewLittlerocketBinding(@NonNull HotLittleRocketLayout root,
            @NonNull HotLittleRocketLayout littleRocket) {
        this.root = root;
        this.littleRocket = littleRocket;
    }

    @Override
    @NonNull
    public HotLittleRocketLayout getRoot() {
        MethodTracer.enter(97199);
        HotLittleRocketLayout hotLittleRocketLayout = this.root;
        MethodTracer.exit(97199);
        return hotLittleRocketLayout;
    }

    @NonNull
    public static LiveViewLittlerocketBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(97196);
        LiveViewLittlerocketBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(97196);
        return inflate;
    }

    @NonNull
    public static LiveViewLittlerocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.enter(97197);
        // Inflates with attachToParent false, so the parent only supplies layout parameters; the
        // explicit addView below does the attaching, which lets one path serve both cases.
        View root = inflater.inflate(R.layout.live_view_littlerocket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewLittlerocketBinding bind = bind(root);
        MethodTracer.exit(97197);
        return bind;
    }

    @NonNull
    public static LiveViewLittlerocketBinding bind(@NonNull View rootView) {
        MethodTracer.enter(97198);
        String id;
        missingId:
        {
            // findViewById also checks the root's own ID, so this lookup can return the root
            // itself.
            HotLittleRocketLayout littleRocket = rootView.findViewById(R.id.littlerocket);
            if (littleRocket != null) {
                LiveViewLittlerocketBinding liveViewLittlerocketBinding = new LiveViewLittlerocketBinding((HotLittleRocketLayout) rootView,
                        littleRocket);
                MethodTracer.exit(97198);
                return liveViewLittlerocketBinding;
            }
            // Reached only when the lookup failed; the break jumps to the throw, which gives the
            // message "Missing required view with ID: littlerocket".
            id = "littlerocket";
            break missingId;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(id));
        MethodTracer.exit(97198);
        throw nullPointerException;
    }
}
