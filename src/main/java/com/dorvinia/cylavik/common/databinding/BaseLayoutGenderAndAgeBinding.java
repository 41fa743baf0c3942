/*
 * Binds the gender-and-age layout: inflate builds the view tree from
 * R.layout.base_layout_gender_and_age, then bind finds the gender icon and age text children by ID
 * and stores them in a holder whose fields are final. The root LinearLayout is kept twice, as
 * rootView and as rootLayout. If either child is absent, bind throws a NullPointerException naming
 * the missing resource, so removing or renaming either ID in the layout fails at bind time.
 */
package com.dorvinia.cylavik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.dorvinia.cylavik.common.R;

public final class BaseLayoutGenderAndAgeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FontTextView genderIconView;

    /**
     * Always the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvAge;

    public BaseLayoutGenderAndAgeBinding(@NonNull LinearLayout rootView,
                                         @NonNull FontTextView genderIconView,
                                         @NonNull LinearLayout rootLayout,
                                         @NonNull TextView tvAge) {
        this.rootView = rootView;
        this.genderIconView = genderIconView;
        this.rootLayout = rootLayout;
        this.tvAge = tvAge;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(51773);
        LinearLayout root = getRootView();
        MethodTracer.o(51773);
        return root;
    }

    @NonNull
    public static BaseLayoutGenderAndAgeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        MethodTracer.i(51771);
        // Inflating with attachToParent false lets parent supply layout params without adding the
        // view; it is added afterwards only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.base_layout_gender_and_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        BaseLayoutGenderAndAgeBinding bind = bind(root);
        MethodTracer.o(51771);
        return bind;
    }

    @NonNull
    public static BaseLayoutGenderAndAgeBinding bind(@NonNull View rootView) {
        MethodTracer.i(51772);
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // was not found, so the code after the block can name it.
        missingId: {
            id = R.id.icon_gender_icon_view;
            FontTextView genderIconView = ViewBindings.findChildViewById(rootView, id);
            if (genderIconView == null) {
                break missingId;
            }

            // This cast is unchecked, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_user_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            BaseLayoutGenderAndAgeBinding bind = new BaseLayoutGenderAndAgeBinding(rootLayout, genderIconView,
                    rootLayout, tvAge);
            MethodTracer.o(51772);
            return bind;
        }
        // Converts the numeric id into its resource name for the message; a missing age view, for
        // example, is reported by the name of tv_user_age.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException npe = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(51772);
        throw npe;
    }

}
