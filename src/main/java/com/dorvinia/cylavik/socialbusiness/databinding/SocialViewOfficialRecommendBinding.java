/*
 * Binds eight child views of the official recommend layout under a ConstraintLayout root; they
 * range from a container and a RecyclerView to text views and plain views. inflate inflates the
 * layout detached, optionally adds it to parent and calls bind. bind looks up the children in a
 * fixed order and returns a binding only when all are found. The first missing child stops the
 * search and is reported by resource name in a NullPointerException.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.GradientTextView;
import com.dorvinia.cylavik.socialbusiness.R;

public final class SocialViewOfficialRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoomArea;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RecyclerView rcvRoom;

    @NonNull
    public final IconFontTextView tvArrow;

    @NonNull
    public final GradientTextView tvOfficialRecommend;

    @NonNull
    public final TextView tvViewVisible;

    @NonNull
    public final View viewClickArea;

    @NonNull
    public final View viewTitleCenter;

    /**
     * bind calls this after all eight lookups succeed and passes the root cast to
     * ConstraintLayout; the constructor itself only stores references and does no checks.
     */
    public SocialViewOfficialRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoomArea,
            @NonNull ImageView ivBg,
            @NonNull RecyclerView rcvRoom,
            @NonNull IconFontTextView tvArrow,
            @NonNull GradientTextView tvOfficialRecommend,
            @NonNull TextView tvViewVisible,
            @NonNull View viewClickArea,
            @NonNull View viewTitleCenter) {
        this.rootView = rootView;
        this.clRoomArea = clRoomArea;
        this.ivBg = ivBg;
        this.rcvRoom = rcvRoom;
        this.tvArrow = tvArrow;
        this.tvOfficialRecommend = tvOfficialRecommend;
        this.tvViewVisible = tvViewVisible;
        this.viewClickArea = viewClickArea;
        this.viewTitleCenter = viewTitleCenter;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(23881);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(23881);
        return layout;
    }

    @NonNull
    public static SocialViewOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(23879);
        // attachToRoot false keeps the return value the inflated root, with parent used only for
        // layout parameters.
        View root = inflater.inflate(R.layout.social_view_official_recommend, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewOfficialRecommendBinding bind = bind(root);
        MethodTracer.o(23879);
        return bind;
    }

    @NonNull
    public static SocialViewOfficialRecommendBinding bind(@NonNull View rootView) {
        MethodTracer.i(23880);
        // Lookups run in the order the constructor takes them, and id always holds the current
        // one. For example, if clRoomArea, ivBg and rcvRoom are found but tvArrow is missing, the
        // exception names R.id.tvArrow and the later ids are never looked up.
        int id = R.id.clRoomArea;
        missingId: {
            ConstraintLayout clRoomArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRoomArea == null) {
                break missingId;
            }
            id = R.id.ivBg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.rcvRoom;
            RecyclerView rcvRoom = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvRoom == null) {
                break missingId;
            }
            id = R.id.tvArrow;
            IconFontTextView tvArrow = (IconFontTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvArrow == null) {
                break missingId;
            }
            id = R.id.tvOfficialRecommend;
            GradientTextView tvOfficialRecommend = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialRecommend == null) {
                break missingId;
            }
            id = R.id.tvViewVisible;
            TextView tvViewVisible = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewVisible == null) {
                break missingId;
            }
            id = R.id.viewClickArea;
            // viewClickArea and viewTitleCenter need no cast because they are typed as plain View,
            // but they are still required, and a missing one throws like the rest.
            View viewClickArea = ViewBindings.findChildViewById(rootView, id);
            if (viewClickArea == null) {
                break missingId;
            }
            id = R.id.viewTitleCenter;
            View viewTitleCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleCenter == null) {
                break missingId;
            }

            // Reached only once all eight lookups are non-null; the root cast requires the bound
            // view to be a ConstraintLayout.
            SocialViewOfficialRecommendBinding result = new SocialViewOfficialRecommendBinding((ConstraintLayout) rootView, clRoomArea, ivBg, rcvRoom, tvArrow, tvOfficialRecommend, tvViewVisible, viewClickArea, viewTitleCenter);
            MethodTracer.o(23880);
            return result;
        }
        // Every break lands here with id set to the missing child, whose resource name is appended
        // to the fixed message.
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(23880);
        throw e;
    }

    /**
     * Returns the same root as getRoot, typed as ConstraintLayout and without the tracer calls.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
