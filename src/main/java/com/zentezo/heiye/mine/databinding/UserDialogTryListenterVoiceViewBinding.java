/*
 * Binds the user_dialog_try_listenter_voice_view layout, whose root must be a RelativeLayout, and
 * exposes eight descendants as final fields. Among them are an SVGAImageView from the svgaplayer
 * library and two IconFontTextViews. The inflate overloads feed bind, which looks up the eight ids
 * in a fixed order and builds the binding only if every one resolves; otherwise it throws with the
 * first missing id. getRoot and the static methods each wrap their work in a MethodTracer enter
 * and exit that share one id.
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

import com.zentezo.heiye.mine.R;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * An immutable holder: nine final view references, each set once in the constructor.
 */
public final class UserDialogTryListenterVoiceViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Field names drop the id prefixes: pbLayout comes from flTryListenterVoicePbLayout, dialogBg
     * from flTryVoiceDialogBg and time from tvTryListenterVoiceTime.
     */
    @NonNull
    public final FrameLayout pbLayout;
    @NonNull
    public final RelativeLayout dialogBg;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout switchOthers;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final SVGAImageView svga;
    @NonNull
    public final IconFontTextView closeView;
    @NonNull
    public final IconFontTextView time;

    /**
     * The nine parameters are positional and must match the order in which bind passes them.
     */
    public UserDialogTryListenterVoiceViewBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull FrameLayout pbLayout, @NonNull RelativeLayout dialogBg, @NonNull ImageView icon, @NonNull LinearLayout switchOthers, @NonNull ProgressBar progress, @NonNull SVGAImageView svga, @NonNull IconFontTextView closeView, @NonNull IconFontTextView time) {
        this.rootView = rootView;
        this.pbLayout = pbLayout;
        this.dialogBg = dialogBg;
        this.icon = icon;
        this.switchOthers = switchOthers;
        this.progress = progress;
        this.svga = svga;
        this.closeView = closeView;
        this.time = time;
    }

    /**
     * Returns the RelativeLayout root as a View; getRootView gives the same object without
     * tracing.
     */
    @Override
    @NonNull
    public View getRoot() {
        MethodTracer.enter(71487);
        RelativeLayout root = getRootView();
        MethodTracer.exit(71487);
        return root;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the root comes back detached and without container
     * LayoutParams.
     */
    @NonNull
    public static UserDialogTryListenterVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(71484);
        UserDialogTryListenterVoiceViewBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(71484);
        return inflate;
    }

    @NonNull
    public static UserDialogTryListenterVoiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(71485);
        // Inflation never attaches, so it returns the layout's own root, which is the view bind
        // casts; parent only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.user_dialog_try_listenter_voice_view, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        UserDialogTryListenterVoiceViewBinding bind = bind(root);
        MethodTracer.exit(71485);
        return bind;
    }

    /**
     * The root's id is never looked up; only its type is checked, at the cast. Lookups run outer
     * to inner, so if flTryListenterVoicePbLayout and flTryVoiceDialogBg exist but
     * ivTryListenterVoiceIcon does not, the error names ivTryListenterVoiceIcon and the other five
     * ids are skipped.
     */
    @NonNull
    public static UserDialogTryListenterVoiceViewBinding bind(@NonNull View rootView) {
        MethodTracer.enter(71486);
        String missingId;

        FrameLayout pbLayout = rootView.findViewById(R.id.flTryListenterVoicePbLayout);
        if (pbLayout == null) {
            missingId = "flTryListenterVoicePbLayout";
        } else {
            RelativeLayout dialogBg = rootView.findViewById(R.id.flTryVoiceDialogBg);
            if (dialogBg == null) {
                missingId = "flTryVoiceDialogBg";
            } else {
                ImageView icon = rootView.findViewById(R.id.ivTryListenterVoiceIcon);
                if (icon == null) {
                    missingId = "ivTryListenterVoiceIcon";
                } else {
                    LinearLayout switchOthers = rootView.findViewById(R.id.llTryListenterSwitchOthers);
                    if (switchOthers == null) {
                        missingId = "llTryListenterSwitchOthers";
                    } else {
                        ProgressBar progress = rootView.findViewById(R.id.pbTryListenterVoiceProgress);
                        if (progress == null) {
                            missingId = "pbTryListenterVoiceProgress";
                        } else {
                            // The SVGAImageView type is enforced by the assignment's cast, so a
                            // view of another class at svgaTryListenterVoice throws
                            // ClassCastException rather than the missing-view error.
                            SVGAImageView svga = rootView.findViewById(R.id.svgaTryListenterVoice);
                            if (svga == null) {
                                missingId = "svgaTryListenterVoice";
                            } else {
                                IconFontTextView closeView = rootView.findViewById(R.id.tvCloseVoiceView);
                                if (closeView == null) {
                                    missingId = "tvCloseVoiceView";
                                } else {
                                    IconFontTextView time = rootView.findViewById(R.id.tvTryListenterVoiceTime);
                                    if (time == null) {
                                        missingId = "tvTryListenterVoiceTime";
                                    } else {
                                        // Reached only when all eight lookups have succeeded.
                                        UserDialogTryListenterVoiceViewBinding inflate = new UserDialogTryListenterVoiceViewBinding((RelativeLayout) rootView, pbLayout,
                                                dialogBg, icon, switchOthers, progress,
                                                svga, closeView, time);
                                        MethodTracer.exit(71486);
                                        return inflate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, without tvCloseVoiceView the text is "Missing required view with ID:
        // tvCloseVoiceView"; the tracer is closed before the exception is thrown.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(71486);
        throw exception;
    }
}
