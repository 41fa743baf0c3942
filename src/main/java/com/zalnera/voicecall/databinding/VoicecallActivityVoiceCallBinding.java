/*
 * View binding for the voice call activity layout. inflate builds the view tree, and bind finds
 * eleven child views by id and stores them, with the RelativeLayout root, in final fields. bind
 * checks the ids in a fixed order. The first one that cannot be found ends the lookup with a
 * NullPointerException that names it.
 */
package com.zalnera.voicecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zalnera.voicecall.R;
import com.zalnera.voicecall.ui.widgets.VoiceCallBottomOperationView;
import com.zalnera.voicecall.ui.widgets.VoiceCallConnectedHeaderView;
import com.zalnera.voicecall.ui.widgets.VoiceCallNoticeListView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class VoicecallActivityVoiceCallBinding implements ViewBinding {

    /**
     * Bound from id mVoiceCallDuration.
     */
    @NonNull
    public final TextView durationText;

    @NonNull
    public final VoiceCallConnectedHeaderView headerView;

    /**
     * Bound from id mVoiceCallMinBtn.
     */
    @NonNull
    public final IconFontTextView minButton;

    @NonNull
    public final VoiceCallNoticeListView noticeListView;

    @NonNull
    public final VoiceCallBottomOperationView operationLayout;

    /**
     * Bound from id mVoiceCallReportBtn.
     */
    @NonNull
    public final IconFontTextView reportButton;

    @NonNull
    public final TextView reportTip;

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound from id mVoiceCallWaitingAvatar.
     */
    @NonNull
    public final CircleImageView waitingAvatar;

    @NonNull
    public final LinearLayout waitingHeader;

    @NonNull
    public final TextView waitingName;

    @NonNull
    public final TextView waitingTip;

    /**
     * The parameter order differs from the field declaration order. Both IconFontTextViews and all
     * four TextViews share types, so swapping two arguments still compiles but binds the wrong
     * views.
     */
    public VoicecallActivityVoiceCallBinding(@NonNull RelativeLayout relativeLayout, @NonNull VoiceCallNoticeListView voiceCallNoticeListView, @NonNull TextView textView, @NonNull VoiceCallConnectedHeaderView voiceCallConnectedHeaderView, @NonNull IconFontTextView iconFontTextView, @NonNull VoiceCallBottomOperationView voiceCallBottomOperationView, @NonNull IconFontTextView iconFontTextView2, @NonNull TextView textView2, @NonNull CircleImageView circleImageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = relativeLayout;
        this.noticeListView = voiceCallNoticeListView;
        this.durationText = textView;
        this.headerView = voiceCallConnectedHeaderView;
        this.minButton = iconFontTextView;
        this.operationLayout = voiceCallBottomOperationView;
        this.reportButton = iconFontTextView2;
        this.reportTip = textView2;
        this.waitingAvatar = circleImageView;
        this.waitingHeader = linearLayout;
        this.waitingName = textView3;
        this.waitingTip = textView4;
    }

    @NonNull
    public static VoicecallActivityVoiceCallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        MethodTracer.onMethodEnter(46618);
        // A null parent means the root is not attached, and its layout parameters have no parent
        // to be resolved against.
        VoicecallActivityVoiceCallBinding inflate = inflate(layoutInflater, null, false);
        MethodTracer.onMethodExit(46618);
        return inflate;
    }

    @NonNull
    public static VoicecallActivityVoiceCallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        MethodTracer.onMethodEnter(46619);
        // The view is always inflated unattached and then added by hand, so attachToParent true
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.voicecall_activity_voice_call, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        VoicecallActivityVoiceCallBinding bind = bind(inflate);
        MethodTracer.onMethodExit(46619);
        return bind;
    }

    @NonNull
    public static VoicecallActivityVoiceCallBinding bind(@NonNull View view) {
        String str;
        MethodTracer.onMethodEnter(46622);
        // Each lookup is nested inside the previous null check, so later ids are searched only if
        // every earlier one was found.
        VoiceCallNoticeListView voiceCallNoticeListView = (VoiceCallNoticeListView) view.findViewById(R.id.mNoticeListView);
        if (voiceCallNoticeListView != null) {
            TextView textView = (TextView) view.findViewById(R.id.mVoiceCallDuration);
            if (textView != null) {
                VoiceCallConnectedHeaderView voiceCallConnectedHeaderView = (VoiceCallConnectedHeaderView) view.findViewById(R.id.mVoiceCallHeaderView);
                if (voiceCallConnectedHeaderView != null) {
                    IconFontTextView iconFontTextView = (IconFontTextView) view.findViewById(R.id.mVoiceCallMinBtn);
                    if (iconFontTextView != null) {
                        VoiceCallBottomOperationView voiceCallBottomOperationView = (VoiceCallBottomOperationView) view.findViewById(R.id.mVoiceCallOperationLayout);
                        if (voiceCallBottomOperationView != null) {
                            IconFontTextView iconFontTextView2 = (IconFontTextView) view.findViewById(R.id.mVoiceCallReportBtn);
                            if (iconFontTextView2 != null) {
                                TextView textView2 = (TextView) view.findViewById(R.id.mVoiceCallReportTip);
                                if (textView2 != null) {
                                    CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.mVoiceCallWaitingAvatar);
                                    if (circleImageView != null) {
                                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.mVoiceCallWaitingHeader);
                                        if (linearLayout != null) {
                                            TextView textView3 = (TextView) view.findViewById(R.id.mVoiceCallWaitingName);
                                            if (textView3 != null) {
                                                TextView textView4 = (TextView) view.findViewById(R.id.mVoiceCallWaitingTip);
                                                if (textView4 != null) {
                                                    // The root view must be a RelativeLayout, or this
                                                    // cast throws ClassCastException.
                                                    VoicecallActivityVoiceCallBinding voicecallActivityVoiceCallBinding = new VoicecallActivityVoiceCallBinding((RelativeLayout) view, voiceCallNoticeListView, textView, voiceCallConnectedHeaderView, iconFontTextView, voiceCallBottomOperationView, iconFontTextView2, textView2, circleImageView, linearLayout, textView3, textView4);
                                                    MethodTracer.onMethodExit(46622);
                                                    return voicecallActivityVoiceCallBinding;
                                                }
                                                str = "mVoiceCallWaitingTip";
                                            } else {
                                                str = "mVoiceCallWaitingName";
                                            }
                                        } else {
                                            str = "mVoiceCallWaitingHeader";
                                        }
                                    } else {
                                        str = "mVoiceCallWaitingAvatar";
                                    }
                                } else {
                                    str = "mVoiceCallReportTip";
                                }
                            } else {
                                str = "mVoiceCallReportBtn";
                            }
                        } else {
                            str = "mVoiceCallOperationLayout";
                        }
                    } else {
                        str = "mVoiceCallMinBtn";
                    }
                } else {
                    str = "mVoiceCallHeaderView";
                }
            } else {
                str = "mVoiceCallDuration";
            }
        } else {
            str = "mNoticeListView";
        }
        // Only the first missing id is reported. For example, if both mVoiceCallMinBtn and
        // mVoiceCallWaitingTip are absent, the message is "Missing required view with ID:
        // mVoiceCallMinBtn".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(str));
        MethodTracer.onMethodExit(46622);
        throw nullPointerException;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        MethodTracer.onMethodEnter(46625);
        // This is the same view that was passed to bind, so for a binding made by inflate it is
        // the inflated root.
        RelativeLayout rootView = this.rootView;
        MethodTracer.onMethodExit(46625);
        return rootView;
    }
}
