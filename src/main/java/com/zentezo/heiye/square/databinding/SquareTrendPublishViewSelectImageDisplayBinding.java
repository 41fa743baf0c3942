/*
 * Wraps a layout whose single required child is a RecyclerView and gives typed access to it.
 * inflate adds the layout's views directly into a caller-supplied parent and then passes that same
 * parent to bind, so the parent becomes the binding's root. bind can also be used on its own
 * against a hierarchy that already holds the child. Neither static method returns null; both
 * signal failure with NullPointerException.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;

public final class SquareTrendPublishViewSelectImageDisplayBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RecyclerView recyclerView;

    public SquareTrendPublishViewSelectImageDisplayBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SquareTrendPublishViewSelectImageDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        MethodTracer.i(38343);
        if (parent != null) {
            // With a non-null root, the two-argument LayoutInflater.inflate attaches the new views
            // to that root, which is why bind below is given parent rather than the inflated
            // result.
            inflater.inflate(R.layout.square_trend_publish_view_select_image_display, parent);
            SquareTrendPublishViewSelectImageDisplayBinding bind = bind(parent);
            MethodTracer.o(38343);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(38343);
        throw nullPointerException;
    }

    @NonNull
    public static SquareTrendPublishViewSelectImageDisplayBinding bind(@NonNull View rootView) {
        MethodTracer.i(38344);
        int id = R.id.recyclerView;
        // findChildViewById searches below rootView, not rootView itself, so a null here means no
        // descendant carries this id.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            SquareTrendPublishViewSelectImageDisplayBinding squareTrendPublishViewSelectImageDisplayBinding = new SquareTrendPublishViewSelectImageDisplayBinding(rootView, recyclerView);
            MethodTracer.o(38344);
            return squareTrendPublishViewSelectImageDisplayBinding;
        }
        // getResourceName turns the numeric id into its resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(38344);
        throw nullPointerException;
    }
}
