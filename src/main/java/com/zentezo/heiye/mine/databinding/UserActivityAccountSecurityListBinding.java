/*
 * Binds the account-security layout, a LinearLayout root with a Header and a RecyclerView, to
 * final fields. The inflate overloads create the layout and pass its root to bind. bind finds both
 * children by id and builds the binding, or throws naming whichever id it could not find first.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.Header;

public final class UserActivityAccountSecurityListBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final Header header;

    /**
     * Filled from the view with id rvAccountSecurity.
     */
    public final RecyclerView securityList;

    public UserActivityAccountSecurityListBinding(LinearLayout rootView,
                                                  Header header,
                                                  RecyclerView securityList) {
        this.rootView = rootView;
        this.header = header;
        this.securityList = securityList;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /** 获取view绑定的layout对应的根View */
    @Override
    public View getRoot() {
        MethodTracer.i(29289);
        LinearLayout linearLayout = getRootLayout();
        MethodTracer.o(29289);
        return linearLayout;
    }

    public static UserActivityAccountSecurityListBinding inflate(LayoutInflater inflater) {
        MethodTracer.i(29286);
        // With no parent, the root gets no parent-derived layout params and is left unattached.
        UserActivityAccountSecurityListBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29286);
        return inflate;
    }

    public static UserActivityAccountSecurityListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        MethodTracer.i(29287);
        // false keeps the returned view as the layout root rather than parent, so bind searches
        // the right view.
        View root = inflater.inflate(R.layout.user_activity_account_security_list, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        UserActivityAccountSecurityListBinding bind = bind(root);
        MethodTracer.o(29287);
        return bind;
    }

    public static UserActivityAccountSecurityListBinding bind(View rootView) {
        MethodTracer.i(29288);
        // i holds the id under lookup, so if the header is found but rvAccountSecurity is not, the
        // message names R.id.rvAccountSecurity.
        int i = R.id.header;
        Header header = (Header) ViewBindings.findChildViewById(rootView, i);
        if (header != null) {
            i = R.id.rvAccountSecurity;
            RecyclerView rvAccountSecurity = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (rvAccountSecurity != null) {
                // The LinearLayout cast runs only after both children are found, so a root of
                // another type throws ClassCastException, not the missing-view error.
                UserActivityAccountSecurityListBinding userActivityAccountSecurityListBinding = new UserActivityAccountSecurityListBinding((LinearLayout) rootView, header, rvAccountSecurity);
                MethodTracer.o(29288);
                return userActivityAccountSecurityListBinding;
            }
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        MethodTracer.o(29288);
        throw nullPointerException;
    }
}
