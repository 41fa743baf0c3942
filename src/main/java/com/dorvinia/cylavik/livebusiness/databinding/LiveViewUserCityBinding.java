/*
 * Binds the live_view_user_city layout by inflating it directly into a required parent and then
 * using that parent itself as the binding's root, with one TextView found beneath it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewUserCityBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView cityText;

    public LiveViewUserCityBinding(@NonNull View view, @NonNull TextView textView) {
        this.rootView = view;
        this.cityText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LiveViewUserCityBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        MethodTracer.i(19340);
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, so the binding's
            // root is parent rather than a new view, and bind searches parent for tvCity.
            inflater.inflate(R.layout.live_view_user_city, parent);
            LiveViewUserCityBinding bind = bind(parent);
            MethodTracer.o(19340);
            return bind;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.o(19340);
        throw nullPointerException;
    }

    @NonNull
    public static LiveViewUserCityBinding bind(@NonNull View rootView) {
        MethodTracer.i(19341);
        // The root is not cast, so any View can serve as the root here, unlike the bindings that
        // require a specific layout class.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvCity);
        if (textView != null) {
            LiveViewUserCityBinding liveViewUserCityBinding = new LiveViewUserCityBinding(rootView, textView);
            MethodTracer.o(19341);
            return liveViewUserCityBinding;
        }
        // A missing tvCity gives "Missing required view with ID: " followed by its full resource
        // name.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvCity)));
        MethodTracer.o(19341);
        throw nullPointerException;
    }
}
