/*
 * Gives typed access to the seven child views of the wait-mic input field layout, whose views are
 * inflated straight into a parent the caller supplies. inflate adds the layout's views to that
 * parent and then hands the parent itself to bind. bind looks up each child by resource id in a
 * fixed order and stops with a NullPointerException naming the first id it cannot find. Only when
 * all seven are found does bind build the holder, whose getRoot returns the parent that was passed
 * in.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.dorvinia.cylavik.livebusiness.R;

/**
 * Live room operation input field view wait mic
 *
 */
@SuppressWarnings("ALL")
public final class LiveRoomOperationInputFieldViewWaitMicBinding implements ViewBinding {
    /**
     * The wait mic view root view.
     */
    @NonNull
    public final View rootView;
    /**
     * The icon font text view.
     */
    @NonNull
    public final IconFontTextView iftvIcon;
    /**
     * The mic icon font text view.
     */
    @NonNull
    public final IconFontTextView iftvMicIcon;
    /**
     * The anonymous tips text view.
     */
    @NonNull
    public final TextView tvAnonymousTips;
    /**
     * The normal tips text view.
     */
    @NonNull
    public final TextView tvNormalTips;
    /**
     * The wait mic tips text view.
     */
    @NonNull
    public final TextView tvWaitMicTips;
    /**
     * The anonymous icon view.
     */
    @NonNull
    public final View viewAnonymousIcon;
    /**
     * The background view.
     */
    @NonNull
    public final View viewBackground;

    /**
     * Stores the root and its seven children exactly as given, with no lookup or checks, so
     * nothing ties the arguments to one hierarchy unless they come from bind.
     */
    public LiveRoomOperationInputFieldViewWaitMicBinding(@NonNull View rootView, @NonNull IconFontTextView iftvIcon,
                                                          @NonNull IconFontTextView iftvMicIcon, @NonNull TextView tvAnonymousTips,
                                                          @NonNull TextView tvNormalTips, @NonNull TextView tvWaitMicTips,
                                                          @NonNull View viewAnonymousIcon, @NonNull View viewBackground) {
        this.rootView = rootView;
        this.iftvIcon = iftvIcon;
        this.iftvMicIcon = iftvMicIcon;
        this.tvAnonymousTips = tvAnonymousTips;
        this.tvNormalTips = tvNormalTips;
        this.tvWaitMicTips = tvWaitMicTips;
        this.viewAnonymousIcon = viewAnonymousIcon;
        this.viewBackground = viewBackground;
    }

    /**
     * Returns the root view.
     *
     * @return the root view
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the view bind received; after inflate this is the caller's parent container, not
        // a view created by the layout.
        return rootView;
    }

    /**
     * Bind live room operation input field view wait mic.
     *
     * @param rootView the root view
     * @return the live room operation input field view wait mic binding
     */
    @NonNull
    public static LiveRoomOperationInputFieldViewWaitMicBinding bind(@NonNull View rootView) {
        // Every exit below, whether a throw or the final return, closes the trace with the same
        // number as this entry, so each entry call stays paired with one exit call.
        MethodTracer.i(18472);
        // One id variable is reused for every lookup so the error message can name whichever id
        // failed. The checks run in field order, so a layout missing both iftvIcon and
        // viewBackground reports only iftvIcon.
        int id = R.id.iftvIcon;
        // findChildViewById searches the views under rootView and returns null when none carries
        // the id. The generic result is cast at this assignment, so a view of another type under
        // this id fails with ClassCastException rather than reaching the null check.
        IconFontTextView iftvIcon = ViewBindings.findChildViewById(rootView, id);
        if (iftvIcon == null) {
            // The exception is built before the trace is closed so the exit is recorded ahead of
            // the throw. getResourceName turns the numeric id into its full resource name for the
            // message.
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18472);
            throw e;
        }

        id = R.id.iftvMicIcon;
        IconFontTextView iftvMicIcon = ViewBindings.findChildViewById(rootView, id);
        if (iftvMicIcon == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18472);
            throw e;
        }

        id = R.id.tvAnonymousTips;
        TextView tvAnonymousTips = ViewBindings.findChildViewById(rootView, id);
        if (tvAnonymousTips == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18472);
            throw e;
        }

        id = R.id.tvNormalTips;
        TextView tvNormalTips = ViewBindings.findChildViewById(rootView, id);
        if (tvNormalTips == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18472);
            throw e;
        }

        id = R.id.tvWaitMicTips;
        TextView tvWaitMicTips = ViewBindings.findChildViewById(rootView, id);
        if (tvWaitMicTips == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18472);
            throw e;
        }

        id = R.id.viewAnonymousIcon;
        View viewAnonymousIcon = ViewBindings.findChildViewById(rootView, id);
        if (viewAnonymousIcon == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18472);
            throw e;
        }

        id = R.id.viewBackground;
        View viewBackground = ViewBindings.findChildViewById(rootView, id);
        if (viewBackground == null) {
            NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            MethodTracer.o(18472);
            throw e;
        }

        // Reached only when all seven lookups succeed, so every field of the returned binding
        // holds a found view.
        LiveRoomOperationInputFieldViewWaitMicBinding binding = new LiveRoomOperationInputFieldViewWaitMicBinding(rootView,
                iftvIcon, iftvMicIcon, tvAnonymousTips, tvNormalTips, tvWaitMicTips, viewAnonymousIcon, viewBackground);
        MethodTracer.o(18472);
        return binding;
    }

    /**
     * Inflate live room operation input field view wait mic binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @return the live room operation input field view wait mic binding
     */
    @NonNull
    public static LiveRoomOperationInputFieldViewWaitMicBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @NonNull ViewGroup parent) {
        // The explicit null check is needed because @NonNull is not enforced at runtime; the trace
        // is closed before throwing so the entry call stays paired.
        MethodTracer.i(18471);
        if (parent == null) {             MethodTracer.o(18471);
            throw new NullPointerException("parent");         }
        // The two-argument inflate attaches the inflated views to parent, so each call adds
        // another copy of the layout's views to it.
        inflater.inflate(R.layout.live_room_operation_input_field_view_wait_mic, parent);
        // parent, not a newly created view, becomes the root, so the lookups in bind search
        // everything under parent.
        LiveRoomOperationInputFieldViewWaitMicBinding bind = bind(parent);
        MethodTracer.o(18471);
        return bind;
    }
}
