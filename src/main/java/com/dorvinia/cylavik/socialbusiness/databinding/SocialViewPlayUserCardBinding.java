/*
 * Inflates or wraps the social_view_play_user_card layout and exposes nineteen of its child views,
 * plus the root, as typed final fields. Both inflate overloads end in bind, which looks up each
 * child by resource id in a fixed order. It builds the holder only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find. The holder
 * keeps no other state, so its fields simply point at views owned by the inflated hierarchy. Every
 * method wraps its body in MethodTracer.enter and exit calls that share one id, including the
 * throwing path in bind.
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

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget.SocialClipFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Instances come from the constructor or the static factories. Only bind checks every reference
 * before construction, so fields built through it are never null.
 */
public final class SocialViewPlayUserCardBinding implements ViewBinding {
    /**
     * This is the same object handed to bind, narrowed to SocialClipFrameLayout. getRoot returns
     * it, and bind throws ClassCastException if the layout's root is a different type.
     */
    @NonNull
    public final SocialClipFrameLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final IconFontTextView arrow;

    /**
     * Looked up by R.id.iv_avatar and cast to CircleImageView, so the view under that id must be
     * that class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView bigAvatar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final IconFontTextView gender;

    @NonNull
    public final FrameLayout icon;

    @NonNull
    public final ImageView maskBg;

    @NonNull
    public final TextView name;

    /**
     * Typed as a plain View and found by R.id.view_online, so any widget type under that id
     * satisfies bind.
     */
    @NonNull
    public final View onlineView;

    @NonNull
    public final TextView serviceCount;

    @NonNull
    public final LinearLayout skills;

    @NonNull
    public final TextView skillsText;

    @NonNull
    public final SVGAImageView svgaPlay;

    @NonNull
    public final IconFontTextView svgaPlayIcon;

    @NonNull
    public final LinearLayout voice;

    @NonNull
    public final FrameLayout voiceContainer;

    @NonNull
    public final TextView voiceTime;

    @NonNull
    public final SVGAImageView voiceWave;

