/*
 * Wraps the login_verify_main_fragment_account_auth layout. It exposes a header, a title, a phone
 * description text, and two ConstraintLayout blocks, each with an image, a name and a description
 * text. Callers create it through inflate, inflateWithParent or bind; the first two inflate the
 * layout and funnel into bind, which resolves all eleven children by ID before constructing the
 * instance. If any child is missing, bind throws instead of returning a partly filled binding, so
 * every child field of a returned instance is non-null.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.Header;
import com.zalnera.login.R;

/**
 * 用于账号认证
 */
public final class LoginVerifyMainFragmentAccountAuthBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout clFaceVerify;

    public final ConstraintLayout clOrderVerify;

    public final Header headView;

    public final ImageView imgFaceVerify;

    public final ImageView imgOrderVerify;

    public final TextView tvAuthTitle;

    public final TextView tvFaceVerifyDesc;

    public final TextView tvFaceVerifyName;

    public final TextView tvOrderVerifyDesc;

    public final TextView tvOrderVerifyName;

    public final TextView tvPhoneAuthDesc;

    /**
     * The constructor does no null checks of its own; it relies on bind having resolved every view
     * from this layout first.
     */
    public LoginVerifyMainFragmentAccountAuthBinding(ConstraintLayout rootView, ConstraintLayout clFaceVerify, ConstraintLayout clOrderVerify, Header headView, ImageView imgFaceVerify, ImageView imgOrderVerify, TextView tvAuthTitle, TextView tvFaceVerifyDesc, TextView tvFaceVerifyName, TextView tvOrderVerifyDesc, TextView tvOrderVerifyName, TextView tvPhoneAuthDesc) {
        this.root = rootView;
        this.clFaceVerify = clFaceVerify;
        this.clOrderVerify = clOrderVerify;
        this.headView = headView;
        this.imgFaceVerify = imgFaceVerify;
        this.imgOrderVerify = imgOrderVerify;
        this.tvAuthTitle = tvAuthTitle;
        this.tvFaceVerifyDesc = tvFaceVerifyDesc;
        this.tvFaceVerifyName = tvFaceVerifyName;
        this.tvOrderVerifyDesc = tvOrderVerifyDesc;
        this.tvOrderVerifyName = tvOrderVerifyName;
        this.tvPhoneAuthDesc = tvPhoneAuthDesc;
    }

    @Override
    public View getRoot() {
        // Within each method the MethodTracer.i and MethodTracer.o calls carry the same number and
        // sit around the body. Every exit path, whether return or throw, reaches the matching o
        // call first.
        MethodTracer.i(25225);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(25225);
        return rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return root;
    }

    public static LoginVerifyMainFragmentAccountAuthBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(25222);
        // A null parent with attach false returns a view tree that is not attached to any parent.
        LoginVerifyMainFragmentAccountAuthBinding inflateWithParent = inflateWithParent(inflater, null, false);
        MethodTracer.o(25222);
        return inflateWithParent;
    }

    public static LoginVerifyMainFragmentAccountAuthBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(25223);
        // Passing parent while attach is false lets the inflater take layout params from it.
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View rootView = inflater.inflate(R.layout.login_verify_main_fragment_account_auth, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        LoginVerifyMainFragmentAccountAuthBinding bind = bind(rootView);
        MethodTracer.o(25223);
        return bind;
    }

    public static LoginVerifyMainFragmentAccountAuthBinding bind(View rootView) {
        MethodTracer.i(25224);
        String resourceName;
        // Each lookup overwrites i before its null check, so i always holds the ID currently being
        // looked for. When the chain stops, it still holds the ID that was not found.
        int i = R.id.clFaceVerify;
        // findChildViewById searches the views below rootView. A view found under this ID but of
        // another type fails the cast with ClassCastException, not with the missing-view message.
        ConstraintLayout clFaceVerify = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (clFaceVerify != null) {
            i = R.id.clOrderVerify;
            ConstraintLayout clOrderVerify = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (clOrderVerify != null) {
                i = R.id.headView;
                Header headView = (Header) ViewBindings.findChildViewById(rootView, i);
                if (headView != null) {
                    i = R.id.imgFaceVerify;
                    ImageView imgFaceVerify = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imgFaceVerify != null) {
                        i = R.id.imgOrderVerify;
                        ImageView imgOrderVerify = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imgOrderVerify != null) {
                            i = R.id.tvAuthTitle;
                            TextView tvAuthTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvAuthTitle != null) {
                                i = R.id.tvFaceVerifyDesc;
                                TextView tvFaceVerifyDesc = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvFaceVerifyDesc != null) {
                                    i = R.id.tvFaceVerifyName;
                                    TextView tvFaceVerifyName = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvFaceVerifyName != null) {
                                        i = R.id.tvOrderVerifyDesc;
                                        TextView tvOrderVerifyDesc = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvOrderVerifyDesc != null) {
                                            i = R.id.tvOrderVerifyName;
                                            TextView tvOrderVerifyName = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (tvOrderVerifyName != null) {
                                                i = R.id.tvPhoneAuthDesc;
                                                TextView tvPhoneAuthDesc = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (tvPhoneAuthDesc != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // root is cast to ConstraintLayout here, after the
                                                    // children are found.
                                                    LoginVerifyMainFragmentAccountAuthBinding loginVerifyMainFragmentAccountAuthBinding = new LoginVerifyMainFragmentAccountAuthBinding((ConstraintLayout) rootView, clFaceVerify, clOrderVerify, headView, imgFaceVerify, imgOrderVerify, tvAuthTitle, tvFaceVerifyDesc, tvFaceVerifyName, tvOrderVerifyDesc, tvOrderVerifyName, tvPhoneAuthDesc);
                                                    MethodTracer.o(25224);
                                                    return loginVerifyMainFragmentAccountAuthBinding;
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
        // Example: if clFaceVerify and clOrderVerify are found but headView is not, i equals
        // R.id.headView. The message then ends with that ID's full package:type/entry resource
        // name.
        resourceName = rootView.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        // The closing tracer call runs before the throw as well as on the success path.
        MethodTracer.o(25224);
        throw nullPointerException;
    }
}
