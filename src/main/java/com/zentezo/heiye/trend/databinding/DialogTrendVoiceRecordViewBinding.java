/*
 * Binds the dialog_trend_voice_record_view layout, a RelativeLayout root holding a background
 * layout, a close icon, a tag title, a RecyclerView of tags and an EditRecordVoiceView. Callers
 * reach these five views through final fields instead of calling findViewById. inflate creates the
 * view tree and passes it to bind. bind resolves each child in order and throws on the first one
 * that is missing. MethodTracer enter and exit calls with one shared integer per method wrap every
 * path, including the throw.
 */
package com.zentezo.heiye.trend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.trend.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.EditRecordVoiceView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class DialogTrendVoiceRecordViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Has the same RelativeLayout type as rootView. If the root itself carries
     * R.id.flVoiceLayoutBg, the lookup in bind returns the root, and both fields point at one
     * object.
     */
    @NonNull
    public final RelativeLayout flVoiceLayoutBg;

    @NonNull
    public final IconFontTextView icClose;

    @NonNull
    public final RecyclerView rvVoiceTagListview;

    @NonNull
    public final TextView tvVoiceTagTitle;

    @NonNull
    public final EditRecordVoiceView vTrendEditRecordView;

    /**
     * Assigns the six fields and nothing else. Only bind guarantees they are non-null, so code
     * calling this directly takes on that duty.
     */
    public DialogTrendVoiceRecordViewBinding(@NonNull RelativeLayout rootView,
                                             @NonNull RelativeLayout flVoiceLayoutBg,
                                             @NonNull IconFontTextView icClose,
                                             @NonNull RecyclerView rvVoiceTagListview,
                                             @NonNull TextView tvVoiceTagTitle,
                                             @NonNull EditRecordVoiceView vTrendEditRecordView) {
        this.rootView = rootView;
        this.flVoiceLayoutBg = flVoiceLayoutBg;
        this.icClose = icClose;
        this.rvVoiceTagListview = rvVoiceTagListview;
        this.tvVoiceTagTitle = tvVoiceTagTitle;
        this.vTrendEditRecordView = vTrendEditRecordView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.enter(58584);
        RelativeLayout root = rootView;
        MethodTracer.exit(58584);
        return root;
    }

    @NonNull
    public static DialogTrendVoiceRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(58581);
        DialogTrendVoiceRecordViewBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(58581);
        return inflate;
    }

    @NonNull
    public static DialogTrendVoiceRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(58582);
        // The parent only supplies layout params; attaching is done by the addView call below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_trend_voice_record_view, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        DialogTrendVoiceRecordViewBinding bind = bind(root);
        MethodTracer.exit(58582);
        return bind;
    }

    @NonNull
    public static DialogTrendVoiceRecordViewBinding bind(@NonNull View rootView) {
        MethodTracer.enter(58583);
        String id;
        // The ids in this layout match the field names, so the text put into id equals the
        // resource name. For example, a missing R.id.icClose ends the block with id "icClose".
        missingId:
        {
            RelativeLayout flVoiceLayoutBg = rootView.findViewById(R.id.flVoiceLayoutBg);
            if (flVoiceLayoutBg == null) {
                id = "flVoiceLayoutBg";
                break missingId;
            }

            IconFontTextView icClose = rootView.findViewById(R.id.icClose);
            if (icClose == null) {
                id = "icClose";
                break missingId;
            }

            RecyclerView rvVoiceTagListview = rootView.findViewById(R.id.rvVoiceTagListview);
            if (rvVoiceTagListview == null) {
                id = "rvVoiceTagListview";
                break missingId;
            }

            TextView tvVoiceTagTitle = rootView.findViewById(R.id.tvVoiceTagTitle);
            if (tvVoiceTagTitle == null) {
                id = "tvVoiceTagTitle";
                break missingId;
            }

            // This is the last lookup, so reaching the constructor below means all five children
            // were found.
            EditRecordVoiceView vTrendEditRecordView = rootView.findViewById(R.id.vTrendEditRecordView);
            if (vTrendEditRecordView == null) {
                id = "vTrendEditRecordView";
                break missingId;
            }

            // The root is cast to RelativeLayout only once every child is known to exist; a root
            // of another type throws ClassCastException here.
            DialogTrendVoiceRecordViewBinding binding = new DialogTrendVoiceRecordViewBinding((RelativeLayout) rootView, flVoiceLayoutBg,
                    icClose, rvVoiceTagListview, tvVoiceTagTitle, vTrendEditRecordView);
            MethodTracer.exit(58583);
            return binding;
        }
        // Reached only by a break above, so id is always assigned when concat runs.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(id));
        MethodTracer.exit(58583);
        throw exception;
    }
}
