/*
 * Binds a highlight button layout whose root is a CardView containing a required ImageView and
 * TextView. inflate builds the layout unattached, optionally adds it to the parent, then calls
 * bind. bind looks up ivHighLight and then tvSure, and fails on the first one that is missing.
 * getRoot returns the CardView through getRootView.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewHighLightButtonBinding implements ViewBinding {
    /**
     * The view given to bind, cast to CardView; getRootView and getRoot both return it.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView highLightImage;

    @NonNull
    public final TextView sureText;

    public LiveViewHighLightButtonBinding(@NonNull CardView rootView,
                                          @NonNull ImageView highLightImage, @NonNull TextView sureText) {
        this.rootView = rootView;
        this.highLightImage = highLightImage;
        this.sureText = sureText;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.onMethodEnter(19203);
        CardView cardView = getRootView();
        MethodTracer.onMethodExit(19203);
        return cardView;
    }

    @NonNull
    public static LiveViewHighLightButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        MethodTracer.onMethodEnter(19201);
        // Inflating with false lets a non-null parent provide layout parameters; parent may be
        // null only when no attachment is requested.
        View root = inflater.inflate(R.layout.live_view_high_light_button, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws here before bind runs.
            parent.addView(root);
        }
        LiveViewHighLightButtonBinding bind = bind(root);
        MethodTracer.onMethodExit(19201);
        return bind;
    }

    @NonNull
    public static LiveViewHighLightButtonBinding bind(@NonNull View rootView) {
        MethodTracer.onMethodEnter(19202);
        int id;
        missingId: {
            // If ivHighLight is missing, tvSure is never checked and the exception names
            // ivHighLight.
            id = R.id.ivHighLight;
            ImageView highLightImage = ViewBindings.findChildViewById(rootView, id);
            if (highLightImage == null) {
                break missingId;
            }

            id = R.id.tvSure;
            TextView sureText = ViewBindings.findChildViewById(rootView, id);
            if (sureText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a CardView.
            LiveViewHighLightButtonBinding binding = new LiveViewHighLightButtonBinding((CardView) rootView, highLightImage,
                    sureText);
            MethodTracer.onMethodExit(19202);
            return binding;
        }

        // id holds whichever lookup failed, so its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.onMethodExit(19202);
        throw nullPointerException;
    }
}
