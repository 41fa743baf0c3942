/*
 * Turns the square header layout into an object that holds its LinearLayout root and sixteen
 * children. These are text, icon, image and container views plus one RecyclerView. The inflate
 * overloads create the tree from R.layout.view_trend_square_header, attach it only when asked, and
 * pass it to bind. bind checks the sixteen IDs in a fixed nested order and throws a
 * NullPointerException naming the first absent child, so it never builds a partly filled binding.
 * getRoot and getRootLayout return one stored root. Every traced method calls MethodTracer.exit
 * with the same id it entered with, on both the return path and the throw path.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewTrendSquareHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed by the code as a TextView; the next field with a similar prefix is a LinearLayout.
     * Callers must use the declared types, not the prefix.
     */
    @NonNull
    public final TextView flPlayerAuthServiceOrdersView;

    @NonNull
    public final LinearLayout flPlayerAuthTextView;

    @NonNull
    public final ImageView ivPlayerAuthIcon;

    @NonNull
    public final LinearLayout llGenderAge;

    @NonNull
    public final LinearLayout llIntroducesLayout1;

    @NonNull
    public final LinearLayout llIntroducesLayout2;

    @NonNull
    public final LinearLayout llIntroducesLayout3;

    @NonNull
    public final LinearLayout llPlayerSignture;

    @NonNull
    public final LinearLayout llViewProfile;

    @NonNull
    public final RecyclerView ryPlayerMediaView;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final IconFontTextView tvGender;

    @NonNull
    public final TextView tvIntroduces1;

    @NonNull
    public final TextView tvIntroduces2;

    @NonNull
    public final TextView tvIntroduces3;

    @NonNull
    public final TextView tvPlayerAuthDesc;

    /**
     * Seventeen positional parameters, with eight LinearLayouts (root included) and six plain
     * TextViews. Swapping two same-typed arguments would still compile but would put views in the
     * wrong fields, so the argument order in bind must match this order exactly.
     */
    public ViewTrendSquareHeaderBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull RecyclerView recyclerView, @NonNull TextView textView2, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = linearLayout;
        this.flPlayerAuthServiceOrdersView = textView;
        this.flPlayerAuthTextView = linearLayout2;
        this.ivPlayerAuthIcon = imageView;
        this.llGenderAge = linearLayout3;
        this.llIntroducesLayout1 = linearLayout4;
        this.llIntroducesLayout2 = linearLayout5;
        this.llIntroducesLayout3 = linearLayout6;
        this.llPlayerSignture = linearLayout7;
        this.llViewProfile = linearLayout8;
        this.ryPlayerMediaView = recyclerView;
        this.tvAge = textView2;
        this.tvGender = iconFontTextView;
        this.tvIntroduces1 = textView3;
        this.tvIntroduces2 = textView4;
        this.tvIntroduces3 = textView5;
        this.tvPlayerAuthDesc = textView6;
    }

    @NonNull
    public static ViewTrendSquareHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(63289);
        // No parent means a detached root without container layout params.
        ViewTrendSquareHeaderBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(63289);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(63292);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.exit(63292);
        return rootLayout;
    }

    @NonNull
    public static ViewTrendSquareHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(63290);
        // The inflater gets the parent only to build layout params and never attaches. Attaching
        // happens in the addView below, which throws if z is true and viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.view_trend_square_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ViewTrendSquareHeaderBinding binding = bind(inflate);
        MethodTracer.exit(63290);
        return binding;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ViewTrendSquareHeaderBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(63291);
        // Each lookup sits one level deeper than the previous one, so a child is searched for only
        // if every earlier child was found. The order is the same as the field order, from
        // flPlayerAuthServiceOrdersView down to tvPlayerAuthDesc.
        TextView textView = (TextView) view.findViewById(R.id.flPlayerAuthServiceOrdersView);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.flPlayerAuthTextView);
            if (linearLayout != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.ivPlayerAuthIcon);
                if (imageView != null) {
                    // The resource ID uses underscores while the reported name uses the field
                    // form. If ll_gender_age is missing, the message says "llGenderAge".
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_gender_age);
                    if (linearLayout2 != null) {
                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.llIntroducesLayout1);
                        if (linearLayout3 != null) {
                            LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.llIntroducesLayout2);
                            if (linearLayout4 != null) {
                                LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.llIntroducesLayout3);
                                if (linearLayout5 != null) {
                                    LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.llPlayerSignture);
                                    if (linearLayout6 != null) {
                                        LinearLayout linearLayout7 = (LinearLayout) view.findViewById(R.id.ll_view_profile);
                                        if (linearLayout7 != null) {
                                            // Worked case: if the first nine children exist but
                                            // ryPlayerMediaView does not, this check fails. str
                                            // becomes "ryPlayerMediaView", and tv_age and the
                                            // later IDs are never looked up.
                                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.ryPlayerMediaView);
                                            if (recyclerView != null) {
                                                TextView textView2 = (TextView) view.findViewById(R.id.tv_age);
                                                if (textView2 != null) {
                                                    // The lookup casts to IconFontTextView, so a
                                                    // tv_gender view of another class throws
                                                    // ClassCastException instead of the missing-view
                                                    // NullPointerException.
                                                    IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.tv_gender);
                                                    if (iconFontTextView != null) {
                                                        TextView textView3 = (TextView) view.findViewById(R.id.tvIntroduces1);
                                                        if (textView3 != null) {
                                                            TextView textView4 = (TextView) view.findViewById(R.id.tvIntroduces2);
                                                            if (textView4 != null) {
                                                                TextView textView5 = (TextView) view.findViewById(R.id.tvIntroduces3);
                                                                if (textView5 != null) {
                                                                    TextView textView6 = (TextView) view.findViewById(R.id.tvPlayerAuthDesc);
                                                                    if (textView6 != null) {
                                                                        // The arguments follow the lookup order exactly; the
                                                                        // root is cast to LinearLayout, which throws
                                                                        // ClassCastException for any other root type.
                                                                        ViewTrendSquareHeaderBinding viewTrendSquareHeaderBinding = new ViewTrendSquareHeaderBinding((LinearLayout) view, textView, linearLayout, imageView, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, recyclerView, textView2, iconFontTextView, textView3, textView4, textView5, textView6);
                                                                        MethodTracer.exit(63291);
                                                                        return viewTrendSquareHeaderBinding;
                                                                    }
                                                                    // Each else branch stores the field name of the
                                                                    // check it belongs to. So the innermost failure, a
                                                                    // missing tvPlayerAuthDesc, is the only case where
                                                                    // the other fifteen were all found.
                                                                    str = "tvPlayerAuthDesc";
                                                                } else {
                                                                    str = "tvIntroduces3";
                                                                }
                                                            } else {
                                                                str = "tvIntroduces2";
                                                            }
                                                        } else {
                                                            str = "tvIntroduces1";
                                                        }
                                                    } else {
                                                        str = "tvGender";
                                                    }
                                                } else {
                                                    str = "tvAge";
                                                }
                                            } else {
                                                str = "ryPlayerMediaView";
                                            }
                                        } else {
                                            str = "llViewProfile";
                                        }
                                    } else {
                                        str = "llPlayerSignture";
                                    }
                                } else {
                                    str = "llIntroducesLayout3";
                                }
                            } else {
                                str = "llIntroducesLayout2";
                            }
                        } else {
                            str = "llIntroducesLayout1";
                        }
                    } else {
                        str = "llGenderAge";
                    }
                } else {
                    str = "ivPlayerAuthIcon";
                }
            } else {
                str = "flPlayerAuthTextView";
            }
        } else {
            str = "flPlayerAuthServiceOrdersView";
        }
        // The single throw point serves all sixteen failures, with the name taken from str. For
        // example, a missing ll_view_profile gives "Missing required view with ID: llViewProfile".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(63291);
        throw nullPointerException;
    }
}
