/*
 * Holds the single RelativeLayout that makes up the live_view_live_chat_list_carve layout; no
 * child views are bound. Both inflate overloads lead to bind, which only checks the root for null
 * and casts it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * A view Binding for {{@link R.layout#live_view_live_chat_list_carve}}
 */
public final class LiveViewLiveChatListCarveBinding implements ViewBinding {
    /**
     * The only view exposed; callers reach any children through this layout themselves.
     */
    @NonNull
    public final RelativeLayout root;

    public LiveViewLiveChatListCarveBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.enter(52801);
        RelativeLayout relativeLayout = this.root;
        MethodTracer.exit(52801);
        return relativeLayout;
    }

    @NonNull
    public static LiveViewLiveChatListCarveBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(52798);
        LiveViewLiveChatListCarveBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(52798);
        return inflate;
    }

    @NonNull
    public static LiveViewLiveChatListCarveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        MethodTracer.enter(52799);
        // Passing false keeps the inflater from attaching the view; the addView that follows
        // attaches it instead when the caller asks for that.
        View root = inflater.inflate(R.layout.live_view_live_chat_list_carve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewLiveChatListCarveBinding bind = bind(root);
        MethodTracer.exit(52799);
        return bind;
    }

    @NonNull
    public static LiveViewLiveChatListCarveBinding bind(@NonNull View rootView) {
        MethodTracer.enter(52800);
        // With no ID to look up, the only check is this explicit null test, which throws with the
        // message "rootView".
        if (rootView == null) {
            NullPointerException nullPointerException = new NullPointerException("rootView");
            MethodTracer.exit(52800);
            throw nullPointerException;
        }
        // The cast throws ClassCastException if the given view is not a RelativeLayout.
        LiveViewLiveChatListCarveBinding liveViewLiveChatListCarveBinding = new LiveViewLiveChatListCarveBinding((RelativeLayout) rootView);
        MethodTracer.exit(52800);
        return liveViewLiveChatListCarveBinding;
    }
}
