package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Live room operation quick emotion item view play fun
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationQuickEmotionItemViewPlayFunBinding implements ViewBinding {
    /**
     * The quick emotion item play fun view root layout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The fun icon image view.
     */
    @NonNull
    public final AppCompatImageView iconView;
    /**
     * The fun content container layout.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The fun name text view.
     */
    @NonNull
    public final AppCompatTextView nameView;

    /**
     * Only stores the views. Through bind, rootLayout and contentLayout are both the root
     * LinearLayout.
     */
    public LiveRoomOperationQuickEmotionItemViewPlayFunBinding(@NonNull LinearLayout rootLayout,
                                                                @NonNull AppCompatImageView iconView,
                                                                @NonNull LinearLayout contentLayout,
                                                                @NonNull AppCompatTextView nameView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
    }

    /**
     * Returns the root layout.
     *
     * @return the root layout
     */
    @NonNull
    @Override
    public View getRoot() {
        // Trace pair 18487 brackets the delegation. The LinearLayout from getRootLayout is
        // returned as a View.
        MethodTracer.i(18487);
        LinearLayout rootLayout = getRootLayout();
        MethodTracer.o(18487);
        return rootLayout;
    }

    /**
     * Inflate live room operation quick emotion item view play fun binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attach   the attach
     * @return the live room operation quick emotion item view play fun binding
     */
    @NonNull
    public static LiveRoomOperationQuickEmotionItemViewPlayFunBinding inflate(@NonNull LayoutInflater inflater,
                                                                              @Nullable ViewGroup parent, boolean attach) {
        MethodTracer.i(18485);
        // attachToRoot is false, so a parent only supplies layout parameters. Attaching is done
        // separately.
        View root = inflater.inflate(R.layout.live_room_operation_quick_emotion_item_view_play_fun, parent, false);
        // parent must be non-null when attach is true, since addView is called on it.
        if (attach) {             parent.addView(root);         }
        LiveRoomOperationQuickEmotionItemViewPlayFunBinding bind = bind(root);
        MethodTracer.o(18485);
        return bind;
    }

    /**
     * Bind live room operation quick emotion item view play fun binding.
     *
     * @param rootView the root view
     * @return the live room operation quick emotion item view play fun binding
     */
    @NonNull
    public static LiveRoomOperationQuickEmotionItemViewPlayFunBinding bind(@NonNull View rootView) {
        // ivPlayFun and tvPlayFunName are required, checked in that order. A missing one throws
        // after closing trace 18486.
        MethodTracer.i(18486);
        int id = R.id.ivPlayFun;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18486);
            throw e;
        }

        // The content layout is the root itself. The cast throws ClassCastException if the root is
        // not a LinearLayout.
        LinearLayout contentLayout = (LinearLayout) rootView;

        id = R.id.tvPlayFunName;
        AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18486);
            throw e;
        }

        // The root is cast again for rootLayout, so rootLayout and contentLayout are the same
        // object.
        LiveRoomOperationQuickEmotionItemViewPlayFunBinding binding = new LiveRoomOperationQuickEmotionItemViewPlayFunBinding(
                (LinearLayout) rootView, iconView, contentLayout, nameView);
        MethodTracer.o(18486);
        return binding;
    }

    /**
     * Returns the quick emotion item play fun view root layout.
     *
     * @return the quick emotion item play fun view root layout
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
