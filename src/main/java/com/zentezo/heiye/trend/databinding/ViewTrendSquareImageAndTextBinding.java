/*
 * Inflates the image and text layout straight into a required parent and binds the children from
 * that parent. The stored root is the parent itself, not a new top view. Unlike the other
 * bindings, inflate has only one overload, it always attaches, and getRoot is a plain untraced
 * getter. bind finds the content text, the NoScrollGridView and the expand label in order, and
 * throws a NullPointerException naming the first one missing.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.NoScrollGridView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewTrendSquareImageAndTextBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final EmojiTextView socialTrendCardImageAndTextContent;

    @NonNull
    public final NoScrollGridView socialTrendCardNineGrid;

    @NonNull
    public final TextView tvExpand;

    /**
     * rootView is a plain View, so the constructor accepts whatever container bind was given.
     */
    public ViewTrendSquareImageAndTextBinding(@NonNull View view, @NonNull EmojiTextView emojiTextView, @NonNull NoScrollGridView noScrollGridView, @NonNull TextView textView) {
        this.rootView = view;
        this.socialTrendCardImageAndTextContent = emojiTextView;
        this.socialTrendCardNineGrid = noScrollGridView;
        this.tvExpand = textView;
    }

    @NonNull
    public static ViewTrendSquareImageAndTextBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        MethodTracer.enter(67253);
        // The parent is checked at runtime even though it is marked @NonNull. A null parent throws
        // a NullPointerException with the message "parent" before any inflation.
        if (viewGroup != null) {
            // With a non-null root and no attach flag, LayoutInflater attaches the inflated
            // content to viewGroup. The returned view is ignored because the lookups go through
            // the parent.
            layoutInflater.inflate(R.layout.view_trend_square_image_and_text, viewGroup);
            // Binding the parent means findViewById searches the whole parent, including views it
            // held before this call. A view already there with one of these IDs may be matched
            // instead of the new one.
            ViewTrendSquareImageAndTextBinding binding = bind(viewGroup);
            MethodTracer.exit(67253);
            return binding;
        }
        NullPointerException nullPointerException = new NullPointerException("parent");
        MethodTracer.exit(67253);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewTrendSquareImageAndTextBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(67254);
        EmojiTextView emojiTextView = (EmojiTextView) view.findViewById(R.id.social_trend_card_image_and_text_content);
        if (emojiTextView != null) {
            NoScrollGridView noScrollGridView = (NoScrollGridView) view.findViewById(R.id.social_trend_card_nine_grid);
            if (noScrollGridView != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_expand);
                if (textView != null) {
                    // The root is stored without a cast, so no ClassCastException can come from
                    // the root here, unlike the other bindings.
                    ViewTrendSquareImageAndTextBinding viewTrendSquareImageAndTextBinding = new ViewTrendSquareImageAndTextBinding(view, emojiTextView, noScrollGridView, textView);
                    MethodTracer.exit(67254);
                    return viewTrendSquareImageAndTextBinding;
                }
                str = "tvExpand";
            } else {
                str = "socialTrendCardNineGrid";
            }
        } else {
            str = "socialTrendCardImageAndTextContent";
        }
        // Names are field names: a missing tv_expand is reported as "tvExpand", and a missing
        // social_trend_card_nine_grid is reported as "socialTrendCardNineGrid".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(67254);
        throw nullPointerException;
    }
}
