/*
 * Wraps the social_activity_quickreply layout in a view binding that holds final references to its
 * root and seven child views. The static inflate methods build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order, and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Each method brackets its body with
 * MethodTracer.i and MethodTracer.o calls that share one number, and o is reached before every
 * return or throw.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialActivityQuickreplyBinding implements ViewBinding {
    /**
     * Top of the inflated tree; bind casts the view it receives to ConstraintLayout, so any other
     * root type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IconFontTextView iconBack;

    @NonNull
    public final ConstraintLayout llHeader;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the references and checks none of them, so callers other than bind must supply
     * views that really belong to this layout.
     */
    public SocialActivityQuickreplyBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull IconFontTextView iconBack,
                                           @NonNull ConstraintLayout llHeader,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull NestedScrollView svContent,
                                           @NonNull TextView tvAdd,
                                           @NonNull TextView tvSave,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconBack = iconBack;
        this.llHeader = llHeader;
        this.recyclerView = recyclerView;
        this.svContent = svContent;
        this.tvAdd = tvAdd;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        MethodTracer.i(23513);
        ConstraintLayout value = rootView;
        MethodTracer.o(23513);
        return value;
    }

    @NonNull
    public static SocialActivityQuickreplyBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(23510);
        // Delegates with no parent and attachToParent false, so the root comes back detached and
        // without layout params derived from a parent.
        SocialActivityQuickreplyBinding value = inflate(inflater, null, false);
        MethodTracer.o(23510);
        return value;
    }

    @NonNull
    public static SocialActivityQuickreplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23511);
        // Always inflates with attach false and adds the root by hand below, so the root is added
        // to parent at most once; the parent, when given, still supplies the layout params.
        View root = inflater.inflate(R.layout.social_activity_quickreply, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialActivityQuickreplyBinding value = bind(root);
        MethodTracer.o(23511);
        return value;
    }

    @NonNull
    public static SocialActivityQuickreplyBinding bind(@NonNull View rootView) {
        MethodTracer.i(23512);
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before every lookup, so when a lookup returns null the value left in id is
            // the one that failed.
            id = R.id.iconBack;
            IconFontTextView iconBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBack == null) {
                break missingId;
            }

            id = R.id.llHeader;
            ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.svContent;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            SocialActivityQuickreplyBinding value = new SocialActivityQuickreplyBinding((ConstraintLayout) rootView, iconBack,
                    llHeader, recyclerView, svContent, tvAdd, tvSave, tvTitle);
            MethodTracer.o(23512);
            return value;
        }
        // Turns the failing id into its full resource name and puts it in the exception text; for
        // example, a null tvSave lookup gives a name ending in id/tvSave.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException expBinaryInfo = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(23512);
        throw expBinaryInfo;
    }
}
