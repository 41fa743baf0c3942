/*
 * Wraps the inflated user_dialog_try_listener_voice_view layout, exposing its RelativeLayout root
 * and seven children through final fields, with rootLayout being the root itself. Both inflate
 * overloads lead to bind. bind checks the first child, casts the root, then looks up the remaining
 * six children in a fixed order, and throws a NullPointerException naming the first missing id.
 * getRoot, the inflate overloads and bind each bracket their work with MethodTracer.i and
 * MethodTracer.o using one number, on the throw path too.
 */
package com.zentezo.heiye.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;

public final class UserDialogTryListenerVoiceViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout voicePbLayout;

    @NonNull
    public final HYEffectView playVoiceEffectView;

    @NonNull
    public final ImageView tryListenerVoiceIcon;

    @NonNull
    public final LinearLayout switchOthersLayout;

    @NonNull
    public final ProgressBar voiceProgressBar;

    @NonNull
    public final IconFontTextView closeVoiceView;

    @NonNull
    public final IconFontTextView voiceTimeView;

    /**
     * The parameter order differs from the field order: voicePbLayout comes second and rootLayout
     * third. bind passes its arguments in this same order, so a swap on either side would put the
     * wrong view in a field or fail to compile.
     */
    public UserDialogTryListenerVoiceViewBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull FrameLayout voicePbLayout,
                                                 @NonNull RelativeLayout rootLayout,
                                                 @NonNull HYEffectView playVoiceEffectView,
                                                 @NonNull ImageView tryListenerVoiceIcon,
                                                 @NonNull LinearLayout switchOthersLayout,
                                                 @NonNull ProgressBar voiceProgressBar,
                                                 @NonNull IconFontTextView closeVoiceView,
                                                 @NonNull IconFontTextView voiceTimeView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.voicePbLayout = voicePbLayout;
        this.playVoiceEffectView = playVoiceEffectView;
        this.tryListenerVoiceIcon = tryListenerVoiceIcon;
        this.switchOthersLayout = switchOthersLayout;
        this.voiceProgressBar = voiceProgressBar;
        this.closeVoiceView = closeVoiceView;
        this.voiceTimeView = voiceTimeView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.i(29405);
        RelativeLayout relativeLayout = getRootView();
        MethodTracer.o(29405);
        return relativeLayout;
    }

    @NonNull
    public static UserDialogTryListenerVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.i(29402);
        UserDialogTryListenerVoiceViewBinding inflate = inflate(inflater, null, false);
        MethodTracer.o(29402);
        return inflate;
    }

    @NonNull
    public static UserDialogTryListenerVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        MethodTracer.i(29403);
        // attachToRoot is false here; a non-null parent only shapes the layout params, and
        // attaching is decided separately.
        View root = inflater.inflate(R.layout.user_dialog_try_listener_voice_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; the root is added before its
            // children are verified.
            parent.addView(root);
        }
        // If binding fails, a root that was already attached stays in the parent.
        UserDialogTryListenerVoiceViewBinding bind = bind(root);
        MethodTracer.o(29403);
        return bind;
    }

    @NonNull
    public static UserDialogTryListenerVoiceViewBinding bind(@NonNull View rootView) {
        MethodTracer.i(29404);
        int id;
        // A missing child view breaks out to the error below, reporting the last looked-up id
        missingId:
        {
            // This lookup runs before the root cast. On a root that is not a ViewGroup,
            // findChildViewById finds nothing, so the NullPointerException for
            // flTryListenerVoicePbLayout is thrown instead of a ClassCastException.
            id = R.id.flTryListenerVoicePbLayout;
            FrameLayout voicePbLayout = ViewBindings.findChildViewById(rootView, id);
            if (voicePbLayout == null) {
                break missingId;
            }

            // Reached only when the first child exists. A root that is a ViewGroup but not a
            // RelativeLayout fails here with ClassCastException, before the other six lookups run.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // From here on, each lookup updates id first, so a miss among the remaining six
            // reports that view's id.
            id = R.id.hyEffectViewPlayVoice;
            HYEffectView playVoiceEffectView = ViewBindings.findChildViewById(rootView, id);
            if (playVoiceEffectView == null) {
                break missingId;
            }

            id = R.id.ivTryListenerVoiceIcon;
            ImageView tryListenerVoiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (tryListenerVoiceIcon == null) {
                break missingId;
            }

            id = R.id.llTryListenerSwitchOthers;
            LinearLayout switchOthersLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchOthersLayout == null) {
                break missingId;
            }

            id = R.id.pbTryListenerVoiceProgress;
            ProgressBar voiceProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (voiceProgressBar == null) {
                break missingId;
            }

            id = R.id.tvCloseVoiceView;
            IconFontTextView closeVoiceView = ViewBindings.findChildViewById(rootView, id);
            if (closeVoiceView == null) {
                break missingId;
            }

            id = R.id.tvTryListenerVoiceTime;
            IconFontTextView voiceTimeView = ViewBindings.findChildViewById(rootView, id);
            if (voiceTimeView == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, with voicePbLayout before
            // rootLayout, and not the order in which the fields are declared.
            UserDialogTryListenerVoiceViewBinding userDialogTryListenerVoiceViewBinding = new UserDialogTryListenerVoiceViewBinding((RelativeLayout) rootView,
                                                                                                                                   voicePbLayout, rootLayout, playVoiceEffectView, tryListenerVoiceIcon, switchOthersLayout,
                                                                                                                                   voiceProgressBar, closeVoiceView,
                                                                                                                                   voiceTimeView);
            MethodTracer.o(29404);
            return userDialogTryListenerVoiceViewBinding;
        }
        // Example: if only tvTryListenerVoiceTime is absent, the six earlier checks pass and the
        // message ends with that id's package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Ends the tracing pair before the exception propagates.
        MethodTracer.o(29404);
        throw exception;
    }
}
