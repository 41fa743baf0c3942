/*
 * Binds the live_view_time_select_slider layout. inflate inflates it, optionally adds it to a
 * parent and passes the root to bind. bind looks up seven child views in order and either builds
 * the binding or throws a NullPointerException naming the first missing id. Several fields are
 * named differently from the ids bind searches for, such as sliderLayout for llDimen and descText
 * for tvDesc, so error messages use the id names. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package com.dorvinia.cylavik.livebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.livebusiness.R;

public final class LiveViewTimeSelectSliderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout sliderLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final SeekBar seekBar;

    /**
     * A plain View found by viewSeekBarThumb without a cast, so only its presence is checked.
     */
    @NonNull
    public final View seekBarThumb;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView unitText;

    /**
     * The parameter order differs from the field declaration order, since seekBar comes before
     * descText here; bind passes the views positionally in this order.
     */
    public LiveViewTimeSelectSliderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout sliderLayout, @NonNull SeekBar seekBar, @NonNull TextView descText,
            @NonNull TextView progressText, @NonNull TextView titleText, @NonNull TextView unitText,
            @NonNull View seekBarThumb) {
        this.rootView = rootView;
        this.sliderLayout = sliderLayout;
        this.seekBar = seekBar;
        this.descText = descText;
        this.progressText = progressText;
        this.titleText = titleText;
        this.unitText = unitText;
        this.seekBarThumb = seekBarThumb;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(19339);
        ConstraintLayout constraintLayout = getRootView();
        MethodTracer.o(19339);
        return constraintLayout;
    }

    @NonNull
    public static LiveViewTimeSelectSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        MethodTracer.i(19337);
        // attachToRoot is false, so the call returns the inflated root, which bind later casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.live_view_time_select_slider, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        LiveViewTimeSelectSliderBinding bind = bind(root);
        MethodTracer.o(19337);
        return bind;
    }

    @NonNull
    public static LiveViewTimeSelectSliderBinding bind(@NonNull View rootView) {
        MethodTracer.i(19338);
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.llDimen;
        // Worked example: if llDimen and seekBar exist but tvDesc is missing, id holds R.id.tvDesc
        // when that test fails, and the message names tvDesc, not descText.
        LinearLayout llDimen = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llDimen);
        if (llDimen != null) {
            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBar);
            if (seekBar != null) {
                id = R.id.tvDesc;
                TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDesc);
                if (tvDesc != null) {
                    id = R.id.tvProgress;
                    TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProgress);
                    if (tvProgress != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle != null) {
                            id = R.id.tvUnit;
                            TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUnit);
                            if (tvUnit != null) {
                                id = R.id.viewSeekBarThumb;
                                View viewSeekBarThumb = ViewBindings.findChildViewById(rootView, R.id.viewSeekBarThumb);
                                if (viewSeekBarThumb != null) {
                                    // Reached only after all seven lookups succeed. llDimen
                                    // becomes sliderLayout, tvDesc becomes descText, tvProgress
                                    // becomes progressText, tvTitle becomes titleText, tvUnit
                                    // becomes unitText and viewSeekBarThumb becomes seekBarThumb.
                                    LiveViewTimeSelectSliderBinding liveViewTimeSelectSliderBinding = new LiveViewTimeSelectSliderBinding((ConstraintLayout) rootView, llDimen, seekBar, tvDesc, tvProgress, tvTitle, tvUnit, viewSeekBarThumb);
                                    MethodTracer.o(19338);
                                    return liveViewTimeSelectSliderBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last attempted id into its full resource name for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        MethodTracer.o(19338);
        throw nullPointerException;
    }
}
