/*
 * Binds the views of the login_fragment_home layout to typed final fields so callers can reach
 * them without repeated lookups. The inflate methods create the layout and hand its root to bind.
 * bind finds each required child by id in a fixed order, wraps the two nested login views in their
 * own sub-bindings, and passes everything to the constructor. If any child is absent, bind stops
 * at the first gap and throws a NullPointerException naming that id. getRoot and getRootLayout
 * both return the ConstraintLayout that bind was given.
 */
package com.zalnera.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zalnera.login.R;

/**
 * The public constructor accepts references as given and checks nothing, so the non-null guarantee
 * on these fields holds only for instances made through bind or inflate.
 */
public final class LoginFragmentHomeBinding implements ViewBinding {
    /**
     * A sub-binding rather than a view: bind builds it by calling LoginViewOneLoginBinding.bind on
     * the child found under layoutLoginViewOneLogin.
     */
    @NonNull
    public final LoginViewOneLoginBinding layoutLoginViewOneLogin;
    /**
     * Also a sub-binding, built from the child found under layoutLoginViewPhoneLogin once the
     * one-login sub-binding already exists.
     */
    @NonNull
    public final LoginViewPhoneLoginBinding layoutLoginViewPhoneLogin;
    @NonNull
    public final LinearLayout layoutThirdLogin;
    @NonNull
    public final LinearLayout llFindAccount;
    @NonNull
    public final LinearLayout llKfEntranceView;
    @NonNull
    public final LinearLayout llLoginQq;
    @NonNull
    public final LinearLayout llLoginWeChat;
    @NonNull
    public final LinearLayout mLlPrivacy;
    @NonNull
    public final CheckBox privacyCb;
    @NonNull
    public final TextView tvBottomProtocol;
    @NonNull
    public final TextView tvDebugSetting;
    @NonNull
    public final TextView tvKfentranceTip;
    @NonNull
    public final TextView tvPreLoginQq;
    /**
     * The same object that bind received, cast to ConstraintLayout; every other field was searched
     * for beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final HYEffectView hyEffectViewLoginPlanet;
    @NonNull
    public final HYEffectView hyEffectViewLoginWelcome;
    @NonNull
    public final ImageView imgLogoTop;
    @NonNull
    public final ImageView ivLoginBg;
    @NonNull
    public final ImageView ivPreLoginWeChat;
    @NonNull
    public final LinearLayout layoutLogin;

    /**
     * Only stores references. Its twenty parameters follow the order of the lookups in bind, with
     * rootView first, not the order in which the fields are declared.
     */
    public LoginFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull HYEffectView hyEffectViewLoginPlanet, @NonNull HYEffectView hyEffectViewLoginWelcome, @NonNull ImageView imgLogoTop, @NonNull ImageView ivLoginBg, @NonNull ImageView ivPreLoginWeChat, @NonNull LinearLayout layoutLogin, @NonNull LoginViewOneLoginBinding layoutLoginViewOneLogin, @NonNull LoginViewPhoneLoginBinding layoutLoginViewPhoneLogin, @NonNull LinearLayout layoutThirdLogin, @NonNull LinearLayout llFindAccount, @NonNull LinearLayout llKfEntranceView, @NonNull LinearLayout llLoginQq, @NonNull LinearLayout llLoginWeChat, @NonNull LinearLayout mLlPrivacy, @NonNull CheckBox privacyCb, @NonNull TextView tvBottomProtocol, @NonNull TextView tvDebugSetting, @NonNull TextView tvKfentranceTip, @NonNull TextView tvPreLoginQq) {
        this.rootView = rootView;
        this.hyEffectViewLoginPlanet = hyEffectViewLoginPlanet;
        this.hyEffectViewLoginWelcome = hyEffectViewLoginWelcome;
        this.imgLogoTop = imgLogoTop;
        this.ivLoginBg = ivLoginBg;
        this.ivPreLoginWeChat = ivPreLoginWeChat;
        this.layoutLogin = layoutLogin;
        this.layoutLoginViewOneLogin = layoutLoginViewOneLogin;
        this.layoutLoginViewPhoneLogin = layoutLoginViewPhoneLogin;
        this.layoutThirdLogin = layoutThirdLogin;
        this.llFindAccount = llFindAccount;
        this.llKfEntranceView = llKfEntranceView;
        this.llLoginQq = llLoginQq;
        this.llLoginWeChat = llLoginWeChat;
        this.mLlPrivacy = mLlPrivacy;
        this.privacyCb = privacyCb;
        this.tvBottomProtocol = tvBottomProtocol;
        this.tvDebugSetting = tvDebugSetting;
        this.tvKfentranceTip = tvKfentranceTip;
        this.tvPreLoginQq = tvPreLoginQq;
    }

    /**
     * Typed accessor for rootView; getRoot delegates here and widens the result to View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Each MethodTracer.i call is paired with an o call carrying the same number before the
        // method leaves, including on the throwing path in bind.
        MethodTracer.i(25193);
        ConstraintLayout root = getRootLayout();
        MethodTracer.o(25193);
        return root;
    }

    /**
     * Looks up nineteen children, each nested inside the previous null check, so the first missing
     * one ends the search. The local id is reassigned just before each lookup and never reset, so
     * at the throw it still holds the id that failed. For example, if img_logo_top is missing, the
     * message names img_logo_top even though both effect views before it were found.
     */
    @NonNull
    public static LoginFragmentHomeBinding bind(@NonNull View view) {
        MethodTracer.i(25192);
        int id = R.id.hyEffectViewLoginPlanet;
        HYEffectView hYEffectView = (HYEffectView) ViewBindings.findChildViewById(view, id);
        if (hYEffectView != null) {
            id = R.id.hyEffectViewLoginWelcome;
            HYEffectView hYEffectView2 = (HYEffectView) ViewBindings.findChildViewById(view, id);
            if (hYEffectView2 != null) {
                id = R.id.img_logo_top;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.ivLoginBg;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.ivPreLoginWeChat;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.layout_login;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            View oneLoginView;
                            // id is assigned inside the condition, after the && test, so it
                            // changes to layoutLoginViewOneLogin only when layout_login was found.
                            // If layout_login is null, short-circuiting leaves id at layout_login
                            // and the error names that view.
                            if (linearLayout != null && (oneLoginView = ViewBindings.findChildViewById(view, (id = R.id.layoutLoginViewOneLogin))) != null) {
                                // The nested binding is built before the remaining lookups, so
                                // anything thrown by this bind call propagates out before
                                // layoutLoginViewPhoneLogin is searched.
                                LoginViewOneLoginBinding oneLoginBinding = LoginViewOneLoginBinding.bind(oneLoginView);
                                id = R.id.layoutLoginViewPhoneLogin;
                                View phoneLoginView = ViewBindings.findChildViewById(view, id);
                                if (phoneLoginView != null) {
                                    LoginViewPhoneLoginBinding phoneLoginBinding = LoginViewPhoneLoginBinding.bind(phoneLoginView);
                                    id = R.id.layout_third_login;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout2 != null) {
                                        id = R.id.llFindAccount;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout3 != null) {
                                            id = R.id.llKfEntranceView;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout4 != null) {
                                                id = R.id.llLoginQQ;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout5 != null) {
                                                    id = R.id.llLoginWeChat;
                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout6 != null) {
                                                        id = R.id.mLlPrivacy;
                                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout7 != null) {
                                                            id = R.id.privacyCb;
                                                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
                                                            if (checkBox != null) {
                                                                id = R.id.tvBottomProtocol;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView != null) {
                                                                    id = R.id.tvDebugSetting;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView2 != null) {
                                                                        id = R.id.tvKfentranceTip;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView3 != null) {
                                                                            id = R.id.tvPreLoginQQ;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView4 != null) {
                                                                                // view is cast to ConstraintLayout only here, after
                                                                                // every lookup has succeeded, so a root of another
                                                                                // type passes all the checks and then fails with
                                                                                // ClassCastException.
                                                                                LoginFragmentHomeBinding loginFragmentHomeBinding = new LoginFragmentHomeBinding((ConstraintLayout) view, hYEffectView, hYEffectView2, imageView, imageView2, imageView3, linearLayout, oneLoginBinding, phoneLoginBinding, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, checkBox, textView, textView2, textView3, textView4);
                                                                                MethodTracer.o(25192);
                                                                                return loginFragmentHomeBinding;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        MethodTracer.o(25192);
        throw nullPointerException;
    }

    @NonNull
    public static LoginFragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.i(25190);
        // Passing no parent and no attach means the root gets no layout parameters from any
        // container.
        LoginFragmentHomeBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.o(25190);
        return inflate;
    }

    /**
     * z asks for the new root to be added to viewGroup. When z is true, viewGroup must be non-null
     * because addView is called on it directly.
     */
    @NonNull
    public static LoginFragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.i(25191);
        // attachToRoot is always false, so the inflater returns the layout's own root and not the
        // parent, which is what bind needs. Passing viewGroup still lets the inflater build layout
        // parameters for that parent, and the addView below does the attaching.
        View inflate = layoutInflater.inflate(R.layout.login_fragment_home, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LoginFragmentHomeBinding bind = bind(inflate);
        MethodTracer.o(25191);
        return bind;
    }
}
