/*
 * Holds typed references to the views of the view_trend_voice_tag_layout layout: a root
 * FrameLayout, an EditText for the tag, its LinearLayout wrapper, an IconFontTextView, a second
 * FrameLayout and a TextView. Callers can inflate the layout through either inflate method, and
 * both end in bind. Callers can also call bind directly on a tree that is already inflated. bind
 * finds every child by id before it builds the instance, so a returned binding has all of its
 * fields set. Each method brackets its body with MethodTracer.enter and exit under one id, and
 * exit runs before every return and throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class ViewTrendVoiceTagLayoutBinding implements ViewBinding {
    /**
     * rootView is the object getRoot hands back; every other field is a descendant that bind found
     * under it by id.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final EditText editVoiceTag;
    @NonNull
    public final LinearLayout editVoiceTagLayout;
    @NonNull
    public final IconFontTextView icVoiceTag;
    @NonNull
    public final FrameLayout llVoiceTagLayout;
    @NonNull
    public final TextView tvVoiceTag;

    /**
     * Stores the given views without checking them; bind is the path that ensures each one exists
     * in the inflated tree.
     */
    public ViewTrendVoiceTagLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText editVoiceTag, @NonNull LinearLayout editVoiceTagLayout, @NonNull IconFontTextView icVoiceTag, @NonNull FrameLayout llVoiceTagLayout, @NonNull TextView tvVoiceTag) {
        this.rootView = rootView;
        this.editVoiceTag = editVoiceTag;
        this.editVoiceTagLayout = editVoiceTagLayout;
        this.icVoiceTag = icVoiceTag;
        this.llVoiceTagLayout = llVoiceTagLayout;
        this.tvVoiceTag = tvVoiceTag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        MethodTracer.enter(42790);
        FrameLayout frameLayout = this.rootView;
        MethodTracer.exit(42790);
        return frameLayout;
    }

    @NonNull
    public static ViewTrendVoiceTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller gets a detached root and must add it to
        // a hierarchy itself.
        MethodTracer.enter(42786);
        ViewTrendVoiceTagLayoutBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(42786);
        return inflate;
    }

    @NonNull
    public static ViewTrendVoiceTagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(42787);
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view, and attaching is left to the next step. If
        // attachToParent is true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.view_trend_voice_tag_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ViewTrendVoiceTagLayoutBinding bind = bind(root);
        MethodTracer.exit(42787);
        return bind;
    }

    @NonNull
    public static ViewTrendVoiceTagLayoutBinding bind(@NonNull View rootView) {
        MethodTracer.enter(42788);
        String missingId;
        // Lookups run in a fixed order and stop at the first null, so only the first missing view
        // is reported. For example, if editVoiceTag is found but editVoiceTagLayout is not, the
        // message reads "Missing required view with ID: editVoiceTagLayout".
        EditText editVoiceTag = (EditText) rootView.findViewById(R.id.editVoiceTag);
        if (editVoiceTag != null) {
            LinearLayout editVoiceTagLayout = (LinearLayout) rootView.findViewById(R.id.editVoiceTagLayout);
            if (editVoiceTagLayout != null) {
                IconFontTextView icVoiceTag = (IconFontTextView) rootView.findViewById(R.id.icVoiceTag);
                if (icVoiceTag != null) {
                    FrameLayout llVoiceTagLayout = (FrameLayout) rootView.findViewById(R.id.llVoiceTagLayout);
                    if (llVoiceTagLayout != null) {
                        TextView tvVoiceTag = (TextView) rootView.findViewById(R.id.tvVoiceTag);
                        if (tvVoiceTag != null) {
                            // The cast of rootView throws ClassCastException if the layout root is
                            // not a FrameLayout, and each findViewById cast above likewise assumes
                            // the declared view type.
                            ViewTrendVoiceTagLayoutBinding viewTrendVoiceTagLayoutBinding = new ViewTrendVoiceTagLayoutBinding((FrameLayout) rootView, editVoiceTag, editVoiceTagLayout, icVoiceTag, llVoiceTagLayout, tvVoiceTag);
                            MethodTracer.exit(42788);
                            return viewTrendVoiceTagLayoutBinding;
                        }
                        missingId = "tvVoiceTag";
                    } else {
                        missingId = "llVoiceTagLayout";
                    }
                } else {
                    missingId = "icVoiceTag";
                }
            } else {
                missingId = "editVoiceTagLayout";
            }
        } else {
            missingId = "editVoiceTag";
        }
        // Reaching here means one lookup returned null; exit is called first so the traced call is
        // closed on the failure path too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(42788);
        throw nullPointerException;
    }
}
