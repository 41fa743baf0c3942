/*
 * Binds the grid item layout's two ViewStub placeholders, one for a dynamic effect and one for a
 * static image, to typed fields. inflate puts the layout's views into the given parent and binds
 * against that parent. bind resolves both stubs by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.zentezo.heiye.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.square.R;

public final class SquareTrendFeedNiceGridItemViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * This holds the ViewStub itself. Once a ViewStub is inflated it removes itself from the
     * hierarchy, so this reference does not point to the view that replaces it.
     */
    @NonNull
    public final ViewStub dynamicEffectStub;

    /**
     * Like dynamicEffectStub, this stays a reference to the placeholder stub, not to whatever view
     * it later inflates.
     */
    @NonNull
    public final ViewStub staticImageStub;

    public SquareTrendFeedNiceGridItemViewBinding(@NonNull View rootView,
                                                  @NonNull ViewStub dynamicEffectStub,
                                                  @NonNull ViewStub staticImageStub) {
        this.rootView = rootView;
        this.dynamicEffectStub = dynamicEffectStub;
        this.staticImageStub = staticImageStub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SquareTrendFeedNiceGridItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.onMethodEnter(38223);
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.onMethodExit(38223);
            throw e;
        }
        // With a non-null root, this overload attaches the inflated views to parent. bind must
        // then search parent to find the stubs.
        inflater.inflate(R.layout.square_trend_feed_nice_grid_item_view, parent);
        SquareTrendFeedNiceGridItemViewBinding viewBinding = bind(parent);
        MethodTracer.onMethodExit(38223);
        return viewBinding;
    }

    @NonNull
    public static SquareTrendFeedNiceGridItemViewBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(38224);
        // Both stubs must be present. id tracks the lookup in progress, so if dynamicEffectStub is
        // found but staticImageStub is not, the error names R.id.staticImageStub.
        int id = R.id.dynamicEffectStub;
        ViewStub dynamicEffectStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
        if (dynamicEffectStub != null) {
            id = R.id.staticImageStub;
            ViewStub staticImageStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (staticImageStub != null) {
                SquareTrendFeedNiceGridItemViewBinding squareTrendFeedNiceGridItemViewBinding = new SquareTrendFeedNiceGridItemViewBinding(rootView, dynamicEffectStub,
                        staticImageStub);
                MethodTracer.onMethodExit(38224);
                return squareTrendFeedNiceGridItemViewBinding;
            }
        }

        // Reached when either stub lookup returned null. The numeric id is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(38224);
        throw e;
    }

}
