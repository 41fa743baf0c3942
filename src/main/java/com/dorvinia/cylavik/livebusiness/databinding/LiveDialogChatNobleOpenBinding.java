/*
 * Binds the four child views of the live_dialog_chat_noble_open layout to final fields, so callers
 * can reach them without doing their own lookups. Both inflate overloads end in bind. bind looks
 * the children up under a root that is already inflated, and it either returns a complete binding
 * or throws an exception that names the first absent id. getRoot and getRootLayout return the same
 * ConstraintLayout; getRoot types it as View, as the ViewBinding interface requires.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveDialogChatNobleOpenBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBulletScreenIllustration;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBulletScreenTitle;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvBulletScreenOpenTips;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvSure;

    public LiveDialogChatNobleOpenBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.ImageView ivBulletScreenIllustration,
            @androidx.annotation.NonNull android.widget.ImageView ivBulletScreenTitle,
            @androidx.annotation.NonNull android.widget.TextView tvBulletScreenOpenTips,
            @androidx.annotation.NonNull android.widget.TextView tvSure) {
        this.rootView = rootView;
        this.ivBulletScreenIllustration = ivBulletScreenIllustration;
        this.ivBulletScreenTitle = ivBulletScreenTitle;
        this.tvBulletScreenOpenTips = tvBulletScreenOpenTips;
        this.tvSure = tvSure;
    }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Delegates to getRootLayout, so both accessors return the same object. The two MethodTracer
     * calls share one number and enclose only the delegation.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        MethodTracer.i(17782);
        androidx.constraintlayout.widget.ConstraintLayout root = getRootLayout();
        MethodTracer.o(17782);
        return root;
    }

    /**
     * With a null parent, the inflater has no container from which to build LayoutParams. The
     * root's layout_ attributes therefore stay unapplied until a caller adds the root to some
     * parent.
     */
    @androidx.annotation.NonNull
    public static LiveDialogChatNobleOpenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        MethodTracer.i(17779);
        LiveDialogChatNobleOpenBinding binding = inflate(inflater, null, false);
        MethodTracer.o(17779);
        return binding;
    }

    @androidx.annotation.NonNull
    public static LiveDialogChatNobleOpenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(17780);
        // attachToRoot is false even when attachToParent is true. A non-null parent only supplies
        // LayoutParams here; the add happens in the next step, so the view is added at most once.
        View root = inflater.inflate(R.layout.live_dialog_chat_noble_open, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // before any binding exists.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveDialogChatNobleOpenBinding binding = bind(root);
        MethodTracer.o(17780);
        return binding;
    }

    /**
     * Works on any root the caller already has. Every child must be present or the method throws.
     * The root must also be a ConstraintLayout, or the cast at the constructor call throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public static LiveDialogChatNobleOpenBinding bind(@androidx.annotation.NonNull View rootView) {
        MethodTracer.i(17781);
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivBulletScreenIllustration;
            // findChildViewById searches only the root's descendants and returns null when the
            // root is not a ViewGroup. In that case this first lookup already breaks out of the
            // block.
            android.widget.ImageView ivBulletScreenIllustration = ViewBindings.findChildViewById(rootView, id);
            if (ivBulletScreenIllustration == null) {
                break missingId;
            }

            id = R.id.ivBulletScreenTitle;
            android.widget.ImageView ivBulletScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivBulletScreenTitle == null) {
                break missingId;
            }

            id = R.id.tvBulletScreenOpenTips;
            android.widget.TextView tvBulletScreenOpenTips = ViewBindings.findChildViewById(rootView, id);
            if (tvBulletScreenOpenTips == null) {
                break missingId;
            }

            id = R.id.tvSure;
            android.widget.TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // Reached only when all four lookups have returned a view. The root is cast only at
            // this point, so a missing child is reported before any problem with the root's class.
            LiveDialogChatNobleOpenBinding binding = new LiveDialogChatNobleOpenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    ivBulletScreenIllustration, ivBulletScreenTitle, tvBulletScreenOpenTips, tvSure);
            MethodTracer.o(17781);
            return binding;
        }
        // getResourceName gives the full package:id/name form. For example, a missing title view
        // produces a message ending in :id/ivBulletScreenTitle.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The closing MethodTracer call runs before the throw, just as it runs before the return
        // inside the block. Both ways out of bind therefore make the closing call with the same
        // number as the opening one.
        MethodTracer.o(17781);
        throw exception;
    }
}
