/*
 * Turns the card layout into an object that holds its LinearLayout root and four children: a
 * picture view, a RecyclerView, an emoji-capable content text and an expand label. The inflate
 * overloads create the tree from R.layout.view_social_trend_card and pass it to bind. bind
 * resolves the children one at a time and stops at the first missing one with a
 * NullPointerException. getRoot delegates to getRootLayout, so both give the same root. Every
 * traced path calls MethodTracer.exit with the id it entered with, including the throwing path.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.AutoImageView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewSocialTrendCardBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AutoImageView ivPic;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmojiTextView tvContent;

    @NonNull
    public final TextView tvExpand;

    /**
     * The arguments are positional and each has a distinct type, so bind's single call site fixes
     * which view lands in which field.
     */
    public ViewSocialTrendCardBinding(@NonNull LinearLayout linearLayout, @NonNull AutoImageView autoImageView, @NonNull RecyclerView recyclerView, @NonNull EmojiTextView emojiTextView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.ivPic = autoImageView;
        this.recyclerView = recyclerView;
        this.tvContent = emojiTextView;
        this.tvExpand = textView;
    }

    @NonNull
    public static ViewSocialTrendCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(41465);
        // Without a parent, the inflated root has no container layout params and stays detached.
        ViewSocialTrendCardBinding binding = inflate(layoutInflater, null, false);
        MethodTracer.exit(41465);
        return binding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        MethodTracer.enter(41468);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.exit(41468);
        return rootLayout;
    }

    @NonNull
    public static ViewSocialTrendCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(41466);
        // The parent is used only to build layout params; attaching happens through the explicit
        // addView when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_social_trend_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ViewSocialTrendCardBinding binding = bind(inflate);
        MethodTracer.exit(41466);
        return binding;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static ViewSocialTrendCardBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(41467);
        // The nested checks run in the order ivPic, recyclerView, tvContent, tvExpand, and any
        // later lookup is skipped once one fails. If only tvContent is missing, the message names
        // "tvContent" and tvExpand is never searched for.
        AutoImageView autoImageView = (AutoImageView) view.findViewById(R.id.ivPic);
        if (autoImageView != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                EmojiTextView emojiTextView = (EmojiTextView) view.findViewById(R.id.tvContent);
                if (emojiTextView != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tvExpand);
                    if (textView != null) {
                        // Casting the passed view to LinearLayout means bind works only on a view
                        // whose root is a LinearLayout; otherwise it throws ClassCastException.
                        ViewSocialTrendCardBinding viewSocialTrendCardBinding = new ViewSocialTrendCardBinding((LinearLayout) view, autoImageView, recyclerView, emojiTextView, textView);
                        MethodTracer.exit(41467);
                        return viewSocialTrendCardBinding;
                    }
                    str = "tvExpand";
                } else {
                    str = "tvContent";
                }
            } else {
                str = "recyclerView";
            }
        } else {
            str = "ivPic";
        }
        // str always holds the field name of the first missing child, so the message reads, for
        // example, "Missing required view with ID: ivPic".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(41467);
        throw nullPointerException;
    }
}
