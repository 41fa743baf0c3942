/*
 * Binds the voice playback view: an effect view, a play icon, a wave icon and a recorded-time text
 * inside a LinearLayout root. inflate creates the layout and passes its root to bind. bind finds
 * the four children by id, reuses the root as containerLayout, and throws with the resource name
 * of the first missing id. getRoot, inflate and bind each call MethodTracer.i on entry and
 * MethodTracer.o before leaving.
 */
package com.zentezo.heiye.accompany.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.accompany.R;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

/**
 * rootView and containerLayout always refer to the same LinearLayout object, since bind passes the
 * cast root for both.
 */
public final class AccompanyMarketMainViewVoiceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final HYEffectView hyEffectViewVoice;

    @NonNull
    public final ImageView ivPlayIconView;

    @NonNull
    public final ImageView ivPlayWaveIcon;

    @NonNull
    public final TextView tvRecordTimeView;

    /**
     * The parameter order differs from the field order: containerLayout is the fifth argument,
     * between ivPlayWaveIcon and tvRecordTimeView. Callers must follow this order, because views
     * of the same type could be swapped without a compile error.
     */
    public AccompanyMarketMainViewVoiceBinding(@NonNull LinearLayout rootView,
                                               @NonNull HYEffectView hyEffectViewVoice,
                                               @NonNull ImageView ivPlayIconView,
                                               @NonNull ImageView ivPlayWaveIcon,
                                               @NonNull LinearLayout containerLayout,
                                               @NonNull TextView tvRecordTimeView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.hyEffectViewVoice = hyEffectViewVoice;
        this.ivPlayIconView = ivPlayIconView;
        this.ivPlayWaveIcon = ivPlayWaveIcon;
        this.tvRecordTimeView = tvRecordTimeView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the root LinearLayout as a View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(35803);
        LinearLayout root = getRootView();
        MethodTracer.o(35803);
        return root;
    }

    @NonNull
    public static AccompanyMarketMainViewVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        MethodTracer.i(35801);
        // The parent is passed only to build matching layout params, and attachToRoot stays false,
        // so the root is attached below only when requested.
        View rootView = inflater.inflate(R.layout.accompany_market_main_view_voice, parent, false);
        // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        AccompanyMarketMainViewVoiceBinding bind = bind(rootView);
        MethodTracer.o(35801);
        return bind;
    }

    @NonNull
    public static AccompanyMarketMainViewVoiceBinding bind(@NonNull View rootView) {
        MethodTracer.i(35802);
        // Holds the id of the lookup in progress, so a break leaves the missing view's id here.
        int id;
        // The checks run in this order, and the first null breaks to the throw. For example, if
        // only tvRecordTimeView is absent, the three earlier lookups succeed, the cast below runs,
        // and then the break reports tvRecordTimeView.
        missingId:
        {
            // Assigned to an HYEffectView variable, so the view under this id must be of that
            // class.
            id = R.id.hyEffectViewVoice;
            HYEffectView hyEffectViewVoice = ViewBindings.findChildViewById(rootView, id);
            if (hyEffectViewVoice == null) {
                break missingId;
            }

            id = R.id.ivPlayIconView;
            ImageView ivPlayIconView = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIconView == null) {
                break missingId;
            }

            id = R.id.ivPlayWaveIcon;
            ImageView ivPlayWaveIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayWaveIcon == null) {
                break missingId;
            }

            // The root layout itself also serves as the container view
            LinearLayout containerLayout = (LinearLayout) rootView;

            // This lookup runs after the cast above, so a root that is not a LinearLayout throws a
            // ClassCastException before tvRecordTimeView is checked.
            id = R.id.tvRecordTimeView;
            TextView tvRecordTimeView = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTimeView == null) {
                break missingId;
            }

            AccompanyMarketMainViewVoiceBinding binding = new AccompanyMarketMainViewVoiceBinding((LinearLayout) rootView, hyEffectViewVoice, ivPlayIconView,
                    ivPlayWaveIcon, containerLayout, tvRecordTimeView);
            MethodTracer.o(35802);
            return binding;
        }
        // Turns the numeric id into a resource name for the exception message. The tracer exit is
        // logged before the throw, keeping the enter and exit calls paired.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.o(35802);
        throw nullPointerException;
    }
}
