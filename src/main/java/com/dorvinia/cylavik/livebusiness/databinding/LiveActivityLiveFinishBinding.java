/*
 * Binds the live-finish layout: a ConstraintLayout root with a title area, a close icon, a
 * data-source layout and four text views. The inflate methods inflate the layout and call bind,
 * which resolves all seven views by id or throws a NullPointerException naming the first one
 * absent. getRoot and getRootView expose the same root. Each method except the plain getter
 * reports to MethodTracer on entry and on every exit.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityLiveFinishBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The views are passed positionally, and four of them are TextViews. Swapping two of those
     * arguments still compiles but puts each view under the wrong field.
     */
    public LiveActivityLiveFinishBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleLayout, @NonNull IconFontTextView closeIcon, @NonNull LinearLayout dataSourceLayout, @NonNull TextView titleText, @NonNull TextView totalChatText, @NonNull TextView totalIncomeText, @NonNull TextView totalListenerText) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.closeIcon = closeIcon;
        this.dataSourceLayout = dataSourceLayout;
        this.titleText = titleText;
        this.totalChatText = totalChatText;
        this.totalIncomeText = totalIncomeText;
        this.totalListenerText = totalListenerText;
    }



    @NonNull
    public static LiveActivityLiveFinishBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(29979);
        LiveActivityLiveFinishBinding binding = inflate(inflater,
                null,
                false);
        MethodTracer.exit(29979);
        return binding;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(29985);
        ConstraintLayout root = getRootView();
        MethodTracer.exit(29985);
        return root;
    }

    /**
     * The layout is inflated with attach set to false, so the returned view is the layout root and
     * not the parent. It is added to the parent only when attachToParent is true, and parent must
     * then be non-null.
     */
    @NonNull
    public static LiveActivityLiveFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(29981);
        View root = inflater.inflate(R.layout.live_activity_live_finish,
                parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        LiveActivityLiveFinishBinding binding = bind(root);
        MethodTracer.exit(29981);
        return binding;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public final FrameLayout titleLayout;
    @NonNull
    public final IconFontTextView closeIcon;
    @NonNull
    public final LinearLayout dataSourceLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView totalChatText;
    @NonNull
    public final TextView totalIncomeText;
    @NonNull
    public final TextView totalListenerText;
    /**
     * All seven lookups must succeed before the binding exists. If, for example, tvTotalChat is
     * missing, the checks for the three views after it are skipped and the message names
     * tvTotalChat.
     */
    @NonNull
    public static LiveActivityLiveFinishBinding bind(@NonNull View rootView) {
        MethodTracer.enter(29983);
        String missingId;
        missingId:
        {
            // titleLayout
            FrameLayout titleLayout = rootView.findViewById(R.id.flTitleLayout);
            if (titleLayout == null) {
                missingId = "flTitleLayout";
                break missingId;
            }
            // closeIcon
            IconFontTextView closeIcon = rootView.findViewById(R.id.icCloseView);
            if (closeIcon == null) {
                missingId = "icCloseView";
                break missingId;
            }
            // dataSourceLayout
            LinearLayout dataSourceLayout = rootView.findViewById(R.id.ll_live_data_source);
            // The message uses the camelCase form of the id, so ll_live_data_source is reported as
            // llLiveDataSource.
            if (dataSourceLayout == null) {
                missingId = "llLiveDataSource";
                break missingId;
            }
            // titleText
            TextView titleText = rootView.findViewById(R.id.tv_live_finish_title);
            if (titleText == null) {
                missingId = "tvLiveFinishTitle";
                break missingId;
            }
            // totalChatText
            TextView totalChatText = rootView.findViewById(R.id.tvTotalChat);
            if (totalChatText == null) {
                missingId = "tvTotalChat";
                break missingId;
            }
            // totalIncomeText
            TextView totalIncomeText = rootView.findViewById(R.id.tvTotalInCome);
            if (totalIncomeText == null) {
                missingId = "tvTotalInCome";
                break missingId;
            }
            // totalListenerText
            TextView totalListenerText = rootView.findViewById(R.id.tvTotalListenter);
            if (totalListenerText == null) {
                missingId = "tvTotalListenter";
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here.
            LiveActivityLiveFinishBinding binding = new LiveActivityLiveFinishBinding((ConstraintLayout) rootView, titleLayout, closeIcon, dataSourceLayout, titleText, totalChatText, totalIncomeText, totalListenerText);
            MethodTracer.exit(29983);
            return binding;
        }
        // Built only after a break, so missingId always holds the name of the failing lookup.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(29983);
        throw exception;
    }

}
