/*
 * Binds the square_trend_publish_item_view_topic_choose layout, whose ConstraintLayout root is
 * exposed twice: as rootView and as containerLayout. inflate creates the tree, optionally attaches
 * it to parent, and passes it to bind. bind casts the root first and then looks up the
 * title-prefix icon and the title text by ID, in that order. It throws with the first missing ID's
 * resource name if either is absent.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

public final class SquareTrendPublishItemViewTopicChooseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final IconFontTextView iftvTitlePrefix;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the references without checks. When called from bind, rootView and containerLayout
     * are the same object.
     */
    public SquareTrendPublishItemViewTopicChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull IconFontTextView iftvTitlePrefix, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iftvTitlePrefix = iftvTitlePrefix;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.i(38340);
        View root = getRootLayout();
        MethodTracer.o(38340);
        return root;
    }

    @NonNull
    public static SquareTrendPublishItemViewTopicChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(38338);
        // Inflates without attaching, so parent only supplies layout parameters. When
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.square_trend_publish_item_view_topic_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        SquareTrendPublishItemViewTopicChooseBinding result = bind(root);
        MethodTracer.o(38338);
        return result;
    }

    @NonNull
    public static SquareTrendPublishItemViewTopicChooseBinding bind(@NonNull View rootView) {
        MethodTracer.i(38339);
        // The root layout doubles as the container layout.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;

        int id;
        // Only two children are looked up, because containerLayout comes from the cast and cannot
        // be missing. A root that is not a ConstraintLayout throws ClassCastException at that
        // cast, before either lookup runs.
        missingId: {
            id = R.id.iftvTitlePrefix;
            IconFontTextView iftvTitlePrefix = ViewBindings.findChildViewById(rootView, id);
            if (iftvTitlePrefix == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting rootView again yields the same object as containerLayout, so both fields
            // point at one view.
            SquareTrendPublishItemViewTopicChooseBinding squareTrendPublishItemViewTopicChooseBinding = new SquareTrendPublishItemViewTopicChooseBinding((ConstraintLayout) rootView, containerLayout, iftvTitlePrefix, tvTitle);
            MethodTracer.o(38339);
            return squareTrendPublishItemViewTopicChooseBinding;
        }
        // Reports whichever of the two IDs was tried last. If iftvTitlePrefix is missing, tvTitle
        // is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(38339);
        throw e;
    }
}
