/*
 * Provides typed access to the live_activity_server_agreement_dialog layout: a FrameLayout root
 * and four TextViews. The inflate overloads create the root, optionally add it to a parent and
 * call bind. bind requires all four children and returns the binding only when every lookup
 * succeeds. The first missing child is reported through a NullPointerException carrying its
 * ID-based name.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Apart from getRoot, the only behaviour is creation through inflate or bind; afterwards the
 * fields are read directly by callers.
 */
public final class LiveActivityServerAgreementDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView tip;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvKnow;
    @NonNull
    public final TextView tvNoAgreeExit;

    /**
     * Stores the four text views unchecked; bind is the path that rules out null values.
     */
    public LiveActivityServerAgreementDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tip, @NonNull TextView title, @NonNull TextView tvKnow, @NonNull TextView tvNoAgreeExit) {
        this.root = rootView;
        this.tip = tip;
        this.title = title;
        this.tvKnow = tvKnow;
        this.tvNoAgreeExit = tvNoAgreeExit;
    }

    @NonNull
    public static LiveActivityServerAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(95974);
        LiveActivityServerAgreementDialogBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(95974);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(95977);
        FrameLayout root = getRootLayout();
        MethodTracer.exit(95977);
        return root;
    }

    @NonNull
    public static LiveActivityServerAgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(95975);
        // The parent, which may be null, only informs inflation here. Attaching is done separately
        // so that this call returns the layout root.
        View root = inflater.inflate(R.layout.live_activity_server_agreement_dialog, parent, false);
        // Passing true requires a non-null parent, since addView is invoked on it unconditionally.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityServerAgreementDialogBinding bind = bind(root);
        MethodTracer.exit(95975);
        return bind;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    public static LiveActivityServerAgreementDialogBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(95976);
        // Lookups run tip, title, tvKnow and tvNoAgreeExit, so a missing tip is reported even when
        // other views are also absent.
        TextView tip = rootView.findViewById(R.id.tip);
        if (tip != null) {
            TextView title = rootView.findViewById(R.id.title);
            if (title != null) {
                TextView tvKnow = rootView.findViewById(R.id.tv_know);
                if (tvKnow != null) {
                    TextView tvNoAgreeExit = rootView.findViewById(R.id.tv_no_agree_exit);
                    if (tvNoAgreeExit != null) {
                        LiveActivityServerAgreementDialogBinding liveActivityServerAgreementDialogBinding = new LiveActivityServerAgreementDialogBinding((FrameLayout) rootView, tip, title, tvKnow, tvNoAgreeExit);
                        MethodTracer.exit(95976);
                        return liveActivityServerAgreementDialogBinding;
                    }
                    missingId = "tvNoAgreeExit";
                } else {
                    missingId = "tvKnow";
                }
            } else {
                missingId = "title";
            }
        } else {
            missingId = "tip";
        }
        // For example, a layout without R.id.tv_know yields "Missing required view with ID:
        // tvKnow". Nothing is constructed on this path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(95976);
        throw nullPointerException;
    }
}
