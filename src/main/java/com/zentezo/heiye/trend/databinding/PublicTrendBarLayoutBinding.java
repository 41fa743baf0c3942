/*
 * Wraps the inflated public_trend_bar_layout tree in a holder whose final fields point at its
 * LinearLayout root and four child views. Both inflate overloads end in bind, which looks up each
 * child by ID, so either every field is set or a NullPointerException names the first view not
 * found. Each tracer enter is matched by an exit before every return or throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiRelativeLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class PublicTrendBarLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EmojiRelativeLayout editorEmojiLayout;

    @NonNull
    public final TextView tvDivide;

    @NonNull
    public final IconFontTextView tvEmoji;

    @NonNull
    public final TextView tvInputTextCount;

    /**
     * Only assigns the given views; it does no lookup or null check itself, so nothing here ties
     * them to one inflated tree when called outside bind.
     */
    public PublicTrendBarLayoutBinding(@NonNull LinearLayout rootView,
                                       @NonNull EmojiRelativeLayout editorEmojiLayout, @NonNull TextView tvDivide,
                                       @NonNull IconFontTextView tvEmoji, @NonNull TextView tvInputTextCount) {
        this.rootView = rootView;
        this.editorEmojiLayout = editorEmojiLayout;
        this.tvDivide = tvDivide;
        this.tvEmoji = tvEmoji;
        this.tvInputTextCount = tvInputTextCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicTrendBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(37117);
        // A null parent with false leaves the root unattached and gives it no layout params from a
        // parent.
        PublicTrendBarLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(37117);
        return inflate;
    }

    @NonNull
    public static PublicTrendBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        MethodTracer.enter(37118);
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than parent, while a non-null parent still supplies its layout params; attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.public_trend_bar_layout, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws when the root is already in
        // parent.
        PublicTrendBarLayoutBinding bind = bind(root);
        MethodTracer.exit(37118);
        return bind;
    }

    @NonNull
    public static PublicTrendBarLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(37119);
        String missingId;
        // Each failed lookup records a name and breaks out of this block to the throw below;
        // running off its end is impossible because the block returns once all four are found.
        // Lookups run in field order, so only the first missing view is reported.
        missingId:
        {
            EmojiRelativeLayout editorEmojiLayout = rootView.findViewById(R.id.editor_emoji_layout);
            if (editorEmojiLayout == null) {
                missingId = "editorEmojiLayout";
                break missingId;
            }

            TextView tvDivide = rootView.findViewById(R.id.tv_divide);
            if (tvDivide == null) {
                missingId = "tvDivide";
                break missingId;
            }

            IconFontTextView tvEmoji = rootView.findViewById(R.id.tv_emoji);
            if (tvEmoji == null) {
                missingId = "tvEmoji";
                break missingId;
            }

            TextView tvInputTextCount = rootView.findViewById(R.id.tv_input_text_count);
            if (tvInputTextCount == null) {
                missingId = "tvInputTextCount";
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type fails here with
            // ClassCastException, not the missing-ID error.
            PublicTrendBarLayoutBinding binding = new PublicTrendBarLayoutBinding((LinearLayout) rootView,
                    editorEmojiLayout, tvDivide, tvEmoji, tvInputTextCount);
            MethodTracer.exit(37119);
            return binding;
        }
        // For example, a tree without tv_divide produces "Missing required view with ID:
        // tvDivide".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat
                (missingId));
        MethodTracer.exit(37119);
        throw nullPointerException;
    }
}
