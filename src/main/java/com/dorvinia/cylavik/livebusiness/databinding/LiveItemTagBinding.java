/*
 * Binds the live_item_tag layout, whose root is a single TextView, and exposes that view both as
 * rootView and as tvTag.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveItemTagBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    /**
     * A TextView has no children, so findViewById on the root can only return the root itself.
     * tvTag is therefore the same object as rootView whenever bind succeeds.
     */
    @NonNull
    public final TextView tvTag;

    public LiveItemTagBinding(@NonNull TextView rootView,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        MethodTracer.enter(58489);
        TextView textView = rootView;
        MethodTracer.exit(58489);
        return textView;
    }

    @NonNull
    public static LiveItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(58461);
        LiveItemTagBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(58461);
        return inflate;
    }

    @NonNull
    public static LiveItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(58470);
        View root = inflater.inflate(R.layout.live_item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveItemTagBinding bind = bind(root);
        MethodTracer.exit(58470);
        return bind;
    }

    @NonNull
    public static LiveItemTagBinding bind(@NonNull View rootView) {
        MethodTracer.enter(58480);
        // Succeeds only if the root's own id is R.id.tv_tag; with any other id the lookup returns
        // null.
        TextView tvTag = (TextView) rootView.findViewById(R.id.tv_tag);
        if (tvTag == null) {
            // With only one view to check, the name is a literal rather than a tracked idName, and
            // the message reads "Missing required view with ID: tvTag".
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("tvTag"));
            MethodTracer.exit(58480);
            throw nullPointerException;
        }
        // Casts the root to TextView; a different root class throws ClassCastException before the
        // binding is built.
        LiveItemTagBinding liveItemTagBinding = new LiveItemTagBinding((TextView) rootView, tvTag);
        MethodTracer.exit(58480);
        return liveItemTagBinding;
    }
}
