/*
 * Wraps the inflated social_view_play_card layout in typed references to its LinearLayout root and
 * eighteen children: three FrameLayouts, an ImageView, two SVGAImageViews, two LinearLayouts, a
 * RecyclerView, two IconFontTextViews and seven TextViews. inflate goes through inflateWithParent,
 * which inflates the resource, optionally adds it to a parent and hands the root to bind. bind
 * looks the ids up one by one in a fixed order, nested so that the first null stops the chain. It
 * then either builds the binding or throws a NullPointerException naming that id. The binding only
 * holds the references; it sets no text, images or adapters.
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

import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.socialbusiness.R;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

// ViewBinding: social_view_play_card.xml -> LinearLayout root, FrameLayout fl_avatar, FrameLayout fl_icon, FrameLayout fl_recyclerview_container, ImageView iv_avatar, SVGAImageView iv_voice_wave, LinearLayout ll_tips, LinearLayout ll_voice, RecyclerView recyclerview, SVGAImageView svgaPlay, TextView tv_age, TextView tv_des, TextView tv_enter, TextView tv_float_tips, IconFontTextView tv_gender, TextView tv_name, IconFontTextView tv_play_icon, TextView tv_price, TextView tv_voice_time
public final class SocialViewPlayCardBinding implements ViewBinding {
     // Root layout 'LinearLayout'
    @NonNull
    public final LinearLayout rootLayout;
     // View 'FrameLayout' id is fl_avatar
    @NonNull
    public final FrameLayout avatarLayout;
     // View 'FrameLayout' id is fl_icon
    @NonNull
    public final FrameLayout iconLayout;
     // View 'FrameLayout' id is fl_recyclerview_container
    @NonNull
    public final FrameLayout recyclerviewContainer;
     // View 'ImageView' id is iv_avatar
    @NonNull
    public final ImageView avatarImage;
     // View 'SVGAImageView' id is iv_voice_wave
    @NonNull
    public final SVGAImageView voiceWaveView;
     // View 'LinearLayout' id is ll_tips
    @NonNull
    public final LinearLayout tipsLayout;
     // View 'LinearLayout' id is ll_voice
    @NonNull
    public final LinearLayout voiceLayout;
     // View 'RecyclerView' id is recyclerview
    @NonNull
    public final RecyclerView recyclerView;
     // View 'SVGAImageView' id is svgaPlay
    @NonNull
    public final SVGAImageView svgaPlayView;
     // View 'TextView' id is tv_age
    @NonNull
    public final TextView ageText;
     // View 'TextView' id is tv_des
    @NonNull
    public final TextView descText;
     // View 'TextView' id is tv_enter
    @NonNull
    public final TextView enterText;
     // View 'TextView' id is tv_float_tips
    @NonNull
    public final TextView floatTipsText;
     // View 'IconFontTextView' id is tv_gender
    @NonNull
    public final IconFontTextView genderIcon;
     // View 'TextView' id is tv_name
    @NonNull
    public final TextView nameText;
     // View 'IconFontTextView' id is tv_play_icon
    @NonNull
    public final IconFontTextView playIcon;
     // View 'TextView' id is tv_price
    @NonNull
    public final TextView priceText;
     // View 'TextView' id is tv_voice_time
    @NonNull
    public final TextView voiceTimeText;

    /**
     * Parameters follow the field order, and many share a type: three FrameLayouts, two
     * LinearLayouts besides the root, two SVGAImageViews, two IconFontTextViews and seven
     * TextViews. Swapping two same-typed arguments still compiles but stores each view in the
     * other's field, so any edit here must keep the call in bind in the same order.
     */
    public SocialViewPlayCardBinding(
        @NonNull LinearLayout rootLayout,
        @NonNull FrameLayout avatarLayout,
        @NonNull FrameLayout iconLayout,
        @NonNull FrameLayout recyclerviewContainer,
        @NonNull ImageView avatarImage,
        @NonNull SVGAImageView voiceWaveView,
        @NonNull LinearLayout tipsLayout,
        @NonNull LinearLayout voiceLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull SVGAImageView svgaPlayView,
        @NonNull TextView ageText,
        @NonNull TextView descText,
        @NonNull TextView enterText,
        @NonNull TextView floatTipsText,
        @NonNull IconFontTextView genderIcon,
        @NonNull TextView nameText,
        @NonNull IconFontTextView playIcon,
        @NonNull TextView priceText,
        @NonNull TextView voiceTimeText
    ) {
        // Fields keep references to views inside the tree under rootLayout; no view is created or
        // copied here.
        this.rootLayout = rootLayout;
        this.avatarLayout = avatarLayout;
        this.iconLayout = iconLayout;
        this.recyclerviewContainer = recyclerviewContainer;
        this.avatarImage = avatarImage;
        this.voiceWaveView = voiceWaveView;
        this.tipsLayout = tipsLayout;
        this.voiceLayout = voiceLayout;
        this.recyclerView = recyclerView;
        this.svgaPlayView = svgaPlayView;
        this.ageText = ageText;
        this.descText = descText;
        this.enterText = enterText;
        this.floatTipsText = floatTipsText;
        this.genderIcon = genderIcon;
        this.nameText = nameText;
        this.playIcon = playIcon;
        this.priceText = priceText;
        this.voiceTimeText = voiceTimeText;
    }

    @NonNull
    public static SocialViewPlayCardBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(113933);
        // A null parent with attachToParent false leaves the root without layout params from any
        // container. Callers placing the card in a known parent can use inflateWithParent to have
        // them applied.
        SocialViewPlayCardBinding inflate = inflateWithParent(inflater, null, false);
        MethodTracer.exit(113933);
        return inflate;
    }

    @NonNull
    @Override
    public View getRoot() {
        MethodTracer.enter(113936);
        LinearLayout root = getRootLayout();
        MethodTracer.exit(113936);
        return root;
    }

    @NonNull
    public static SocialViewPlayCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        MethodTracer.enter(113934);
        // attachToRoot stays false so inflate returns the card's own root; with true it would
        // return parent. A non-null parent still generates layout params for the root.
        View root = inflater.inflate(R.layout.social_view_play_card, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The view is added before bind runs, so a missing id throws after
        // the root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        SocialViewPlayCardBinding inflate = bind(root);
        MethodTracer.exit(113934);
        return inflate;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SocialViewPlayCardBinding bind(@NonNull View view) {
        MethodTracer.enter(113935);
        // findViewById searches view and its descendants. The lookups run in the constructor's
        // argument order. The failure message uses a camel-cased form of the id, such as
        // "flAvatar" for fl_avatar, while recyclerview and svgaPlay are reported as written.
        FrameLayout avatarLayout = view.findViewById(R.id.fl_avatar);
        String missingId;
        if (avatarLayout != null) {
            FrameLayout iconLayout = view.findViewById(R.id.fl_icon);
            if (iconLayout != null) {
                FrameLayout recyclerviewContainer = view.findViewById(R.id.fl_recyclerview_container);
                if (recyclerviewContainer != null) {
                    ImageView avatarImage = view.findViewById(R.id.iv_avatar);
                    if (avatarImage != null) {
                        // iv_voice_wave and svgaPlay are both SVGAImageView and go to
                        // voiceWaveView and svgaPlayView respectively; keep that pairing if either
                        // id moves.
                        SVGAImageView voiceWaveView = view.findViewById(R.id.iv_voice_wave);
                        if (voiceWaveView != null) {
                            LinearLayout tipsLayout = view.findViewById(R.id.ll_tips);
                            if (tipsLayout != null) {
                                LinearLayout voiceLayout = view.findViewById(R.id.ll_voice);
                                if (voiceLayout != null) {
                                    // recyclerview is the RecyclerView id. recyclerviewContainer
                                    // above is a separate FrameLayout id,
                                    // fl_recyclerview_container.
                                    RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
                                    if (recyclerView != null) {
                                        SVGAImageView svgaPlayView = view.findViewById(R.id.svgaPlay);
                                        if (svgaPlayView != null) {
                                            TextView ageText = view.findViewById(R.id.tv_age);
                                            if (ageText != null) {
                                                TextView descText = view.findViewById(R.id.tv_des);
                                                if (descText != null) {
                                                    TextView enterText = view.findViewById(R.id.tv_enter);
                                                    if (enterText != null) {
                                                        TextView floatTipsText = view.findViewById(R.id.tv_float_tips);
                                                        if (floatTipsText != null) {
                                                            // findViewById returns the declared type through an
                                                            // unchecked generic cast. If the layout puts another
                                                            // class at tv_gender, the assignment throws
                                                            // ClassCastException rather than the missing-id
                                                            // NullPointerException, and the same holds for every
                                                            // typed lookup here.
                                                            IconFontTextView genderIcon = view.findViewById(R.id.tv_gender);
                                                            if (genderIcon != null) {
                                                                TextView nameText = view.findViewById(R.id.tv_name);
                                                                if (nameText != null) {
                                                                    IconFontTextView playIcon = view.findViewById(R.id.tv_play_icon);
                                                                    if (playIcon != null) {
                                                                        TextView priceText = view.findViewById(R.id.tv_price);
                                                                        if (priceText != null) {
                                                                            TextView voiceTimeText = view.findViewById(R.id.tv_voice_time);
                                                                            if (voiceTimeText != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null. view must be the layout's root
                                                                                // LinearLayout, or the cast throws
                                                                                // ClassCastException before exit is called.
                                                                                SocialViewPlayCardBinding inflate = new SocialViewPlayCardBinding(
                                                                                        (LinearLayout) view, avatarLayout, iconLayout, recyclerviewContainer,
                                                                                        avatarImage, voiceWaveView, tipsLayout, voiceLayout, recyclerView,
                                                                                        svgaPlayView, ageText, descText, enterText, floatTipsText,
                                                                                        genderIcon, nameText, playIcon, priceText, voiceTimeText
                                                                                );
                                                                                // This exit pairs with the enter above on the
                                                                                // success path; the missing-id path calls its own
                                                                                // exit before the throw.
                                                                                MethodTracer.exit(113935);
                                                                                return inflate;
                                                                            }
                                                                            // Example: if every view through tv_price is found
                                                                            // but tv_voice_time is absent, this branch sets
                                                                            // "tvVoiceTime" and the message reads "Missing
                                                                            // required view with ID: tvVoiceTime".
                                                                            missingId = "tvVoiceTime";
                                                                        } else {
                                                                            missingId = "tvPrice";
                                                                        }
                                                                    } else {
                                                                        missingId = "tvPlayIcon";
                                                                    }
                                                                } else {
                                                                    missingId = "tvName";
                                                                }
                                                            } else {
                                                                missingId = "tvGender";
                                                            }
                                                        } else {
                                                            missingId = "tvFloatTips";
                                                        }
                                                    } else {
                                                        missingId = "tvEnter";
                                                    }
                                                } else {
                                                    missingId = "tvDes";
                                                }
                                            } else {
                                                missingId = "tvAge";
                                            }
                                        } else {
                                            missingId = "svgaPlay";
                                        }
                                    } else {
                                        missingId = "recyclerview";
                                    }
                                } else {
                                    missingId = "llVoice";
                                }
                            } else {
                                missingId = "llTips";
                            }
                        } else {
                            missingId = "ivVoiceWave";
                        }
                    } else {
                        missingId = "ivAvatar";
                    }
                } else {
                    missingId = "flRecyclerviewContainer";
                }
            } else {
                missingId = "flIcon";
            }
        } else {
            // fl_avatar is checked first, so a layout missing both fl_avatar and tv_name reports
            // only "flAvatar"; later lookups never run.
            missingId = "flAvatar";
        }
        NullPointerException nullPointerException;
        // concat appends missingId to the fixed prefix. Every path that reaches here has set
        // missingId in exactly one of the eighteen else branches.
        nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(113935);
        // Thrown after exit, so exit runs before the exception leaves bind.
        throw nullPointerException;
    }
}
