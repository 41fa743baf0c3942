/*
 * Binds the live_fragment_user_card_anchor_level layout to seven typed child fields plus a
 * ConstraintLayout root. The one-argument inflate calls the three-argument inflate with no parent.
 * That overload inflates the layout, adds it to a parent if asked, and passes the root to bind.
 * bind finds each child by id in order and either builds the binding or throws a
 * NullPointerException naming the first missing resource.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveFragmentUserCardAnchorLevelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A second ConstraintLayout under the root, separate from rootView; the constructor tells the
     * two apart only by argument position.
     */
    public final ConstraintLayout clOperation;
    public final ImageView ivAnchorLevel;
    public final ImageView ivAnchorLevelNewbieHint;
    public final TextView tvAnchorDescription;
    public final TextView tvAnchorName;
    public final IconFontTextView tvArrow;
    public final TextView tvOperation;

    /**
     * The two ImageViews fill ivAnchorLevel and then ivAnchorLevelNewbieHint. textView, textView2
     * and textView3 fill tvAnchorDescription, tvAnchorName and tvOperation, and tvArrow takes the
     * IconFontTextView.
     */
    public LiveFragmentUserCardAnchorLevelBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, IconFontTextView iconFontTextView, TextView textView3) {
        this.rootView = constraintLayout;
        this.clOperation = constraintLayout2;
        this.ivAnchorLevel = imageView;
        this.ivAnchorLevelNewbieHint = imageView2;
        this.tvAnchorDescription = textView;
        this.tvAnchorName = textView2;
        this.tvArrow = iconFontTextView;
        this.tvOperation = textView3;
    }

    /**
     * Looks up clOperation through tvOperation, each only after the previous lookup succeeded; the
     * given view must be a ConstraintLayout for the root cast.
     */
    public static LiveFragmentUserCardAnchorLevelBinding bind(View view) {
        MethodTracer.i(17889);
        // id keeps the last looked-up view id so a missing view can be reported by name
        int id = R.id.clOperation;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.ivAnchorLevel;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.ivAnchorLevelNewbieHint;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.tvAnchorDescription;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.tvAnchorName;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.tvArrow;
                            IconFontTextView iconFontTextView = (IconFontTextView) ViewBindings.findChildViewById(view, id);
                            if (iconFontTextView != null) {
                                id = R.id.tvOperation;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView3 != null) {
                                    LiveFragmentUserCardAnchorLevelBinding liveFragmentUserCardAnchorLevelBinding = new LiveFragmentUserCardAnchorLevelBinding((ConstraintLayout) view, constraintLayout, imageView, imageView2, textView, textView2, iconFontTextView, textView3);
                                    MethodTracer.o(17889);
                                    return liveFragmentUserCardAnchorLevelBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvArrow is missing, the five earlier lookups succeed, tvOperation is
        // never searched, and the message names tvArrow's resource.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(17889);
        throw nullPointerException;
    }

    public static LiveFragmentUserCardAnchorLevelBinding inflate(LayoutInflater layoutInflater) {
        MethodTracer.i(17887);
        // A null parent with false returns the inflated view unattached, with no parent from which
        // the inflater can build the root's layout parameters.
        LiveFragmentUserCardAnchorLevelBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.o(17887);
        return binding;
    }

    public static LiveFragmentUserCardAnchorLevelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.i(17888);
        // viewGroup is given to the inflater only to build layout parameters; attaching is done by
        // addView below, so a null viewGroup is allowed only with attachToParent false.
        View inflate = layoutInflater.inflate(R.layout.live_fragment_user_card_anchor_level, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LiveFragmentUserCardAnchorLevelBinding binding = bind(inflate);
        MethodTracer.o(17888);
        return binding;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(17890);
        ConstraintLayout layout = getRootLayout();
        MethodTracer.o(17890);
        return layout;
    }
}
