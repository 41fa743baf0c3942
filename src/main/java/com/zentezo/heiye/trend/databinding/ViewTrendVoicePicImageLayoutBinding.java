/*
 * Turns the voice picture image layout into an object that holds its CardView root, an ImageView
 * and two IconFontTextView icons. The inflate overloads create the tree from
 * R.layout.view_trend_voice_pic_image_layout, attach it only on request, and pass it to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first one
 * absent. getRoot and getRootLayout return the same stored CardView, and traced methods pair
 * MethodTracer enter and exit with one id on every exit path.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewTrendVoicePicImageLayoutBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView ivTrendImageView;

    @NonNull
    public final IconFontTextView tvTrendImageAddiew;

    @NonNull
    public final IconFontTextView tvTrendImageDeleteView;

    /**
     * The two IconFontTextView parameters share a type, so only their position separates them. The
     * first becomes tvTrendImageAddiew and the second tvTrendImageDeleteView, and bind passes them
     * in that order.
     */
    public ViewTrendVoicePicImageLayoutBinding(@NonNull CardView cardView, @NonNull ImageView imageView, @NonNull IconFontTextView iconFontTextView, @NonNull IconFontTextView iconFontTextView2) {
        this.rootView = cardView;
        this.ivTrendImageView = imageView;
        this.tvTrendImageAddiew = iconFontTextView;
        this.tvTrendImageDeleteView = iconFontTextView2;
    }

    @NonNull
    public static ViewTrendVoicePicImageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(54852);
        // No parent is passed, so the root is left detached without container layout params.
        ViewTrendVoicePicImageLayoutBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(54852);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(54855);
        CardView rootLayout = getRootLayout();
        MethodTracer.exit(54855);
        return rootLayout;
    }

    @NonNull
    public static ViewTrendVoicePicImageLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(54853);
        // attachToRoot is false; the parent, if any, supplies layout params only. The addView
        // below does the attaching and requires a non-null viewGroup whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.view_trend_voice_pic_image_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ViewTrendVoicePicImageLayoutBinding binding = bind(inflate);
        MethodTracer.exit(54853);
        return binding;
    }

    @NonNull
    public CardView getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ViewTrendVoicePicImageLayoutBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(54854);
        // The lookup order is image, then add icon, then delete icon. If both icons are missing,
        // only "tvTrendImageAddiew" is reported, because the delete icon is never searched for.
        ImageView imageView = (ImageView) view.findViewById(R.id.ivTrendImageView);
        if (imageView != null) {
            IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.tvTrendImageAddiew);
            if (iconFontTextView != null) {
                IconFontTextView iconFontTextView2 = (IconFontTextView) view.findViewById(R.id.tvTrendImageDeleteView);
                if (iconFontTextView2 != null) {
                    // The root must be a CardView; any other root type makes this cast throw
                    // ClassCastException.
                    ViewTrendVoicePicImageLayoutBinding viewTrendVoicePicImageLayoutBinding = new ViewTrendVoicePicImageLayoutBinding((CardView) view, imageView, iconFontTextView, iconFontTextView2);
                    MethodTracer.exit(54854);
                    return viewTrendVoicePicImageLayoutBinding;
                }
                str = "tvTrendImageDeleteView";
            } else {
                str = "tvTrendImageAddiew";
            }
        } else {
            str = "ivTrendImageView";
        }
        // The message takes the field name stored in str; for example, a missing ivTrendImageView
        // reads "Missing required view with ID: ivTrendImageView".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(54854);
        throw nullPointerException;
    }
}
