/*
 * Binds item_view_voice, whose root is a TrendingVoiceView, and exposes the TrendingVoiceView
 * found under view_voice_trend. The inflate overloads route the inflated root into bind, which
 * does that one lookup and throws NullPointerException naming the ID if it is absent. MethodTracer
 * enter and exit bracket getRoot and the static methods.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.heiye.trend.ui.view.TrendingVoiceView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * item_view_voice 布局的视图绑定
 */
public final class ItemViewVoiceBinding implements ViewBinding {
    @NonNull
    public final TrendingVoiceView rootView;
    /**
     * Looked up under R.id.view_voice_trend; because findViewById checks the receiving view first,
     * it is the root when the root has that ID.
     */
    @NonNull
    public final TrendingVoiceView voiceTrendView;

    public ItemViewVoiceBinding(@NonNull TrendingVoiceView rootView,
                                @NonNull TrendingVoiceView voiceTrendView) {
        this.rootView = rootView;
        this.voiceTrendView = voiceTrendView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(60173);
        TrendingVoiceView root = getRootView();
        MethodTracer.exit(60173);
        return root;
    }

    @NonNull
    public TrendingVoiceView getRootView() {
        return rootView;
    }

    @NonNull
    public static ItemViewVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(60165);
        ItemViewVoiceBinding binding = inflate(inflater, null, false);
        MethodTracer.exit(60165);
        return binding;
    }

    @NonNull
    public static ItemViewVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        MethodTracer.enter(60167);
        // Inflating against parent only supplies layout params; attachToParent true then calls
        // addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_view_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemViewVoiceBinding binding = bind(root);
        MethodTracer.exit(60167);
        return binding;
    }

    @NonNull
    public static ItemViewVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.enter(60170);
        String missingId;
        // A null rootView fails with NullPointerException on this call, before the missing-ID
        // check.
        TrendingVoiceView voiceTrendViewing = rootView.findViewById(R.id.view_voice_trend);
        if (voiceTrendViewing == null) {
            missingId = "viewVoiceTrend";
        } else {
            // A root that is not a TrendingVoiceView throws ClassCastException at this cast.
            ItemViewVoiceBinding binding = new ItemViewVoiceBinding((TrendingVoiceView) rootView, voiceTrendViewing);
            MethodTracer.exit(60170);
            return binding;
        }
        // The message reads Missing required view with ID: viewVoiceTrend, and exit precedes the
        // throw so the enter above is matched.
        NullPointerException exception = new NullPointerException("Missing required view with ID: "
                .concat(missingId));
        MethodTracer.exit(60170);
        throw exception;
    }
}
