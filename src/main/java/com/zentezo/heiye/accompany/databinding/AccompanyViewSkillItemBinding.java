/*
 * Binds a skill item layout to its ConstraintLayout root and nine required child views, including
 * a nested ConstraintLayout, a LinearLayout and a custom tiny voice view, exposing each as a typed
 * field. Both inflate overloads inflate without attaching, optionally add the result to the
 * parent, then hand it to bind. bind looks the children up one by one in a fixed order and throws
 * at the first that is absent, naming its ID. Tracer enter and exit calls bracket each method and
 * are matched on the throw path too.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentezo.heiye.accompany.R;
import com.zentezo.heiye.accompany.market.skill.ui.widget.AccompanyMarketSkillTinyVoiceView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public final class AccompanyViewSkillItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed only as View, so a view of any class with the btnConfirm ID satisfies bind.
     */
    @NonNull
    public final View btnConfirm;

    /**
     * A nested ConstraintLayout found by ID under the root. It is a separate view from rootView,
     * even though both share this type.
     */
    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * Field names differ from IDs here: count comes from tvCount, desc from tvDesc and skillName
     * from tvSkillName. Error messages use the ID names.
     */
    @NonNull
    public final TextView count;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivSkill;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView skillName;

    @NonNull
    public final AccompanyMarketSkillTinyVoiceView voice;

    /**
     * Parameters group the image views and llContainer before the text views, which differs from
     * field declaration order. Positional callers must follow this signature, as bind does.
     */
    public AccompanyViewSkillItemBinding(@NonNull ConstraintLayout rootView, @NonNull View btnConfirm, @NonNull ConstraintLayout clContainer, @NonNull ImageView ivLogo, @NonNull ImageView ivSkill, @NonNull LinearLayout llContainer, @NonNull TextView count, @NonNull TextView desc, @NonNull TextView skillName, @NonNull AccompanyMarketSkillTinyVoiceView voice) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clContainer = clContainer;
        this.ivLogo = ivLogo;
        this.ivSkill = ivSkill;
        this.llContainer = llContainer;
        this.count = count;
        this.desc = desc;
        this.skillName = skillName;
        this.voice = voice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root as the ConstraintLayout that bind cast it to, not the nested
        // clContainer.
        MethodTracer.enter(84520);
        ConstraintLayout constraintLayout = this.rootView;
        MethodTracer.exit(84520);
        return constraintLayout;
    }

    @NonNull
    public static AccompanyViewSkillItemBinding inflate(@NonNull LayoutInflater inflater) {
        MethodTracer.enter(84517);
        AccompanyViewSkillItemBinding inflate = inflate(inflater, null, false);
        MethodTracer.exit(84517);
        return inflate;
    }

    @NonNull
    public static AccompanyViewSkillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        MethodTracer.enter(84518);
        // The inflater never attaches; addView below does that only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.accompany_view_skill_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AccompanyViewSkillItemBinding bind = bind(root);
        MethodTracer.exit(84518);
        return bind;
    }

    @NonNull
    public static AccompanyViewSkillItemBinding bind(@NonNull View rootView) {
        // Exactly one failing branch assigns missingId; a full success returns before it is read.
        String missingId;
        MethodTracer.enter(84519);
        // The search order is btnConfirm, clContainer, ivLogo, ivSkill, llContainer, tvCount,
        // tvDesc, tvSkillName, voice. Example: if the first five are found but tvCount is not, the
        // message is "Missing required view with ID: tvCount" and the last three are never
        // searched.
        View btnConfirm = rootView.findViewById(R.id.btnConfirm);
        if (btnConfirm != null) {
            ConstraintLayout clContainer = (ConstraintLayout) rootView.findViewById(R.id.clContainer);
            if (clContainer != null) {
                ImageView ivLogo = (ImageView) rootView.findViewById(R.id.ivLogo);
                if (ivLogo != null) {
                    ImageView ivSkill = (ImageView) rootView.findViewById(R.id.ivSkill);
                    if (ivSkill != null) {
                        LinearLayout llContainer = (LinearLayout) rootView.findViewById(R.id.llContainer);
                        if (llContainer != null) {
                            TextView count = (TextView) rootView.findViewById(R.id.tvCount);
                            if (count != null) {
                                TextView desc = (TextView) rootView.findViewById(R.id.tvDesc);
                                if (desc != null) {
                                    TextView skillName = (TextView) rootView.findViewById(R.id.tvSkillName);
                                    if (skillName != null) {
                                        AccompanyMarketSkillTinyVoiceView voice = (AccompanyMarketSkillTinyVoiceView) rootView.findViewById(R.id.voice);
                                        if (voice != null) {
                                            // Reached only when all nine lookups succeed. The cast
                                            // of rootView to ConstraintLayout throws
                                            // ClassCastException if the layout root is of another
                                            // type.
                                            AccompanyViewSkillItemBinding accompanyViewSkillItemBinding = new AccompanyViewSkillItemBinding((ConstraintLayout) rootView, btnConfirm, clContainer, ivLogo, ivSkill, llContainer, count, desc, skillName, voice);
                                            MethodTracer.exit(84519);
                                            return accompanyViewSkillItemBinding;
                                        }
                                        missingId = "voice";
                                    } else {
                                        missingId = "tvSkillName";
                                    }
                                } else {
                                    missingId = "tvDesc";
                                }
                            } else {
                                missingId = "tvCount";
                            }
                        } else {
                            missingId = "llContainer";
                        }
                    } else {
                        missingId = "ivSkill";
                    }
                } else {
                    missingId = "ivLogo";
                }
            } else {
                missingId = "clContainer";
            }
        } else {
            missingId = "btnConfirm";
        }
        // Uses the single ID recorded above. The tracer exit runs before the throw, so the enter
        // made at the start stays paired.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
        MethodTracer.exit(84519);
        throw nullPointerException;
    }
}
