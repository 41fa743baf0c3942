/*
 * Gives typed access to the seven required views of the view_stub_gift_first_charge layout, whose
 * root must be a ConstraintLayout. Both inflate overloads end in bind, which looks each id up in a
 * fixed order and either builds the instance through the constructor or throws
 * NullPointerException naming the first absent view.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * All fields are final and set once in the constructor, which does no checks; bind is where each
 * view's presence is confirmed.
 */
public final class ViewStubGiftFirstChargeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * An AppCompatImageView, not a Button. bind attaches no click listener, so any click handling
     * is wired by the caller.
     */
    @NonNull
    public final AppCompatImageView btnCharge;
    @NonNull
    public final AppCompatImageView ivFirstChargeBg;
    @NonNull
    public final SVGAImageView svgaFirstCharge;
    @NonNull
    public final AppCompatTextView tvChargeSubTitle;
    /**
     * Typed as IconFontTextView, unlike the AppCompatTextView text fields. A plain TextView under
     * R.id.tvChargeTitle would fail the cast in bind.
     */
    @NonNull
    public final IconFontTextView tvChargeTitle;
    /**
     * bind only fetches this view and starts no timer, so its text is whatever the layout or the
     * caller sets.
     */
    @NonNull
    public final AppCompatTextView tvCountDownTime;
    @NonNull
    public final AppCompatTextView tvLimitTxt;

    public ViewStubGiftFirstChargeBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatImageView btnCharge, @NonNull AppCompatImageView ivFirstChargeBg,
                                           @NonNull SVGAImageView svgaFirstCharge, @NonNull AppCompatTextView tvChargeSubTitle,
                                           @NonNull IconFontTextView tvChargeTitle, @NonNull AppCompatTextView tvCountDownTime,
                                           @NonNull AppCompatTextView tvLimitTxt) {
        this.rootView = rootView;
        this.btnCharge = btnCharge;
        this.ivFirstChargeBg = ivFirstChargeBg;
        this.svgaFirstCharge = svgaFirstCharge;
        this.tvChargeSubTitle = tvChargeSubTitle;
        this.tvChargeTitle = tvChargeTitle;
        this.tvCountDownTime = tvCountDownTime;
        this.tvLimitTxt = tvLimitTxt;
    }

    /**
     * Delegates to getRootLayout between MethodTracer enter and exit calls that share one number.
     * Callers that need the ConstraintLayout type should call getRootLayout directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(90188);
        ConstraintLayout root = getRootLayout();
        MethodTracer.exit(90188);
        return root;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). No parent supplies layout params, so the
     * root's layout_ attributes are dropped and nothing is attached.
     */
    @NonNull
    public static ViewStubGiftFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(90185);
        ViewStubGiftFirstChargeBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(90185);
        return inflate;
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * root itself when attachToParent is true. A true flag with a null parent throws
     * NullPointerException from addView.
     */
    @NonNull
    public static ViewStubGiftFirstChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        MethodTracer.enter(90186);
        View root = inflater.inflate(R.layout.view_stub_gift_first_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view leaves the root already added to the
        // parent.
        ViewStubGiftFirstChargeBinding bind = bind(root);
        MethodTracer.exit(90186);
        return bind;
    }

    /**
     * Each failing branch builds and throws its own exception, so no shared throw is needed after
     * the nesting. Example: if tvChargeSubTitle is absent, btnCharge, ivFirstChargeBg and
     * svgaFirstCharge are found first, and the error then reads Missing required view with ID:
     * tvChargeSubTitle.
     */
    @NonNull
    public static ViewStubGiftFirstChargeBinding bind(@NonNull View rootView) {
        MethodTracer.enter(90187);
        String missingId;
        int id = R.id.btnCharge;
        AppCompatImageView btnCharge = rootView.findViewById(id);
        // On every failing branch, exit is called before the throw, so the enter above stays
        // matched even though the method throws from seven separate places.
        if (btnCharge == null) {
            missingId = "btnCharge";
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            MethodTracer.exit(90187);
            throw nullPointerException;
        } else {
            id = R.id.ivFirstChargeBg;
            AppCompatImageView ivFirstChargeBg = rootView.findViewById(id);
            if (ivFirstChargeBg == null) {
                missingId = "ivFirstChargeBg";
                NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
                MethodTracer.exit(90187);
                throw nullPointerException;
            } else {
                id = R.id.svgaFirstCharge;
                SVGAImageView svgaFirstCharge = rootView.findViewById(id);
                if (svgaFirstCharge == null) {
                    missingId = "svgaFirstCharge";
                    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
                    MethodTracer.exit(90187);
                    throw nullPointerException;
                } else {
                    id = R.id.tvChargeSubTitle;
                    AppCompatTextView tvChargeSubTitle = rootView.findViewById(id);
                    if (tvChargeSubTitle == null) {
                        missingId = "tvChargeSubTitle";
                        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
                        MethodTracer.exit(90187);
                        throw nullPointerException;
                    } else {
                        id = R.id.tvChargeTitle;
                        IconFontTextView tvChargeTitle = rootView.findViewById(id);
                        if (tvChargeTitle == null) {
                            missingId = "tvChargeTitle";
                            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
                            MethodTracer.exit(90187);
                            throw nullPointerException;
                        } else {
                            id = R.id.tvCountDownTime;
                            AppCompatTextView tvCountDownTime = rootView.findViewById(id);
                            if (tvCountDownTime == null) {
                                missingId = "tvCountDownTime";
                                NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
                                MethodTracer.exit(90187);
                                throw nullPointerException;
                            } else {
                                id = R.id.tvLimitTxt;
                                AppCompatTextView tvLimitTxt = rootView.findViewById(id);
                                if (tvLimitTxt == null) {
                                    missingId = "tvLimitTxt";
                                    NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
                                    MethodTracer.exit(90187);
                                    throw nullPointerException;
                                } else {
                                    // The ConstraintLayout cast runs only after all seven lookups
                                    // succeed, so a root of another class throws
                                    // ClassCastException here rather than a missing-view message.
                                    ViewStubGiftFirstChargeBinding viewStubGiftFirstChargeBinding = new ViewStubGiftFirstChargeBinding((ConstraintLayout) rootView,
                                            btnCharge, ivFirstChargeBg, svgaFirstCharge, tvChargeSubTitle, tvChargeTitle,
                                            tvCountDownTime, tvLimitTxt);
                                    MethodTracer.exit(90187);
                                    return viewStubGiftFirstChargeBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
