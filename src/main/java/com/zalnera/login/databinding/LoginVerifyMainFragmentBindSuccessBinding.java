/*
 * Binds the login_verify_main_fragment_bind_success layout: a LinearLayout btnNext, two images,
 * and texts for the success title, its description and the next label. Creation goes from inflate
 * through inflateWithParent to bind, or straight to bind for a view that is already inflated. bind
 * checks the six children one after another and returns an instance only when all are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zalnera.login.R;

/**
 *身份验证绑定成功页面
 */
public final class LoginVerifyMainFragmentBindSuccessBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayout btnNext;

    public final ImageView imgBindSuccess;

    public final ImageView imgGoNext;

    public final TextView tvBindSuccess;

    public final TextView tvBindSuccessDesc;

    public final TextView tvNext;

    /**
     * Fields are assigned straight from the arguments. bind is the only caller here that checks
     * them, so direct construction skips those checks.
     */
    public LoginVerifyMainFragmentBindSuccessBinding(ConstraintLayout rootView, LinearLayout btnNext, ImageView imgBindSuccess, ImageView imgGoNext, TextView tvBindSuccess, TextView tvBindSuccessDesc, TextView tvNext) {
        this.root = rootView;
        this.btnNext = btnNext;
        this.imgBindSuccess = imgBindSuccess;
        this.imgGoNext = imgGoNext;
        this.tvBindSuccess = tvBindSuccess;
        this.tvBindSuccessDesc = tvBindSuccessDesc;
        this.tvNext = tvNext;
    }

    @Override
    public View getRoot() {
        MethodTracer.i(25233);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25233);
        return rootLayout;
    }

    /**
     * Same object as getRoot, with its ConstraintLayout type kept.
     */
    public ConstraintLayout getRootLayout() {
        return root;
    }

    public static LoginVerifyMainFragmentBindSuccessBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(25230);
        // Equivalent to inflateWithParent with no parent: the view is inflated detached and then
        // bound.
        LoginVerifyMainFragmentBindSuccessBinding inflateWithParent = inflateWithParent(inflater, null, false);
        MethodTracer.o(25230);
        return inflateWithParent;
    }

    public static LoginVerifyMainFragmentBindSuccessBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(25231);
        // Inflating against parent without attaching keeps the parent's layout params for the
        // root. attachToParent true with a null parent fails at addView.
        View rootView = inflater.inflate(R.layout.login_verify_main_fragment_bind_success, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        LoginVerifyMainFragmentBindSuccessBinding bind = bind(rootView);
        MethodTracer.o(25231);
        return bind;
    }

    public static LoginVerifyMainFragmentBindSuccessBinding bind(View rootView) {
        MethodTracer.i(25232);
        String resourceName;
        // i is reassigned before each lookup, so on failure it names the view whose lookup just
        // returned null.
        int i = R.id.btnNext;
        LinearLayout btnNext = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (btnNext != null) {
            i = R.id.imgBindSuccess;
            ImageView imgBindSuccess = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imgBindSuccess != null) {
                i = R.id.imgGoNext;
                ImageView imgGoNext = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imgGoNext != null) {
                    i = R.id.tvBindSuccess;
                    TextView tvBindSuccess = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvBindSuccess != null) {
                        i = R.id.tvBindSuccessDesc;
                        TextView tvBindSuccessDesc = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvBindSuccessDesc != null) {
                            i = R.id.tvNext;
                            TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvNext != null) {
                                // The root cast happens only after all six children are found. A
                                // root of another type therefore fails with ClassCastException,
                                // not the missing-view message.
                                LoginVerifyMainFragmentBindSuccessBinding loginVerifyMainFragmentBindSuccessBinding = new LoginVerifyMainFragmentBindSuccessBinding((ConstraintLayout) rootView, btnNext, imgBindSuccess, imgGoNext, tvBindSuccess, tvBindSuccessDesc, tvNext);
                                MethodTracer.o(25232);
                                return loginVerifyMainFragmentBindSuccessBinding;
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnNext and imgBindSuccess exist but imgGoNext does not, i is
        // R.id.imgGoNext, and the message ends with its full resource name.
        resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        MethodTracer.o(25232);
        throw nullPointerException;
    }
}
