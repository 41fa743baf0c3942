/*
 * Binds the say-hi item layout, a single EmojiTextView, to a typed holder. inflate inflates the
 * layout and calls bind. bind looks up tv_tips and casts the root to EmojiTextView, then returns
 * the holder, or throws an NPE naming the missing view. getRoot returns the EmojiTextView.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiTextView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class SocialItemViewSayHiBinding implements ViewBinding {

    /**
     * The cast in bind requires the view passed in to be an EmojiTextView.
     */
    @NonNull
    public final EmojiTextView rootView;

    /**
     * Looked up by id from the root; findViewById tests the root itself first, so this may be the
     * same view as rootView.
     */
    @NonNull
    public final EmojiTextView tipsText;

    public SocialItemViewSayHiBinding(
            @NonNull EmojiTextView rootView,
            @NonNull EmojiTextView tipsText
    ) {
        this.rootView = rootView;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public EmojiTextView getRoot() {
        MethodTracer.enter(115903);
        EmojiTextView emojiTextView = rootView;
        MethodTracer.exit(115903);
        return emojiTextView;
    }

    @NonNull
    public static SocialItemViewSayHiBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(115900);
        // Inflates with no parent and returns a detached view.
        SocialItemViewSayHiBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(115900);
        return inflate;
    }

    @NonNull
    public static SocialItemViewSayHiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(115901);
        View root = inflater.inflate(R.layout.social_item_view_say_hi, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialItemViewSayHiBinding bind = bind(root);
        MethodTracer.exit(115901);
        return bind;
    }

    @NonNull
    public static SocialItemViewSayHiBinding bind(@NonNull View rootView) {
        MethodTracer.enter(115902);
        // missingId names the view being looked up, reported when it is absent
        int id;
        String missingId;
        missingId:
        {
            id = R.id.tv_tips;
            // The error reports tvTips, the camel-case name, not the resource id tv_tips.
            missingId = "tvTips";
            EmojiTextView tipsText = rootView.findViewById(id);
            if (tipsText == null) {
                break missingId;
            }
            SocialItemViewSayHiBinding socialItemViewSayHiBinding = new SocialItemViewSayHiBinding((EmojiTextView) rootView, tipsText);
            MethodTracer.exit(115902);
            return socialItemViewSayHiBinding;
        }
        NullPointerException NPEException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // exit runs before the throw so the tracer bracket closes on failure too.
        MethodTracer.exit(115902);
        throw NPEException;
    }
}
