/*
 * Binds the square_trend_publish_item_view_mention layout: a ConstraintLayout root holding an
 * avatar, a selection icon, a name text and a plain overlay view. inflate creates the tree,
 * optionally attaches it, and passes its root to bind. bind finds the four children by ID, in
 * field order. It returns a binding only when all four exist and otherwise throws with the first
 * missing ID's resource name.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SquareTrendPublishItemViewMentionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final View viewSelectedBlackLayer;

    /**
     * Stores the five references unchanged and performs no lookups or checks, which happen in
     * bind.
     */
    public SquareTrendPublishItemViewMentionBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivSelected, @NonNull AppCompatTextView tvName, @NonNull View viewSelectedBlackLayer) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
        this.viewSelectedBlackLayer = viewSelectedBlackLayer;
    }

    /**
     * Gives the root typed as ConstraintLayout. getRoot returns the same object as a View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(38334);
        View root = getRootLayout();
        MethodTracer.o(38334);
        return root;
    }

    @NonNull
    public static SquareTrendPublishItemViewMentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(38332);
        // false here means the inflater uses parent only for layout parameters. Attaching is
        // decided by attachToParent on the next step.
        View root = inflater.inflate(R.layout.square_trend_publish_item_view_mention, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, so parent cannot be null in that case.
            parent.addView(root);
        }
        SquareTrendPublishItemViewMentionBinding result = bind(root);
        MethodTracer.o(38332);
        return result;
    }

    @NonNull
    public static SquareTrendPublishItemViewMentionBinding bind(@NonNull View rootView) {
        MethodTracer.i(38333);
        // Any missing child view breaks out to the error below.
        int id;
        // The first null lookup ends the search and leaves its ID in id. For example, with
        // ivAvatar and ivSelected present but tvName missing, id is R.id.tvName and
        // viewSelectedBlackLayer is never searched.
        missingId: {
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.viewSelectedBlackLayer;
            // This child is typed as plain View, so any view class carrying this ID is accepted.
            // Only its absence can fail here.
            View viewSelectedBlackLayer = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedBlackLayer == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws ClassCastException after all
            // four children were found.
            SquareTrendPublishItemViewMentionBinding squareTrendPublishItemViewMentionBinding = new SquareTrendPublishItemViewMentionBinding((ConstraintLayout) rootView, ivAvatar, ivSelected, tvName, viewSelectedBlackLayer);
            MethodTracer.o(38333);
            return squareTrendPublishItemViewMentionBinding;
        }
        // Converts the numeric ID of the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(38333);
        throw e;
    }
}
