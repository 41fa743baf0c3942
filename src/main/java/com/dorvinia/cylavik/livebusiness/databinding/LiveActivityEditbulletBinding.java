/*
 * Holds typed references to the live_activity_editbullet layout: a FixBytesEditText and two
 * TextViews under a ConstraintLayout root. bind looks up the three children by ID and throws a
 * NullPointerException naming the first one missing; inflate builds the layout and passes it to
 * bind.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FixBytesEditText;
import com.dorvinia.cylavik.livebusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class LiveActivityEditbulletBinding implements ViewBinding {
    @NonNull
    public final FixBytesEditText etBulletin;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvSure;

    /**
     * Stores the references as given; bind checks each for null before calling this.
     */
    public LiveActivityEditbulletBinding(@NonNull ConstraintLayout rootView, @NonNull FixBytesEditText etBulletin, @NonNull TextView tvCancle, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.etBulletin = etBulletin;
        this.tvCancle = tvCancle;
        this.tvSure = tvSure;
    }

    @NonNull
    public static LiveActivityEditbulletBinding bind(@NonNull View view) {
        String str;
        MethodTracer.enter(98694);
        FixBytesEditText etBulletin = (FixBytesEditText) view.findViewById(R.id.et_bulletin);
        if (etBulletin != null) {
            TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
            if (tvCancle != null) {
                TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                if (tvSure != null) {
                    // The bound view is cast to ConstraintLayout to serve as root; another type
                    // throws ClassCastException.
                    LiveActivityEditbulletBinding liveActivityEditbulletBinding = new LiveActivityEditbulletBinding((ConstraintLayout) view, etBulletin, tvCancle, tvSure);
                    MethodTracer.exit(98694);
                    return liveActivityEditbulletBinding;
                }
                str = "tvSure";
            } else {
                str = "tvCancle";
            }
        } else {
            str = "etBulletin";
        }
        // MethodTracer.exit runs before the throw so the failure path also closes its trace.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.exit(98694);
        throw nullPointerException;
    }

    @NonNull
    public static LiveActivityEditbulletBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.enter(98692);
        LiveActivityEditbulletBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.exit(98692);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(98695);
        // Returns the typed ConstraintLayout root widened to View.
        ConstraintLayout rootView = getRootView();
        MethodTracer.exit(98695);
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static LiveActivityEditbulletBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        MethodTracer.enter(98693);
        View inflate = layoutInflater.inflate(R.layout.live_activity_editbullet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        LiveActivityEditbulletBinding bind = bind(inflate);
        MethodTracer.exit(98693);
        return bind;
    }
}
