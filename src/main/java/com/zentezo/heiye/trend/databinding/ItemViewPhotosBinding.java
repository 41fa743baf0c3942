/*
 * Gives typed access to the item_view_photos layout, whose root is an ImageAndTxtTrendItemView
 * holding one looked-up child of that type. Both inflate overloads route through bind, and each
 * method is bracketed by MethodTracer.enter and exit.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.ImageAndTxtTrendItemView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ItemViewPhotosBinding implements ViewBinding {
    @NonNull
    public final ImageAndTxtTrendItemView rootView;
    @NonNull
    public final ImageAndTxtTrendItemView imageAndTextView;

    /**
     * findViewById also matches the view it is called on, so if the root itself has the
     * view_image_and_text id, both fields hold the same instance.
     */
    public ItemViewPhotosBinding(@NonNull ImageAndTxtTrendItemView rootView2, @NonNull ImageAndTxtTrendItemView imageAndTextView2) {
        this.rootView = rootView2;
        this.imageAndTextView = imageAndTextView2;
    }

    /**
     * Returns the root typed as ImageAndTxtTrendItemView rather than View.
     */
    @Override
    @NonNull
    public ImageAndTxtTrendItemView getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, leaving the result detached.
     */
    @NonNull
    public static ItemViewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(41385);
        ItemViewPhotosBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(41385);
        return inflate;
    }

    @NonNull
    public static ItemViewPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(41386);
        // With attachToRoot false, the inflated root itself is returned for bind; the parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.item_view_photos, parent, false);
        // Attaching needs a non-null parent; the view is added before bind, so it stays added even
        // if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewPhotosBinding bind = bind(root);
        MethodTracer.exit(41386);
        return bind;
    }

    @NonNull
    public static ItemViewPhotosBinding bind(@NonNull View rootView2) {
        MethodTracer.enter(41387);
        // If the lookup returns null, the method calls exit and then throws a NullPointerException
        // naming viewImageAndText. The later cast of the root throws ClassCastException when the
        // root is not an ImageAndTxtTrendItemView.
        ImageAndTxtTrendItemView imageAndTextView2 = (ImageAndTxtTrendItemView) rootView2.findViewById(R.id.view_image_and_text);
        if (imageAndTextView2 == null) {
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat("viewImageAndText"));
            MethodTracer.exit(41387);
            throw nullPointerException;
        }
        ItemViewPhotosBinding itemViewPhotosBinding = new ItemViewPhotosBinding((ImageAndTxtTrendItemView) rootView2, imageAndTextView2);
        MethodTracer.exit(41387);
        return itemViewPhotosBinding;
    }
}
