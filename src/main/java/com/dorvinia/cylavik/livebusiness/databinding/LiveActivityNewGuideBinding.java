/*
 * Wraps the views of the live_activity_new_guide layout in one object whose public fields give
 * typed access to the root ConstraintLayout and eight required child views. Callers either use one
 * of the two inflate overloads, which both end in bind, or pass an already inflated view straight
 * to bind. bind looks up each child by ID in a fixed order and builds the instance only when all
 * of them are found. The first missing child stops the search with a NullPointerException that
 * names it. The fields are final, so a binding keeps the same views for its whole life.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Holds plain references to views that live in the inflated hierarchy; it owns none of them and
 * adds no behaviour beyond lookup and access.
 */
public final class LiveActivityNewGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout bgGuide;
    @NonNull
    public final LinearLayout funtion01;
    @NonNull
    public final LinearLayout funtion02;
    @NonNull
    public final LinearLayout funtion03;
    @NonNull
    public final LinearLayout funtion04;
    @NonNull
    public final LinearLayout guideClose;
    @NonNull
    public final LinearLayout guideTip;
    @NonNull
    public final TextView guideTitle;

    /**
     * Stores each argument as given without checking it, so only bind guarantees that none of
     * these fields is null.
     */
    public LiveActivityNewGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bgGuide, @NonNull LinearLayout funtion01, @NonNull LinearLayout funtion02, @NonNull LinearLayout funtion03, @NonNull LinearLayout funtion04, @NonNull LinearLayout guideClose, @NonNull LinearLayout guideTip, @NonNull TextView guideTitle) {
        this.root = rootView;
        this.bgGuide = bgGuide;
        this.funtion01 = funtion01;
        this.funtion02 = funtion02;
        this.funtion03 = funtion03;
        this.funtion04 = funtion04;
        this.guideClose = guideClose;
        this.guideTip = guideTip;
        this.guideTitle = guideTitle;
    }

    @NonNull
    public static LiveActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(101879);
        LiveActivityNewGuideBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(101879);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(101882);
        ConstraintLayout root = getRootLayout();
        MethodTracer.exit(101882);
        return root;
    }

    @NonNull
    public static LiveActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(101880);
        // Always passes false here: inflating with attach set to true would return the parent
        // instead of the new root, and bind needs the root itself. The parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.live_activity_new_guide, parent, false);
        // When attachToParent is true the parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityNewGuideBinding bind = bind(root);
        MethodTracer.exit(101880);
        return bind;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    public static LiveActivityNewGuideBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(101881);
        // Children are looked up in this order, and the first null one decides the exception
        // message even if later ones are also absent.
        LinearLayout bgGuide = rootView.findViewById(R.id.bgGuide);
        if (bgGuide != null) {
            LinearLayout funtion01 = rootView.findViewById(R.id.funtion01);
            if (funtion01 != null) {
                LinearLayout funtion02 = rootView.findViewById(R.id.funtion02);
                if (funtion02 != null) {
                    LinearLayout funtion03 = rootView.findViewById(R.id.funtion03);
                    if (funtion03 != null) {
                        LinearLayout funtion04 = rootView.findViewById(R.id.funtion04);
                        if (funtion04 != null) {
                            LinearLayout guideClose = rootView.findViewById(R.id.guide_close);
                            if (guideClose != null) {
                                LinearLayout guideTip = rootView.findViewById(R.id.guideTip);
                                if (guideTip != null) {
                                    TextView guideTitle = rootView.findViewById(R.id.guideTitle);
                                    if (guideTitle != null) {
                                        LiveActivityNewGuideBinding liveActivityNewGuideBinding = new LiveActivityNewGuideBinding((ConstraintLayout) rootView, bgGuide, funtion01, funtion02, funtion03, funtion04, guideClose, guideTip, guideTitle);
                                        MethodTracer.exit(101881);
                                        return liveActivityNewGuideBinding;
                                    }
                                    missingId = "guideTitle";
                                } else {
                                    missingId = "guideTip";
                                }
                            } else {
                                missingId = "guideClose";
                            }
                        } else {
                            missingId = "funtion04";
                        }
                    } else {
                        missingId = "funtion03";
                    }
                } else {
                    missingId = "funtion02";
                }
            } else {
                missingId = "funtion01";
            }
        } else {
            missingId = "bgGuide";
        }
        // For example, if R.id.guide_close is not found, the message reads "Missing required view
        // with ID: guideClose". Calling exit before throw keeps the tracer's enter and exit paired
        // on this path.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(101881);
        throw nullPointerException;
    }
}
