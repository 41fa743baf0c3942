/*
 * Binds the two stacked item views of a close-relation carousel layout to typed fields. inflate
 * builds the layout's view tree and hands its root to bind. bind finds each required child by ID
 * and builds the binding, or throws a NullPointerException naming the first ID it cannot find.
 * getRoot then returns the ConstraintLayout root that bind cast and stored.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.heiye.mine.profile.main.ui.widget.MineProfileMainCloseRelationItemView;

/**
 * 亲密关系个人主页视图绑定
 *
 */
public final class MineProfileMainViewCloseRelationCarouselBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the given root view to this type, so a root of any
     * other class fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MineProfileMainCloseRelationItemView behindView;

    @NonNull
    public final MineProfileMainCloseRelationItemView frontView;

    public MineProfileMainViewCloseRelationCarouselBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull MineProfileMainCloseRelationItemView behindView,
        @NonNull MineProfileMainCloseRelationItemView frontView) {
        this.rootLayout = rootLayout;
        this.behindView = behindView;
        this.frontView = frontView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29183);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(29183);
        return layout;
    }

    @NonNull
    public static MineProfileMainViewCloseRelationCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29181);
        // Inflating with attachToParent false still lets the parent supply layout params, but
        // returns the layout root itself rather than the parent. The root is then added by hand
        // only when asked, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.mine_profile_main_view_close_relation_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MineProfileMainViewCloseRelationCarouselBinding binding = bind(root);
        MethodTracer.o(29181);
        return binding;
    }

    @NonNull
    public static MineProfileMainViewCloseRelationCarouselBinding bind(@NonNull View rootView) {
        MethodTracer.i(29182);
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id always
        // holds the ID of the most recent lookup, so the message names the view that was missing.
        missingId: {
            id = R.id.closeRelationItemBehindView;
            MineProfileMainCloseRelationItemView behindView = ViewBindings.findChildViewById(rootView, id);
            if (behindView == null) {
                break missingId;
            }

            id = R.id.closeRelationItemFrontView;
            MineProfileMainCloseRelationItemView frontView = ViewBindings.findChildViewById(rootView, id);
            if (frontView == null) {
                break missingId;
            }

            MineProfileMainViewCloseRelationCarouselBinding binding = new MineProfileMainViewCloseRelationCarouselBinding(
                    (ConstraintLayout) rootView, behindView, frontView);
            MethodTracer.o(29182);
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(29182);
        throw nullPointerException;
    }
}
