/*
 * Binds live_view_return_room, a LinearLayout root with one required TextView. Either inflate
 * overload builds the tree and passes its root to bind. bind finds return_text and throws
 * NullPointerException naming returnText when it is absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewReturnRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView returnText;

    public LiveViewReturnRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView returnText) {
        this.rootView = rootView;
        this.returnText = returnText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        MethodTracer.enter(97023);
        LinearLayout root = rootView;
        MethodTracer.exit(97023);
        return root;
    }

    /**
     * Inflates without a parent, so the root has no LayoutParams until the caller adds it to a
     * container.
     */
    @NonNull
    public static LiveViewReturnRoomBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(97020);
        LiveViewReturnRoomBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(97020);
        return binding;
    }

    @NonNull
    public static LiveViewReturnRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(97021);
        // With attachToRoot false, inflate returns the layout's own root, which bind casts to
        // LinearLayout; passing parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.live_view_return_room, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewReturnRoomBinding binding = bind(root);
        MethodTracer.exit(97021);
        return binding;
    }

    @NonNull
    public static LiveViewReturnRoomBinding bind(@NonNull View rootView) {
        MethodTracer.enter(97022);
        // A view under return_text that is not a TextView makes this cast throw ClassCastException
        // rather than reaching the null check.
        TextView returnText = (TextView) rootView.findViewById(R.id.return_text);
        if (returnText == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("returnText"));
            MethodTracer.exit(97022);
            throw nullPointerException;
        }

        // The root cast runs after the lookup, so a root that is not a LinearLayout throws
        // ClassCastException rather than the missing-ID exception.
        LiveViewReturnRoomBinding binding = new LiveViewReturnRoomBinding((LinearLayout) rootView, returnText);
        MethodTracer.exit(97022);
        return binding;
    }
}
