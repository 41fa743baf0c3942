/*
 * Binds live_view_pphome_header by inflating it straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. inflate adds the layout's views to parent and binds
 * parent. bind finds the red point, search layout and user icon by ID and throws
 * NullPointerException naming the first one absent.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveViewPphomeHeaderBinding implements ViewBinding {
    /**
     * Typed View, not a concrete layout class: bind stores whatever view it was given without a
     * cast, and after inflate that is the parent ViewGroup.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final View homeHeaderRedPoint;

    @NonNull
    public final LinearLayout homeHeaderSearchLayout;

    @NonNull
    public final CircleImageView homeHeaderUserIcon;

    public LiveViewPphomeHeaderBinding(@NonNull View rootView, @NonNull View homeHeaderRedPoint,
                                        @NonNull LinearLayout homeHeaderSearchLayout,
                                        @NonNull CircleImageView homeHeaderUserIcon) {
        this.rootView = rootView;
        this.homeHeaderRedPoint = homeHeaderRedPoint;
        this.homeHeaderSearchLayout = homeHeaderSearchLayout;
        this.homeHeaderUserIcon = homeHeaderUserIcon;
    }

    /**
     * Returns the field directly, with no tracer calls, unlike the other methods here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without parent and no attach flag, so the views always end up inside
     * parent.
     */
    @NonNull
    public static LiveViewPphomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        MethodTracer.enter(101047);
        // The @NonNull annotation is not enforced at runtime. This check throws
        // NullPointerException with the message parent before anything is inflated.
        if (parent == null) {
            NullPointerException e = new NullPointerException("parent");
            MethodTracer.exit(101047);
            throw e;
        }
        // The two-argument inflate attaches the content to parent. Calling this twice on one
        // parent adds the views twice, and the lookups in bind then return only one view for each
        // duplicated ID.
        inflater.inflate(R.layout.live_view_pphome_header, parent);
        // Binds parent rather than the value inflate returned, so the lookups also search any
        // children parent already had.
        LiveViewPphomeHeaderBinding binding = bind(parent);
        MethodTracer.exit(101047);
        return binding;
    }

    @NonNull
    public static LiveViewPphomeHeaderBinding bind(@NonNull View rootView) {
        MethodTracer.enter(101048);
        String missingId;
        missing: {
            // Held as a plain View with no cast. The other two lookups cast their results and
            // throw ClassCastException if the layout uses another class under those IDs.
            View homeHeaderRedPoint = rootView.findViewById(R.id.home_header_red_point);
            if (homeHeaderRedPoint == null) {
                missingId = "homeHeaderRedPoint";
                break missing;
            }

            LinearLayout homeHeaderSearchLayout = (LinearLayout) rootView.findViewById(R.id.home_header_search_layout);
            if (homeHeaderSearchLayout == null) {
                missingId = "homeHeaderSearchLayout";
                break missing;
            }

            CircleImageView homeHeaderUserIcon = (CircleImageView) rootView.findViewById(R.id.home_header_user_icon);
            if (homeHeaderUserIcon == null) {
                missingId = "homeHeaderUserIcon";
                break missing;
            }

            LiveViewPphomeHeaderBinding binding = new LiveViewPphomeHeaderBinding(rootView, homeHeaderRedPoint,
                    homeHeaderSearchLayout, homeHeaderUserIcon);
            MethodTracer.exit(101048);
            return binding;
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(101048);
        throw nullPointerException;
    }
}
