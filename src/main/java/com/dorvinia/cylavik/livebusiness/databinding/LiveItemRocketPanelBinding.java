/*
 * Wraps the rocket panel layout. inflate builds it from R.layout.live_item_rocket_panel and passes
 * the new root to bind, which looks up eleven child views by ID and stores them with the root in
 * final fields. bind checks the IDs one at a time and overwrites a single int with each ID just
 * before its lookup. When any lookup returns null, the nested chain falls through to one shared
 * throw whose message names exactly that ID. Callers that already hold an inflated view can call
 * bind directly. getRoot and getRootView return the same ConstraintLayout.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveItemRocketPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout countdownLayout;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final LinearLayout electricityLayout;

    @NonNull
    public final TextView leftElectricityText;

    @NonNull
    public final ImageView rocketBg;

    /**
     * Typed as a plain View because the viewRocketClickArea lookup in bind is stored without any
     * cast.
     */
    @NonNull
    public final View rocketClickArea;

    @NonNull
    public final ImageView rocketLevel;

    @NonNull
    public final HYEffectView rocketPendant;

    @NonNull
    public final LinearLayout rocketUserLayout;

    @NonNull
    public final ImageView rocketUserIcon;

    @NonNull
    public final TextView rocketUserName;

    /**
     * The parameters are grouped by view type, not in field order. The ImageViews must be passed
     * as background, level, then user icon; the LinearLayouts as countdown, electricity, then
     * user; and the TextViews as countdown, left electricity, then user name. Swapping two views
     * of the same type still compiles but puts the wrong view in a field.
     */
    public LiveItemRocketPanelBinding(@NonNull ConstraintLayout constraintLayout,
                                       @NonNull HYEffectView effectView,
                                       @NonNull ImageView imageView,
                                       @NonNull ImageView imageView2,
                                       @NonNull ImageView imageView3,
                                       @NonNull LinearLayout linearLayout,
                                       @NonNull LinearLayout linearLayout2,
                                       @NonNull LinearLayout linearLayout3,
                                       @NonNull TextView textView,
                                       @NonNull TextView textView2,
                                       @NonNull TextView textView3,
                                       @NonNull View view) {
        this.rootView = constraintLayout;
        this.rocketPendant = effectView;
        this.rocketBg = imageView;
        this.rocketLevel = imageView2;
        this.rocketUserIcon = imageView3;
        this.countdownLayout = linearLayout;
        this.electricityLayout = linearLayout2;
        this.rocketUserLayout = linearLayout3;
        this.countdownText = textView;
        this.leftElectricityText = textView2;
        this.rocketUserName = textView3;
        this.rocketClickArea = view;
    }

    @NonNull
    public static LiveItemRocketPanelBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        MethodTracer.i(17963);
        // Inflated with attachToRoot set to false, so viewGroup only supplies layout parameters.
        // Attaching happens below through addView, and only when z is true, so passing z as true
        // needs a non-null viewGroup. With a null viewGroup the root gets no layout parameters
        // from a parent.
        View inflate = layoutInflater.inflate(R.layout.live_item_rocket_panel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind receives the freshly inflated root, not viewGroup, so its lookups search only the
        // new panel, whose root must be a ConstraintLayout.
        LiveItemRocketPanelBinding bind = bind(inflate);
        MethodTracer.o(17963);
        return bind;
    }

    @NonNull
    public static LiveItemRocketPanelBinding bind(@NonNull View view) {
        MethodTracer.i(17964);
        // Before each search, i is set to the ID being looked up, and the error path below reads
        // it. For example, if imgRocketBg and imgRocketLevel are found but imgRocketUser is not, i
        // equals R.id.imgRocketUser when control reaches the throw, and the message ends with that
        // ID's resource name.
        int i = R.id.effectViewRocketPendant;
        HYEffectView effectView = (HYEffectView) ViewBindings.findChildViewById(view, i);
        if (effectView != null) {
            i = R.id.imgRocketBg;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.imgRocketLevel;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.imgRocketUser;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        i = R.id.layoutCountdown;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.layoutElectricity;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.layoutRocketUser;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout3 != null) {
                                    i = R.id.tvCountdown;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView != null) {
                                        i = R.id.tvLeftElectricity;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView2 != null) {
                                            i = R.id.tvRocketUserName;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = R.id.viewRocketClickArea;
                                                View clickArea = ViewBindings.findChildViewById(view, i);
                                                if (clickArea != null) {
                                                    // The root is cast to ConstraintLayout only after
                                                    // all eleven children are found. A root of another
                                                    // type throws ClassCastException here rather than
                                                    // the missing-view NullPointerException.
                                                    LiveItemRocketPanelBinding liveItemRocketPanelBinding = new LiveItemRocketPanelBinding((ConstraintLayout) view, effectView, imageView, imageView2, imageView3, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3, clickArea);
                                                    MethodTracer.o(17964);
                                                    return liveItemRocketPanelBinding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID into its
        // package:type/name form for the message, and MethodTracer.o(17964) is called before the
        // throw just as it is before the normal return.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        MethodTracer.o(17964);
        throw nullPointerException;
    }

    /**
     * Keeps the concrete ConstraintLayout type so callers avoid the cast that getRoot's View
     * return type would need.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.i(17965);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.o(17965);
        return constraintLayout;
    }
}
