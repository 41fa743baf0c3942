/*
 * Turns the grid item layout into an object that holds its square root container, the image view
 * and the delete icon view. Both inflate overloads build the view tree from
 * R.layout.view_publice_trend_grid_item and hand it to bind. bind looks up each child by ID and
 * throws a NullPointerException naming the first one it cannot find. getRoot and getRootLayout
 * return the same stored root. Each traced method calls MethodTracer.enter and exit with one
 * shared id, and calls exit before it returns or throws.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.SquareLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewPubliceTrendGridItemBinding implements ViewBinding {

    @NonNull
    public final SquareLayout rootView;

    @NonNull
    public final ImageView nineGridImage;

    @NonNull
    public final IconFontTextView tvTrendImageDeleteView;

    /**
     * Stores the views as given without checking them; bind is the path that checks every view for
     * null before it calls this constructor.
     */
    public ViewPubliceTrendGridItemBinding(@NonNull SquareLayout squareLayout, @NonNull ImageView imageView, @NonNull IconFontTextView iconFontTextView) {
        this.rootView = squareLayout;
        this.nineGridImage = imageView;
        this.tvTrendImageDeleteView = iconFontTextView;
    }

    @NonNull
    public static ViewPubliceTrendGridItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(63946);
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        ViewPubliceTrendGridItemBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(63946);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(63954);
        SquareLayout rootLayout = getRootLayout();
        MethodTracer.exit(63954);
        return rootLayout;
    }

    @NonNull
    public static ViewPubliceTrendGridItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(63949);
        // attachToRoot is always false here. Passing the parent still lets the inflater build
        // layout params for it, and the addView below does the attaching. When z is true,
        // viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_publice_trend_grid_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ViewPubliceTrendGridItemBinding binding = bind(inflate);
        MethodTracer.exit(63949);
        return binding;
    }

    @NonNull
    public SquareLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ViewPubliceTrendGridItemBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(63952);
        // Lookups run in field order, and the first missing ID decides the name in the exception.
        // For example, a layout that lacks only the delete icon reports "tvTrendImageDeleteView".
        ImageView imageView = (ImageView) view.findViewById(R.id.nine_grid_image);
        if (imageView != null) {
            IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.tvTrendImageDeleteView);
            if (iconFontTextView != null) {
                // The cast requires the passed view itself to be a SquareLayout; any other root
                // type fails here with ClassCastException.
                ViewPubliceTrendGridItemBinding viewPubliceTrendGridItemBinding = new ViewPubliceTrendGridItemBinding((SquareLayout) view, imageView, iconFontTextView);
                MethodTracer.exit(63952);
                return viewPubliceTrendGridItemBinding;
            }
            str = "tvTrendImageDeleteView";
        } else {
            str = "nineGridImage";
        }
        // The message uses the field name, not the resource name: a missing nine_grid_image is
        // reported as "nineGridImage".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(63952);
        throw nullPointerException;
    }
}
