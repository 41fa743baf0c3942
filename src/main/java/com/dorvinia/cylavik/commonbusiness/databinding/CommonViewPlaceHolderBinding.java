/*
 * Binds the five required views of the placeholder layout into one holder with final fields.
 * inflate adds the layout to the given parent and binds on that parent. bind finds the five IDs in
 * order and throws a NullPointerException naming the first one that is absent. Each static method
 * pairs MethodTracer enter and exit with one tag on every exit path.
 */
package com.dorvinia.cylavik.commonbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.commonbusiness.R;

public final class CommonViewPlaceHolderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Comes from R.id.iconPlaceHolder, whereas placeHolderImage below comes from
     * R.id.ivPlaceHolderIcon, so the two similar IDs map to different fields.
     */
    @NonNull
    public final IconFontTextView placeHolderIcon;

    @NonNull
    public final AppCompatImageView placeHolderImage;

    /**
     * The container found under R.id.llPlaceHolderButton. buttonText is looked up separately from
     * rootView, so bind never checks that it sits inside this layout.
     */
    @NonNull
    public final LinearLayoutCompat buttonLayout;

    @NonNull
    public final AppCompatTextView buttonText;

    @NonNull
    public final AppCompatTextView contentText;

    public CommonViewPlaceHolderBinding(@NonNull View rootView, @NonNull IconFontTextView placeHolderIcon,
                                           @NonNull AppCompatImageView placeHolderImage,
                                           @NonNull LinearLayoutCompat buttonLayout,
                                           @NonNull AppCompatTextView buttonText,
                                           @NonNull AppCompatTextView contentText) {
        this.rootView = rootView;
        this.placeHolderIcon = placeHolderIcon;
        this.placeHolderImage = placeHolderImage;
        this.buttonLayout = buttonLayout;
        this.buttonText = buttonText;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonViewPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        MethodTracer.enter(107683);
        // Checked by hand because @NonNull is only an annotation. A null parent throws before
        // inflation, after the tracer has already exited.
        if (parent == null) {
            NullPointerException npe = new NullPointerException("parent");
            MethodTracer.exit(107683);
            throw npe;
        }
        // With a non-null parent, this inflate call attaches the views to it, so bind below
        // receives parent as the root.
        inflater.inflate(R.layout.common_view_place_holder, parent);
        CommonViewPlaceHolderBinding it = CommonViewPlaceHolderBinding.bind(parent);
        MethodTracer.exit(107683);
        return it;
    }

    @NonNull
    public static CommonViewPlaceHolderBinding bind(@NonNull View rootView) {
        MethodTracer.enter(107684);
        int id;
        // A failed lookup breaks out to the shared error path with id still set to that lookup's
        // ID. For example, a missing tvPlaceHolderButton yields a message ending in its resource
        // name, and tvPlaceHolderContent is never searched.
        missingId: {
            id = R.id.iconPlaceHolder;
            IconFontTextView placeHolderIcon = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderIcon == null) {
                break missingId;
            }

            id = R.id.ivPlaceHolderIcon;
            AppCompatImageView placeHolderImage = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderImage == null) {
                break missingId;
            }

            id = R.id.llPlaceHolderButton;
            LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.tvPlaceHolderButton;
            AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.tvPlaceHolderContent;
            AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            CommonViewPlaceHolderBinding it = new CommonViewPlaceHolderBinding(rootView, placeHolderIcon
                    , placeHolderImage, buttonLayout, buttonText, contentText);
            MethodTracer.exit(107684);
            return it;
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nPE = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(107684);
        throw nPE;
    }
}
