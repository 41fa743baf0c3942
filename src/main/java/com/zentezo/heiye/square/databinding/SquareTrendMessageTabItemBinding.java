/*
 * Keeps typed references to the root ConstraintLayout and two TextViews, tvTitle and
 * tvUnreadCount, of the square_trend_message_tab_item layout. The one inflate overload inflates
 * the layout unattached, adds it to the parent if asked, and calls bind. bind returns the binding
 * only when both text views are found and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;

/**
 * Fields are final, so the binding stays with the views it was built from.
 */
public final class SquareTrendMessageTabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUnreadCount;

    /**
     * Stores the root, then the title and unread-count text views by position; both are TextViews,
     * so swapped arguments would not be caught.
     */
    public SquareTrendMessageTabItemBinding( @NonNull ConstraintLayout constraintLayout,
        @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.tvTitle = textView;
        this.tvUnreadCount = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(38318);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(38318);
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * viewGroup must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static SquareTrendMessageTabItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(38316);
        // attachToRoot false makes inflate return the tab item root, which is what bind needs.
        View inflate = layoutInflater.inflate(R.layout.square_trend_message_tab_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SquareTrendMessageTabItemBinding bind = bind(inflate);
        MethodTracer.o(38316);
        return bind;
    }

    /**
     * Looks up tvTitle, then tvUnreadCount, and casts the root to ConstraintLayout only after both
     * are found.
     */
    @NonNull
    public static SquareTrendMessageTabItemBinding bind(@NonNull View view) {
        MethodTracer.i(38317);
        // id is set before each lookup, so a null result leaves it naming the missing view.
        int id = R.id.tvTitle;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tvUnreadCount;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // Both text views were found, so the binding is complete.
                SquareTrendMessageTabItemBinding squareTrendMessageTabItemBinding = new SquareTrendMessageTabItemBinding((ConstraintLayout) view, textView, textView2);
                MethodTracer.o(38317);
                return squareTrendMessageTabItemBinding;
            }
        }
        // Example: if tvTitle exists but tvUnreadCount does not, id is R.id.tvUnreadCount and the
        // message names that resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(38317);
        throw nullPointerException;
    }
}
