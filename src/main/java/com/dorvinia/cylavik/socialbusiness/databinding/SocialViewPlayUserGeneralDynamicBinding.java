/*
 * Inflates or wraps the social_view_play_user_general_dynamic layout, rooted in a
 * SocialClipFrameLayout, and exposes seventeen child views as typed final fields. Both inflate
 * overloads pass the new root to bind, which resolves children by resource id one after another.
 * It constructs the holder only when none is missing; otherwise it throws a NullPointerException
 * naming the first id not found. The holder keeps no further state; its fields point into the
 * inflated hierarchy. Each method is framed by MethodTracer.enter and exit with a shared id,
 * including bind's throwing path.
 */
package com.dorvinia.cylavik.socialbusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialClipFrameLayout;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Non-null fields are guaranteed only for instances made through bind, the sole path that checks
 * each lookup before calling the constructor.
 */
public final class SocialViewPlayUserGeneralDynamicBinding implements ViewBinding {
    @NonNull
    public final SocialClipFrameLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final TextView appraise;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView bigAvatar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView name;

    /**
     * Declared as a plain View, so whatever widget carries R.id.view_online passes bind.
     */
    @NonNull
    public final View onlineView;

    @NonNull
    public final TextView persona;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView serviceCount;

    @NonNull
    public final LinearLayout skills;

    /**
     * A FontTextView bound from R.id.tv_timbre, while the other text fields here are plain
     * TextView. The cast fails if tv_timbre holds a different class.
     */
    @NonNull
    public final FontTextView timbre;

    /**
     * Resolved from R.id.fl_user_general_dynamic and cast to the same class as the root.
     * findViewById also checks the root, so if the root held that id, both fields would reference
     * one view.
     */
    @NonNull
    public final SocialClipFrameLayout userGeneralDynamic;

    @NonNull
    public final LinearLayout voice;

    @NonNull
    public final FrameLayout voiceContainer;

    @NonNull
    public final FontTextView voiceTime;

    @NonNull
    public final SVGAImageView voiceWave;

    /**
     * Copies the eighteen references without any check. The positional order differs from the
     * field order, so bind's argument list must follow this signature.
     */
    public SocialViewPlayUserGeneralDynamicBinding(@NonNull SocialClipFrameLayout rootView,
            @NonNull FrameLayout container, @NonNull SocialClipFrameLayout userGeneralDynamic,
            @NonNull FrameLayout voiceContainer, @NonNull ImageView avatar, @NonNull ImageView bigAvatar,
            @NonNull SVGAImageView voiceWave, @NonNull LinearLayout skills, @NonNull LinearLayout voice,
            @NonNull ImageView playButton, @NonNull TextView age, @NonNull TextView appraise, @NonNull TextView name,
            @NonNull TextView persona, @NonNull TextView serviceCount, @NonNull FontTextView timbre,
            @NonNull FontTextView voiceTime, @NonNull View onlineView) {
        this.rootView = rootView;
        this.container = container;
        this.userGeneralDynamic = userGeneralDynamic;
        this.voiceContainer = voiceContainer;
        this.avatar = avatar;
        this.bigAvatar = bigAvatar;
        this.voiceWave = voiceWave;
        this.skills = skills;
        this.voice = voice;
        this.playButton = playButton;
        this.age = age;
        this.appraise = appraise;
        this.name = name;
        this.persona = persona;
        this.serviceCount = serviceCount;
        this.timbre = timbre;
        this.voiceTime = voiceTime;
        this.onlineView = onlineView;
    }

    @Override
    @NonNull
    public SocialClipFrameLayout getRoot() {
        SocialClipFrameLayout socialClipFrameLayout;
        // Enter and exit share an id so the tracer pairs them around the field read.
        MethodTracer.enter(112391);
        socialClipFrameLayout = this.rootView;
        MethodTracer.exit(112391);
        return socialClipFrameLayout;
    }

