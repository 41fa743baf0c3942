/*
 * Binds an inflated layout with a ConstraintLayout root to seven required children: an inner
 * ConstraintLayout, an AppCompatEditText, four TextViews and a plain View. inflate inflates the
 * layout against an optional parent, attaches it only when asked, and hands the new root to bind.
 * bind resolves the children one by one and throws on the first missing ID. Each public method
 * except getRootLayout is bracketed by MethodTracer.i and MethodTracer.o under its own key, with o
 * called before every return or throw.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

/**
 * Every field is final and assigned once in the constructor; the views themselves belong to the
 * inflated hierarchy, not to this object.
 */
public final class MineProfileRemarkViewUpdateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clCommentContent;
    @NonNull
    public final AppCompatEditText etContent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewTitleBlock;

    public MineProfileRemarkViewUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCommentContent, @NonNull AppCompatEditText etContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvTitle, @NonNull View viewTitleBlock) {
        this.rootView = rootView;
        this.clCommentContent = clCommentContent;
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
        this.viewTitleBlock = viewTitleBlock;
    }

    /**
     * Lookups run in declaration order, and each one runs only after all earlier ones succeed. A
     * layout that lacks several IDs therefore reports only the first missing one in this order.
     */
    @NonNull
    public static MineProfileRemarkViewUpdateBinding bind(@NonNull View rootView) {
        MethodTracer.i(29230);
        int id = R.id.clCommentContent;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = R.id.etContent;
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (appCompatEditText != null) {
                id = R.id.tvCancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.tvConfirm;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.tvCount;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            id = R.id.tvTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView4 != null) {
                                id = R.id.viewTitleBlock;
                                View viewTitleBlock = ViewBindings.findChildViewById(rootView, id);
                                if (viewTitleBlock != null) {
                                    // The root is cast here, so a root that is not a
                                    // ConstraintLayout throws a ClassCastException even after
                                    // every child was found.
                                    MineProfileRemarkViewUpdateBinding mineProfileRemarkViewUpdateBinding = new MineProfileRemarkViewUpdateBinding((ConstraintLayout) rootView, constraintLayout, appCompatEditText, textView, textView2, textView3, textView4, viewTitleBlock);
                                    MethodTracer.o(29230);
                                    return mineProfileRemarkViewUpdateBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if clCommentContent and etContent exist but tvCancel does not, id was last set
        // to R.id.tvCancel and the message names tvCancel's resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(29230);
        throw nullPointerException;
    }

    @NonNull
    public static MineProfileRemarkViewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29229);
        // Giving the parent but passing false makes inflate return the new root with the parent's
        // layout params, rather than returning the parent itself.
        View inflate = inflater.inflate(R.layout.mine_profile_remark_view_update, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(inflate);
        }
        MineProfileRemarkViewUpdateBinding bind = bind(inflate);
        MethodTracer.o(29229);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(29231);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(29231);
        return rootLayout;
    }
}