    /**
     * Only stores the twenty references and checks nothing. The parameter order differs from the
     * field order, so the positional arguments in bind must match this signature whenever either
     * one changes.
     */
    public SocialViewPlayUserCardBinding(@NonNull SocialClipFrameLayout rootView, @NonNull FrameLayout container,
            @NonNull FrameLayout icon, @NonNull FrameLayout voiceContainer, @NonNull CircleImageView avatar,
            @NonNull ImageView bigAvatar, @NonNull ImageView maskBg, @NonNull SVGAImageView voiceWave,
            @NonNull LinearLayout skills, @NonNull LinearLayout voice, @NonNull SVGAImageView svgaPlay,
            @NonNull IconFontTextView svgaPlayIcon, @NonNull TextView age, @NonNull IconFontTextView arrow,
            @NonNull IconFontTextView gender, @NonNull TextView name, @NonNull TextView serviceCount,
            @NonNull TextView skillsText, @NonNull TextView voiceTime, @NonNull View onlineView) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.voiceContainer = voiceContainer;
        this.avatar = avatar;
        this.bigAvatar = bigAvatar;
        this.maskBg = maskBg;
        this.voiceWave = voiceWave;
        this.skills = skills;
        this.voice = voice;
        this.svgaPlay = svgaPlay;
        this.svgaPlayIcon = svgaPlayIcon;
        this.age = age;
        this.arrow = arrow;
        this.gender = gender;
        this.name = name;
        this.serviceCount = serviceCount;
        this.skillsText = skillsText;
        this.voiceTime = voiceTime;
        this.onlineView = onlineView;
    }

    @Override
    @NonNull
    public SocialClipFrameLayout getRoot() {
        SocialClipFrameLayout socialClipFrameLayout;
        // Enter and exit use the same id, so the tracer sees a matched pair around the field read.
        MethodTracer.enter(113003);
        socialClipFrameLayout = this.rootView;
        MethodTracer.exit(113003);
        return socialClipFrameLayout;
    }

    @NonNull
    public static SocialViewPlayUserCardBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(113000);
        SocialViewPlayUserCardBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(113000);
        return inflate;
    }

    @NonNull
    public static SocialViewPlayUserCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(113001);
        // attachToRoot is always false, so inflate returns the inflated root itself rather than
        // the parent; the parent only supplies layout params here.
        View root = inflater.inflate(R.layout.social_view_play_user_card, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child id surfaces here as a NullPointerException, after the root may already
        // have been added to the parent.
        SocialViewPlayUserCardBinding bind = bind(root);
        MethodTracer.exit(113001);
        return bind;
    }

    @NonNull
    public static SocialViewPlayUserCardBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(113002);
        // Lookups run in a fixed order and stop at the first null, so the failure message names
        // only that id even if later ones are also absent. Each cast throws ClassCastException if
        // its id is bound to an incompatible widget class.
        FrameLayout container = (FrameLayout) rootView.findViewById(R.id.fl_container);
        if (container != null) {
            FrameLayout icon = (FrameLayout) rootView.findViewById(R.id.fl_icon);
            if (icon != null) {
                FrameLayout voiceContainer = (FrameLayout) rootView.findViewById(R.id.fl_voice_container);
                if (voiceContainer != null) {
                    CircleImageView avatar = (CircleImageView) rootView.findViewById(R.id.iv_avatar);
                    if (avatar != null) {
                        ImageView bigAvatar = (ImageView) rootView.findViewById(R.id.iv_big_avatar);
                        if (bigAvatar != null) {
                            ImageView maskBg = (ImageView) rootView.findViewById(R.id.iv_mask_bg);
                            if (maskBg != null) {
                                SVGAImageView voiceWave = (SVGAImageView) rootView.findViewById(R.id.iv_voice_wave);
                                if (voiceWave != null) {
                                    LinearLayout skills = (LinearLayout) rootView.findViewById(R.id.ll_skills);
                                    if (skills != null) {
                                        LinearLayout voice = (LinearLayout) rootView.findViewById(R.id.ll_voice);
                                        if (voice != null) {
                                            SVGAImageView svgaPlay = (SVGAImageView) rootView.findViewById(R.id.svgaPlay);
                                            if (svgaPlay != null) {
                                                // svgaPlayIcon is resolved straight after svgaPlay;
                                                // both resource names are used unchanged as field
                                                // names.
                                                IconFontTextView svgaPlayIcon = (IconFontTextView) rootView.findViewById(R.id.svgaPlayIcon);
                                                if (svgaPlayIcon != null) {
                                                    TextView age = (TextView) rootView.findViewById(R.id.tv_age);
                                                    if (age != null) {
                                                        IconFontTextView arrow = (IconFontTextView) rootView.findViewById(R.id.tv_arrow);
                                                        if (arrow != null) {
                                                            IconFontTextView gender = (IconFontTextView) rootView.findViewById(R.id.tv_gender);
                                                            if (gender != null) {
                                                                TextView name = (TextView) rootView.findViewById(R.id.tv_name);
                                                                if (name != null) {
                                                                    TextView serviceCount = (TextView) rootView.findViewById(R.id.tv_service_count);
                                                                    if (serviceCount != null) {
                                                                        TextView skillsText = (TextView) rootView.findViewById(R.id.tv_skills);
                                                                        if (skillsText != null) {
                                                                            TextView voiceTime = (TextView) rootView.findViewById(R.id.tv_voice_time);
                                                                            if (voiceTime != null) {
                                                                                View onlineView = rootView.findViewById(R.id.view_online);
                                                                                if (onlineView != null) {
                                                                                    // Reached only after all nineteen lookups return
                                                                                    // non-null. The root cast is done last, so a wrong
                                                                                    // root type is reported only when every child
                                                                                    // exists.
                                                                                    SocialViewPlayUserCardBinding socialViewPlayUserCardBinding = new SocialViewPlayUserCardBinding((SocialClipFrameLayout) rootView, container, icon, voiceContainer, avatar, bigAvatar, maskBg, voiceWave, skills, voice, svgaPlay, svgaPlayIcon, age, arrow, gender, name, serviceCount, skillsText, voiceTime, onlineView);
                                                                                    // Exit is recorded before returning so the enter at
                                                                                    // the top stays matched on the success path.
                                                                                    MethodTracer.exit(113002);
                                                                                    return socialViewPlayUserCardBinding;
                                                                                }
                                                                                // No else is needed here because the success branch
                                                                                // already returned. The label is the resource id in
                                                                                // camel case, so view_online becomes viewOnline.
                                                                                missingId = "viewOnline";
                                                                            } else {
                                                                                missingId = "tvVoiceTime";
                                                                            }
                                                                        } else {
                                                                            missingId = "tvSkills";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvServiceCount";
                                                                    }
                                                                } else {
                                                                    missingId = "tvName";
                                                                }
                                                            } else {
                                                                missingId = "tvGender";
                                                            }
                                                        } else {
                                                            missingId = "tvArrow";
                                                        }
                                                    } else {
                                                        missingId = "tvAge";
                                                    }
                                                } else {
                                                    // Ids without underscores, such as svgaPlayIcon,
                                                    // keep their exact spelling in the message.
                                                    missingId = "svgaPlayIcon";
                                                }
                                            } else {
                                                missingId = "svgaPlay";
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
                                missingId = "ivMaskBg";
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
                missingId = "flIcon";
            }
        } else {
            missingId = "flContainer";
        }
        // For example, if every view up to tv_name exists but tv_name does not, missingId is
        // tvName and the message reads "Missing required view with ID: tvName".
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is recorded before throwing so the tracer's enter stays paired on the failure path
        // too.
        MethodTracer.exit(113002);
        throw nullPointerException;
    }
}