    @NonNull
    public static SocialViewPlayUserGeneralDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(112388);
        SocialViewPlayUserGeneralDynamicBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(112388);
        return inflate;
    }

    @NonNull
    public static SocialViewPlayUserGeneralDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(112389);
        // attachToRoot is false, so the inflater returns the fresh root that bind needs, not the
        // parent.
        View root = inflater.inflate(R.layout.social_view_play_user_general_dynamic, parent, false);
        // A true flag requires a non-null parent, because addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after the optional addView, so a missing id throws while the root is already
        // attached.
        SocialViewPlayUserGeneralDynamicBinding bind = bind(root);
        MethodTracer.exit(112389);
        return bind;
    }

    @NonNull
    public static SocialViewPlayUserGeneralDynamicBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(112390);
        // The order of these nested checks decides which id the error reports when more than one
        // is absent. A mismatched widget class under an id throws ClassCastException at its cast
        // instead.
        FrameLayout container = (FrameLayout) rootView.findViewById(R.id.fl_container);
        if (container != null) {
            SocialClipFrameLayout userGeneralDynamic = (SocialClipFrameLayout) rootView.findViewById(R.id.fl_user_general_dynamic);
            if (userGeneralDynamic != null) {
                FrameLayout voiceContainer = (FrameLayout) rootView.findViewById(R.id.fl_voice_container);
                if (voiceContainer != null) {
                    ImageView avatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
                    if (avatar != null) {
                        ImageView bigAvatar = (ImageView) rootView.findViewById(R.id.iv_big_avatar);
                        if (bigAvatar != null) {
                            SVGAImageView voiceWave = (SVGAImageView) rootView.findViewById(R.id.iv_voice_wave);
                            if (voiceWave != null) {
                                LinearLayout skills = (LinearLayout) rootView.findViewById(R.id.ll_skills);
                                if (skills != null) {
                                    LinearLayout voice = (LinearLayout) rootView.findViewById(R.id.ll_voice);
                                    if (voice != null) {
                                        ImageView playButton = (ImageView) rootView.findViewById(R.id.play_btn);
                                        if (playButton != null) {
                                            TextView age = (TextView) rootView.findViewById(R.id.tv_age);
                                            if (age != null) {
                                                TextView appraise = (TextView) rootView.findViewById(R.id.tv_appraise);
                                                if (appraise != null) {
                                                    TextView name = (TextView) rootView.findViewById(R.id.tv_name);
                                                    if (name != null) {
                                                        TextView persona = (TextView) rootView.findViewById(R.id.tv_persona);
                                                        if (persona != null) {
                                                            TextView serviceCount = (TextView) rootView.findViewById(R.id.tv_service_count);
                                                            if (serviceCount != null) {
                                                                FontTextView timbre = (FontTextView) rootView.findViewById(R.id.tv_timbre);
                                                                if (timbre != null) {
                                                                    FontTextView voiceTime = (FontTextView) rootView.findViewById(R.id.tv_voice_time);
                                                                    if (voiceTime != null) {
                                                                        View onlineView = rootView.findViewById(R.id.view_online);
                                                                        if (onlineView != null) {
                                                                            // Reached only when all seventeen lookups succeed;
                                                                            // the root's cast comes last.
                                                                            SocialViewPlayUserGeneralDynamicBinding socialViewPlayUserGeneralDynamicBinding = new SocialViewPlayUserGeneralDynamicBinding((SocialClipFrameLayout) rootView, container, userGeneralDynamic, voiceContainer, avatar, bigAvatar, voiceWave, skills, voice, playButton, age, appraise, name, persona, serviceCount, timbre, voiceTime, onlineView);
                                                                            MethodTracer.exit(112390);
                                                                            return socialViewPlayUserGeneralDynamicBinding;
                                                                        }
                                                                        // The success branch returned, so control lands here
                                                                        // only for a missing view_online, reported in camel
                                                                        // case as viewOnline.
                                                                        missingId = "viewOnline";
                                                                    } else {
                                                                        missingId = "tvVoiceTime";
                                                                    }
                                                                } else {
                                                                    missingId = "tvTimbre";
                                                                }
                                                            } else {
                                                                missingId = "tvServiceCount";
                                                            }
                                                        } else {
                                                            missingId = "tvPersona";
                                                        }
                                                    } else {
                                                        missingId = "tvName";
                                                    }
                                                } else {
                                                    missingId = "tvAppraise";
                                                }
                                            } else {
                                                missingId = "tvAge";
                                            }
                                        } else {
                                            missingId = "playBtn";
                                        }
                                    } else {
                                        missingId = "llVoice";
                                    }
                                } else {
                                    missingId = "llSkills";
                                }
                            } else {
                                missingId = "ivVoiceWave";
                            }
                        } else {
                            missingId = "ivBigAvatar";
                        }
                    } else {
                        missingId = "ivAvatar";
                    }
                } else {
                    missingId = "flVoiceContainer";
                }
            } else {
                // The wrapper id fl_user_general_dynamic becomes flUserGeneralDynamic in the
                // message.
                missingId = "flUserGeneralDynamic";
            }
        } else {
            missingId = "flContainer";
        }
        // For example, if tv_appraise is absent while everything before it exists, the message is
        // "Missing required view with ID: tvAppraise".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is traced before throwing so the enter stays paired on failure.
        MethodTracer.exit(112390);
        throw nullPointerException;
    }
}
