/*
 * Inflates or wraps the social_view_play_user_card_dynamic layout, whose root is a LinearLayout,
 * and exposes twenty child views as typed final fields. The inflate overloads funnel into bind,
 * which resolves each child by resource id in a fixed sequence. It builds the holder only when all
 * children are found; the first absent id is reported in a thrown NullPointerException. Nothing
 * else is stored, so the fields point into the inflated hierarchy. Each method is wrapped in
 * MethodTracer.enter and exit calls that share one id, on both the return and the throw path.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentezo.hy.basic.ui.widget.FontTextView;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.common.ui.widget.SkillCouponView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Fields are set once in the constructor. The non-null guarantee holds only for instances produced
 * by bind, which checks every lookup first.
 */
public final class SocialViewPlayUserCardDynamicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FontTextView age;

    @NonNull
    public final FontTextView ageDesc;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final FrameLayout avatarContainer;

    /**
     * Bound to R.id.svgaImageBg as a plain ImageView. It is separate from svgaImage, which comes
     * from R.id.svgaImageView.
     */
    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final TextView cardLabel;

    @NonNull
    public final TextView comment;

    @NonNull
    public final IconFontTextView evaluateArrow;

    @NonNull
    public final TextView nick;

    @NonNull
    public final FontTextView persona;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TextView purchase;

    /**
     * A RecyclerView from R.id.recyclerView. This binding only locates it; no adapter or layout
     * manager is set here.
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * Found by R.id.skill_coupon_view; the cast requires that id to hold a SkillCouponView.
     */
    @NonNull
    public final SkillCouponView skillCoupon;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final FontTextView timbre;

    /**
     * Taken from R.id.ll_user_card_dynamic. findViewById also tests the root itself, so if the
     * root carried that id, this field and rootView would be the same object.
     */
    @NonNull
    public final LinearLayout userCard;

    @NonNull
    public final LinearLayout voice;

    @NonNull
    public final FontTextView voiceTime;

    @NonNull
    public final SVGAImageView voiceWave;

    /**
     * Stores the twenty-one references without checks. Arguments are positional and ordered
     * differently from the field declarations, so bind's call must follow this signature exactly.
     */
    public SocialViewPlayUserCardDynamicBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout avatarContainer, @NonNull ImageView avatar, @NonNull SVGAImageView voiceWave,
            @NonNull LinearLayout userCard, @NonNull LinearLayout voice, @NonNull ImageView playButton,
            @NonNull RecyclerView recycler, @NonNull SkillCouponView skillCoupon, @NonNull ImageView bgImage,
            @NonNull SVGAImageView svgaImage, @NonNull FontTextView age, @NonNull FontTextView ageDesc,
            @NonNull TextView cardLabel, @NonNull TextView comment, @NonNull IconFontTextView evaluateArrow,
            @NonNull TextView nick, @NonNull FontTextView persona, @NonNull TextView purchase, @NonNull FontTextView timbre,
            @NonNull FontTextView voiceTime) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        this.avatar = avatar;
        this.voiceWave = voiceWave;
        this.userCard = userCard;
        this.voice = voice;
        this.playButton = playButton;
        this.recycler = recycler;
        this.skillCoupon = skillCoupon;
        this.bgImage = bgImage;
        this.svgaImage = svgaImage;
        this.age = age;
        this.ageDesc = ageDesc;
        this.cardLabel = cardLabel;
        this.comment = comment;
        this.evaluateArrow = evaluateArrow;
        this.nick = nick;
        this.persona = persona;
        this.purchase = purchase;
        this.timbre = timbre;
        this.voiceTime = voiceTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        LinearLayout linearLayout;
        // The matched enter and exit ids let the tracer pair this call even though it only reads a
        // field.
        MethodTracer.enter(111759);
        linearLayout = this.rootView;
        MethodTracer.exit(111759);
        return linearLayout;
    }

    @NonNull
    public static SocialViewPlayUserCardDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(111756);
        SocialViewPlayUserCardDynamicBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(111756);
        return inflate;
    }

    @NonNull
    public static SocialViewPlayUserCardDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(111757);
        // Inflating with attachToRoot false makes the call return the new root, which bind needs;
        // the parent, when given, only informs layout params.
        View root = inflater.inflate(R.layout.social_view_play_user_card_dynamic, parent, false);
        // Attaching is done by hand, so passing true with a null parent fails with a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. A layout missing a required id therefore leaves the root
        // attached to the parent when the exception propagates.
        SocialViewPlayUserCardDynamicBinding bind = bind(root);
        MethodTracer.exit(111757);
        return bind;
    }

    @NonNull
    public static SocialViewPlayUserCardDynamicBinding bind(@NonNull View rootView) {
        String missingId;
        MethodTracer.enter(111758);
        // Each lookup is nested inside the previous success, so this order fixes which id is
        // reported when several are missing. A view of an unexpected class under an id throws
        // ClassCastException at its cast instead.
        FrameLayout avatarContainer = (FrameLayout) rootView.findViewById(R.id.fl_avatar);
        if (avatarContainer != null) {
            ImageView avatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
            if (avatar != null) {
                SVGAImageView voiceWave = (SVGAImageView) rootView.findViewById(R.id.iv_voice_wave);
                if (voiceWave != null) {
                    LinearLayout userCard = (LinearLayout) rootView.findViewById(R.id.ll_user_card_dynamic);
                    if (userCard != null) {
                        LinearLayout voice = (LinearLayout) rootView.findViewById(R.id.ll_voice);
                        if (voice != null) {
                            ImageView playButton = (ImageView) rootView.findViewById(R.id.play_btn);
                            if (playButton != null) {
                                RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recyclerView);
                                if (recycler != null) {
                                    SkillCouponView skillCoupon = (SkillCouponView) rootView.findViewById(R.id.skill_coupon_view);
                                    if (skillCoupon != null) {
                                        ImageView bgImage = (ImageView) rootView.findViewById(R.id.svgaImageBg);
                                        if (bgImage != null) {
                                            SVGAImageView svgaImage = (SVGAImageView) rootView.findViewById(R.id.svgaImageView);
                                            if (svgaImage != null) {
                                                FontTextView age = (FontTextView) rootView.findViewById(R.id.tv_age);
                                                if (age != null) {
                                                    FontTextView ageDesc = (FontTextView) rootView.findViewById(R.id.tv_age_desc);
                                                    if (ageDesc != null) {
                                                        TextView cardLabel = (TextView) rootView.findViewById(R.id.tv_card_label);
                                                        if (cardLabel != null) {
                                                            TextView comment = (TextView) rootView.findViewById(R.id.tv_comment);
                                                            if (comment != null) {
                                                                IconFontTextView evaluateArrow = (IconFontTextView) rootView.findViewById(R.id.tv_evaluate_arrow);
                                                                if (evaluateArrow != null) {
                                                                    TextView nick = (TextView) rootView.findViewById(R.id.tv_nick);
                                                                    if (nick != null) {
                                                                        FontTextView persona = (FontTextView) rootView.findViewById(R.id.tv_persona);
                                                                        if (persona != null) {
                                                                            TextView purchase = (TextView) rootView.findViewById(R.id.tv_purchase);
                                                                            if (purchase != null) {
                                                                                FontTextView timbre = (FontTextView) rootView.findViewById(R.id.tv_timbre);
                                                                                if (timbre != null) {
                                                                                    FontTextView voiceTime = (FontTextView) rootView.findViewById(R.id.tv_voice_time);
                                                                                    if (voiceTime != null) {
                                                                                        // Reached only when all twenty lookups are non-null;
                                                                                        // the LinearLayout cast on the root happens last,
                                                                                        // after every child check.
                                                                                        SocialViewPlayUserCardDynamicBinding socialViewPlayUserCardDynamicBinding = new SocialViewPlayUserCardDynamicBinding((LinearLayout) rootView, avatarContainer, avatar, voiceWave, userCard, voice, playButton, recycler, skillCoupon, bgImage, svgaImage, age, ageDesc, cardLabel, comment, evaluateArrow, nick, persona, purchase, timbre, voiceTime);
                                                                                        // Recording exit before the return keeps the
                                                                                        // tracer's enter balanced on success.
                                                                                        MethodTracer.exit(111758);
                                                                                        return socialViewPlayUserCardDynamicBinding;
                                                                                    }
                                                                                    // Control falls here after the inner if because the
                                                                                    // success path already returned. The label
                                                                                    // camel-cases the id, so tv_voice_time gives
                                                                                    // tvVoiceTime.
                                                                                    missingId = "tvVoiceTime";
                                                                                } else {
                                                                                    missingId = "tvTimbre";
                                                                                }
                                                                            } else {
                                                                                missingId = "tvPurchase";
                                                                            }
                                                                        } else {
                                                                            missingId = "tvPersona";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvNick";
                                                                    }
                                                                } else {
                                                                    missingId = "tvEvaluateArrow";
                                                                }
                                                            } else {
                                                                missingId = "tvComment";
                                                            }
                                                        } else {
                                                            missingId = "tvCardLabel";
                                                        }
                                                    } else {
                                                        missingId = "tvAgeDesc";
                                                    }
                                                } else {
                                                    missingId = "tvAge";
                                                }
                                            } else {
                                                // Ids already in camel case, such as svgaImageView
                                                // or recyclerView, appear in the message unchanged.
                                                missingId = "svgaImageView";
                                            }
                                        } else {
                                            missingId = "svgaImageBg";
                                        }
                                    } else {
                                        // Underscored ids are rewritten, so skill_coupon_view is
                                        // reported as skillCouponView.
                                        missingId = "skillCouponView";
                                    }
                                } else {
                                    missingId = "recyclerView";
                                }
                            } else {
                                missingId = "playBtn";
                            }
                        } else {
                            missingId = "llVoice";
                        }
                    } else {
                        missingId = "llUserCardDynamic";
                    }
                } else {
                    missingId = "ivVoiceWave";
                }
            } else {
                missingId = "ivAvatar";
            }
        } else {
            missingId = "flAvatar";
        }
        // For instance, if every view before tv_comment is present but tv_comment is absent, the
        // first failing check is tv_comment. The message is then "Missing required view with ID:
        // tvComment", whatever the later ids hold.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Exit is traced before the throw, so a failed bind still leaves no open enter.
        MethodTracer.exit(111758);
        throw nullPointerException;
    }
}
