package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Live room operation quick emotion item view main content
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationQuickEmotionItemViewMainContentBinding implements ViewBinding {
    /**
     * The item view root layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The emotion icon image view.
     */
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * The content container layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * The emotion title text view.
     */
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * The red dot indicator view.
     */
    @NonNull
    public final View redDot;

    /**
     * Only stores the views. When built through bind, rootLayout and contentLayout receive the
     * same root object.
     */
    public LiveRoomOperationQuickEmotionItemViewMainContentBinding(@NonNull ConstraintLayout rootLayout,
                                                                    @NonNull AppCompatImageView iconView,
                                                                    @NonNull ConstraintLayout contentLayout,
                                                                    @NonNull AppCompatTextView titleView,
                                                                    @NonNull View redDot) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.redDot = redDot;
    }

    /**
     * Returns the root layout.
     *
     * @return the root layout
     */
    @NonNull
    @Override
    public View getRoot() {
        // Trace pair 18480 brackets the delegation. getRoot returns the ConstraintLayout from
        // getRootLayout, typed as View.
        MethodTracer.i(18480);
        ConstraintLayout rootLayout = getRootLayout();
        MethodTracer.o(18480);
        return rootLayout;
    }

    /**
     * Inflate live room operation quick emotion item view main content binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attach   the attach
     * @return the live room operation quick emotion item view main content binding
     */
    @NonNull
    public static LiveRoomOperationQuickEmotionItemViewMainContentBinding inflate(@NonNull LayoutInflater inflater,
                                                                                  @Nullable ViewGroup parent, boolean attach) {
        MethodTracer.i(18478);
        // attachToRoot is false, so a parent only lends layout parameters. Attaching happens on
        // the next line, if requested.
        View root = inflater.inflate(R.layout.live_room_operation_quick_emotion_item_view_main_content, parent, false);
        // parent must be non-null when attach is true, since addView is called on it.
        if (attach) {             parent.addView(root);         }
        LiveRoomOperationQuickEmotionItemViewMainContentBinding bind = bind(root);
        MethodTracer.o(18478);
        return bind;
    }

    /**
     * Bind live room operation quick emotion item view main content binding.
     *
     * @param rootView the root view
     * @return the live room operation quick emotion item view main content binding
     */
    @NonNull
    public static LiveRoomOperationQuickEmotionItemViewMainContentBinding bind(@NonNull View rootView) {
        // ivIcon, tvTitle and viewRedDot are required, checked in that order. The first one
        // missing throws after closing trace 18479.
        MethodTracer.i(18479);
        // id is reused for each lookup so the exception names the exact resource that was not
        // found.
        int id = R.id.ivIcon;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18479);
            throw e;
        }

        // The content layout is the root view itself, with no lookup. The cast fails if the
        // inflated root is not a ConstraintLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        id = R.id.tvTitle;
        AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18479);
            throw e;
        }

        id = R.id.viewRedDot;
        View redDot = ViewBindings.findChildViewById(rootView, id);
        if (redDot == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18479);
            throw e;
        }

        // The root is cast again for rootLayout, so rootLayout and contentLayout always refer to
        // the same view.
        LiveRoomOperationQuickEmotionItemViewMainContentBinding binding = new LiveRoomOperationQuickEmotionItemViewMainContentBinding(
                (ConstraintLayout) rootView, iconView, contentLayout, titleView, redDot);
        MethodTracer.o(18479);
        return binding;
    }

    /**
     * Returns the item view root layout.
     *
     * @return the item view root layout
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }
}
