/*
 * Wraps the inflated certification label detail layout and holds typed references to its root
 * LinearLayout, the llViewPaperDot strip, a top and a bottom area view and a ViewPager2. Both
 * inflate overloads end in bind, which looks up each required child by ID in a fixed order and
 * builds the binding only when all of them are found. bind, both inflate overloads and getRoot
 * each open with MethodTracer.i and close with MethodTracer.o using the same number. Both the
 * return path and the throw path call o.
 */
package com.zentezo.heiye.mine.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;

public final class MineProfileMainActivityCertificationLabelDetailBinding implements ViewBinding {
    public final LinearLayout llViewPaperDot;
    public final LinearLayout rootLayout;
    public final LinearLayout rootContainer;
    public final View viewBottomArea;
    public final View viewTopArea;
    public final ViewPager2 vpContainer;

    /**
     * Stores the references as given, without any checks. bind passes the same LinearLayout for
     * rootLayout and rootContainer, so those two fields name one view when the binding is built
     * that way.
     */
    public MineProfileMainActivityCertificationLabelDetailBinding(LinearLayout rootLayout, LinearLayout llViewPaperDot, LinearLayout rootContainer, View viewBottomArea, View viewTopArea, ViewPager2 vpContainer) {
        this.rootLayout = rootLayout;
        this.llViewPaperDot = llViewPaperDot;
        this.rootContainer = rootContainer;
        this.viewBottomArea = viewBottomArea;
        this.viewTopArea = viewTopArea;
        this.vpContainer = vpContainer;
    }

    /**
     * Looks up llViewPaperDot, viewBottomArea, viewTopArea and vpContainer in that order and stops
     * at the first one that is absent. id is set before each lookup, so on failure it still holds
     * the ID that was missing.
     */
    public static MineProfileMainActivityCertificationLabelDetailBinding bind(View view) {
        MethodTracer.i(29154);
        int id = R.id.llViewPaperDot;
        LinearLayout dotLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (dotLayout != null) {
            // The root is cast, not looked up, so view must be a LinearLayout or this line throws
            // ClassCastException.
            LinearLayout root = (LinearLayout) view;
            id = R.id.viewBottomArea;
            View bottomArea = ViewBindings.findChildViewById(view, id);
            if (bottomArea != null) {
                id = R.id.viewTopArea;
                View topArea = ViewBindings.findChildViewById(view, id);
                if (topArea != null) {
                    id = R.id.vpContainer;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                    if (viewPager2 != null) {
                        MineProfileMainActivityCertificationLabelDetailBinding mineProfileMainActivityCertificationLabelDetailBinding = new MineProfileMainActivityCertificationLabelDetailBinding(root, dotLayout, root, bottomArea, topArea, viewPager2);
                        MethodTracer.o(29154);
                        return mineProfileMainActivityCertificationLabelDetailBinding;
                    }
                }
            }
        }
        Resources resources = view.getResources();
        // Reached only when a lookup returns null. For example, if viewTopArea is missing, id
        // equals R.id.viewTopArea and the message ends with that resource's full name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resources.getResourceName(id)));
        MethodTracer.o(29154);
        throw nullPointerException;
    }

    public static MineProfileMainActivityCertificationLabelDetailBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(29152);
        // Passes a null parent and attach false, so the inflated root gets no layout params from a
        // parent.
        MineProfileMainActivityCertificationLabelDetailBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(29152);
        return inflate;
    }

    public static MineProfileMainActivityCertificationLabelDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(29153);
        // attachToRoot is false, so the inflated layout itself comes back; when z is true it is
        // then added to viewGroup by hand, which needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.mine_profile_main_activity_certification_label_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        MineProfileMainActivityCertificationLabelDetailBinding bind = bind(inflate);
        MethodTracer.o(29153);
        return bind;
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        MethodTracer.i(29155);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(29155);
        return rootLayout;
    }
}
